package sylerio.isi.com.sylerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

/**
 * The host: starts the app as Android would (the Application, androidx.startup's provider, then the
 * launcher activity of the manifest) on a device set up as a device is, launches each activity the app starts, and runs the main
 * looper until MainActivity is up or the app has finished. It prints each activity reached, the
 * toasts and dialogs shown and the last screen's visible text, and saves that screen as a PNG.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final long TIMEOUT_MS = 90_000;

    /** The activities run left up; a test destroys them, since several of the app's sections are per-process singletons. */
    static final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        setUpDevice(app);

        Activity last = run(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                "sylerio.isi.com.sylerio.activity.MainActivity", TIMEOUT_MS);
        if (last != null) {
            System.out.println("== screen: " + last.getClass().getSimpleName());
            for (String text : visibleTexts(last.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println("   " + text);
            }
            File png = screenshot(last.getWindow().getDecorView(), new File("target/start-screen.png"));
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }
    }

    /** Gives the Robolectric device what a device has: a default notification sound, which the keyword editors name. */
    public static void setUpDevice(Application app) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Launches the intent's activity and every activity it starts, until an activity of the given
     * class is up (returned), the app has finished (null) or the time is up.
     */
    static Activity run(Application app, Intent intent, String until, long timeoutMs) throws Exception {
        running.clear();
        int toasts = 0;
        List<Dialog> dialogs = new ArrayList<>();
        long deadline = System.currentTimeMillis() + timeoutMs;
        Activity current = null;
        while (System.currentTimeMillis() < deadline) {
            if (intent != null) {
                current = launch(intent, running);
                intent = null;
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialogs.contains(dialog) && dialog.getWindow() != null) {
                    dialogs.add(dialog);
                    System.out.println("-- dialog: " + String.join(" | ", visibleTexts(dialog.getWindow().getDecorView(), new ArrayList<>())));
                }
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    running.remove(controller);
                    System.out.println("-- finished: " + controller.get().getClass().getSimpleName());
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    intent = next;
                } else {
                    System.out.println("-- outside intent: " + next);
                }
                continue;
            }
            if (current != null && current.getClass().getName().equals(until) && !current.isFinishing()) {
                return current;
            }
            if (running.isEmpty()) {
                System.out.println("== the app has finished");
                return null;
            }
            Thread.sleep(50);
        }
        System.out.println("== still on " + (current == null ? "nothing" : current.getClass().getSimpleName()) + " after " + timeoutMs + " ms");
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, List<ActivityController<? extends Activity>> running) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        System.out.println("-> activity: " + type.getSimpleName());
        return controller.get();
    }

    static List<String> visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static File screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
