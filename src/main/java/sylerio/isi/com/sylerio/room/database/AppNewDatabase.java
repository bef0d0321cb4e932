package sylerio.isi.com.sylerio.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import sylerio.isi.com.sylerio.room.dao.MyDaoNew;

/**
 * Holds trade options, Pro alert, notice, Telegram and Twitter history, and the Telegram channel
 * list. Room builds the generated AppNewDatabase_Impl. There are no migrations, so a schema
 * version change drops and recreates the tables. Main-thread queries are allowed because several
 * screens query from their UI callbacks.
 */
public abstract class AppNewDatabase extends RoomDatabase {

    private static volatile AppNewDatabase instance;

    public abstract MyDaoNew myDao();

    /**
     * One instance per process, opened on the application context.
     */
    public static AppNewDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppNewDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppNewDatabase.class, "app_new_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
