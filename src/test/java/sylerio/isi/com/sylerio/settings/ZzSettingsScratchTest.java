package sylerio.isi.com.sylerio.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ZzSettingsScratchTest extends AppTestBase {
    @Test
    public void explore() throws Exception {
        try {
            MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("main ok " + m);
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
