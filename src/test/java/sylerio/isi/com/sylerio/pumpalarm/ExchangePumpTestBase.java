package sylerio.isi.com.sylerio.pumpalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BinancePublic;
import stubserver.KucoinPublic;
import stubserver.MarketData;
import stubserver.StubServers;
import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.fragment.pump.BasePumpFragment;
import sylerio.isi.com.sylerio.service.SyleRioService;

/**
 * The pump section as the app reaches it: the market lists the splash screen loads from the
 * stand-ins, MainActivity showing BasePumpFragment with the exchange of pref pump_exchange, the
 * settings rows and dialogs of the exchange's fragment, and SyleRioService started as
 * App.updateSylerioService starts it. Prices move through the stand-ins' MarketData.
 */
public abstract class ExchangePumpTestBase extends AppTestBase {

    static final String BOT_TOKEN = "7000000001:AAF-stand-in-bot-token-for-the-start-command";
    static final String CHAT_ID = "-1001000000001";
    static final String[] EXCHANGES = {"binance", "binance_future", "binance_us", "kucoin"};

    final App app = (App) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<ServiceController<SyleRioService>> services = new ArrayList<>();

    @Before
    public void loadMarkets() throws Exception {
        StubServers.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals(0, splash.initBinanceConfig() + splash.initBinanceFutureConfig() + splash.initBinanceUsConfig() + splash.initKucoinConfig());
        app.initMarket_list();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Stops what a test left running: the monitors (as their stop button does), sockets, service and screens. */
    @After
    public void stopAll() throws Exception {
        for (String exchange : EXCHANGES) app.setPref(exchange + "_service_enable", false);
        for (String exchange : new String[]{MarketData.BINANCE, MarketData.BINANCE_FUTURE, MarketData.BINANCE_US}) BinancePublic.dropConnections(exchange);
        KucoinPublic.dropConnections();
        for (ServiceController<SyleRioService> s : services) s.destroy();
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity opened with the pump section on the exchange; returns the exchange's fragment. */
    Fragment openPumpSection(String exchange) throws Exception {
        app.setPref("pump_exchange", exchange);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        BasePumpFragment base = (BasePumpFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> base.getChildFragmentManager().getFragments().size() == 1);
        return base.getChildFragmentManager().getFragments().get(0);
    }

    /** Clicks the fragment's start/stop button; a service the app starts is created as Android would. */
    SyleRioService toggleMonitor(Fragment pump) {
        pump.getView().findViewById(R.id.service_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) return null;
        ServiceController<SyleRioService> service = Robolectric.buildService(SyleRioService.class, started).create().startCommand(0, 1);
        services.add(service);
        return service.get();
    }

    /** The service list of the foreground notification's own layout ("running : binance"). */
    static String foregroundText(SyleRioService service) {
        View views = shadowOf(service).getLastForegroundNotification().contentView.apply(service, null);
        return ((TextView) views.findViewById(R.id.service_list)).getText().toString();
    }

    /** The settings row at the position of the fragment's sheet. */
    static View settingRow(Fragment pump, int position) {
        RecyclerView settings = pump.getView().findViewById(R.id.setting_recycler);
        settings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        settings.layout(0, 0, 1080, 6000);
        return settings.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks a check-box row on (e.g. rising alarm, speech, popup). */
    static void tick(Fragment pump, int position) {
        View box = settingRow(pump, position).findViewById(R.id._checkbox);
        if (!((Checkable) box).isChecked()) box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the row's alarm threshold in its dialog (volume in millions, rate in tenths of a percent); returns the dialog title. */
    static String setThreshold(Fragment pump, int position, int volume, int rateProgress) {
        tick(pump, position);
        settingRow(pump, position).findViewById(R.id._additional_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.volume_edittext)).setText(String.valueOf(volume));
        ((SeekBar) dialog.findViewById(R.id.pump_change_rate_seekbar)).setProgress(rateProgress);
        String title = ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    /** Turns speech on with the change rate spoken, in the row's speech dialog. */
    static void speakChangeRate(Fragment pump, int position) {
        tick(pump, position);
        settingRow(pump, position).findViewById(R.id._additional_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.speech_change_rate).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Chooses the favourite coins as a user does: row 0 opens the preset list, a new preset opens
     * the exchange's coin dialog with every market, the search and a market box pick the coins,
     * save stores them in the preset, which the preset list puts in the exchange's pref (returned).
     */
    String chooseFavourites(Fragment pump, String search, int marketBox, String pref) throws Exception {
        settingRow(pump, 0).findViewById(R.id._textview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment presets = (DialogFragment) pump.getParentFragmentManager().getFragments().get(pump.getParentFragmentManager().getFragments().size() - 1);
        presets.getView().findViewById(R.id.preset_add).performClick();
        waitFor(() -> presets.getChildFragmentManager().getFragments().size() == 1);
        DialogFragment coins = (DialogFragment) presets.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = coins.getView().findViewById(R.id.recycler);
        ((androidx.appcompat.widget.SearchView) coins.getView().findViewById(R.id.search_view)).setQuery(search, false);
        waitFor(() -> texts(list, search));
        View box = coins.getView().findViewById(marketBox);
        // click until it is ticked
        box.performClick();
        if (!((Checkable) box).isChecked()) box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        coins.getView().findViewById(R.id.market_save).performClick();
        waitFor(() -> !app.getPref(pref, "").isEmpty());
        coins.dismiss();
        presets.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return app.getPref(pref, "");
    }

    private static boolean texts(RecyclerView list, String search) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!coin(list.getChildAt(i)).contains(search)) return false;
        }
        return list.getChildCount() > 0;
    }

    /** A coin row of the favourite dialog: "ETH/USDT". */
    private static String coin(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText() + "/" + ((TextView) row.findViewById(R.id.market)).getText();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The visible texts of the fragment's pump history list, joined with " | ". */
    static String historyRows(Fragment pump) {
        RecyclerView list = pump.getView().findViewById(R.id.pump_history_recycler);
        layout(list);
        return texts(list);
    }

    /** A rise of the market by the ratio (e.g. 1.05), bought with quote-currency worth of base. */
    static void rise(String exchange, String base, String quote, double ratio, double quoteAmount) {
        MarketData.Market m = MarketData.get().market(exchange, base, quote);
        double price = m.price * ratio;
        MarketData.get().trade(exchange, base, quote, price, quoteAmount / price, true);
    }

    /** Titles of the pump notifications posted so far ("channel: title / text"). */
    List<String> pumpNotifications() {
        List<String> out = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (n.getChannelId().startsWith("PUMPING")) out.add(n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return out;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Idles the main looper until the condition holds (sockets, Room and timers work on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10_000);
    }

    static void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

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
