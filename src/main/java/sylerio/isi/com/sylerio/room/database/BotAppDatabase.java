package sylerio.isi.com.sylerio.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import sylerio.isi.com.sylerio.room.dao.MyBotDao;

/**
 * Holds the bot history, the per-exchange bot configs and the auto-trade rules. Room builds the
 * generated BotAppDatabase_Impl. There are no migrations, so a schema version change drops and
 * recreates the tables. Main-thread queries are allowed because several screens query from their
 * UI callbacks.
 */
public abstract class BotAppDatabase extends RoomDatabase {

    private static volatile BotAppDatabase instance;

    public abstract MyBotDao myDao();

    /**
     * One instance per process, opened on the application context.
     */
    public static BotAppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BotAppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BotAppDatabase.class, "bot_app_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
