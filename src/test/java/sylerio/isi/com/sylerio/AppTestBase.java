package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import org.junit.After;

import java.lang.reflect.Field;

import sylerio.isi.com.sylerio.fragment.ExchangeFragment;

import sylerio.isi.com.sylerio.room.database.AppDatabase;
import sylerio.isi.com.sylerio.room.database.AppNewDatabase;
import sylerio.isi.com.sylerio.room.database.AppSubDatabase;
import sylerio.isi.com.sylerio.room.database.BotAppDatabase;

/**
 * Robolectric makes a new App (and data folder) for every test in one JVM, but the databases are
 * per-process singletons: each test closes them so that the next App opens its own, and stops the
 * quotes section's poll timer.
 */
public abstract class AppTestBase {

    @After
    public void closeDatabases() throws Exception {
        // the quotes section is one instance per process: its poll timer must not outlive the test
        ExchangeFragment.newInstance().stop();
        for (Class<?> type : new Class<?>[]{AppDatabase.class, AppNewDatabase.class, AppSubDatabase.class, BotAppDatabase.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            RoomDatabase database = (RoomDatabase) field.get(null);
            if (database != null) database.close();
            field.set(null, null);
        }
    }

    /** Each control shows its label, or its icon at a tappable size, wherever it is shown. */
    protected static void assertLabelled(View screen, int... ids) {
        for (int id : ids) {
            View control = screen.findViewById(id);
            if (control instanceof TextView) {
                assertFalse(screen.getResources().getResourceEntryName(id), ((TextView) control).getText().toString().isEmpty());
            } else {
                assertTrue(((ImageView) control).getDrawable() != null);
                if (control.isShown()) assertTrue(Math.min(control.getWidth(), control.getHeight()) >= 48 * screen.getResources().getDisplayMetrics().density);
            }
        }
    }
}
