/*
 * Runs the app's start path against the stub servers. Each test starts them and the
 * androidx.startup provider, then either launches through Launcher.run until MainActivity is up or
 * builds the splash screen directly. The cases are the market lists stored on a normal start, the
 * update dialog when the served latest version is newer, the splash closing without network, and
 * the side menu and shortcuts of the main screen. Activities left in Launcher.running are
 * destroyed after each test.
 */
package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stubserver.MarketData;
import stubserver.StubServers;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.fragment.ExchangeFragment;
import sylerio.isi.com.sylerio.fragment.NotificationSettingFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        app = RuntimeEnvironment.getApplication();
        // Registers the androidx.startup provider as the launcher does, so the app's startup
        // initializers run as at process start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    @After
    public void closeScreens() {
        // the pump section fragment is one instance per process: left resumed, it keeps its lists bound to this test's database
        for (ActivityController<?> c : Launcher.running) c.pause().stop().destroy();
        // Cleared so the next test's list holds only its own activities.
        Launcher.running.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launch() throws Exception {
        // Launcher.run returns the MainActivity once it is up, null if the app finished, or the
        // last activity after 60 s; only the first passes the check below.
        Activity main = Launcher.run(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                MainActivity.class.getName(), 60_000);
        assertTrue("the start ends on MainActivity", main instanceof MainActivity);
        return (MainActivity) main;
    }

    @Test
    public void theLauncherReachesMainWithTheServersMarketsStored() throws Exception {
        launch();
        String upbit = App.getApp().getPref("upbit_market_list", "");
        String kucoin = App.getApp().getPref("kucoin_market_list", "");
        for (MarketData.Market market : MarketData.get().markets(MarketData.UPBIT)) {
            // only the KRW and BTC markets are kept
            assertEquals(!market.quote.equals("USDT"), upbit.contains("\"" + market.quote + "-" + market.base + "\""));
        }
        for (MarketData.Market market : MarketData.get().markets(MarketData.KUCOIN)) {
            // KuCoin markets are all kept and written base first, the reverse of Upbit's order.
            assertTrue(kucoin.contains(market.base + "-" + market.quote));
        }
    }

    /** The Remote Config server's latest_version (its data file) decides: a newer one than the app's stops the start at the update dialog. */
    @Test
    public void aNewerVersionOnTheServerStopsTheStartAtTheUpdateDialog() throws Exception {
        String served = System.getProperty("stubs.data");
        Path data = Files.createTempDirectory("stubs-data");
        // Copies the served data files to a temporary folder, so the override below leaves the
        // originals untouched.
        for (File file : new File(served).listFiles()) Files.copy(file.toPath(), data.resolve(file.getName()));
        Files.writeString(data.resolve("remote-config.json"), "{\"latest_version\": \"14.3.0\"}");
        // Points the stub servers at the copy for the rest of the test.
        System.setProperty("stubs.data", data.toString());
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Launcher.running.add(splash);
            // Polls up to 600 times, about 30 s with the 50 ms sleeps, idling each time so
            // callbacks posted by the network replies run, until an alert dialog shows.
            for (int i = 0; i < 600 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Please, update app to new version\ncurrent version : 14.2.2\nlatest version : 14.3.0",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            // No activity was started after the dialog, so the start stopped there.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Restores the original data folder even when an assertion failed, so later tests get
            // the normal config.
            System.setProperty("stubs.data", served);
        }
    }

    @Test
    public void withoutNetworkTheSplashSaysSoAndCloses() {
        // A null active network makes the splash treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.get().isFinishing());
        // Nothing was fetched, so the Upbit market list stays unset.
        assertEquals("", App.getApp().getPref("upbit_market_list", ""));
    }

    @Test
    public void theSideMenuOpensASectionAndAMissingAppIsReported() throws Exception {
        MainActivity main = launch();
        RecyclerView menu = main.findViewById(R.id.backdrop_recycler);
        RecyclerView shortcuts = main.findViewById(R.id.backdrop_recycler2);
        // Lets both RecyclerViews bind their rows, so findViewHolderForAdapterPosition finds them.
        shadowOf(Looper.getMainLooper()).idle();
        View container = main.findViewById(R.id.container);
        View icon = main.findViewById(R.id.backdrop_menu_icon);

        // opened by its icon, the menu's row opens its section (the quotes) and the menu closes
        touchInWindow(icon, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        // One second of clock lets the menu finish opening before its row is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touchInWindow(menu.findViewHolderForAdapterPosition(1).itemView, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExchangeFragment);
        // A container translated back to 0 means the menu has closed.
        assertEquals(0, container.getTranslationX(), 0);
        // a tap on the section's label, above a menu row of the closed menu, stays in the section
        ViewGroup filterRow = (ViewGroup) main.findViewById(R.id.filter).getParent();
        // The view just before the filter in its row is the section's label.
        touchInWindow(filterRow.getChildAt(filterRow.indexOfChild(main.findViewById(R.id.filter)) - 1), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExchangeFragment);
        // opened again, the space below its rows closes it
        touchInWindow(icon, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An open menu shifts the container to the right.
        assertTrue(container.getTranslationX() > 0);
        touchInWindow(main.findViewById(R.id.space), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, container.getTranslationX(), 0);

        // The last menu row opens the notification settings section.
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationSettingFragment);

        // the last shortcut row opens the choice of shortcuts: Upbit is chosen and saved
        shortcuts.findViewHolderForAdapterPosition(shortcuts.getAdapter().getItemCount() - 1).itemView.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list item 3, which the assertion below expects to be Upbit, then confirms.
        choice.getListView().performItemClick(null, 3, 3);
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.upbit), App.getApp().getPref("shortcut", ""));

        shortcuts.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first shortcut's app is not installed on the Robolectric device, so the toast ends
        // with the not-installed text.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.not_install)));
    }
}
