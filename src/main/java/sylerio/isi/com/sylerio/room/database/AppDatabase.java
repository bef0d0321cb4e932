package sylerio.isi.com.sylerio.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import sylerio.isi.com.sylerio.room.dao.MyDao;

/**
 * Holds indicators, favorite coin presets, pump history and charts, trade options, news, news
 * keywords and trade history. Room builds the generated AppDatabase_Impl. There are no migrations,
 * so a schema version change drops and recreates the tables. Main-thread queries are allowed
 * because several screens query from their UI callbacks.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public abstract MyDao myDao();

    /**
     * One instance per process, opened on the application context.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
