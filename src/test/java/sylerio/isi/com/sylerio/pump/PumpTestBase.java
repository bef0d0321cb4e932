package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.MarketData;
import stubserver.StubServers;
import stubserver.TelegramBotApi;
import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.fragment.pump.BasePumpFragment;
import sylerio.isi.com.sylerio.service.SyleRioService;

/**
 * The pump tests' common ground: the stand-in servers, the market lists loaded by the splash screen's
 * own code, MainActivity with its pump section, the monitor started as Android starts it, and helpers to
 * tap the section's settings rows and to read what the app then shows.
 */
public abstract class PumpTestBase extends AppTestBase {

    final App app = (App) RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> main;
    ServiceController<SyleRioService> monitor;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loadMarketsFromTheStandIns() throws Exception {
        StubServers.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        Thread loader = new Thread(() -> {
            splash.initUpbitConfig();
            splash.initBithumbConfig();
        });
        loader.start();
        loader.join();
        app.initMarket_list();
        // the popups need the overlay permission the app asks for
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void stopMonitorAndScreens() {
        for (String exchange : new String[]{"upbit", "bithumb"}) app.setPref(exchange + "_service_enable", false);
        if (monitor != null) {
            monitor.get().stopUpbit();
            monitor.get().disconnectBithumbWssClient();
            monitor.destroy();
        }
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        idle();
    }

    /** MainActivity opens on the pump section of pref pump_exchange; returns that exchange's fragment. */
    <F extends Fragment> F openPumpSection(String exchange, Class<F> type) {
        app.setPref("pump_exchange", exchange);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // the battery-optimisation request MainActivity makes at its start
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return shownPumpSection(type);
    }

    /** The exchange's fragment that MainActivity's pump screen shows now. */
    <F extends Fragment> F shownPumpSection(Class<F> type) {
        BasePumpFragment base = (BasePumpFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return type.cast(base.getChildFragmentManager().getFragments().get(0));
    }

    /** Taps the section's start/stop button (a non-Pro user sees an ad first). */
    void tapServiceButton(Fragment section) {
        section.getView().findViewById(R.id.service_button).performClick();
        idle();
    }

    /** The monitor the app asked Android to start, created and started as Android would. */
    SyleRioService startedMonitor() {
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the app starts the monitor", started);
        assertEquals(SyleRioService.class.getName(), started.getComponent().getClassName());
        monitor = Robolectric.buildService(SyleRioService.class, started).create().startCommand(0, 1);
        // Android now lists it as running (App.checkServiceRunning asks)
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, SyleRioService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        idle();
        return monitor.get();
    }

    /** The monitor started as a test may start a service, with the exchanges already enabled in the prefs. */
    SyleRioService startMonitor() {
        monitor = Robolectric.buildService(SyleRioService.class).create().startCommand(0, 1);
        return monitor.get();
    }

    /** Bithumb trades the last minute at the last price, then this minute pct percent higher (lower if negative). */
    static void bithumbMove(String coin, double pct, double volume) {
        long now = System.currentTimeMillis();
        double base = market(MarketData.BITHUMB, coin, "KRW").price;
        MarketData.get().trade(MarketData.BITHUMB, coin, "KRW", base, volume, true, now / 60000 * 60000 - 20000);
        MarketData.get().trade(MarketData.BITHUMB, coin, "KRW", base * (1 + pct / 100), volume, pct > 0, now);
    }

    /** The settings row of the section at position (see the fragment's getPump_history_data order). */
    static View settingsRow(Fragment section, int position) {
        rows(section.getView(), R.id.setting_recycler);
        return ((RecyclerView) section.getView().findViewById(R.id.setting_recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The alert notifications posted since the last call (the monitor's own one left out); clears the shade. */
    List<Notification> takeNotifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> alerts = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (!n.getChannelId().equals("FOREGROUND SERVICE")) alerts.add(n);
        }
        if (!alerts.isEmpty()) manager.cancelAll();
        return alerts;
    }

    /** The alert notifications collected by awaitAlerts. */
    final List<Notification> alerts = new ArrayList<>();

    /** Waits until count alerts in all have been posted, collecting them in alerts. */
    void awaitAlerts(String what, int count) throws InterruptedException {
        waitFor(what, 15000, () -> {
            alerts.addAll(takeNotifications());
            return alerts.size() >= count;
        });
    }

    /**
     * After an Upbit pump notification: Robolectric's Bitmap.asShared freezes the app's chart bitmap in
     * place, where Android hands the notification a shared copy; a new bitmap stands in for the untouched one.
     */
    void renewNotificationBitmap() {
        app.initUpbitNotificationChartAndBitmap();
    }

    /** "channel: title / text" of a notification. */
    static String describe(Notification n) {
        return n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** A pump section's search field says what it takes. */
    public static void assertSearchHint(View section) {
        SearchView search = section.findViewById(R.id.search_view);
        assertEquals(search.getContext().getString(R.string.symbol_search), String.valueOf(search.getQueryHint()));
    }

    /** The texts of a list's rows, laid out on a tall screen. */
    static String rows(View screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return texts(list);
    }

    /** The messages the stand-in bot of stubs/data/telegram.json has sent. */
    static List<TelegramBotApi.Sent> telegramSent() {
        return TelegramBotApi.addBot(TELEGRAM_TOKEN, "").sent();
    }

    /** Forwarding on to the stand-in bot's channel, as TelegramSettingDialog stores it. */
    void forwardToTelegram(String chatIdPref) {
        app.setPref("PREF_TELEGRAM_ENABLE", true);
        app.setPref("telegram_bot_token", TELEGRAM_TOKEN);
        app.setPref(chatIdPref, "-1001000000001");
    }

    static final String TELEGRAM_TOKEN = "7000000001:AAF-stand-in-bot-token-for-the-start-command";

    <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the monitor works on its own threads). */
    static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(what, met);
    }

    /** A market of the stand-in. */
    static MarketData.Market market(String exchange, String base, String quote) {
        return MarketData.get().market(exchange, base, quote);
    }

    /** The visible texts of a view tree, joined with " | ". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
