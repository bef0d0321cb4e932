package sylerio.isi.com.sylerio.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import sylerio.isi.com.sylerio.room.dao.MySubDao;

/**
 * Holds the notify keywords. Room builds the generated AppSubDatabase_Impl. There are no
 * migrations, so a schema version change drops and recreates the tables. Main-thread queries are
 * allowed because several screens query from their UI callbacks.
 */
public abstract class AppSubDatabase extends RoomDatabase {

    private static volatile AppSubDatabase instance;

    public abstract MySubDao myDao();

    /**
     * One instance per process, opened on the application context.
     */
    public static AppSubDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSubDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppSubDatabase.class, "app_sub_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
