package sylerio.isi.com.sylerio.app;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Build;
import android.text.format.DateUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.Toast;
import android.widget.TextView;
import android.provider.Browser;
import android.provider.Settings;
import android.media.RingtoneManager;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.activity.RewardChargeActivity;
import sylerio.isi.com.sylerio.beans.pump.UpbitPumpNotification;
import sylerio.isi.com.sylerio.beans.proNotice.ProNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.rest.BinanceApi;
import sylerio.isi.com.sylerio.rest.BithumbApi;
import sylerio.isi.com.sylerio.rest.SylerioApi;
import sylerio.isi.com.sylerio.rest.KucoinApi;
import sylerio.isi.com.sylerio.rest.TelegramApi;
import sylerio.isi.com.sylerio.rest.UpbitApi;
import sylerio.isi.com.sylerio.room.dao.MyBotDao;
import sylerio.isi.com.sylerio.room.dao.MyDao;
import sylerio.isi.com.sylerio.room.dao.MyDaoNew;
import sylerio.isi.com.sylerio.room.dao.MySubDao;
import sylerio.isi.com.sylerio.room.database.AppDatabase;
import sylerio.isi.com.sylerio.room.database.AppNewDatabase;
import sylerio.isi.com.sylerio.room.database.AppSubDatabase;
import sylerio.isi.com.sylerio.room.database.BotAppDatabase;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.utils.ThemeUtil;
import sylerio.isi.com.sylerio.utils.PrefManager;
import sylerio.isi.com.sylerio.service.receiver.TradeTaskCancelReceiver;
import sylerio.isi.com.sylerio.service.SyleRioService;
import sylerio.isi.com.sylerio.adapter.SelectExchangeMarketAdapter;
import sylerio.isi.com.sylerio.trade.bithumb.BithumbTradeAPI;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Balance;
import sylerio.isi.com.sylerio.trade.upbit.UpbitTradeAPI;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance.Chance;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Date;
import java.io.File;
import java.lang.reflect.Type;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Process-wide application object. It holds the singleton databases, DAOs, REST clients,
 * per-exchange market caches and preference-backed flags. Other code reaches it through the static
 * app field, so nothing may read it before onCreate has run.
 *
 * Process-wide helpers for notification channels and posting, toasts, the loading dialog,
 * permission checks, FCM topics and remote config. Static members are shared by every caller in
 * the process.
 *
 * Application subclass that builds the app's notifications and caches per-exchange market lists
 * and coin options loaded from preferences as JSON.
 *
 * Application-wide state for Bithumb trading; only one trade job runs at a time.
 *
 * Application-wide holder for the Upbit auto-trade flow, so a trade started from any screen runs
 * on the shared executor and is guarded by the same busy flag.
 */
public class App extends Application implements Constant, LifecycleObserver {

    public final int    SYLERIO_JON_ID = 4209;
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A fraction, so 0.005 is half a percent; the Bithumb order sizing below multiplies by the
     * literal 0.995, which equals one minus this value.
     */
    public final static double DEFAULT_TRADE_FEE   = 0.005;
    /**
     * 120 days in milliseconds: 120 × 24 × 60 × 60 gives 10,368,000 in int arithmetic, and the
     * final 1000L turns the product into the long 10,368,000,000, which would not fit in an int.
     * remainOldProTime measures elapsed time against it.
     */
    public final static long PRO_FREE_DATE  = 120 * 24 * 60 * 60 * 1000L;
    /**
     * The same 120-day span as PRO_FREE_DATE, kept as a day count rather than milliseconds.
     */
    public final static long FREE_DAY  = 120L;
    /**
     * Divisors used by getRemainDateString: SEC is seconds per minute, MIN minutes per hour and
     * HOUR hours per day. Each also acts as the cut-off below which the smaller unit is printed.
     */
    public final static int SEC  = 60;
    public final static int MIN  = 60;
    public final static int HOUR = 24;
    public final static int DAY = 30;
    public final static int MONTH = 12;
    public final int OFFSET = 2;
    public final int MAX_NOTI_LENGTH = 26;
    public int      recycle_noti_id = 2;
    /**
     * Created with the no-argument constructor while the class is loaded, so it is bound to that
     * thread's looper, which for an Application subclass is the main thread. showMessage and
     * showMessageShort post through it, so the trade workers can raise toasts from their own
     * threads.
     */
    public static Handler handler = new Handler();
    /**
     * Set as the first statement of onCreate after super and not reassigned anywhere else here, so
     * getApp() returns null only before the Application is created; static helpers such as
     * showMessage and str call through it.
     */
    public static App app;
    /**
     * The long toast currently shown by showMessage. It is read and replaced only inside runnables
     * posted to handler, so every access happens on one thread; cancelling it first makes a new
     * message replace the old one instead of queueing behind it.
     */
    private static Toast toast;
    private static final AtomicInteger c = new AtomicInteger(4);
    /**
     * Single loading dialog for the whole app. progressON builds it against the calling activity
     * and keeps reusing it while it is showing; progressOFF dismisses it but keeps the reference,
     * and the next progressON sees it is not showing and builds a fresh one.
     */
    private AppCompatDialog progressDialog;
    /**
     * Hours, minutes and seconds pattern used by now(), for example 14:05:09, to stamp the custom
     * pump and tweet notification layouts.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Opened in onCreate on the private file named pref. Apart from getPref() handing it out, it
     * is read and written directly here only by the update-info flags; setPref and getPref(key,
     * default) go through PrefManager instead.
     */
    private SharedPreferences pref;
    /**
     * Each database object comes from its own getInstance in onCreate, and the DAO fields below
     * are taken from them right after; the getters only return these fields, so any use before
     * onCreate sees null.
     */
    public AppDatabase database;
    public AppNewDatabase new_database;
    public AppSubDatabase sub_database;
    public BotAppDatabase bot_database;
    public MyDao myDao;
    public MyDaoNew myDaoNew;
    public MySubDao mySubDao;
    public MyBotDao myBotDao;

    /**
     * Root reference of the Firebase Realtime Database, taken in onCreate and handed out by
     * getDatabaseReference.
     */
    public DatabaseReference databaseReference;

    public MyDao getMyDao() {
        return myDao;
    }
    public MyDaoNew getMyDaoNew() {
        return myDaoNew;
    }
    public MySubDao getMySubDao() {
        return mySubDao;
    }
    public MyBotDao getMyBotDao() {
        return myBotDao;
    }

    /**
     * Written only by setMainActivity; App keeps whichever activity was passed last until another
     * call replaces it, and does not clear it on its own.
     */
    private MainActivity mainActivity;

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Returns the flag kept by onAppBackgrounded and onAppForegrounded. It starts false, so the
     * process counts as foreground until the first ON_STOP arrives. showMessage drops its toast
     * while this is true.
     */
    public boolean isBackground() {
        return background;
    }

    /**
     * Per-exchange market lists. They start empty and are replaced as whole objects by
     * initMarket_list with whatever Gson parses from preferences, so anyone holding an old
     * reference keeps the old list.
     */
    public List<JSONObject> upbit_market_list   = new ArrayList<>();
    public List<JSONObject> bithumb_market_list = new ArrayList<>();
    public List<JSONObject> binance_market_list = new ArrayList<>();
    public List<JSONObject> binance_future_market_list = new ArrayList<>();
    public List<JSONObject> binance_us_market_list = new ArrayList<>();
    public List<JSONObject> kucoin_market_list  = new ArrayList<>();

    /**
     * Ids posted through noti, oldest first. noti cancels and removes the first entry once more
     * than 20 are tracked. The list is static and starts empty in every process.
     */
    public static List<Integer> notification_ids = new ArrayList<>();

    /**
     * Market name maps keyed by market code. Upbit keys are split on '-' with the coin at index 1,
     * as in KRW-ETH; Bithumb keys carry a _KRW or _BTC suffix after the coin, as in ETH_KRW. The
     * getters reload them from preferences whenever they are null or empty.
     */
    public Map<String, JSONObject> upbit_market_name_map     = new HashMap<>();
    public Map<String, JSONObject> bithumb_market_name_map   = new HashMap<>();
    /**
     * Per-exchange coin option maps. Each starts empty, and the matching getter calls its
     * init...CoinOption method to parse preferences whenever it finds the map null or empty.
     */
    public Map<String, JSONObject> upbit_coin_opt            = new HashMap<>();
    public Map<String, JSONObject> bithumb_coin_opt          = new HashMap<>();
    public Map<String, JSONObject> binance_coin_opt          = new HashMap<>();
    public Map<String, JSONObject> binance_future_coin_opt   = new HashMap<>();
    public Map<String, JSONObject> binance_us_coin_opt       = new HashMap<>();
    public Map<String, JSONObject> kucoin_coin_opt           = new HashMap<>();

    public AppDatabase getDatabase() {
        return database;
    }

    /**
     * One Gson instance reused for every map and list parsed from preferences in this class.
     */
    private Gson gson = new Gson();
    /**
     * Counter bumped by webviewShow and read by getWebviewShowCount; because it is atomic,
     * increments from several threads are not lost.
     */
    private AtomicInteger webview_show_count = new AtomicInteger(0);

    /**
     * Monitor taken by showTwitter2Notification so that posting a tweet notification and starting
     * the load of its profile image run as one unit with respect to other callers.
     */
    Object lock = new Object();
    int a = 0;

    /**
     * Opens the order screen of an external exchange app for the given market code through an
     * explicit component and a deep link. The three flags make it start in its own task and reuse
     * an existing instance on top.
     */
    public void goUpbitDetailActivity(String symbol) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + symbol + "&exchangeCode=kr"));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            pendingIntent.send();
        } catch (Exception e) {
            // Any exception raised while building or sending the PendingIntent ends up here and is
            // shown as a toast; nothing is rethrown to the caller.
            showMessage(e.getMessage());
        }
    }

    /**
     * Opens the market's trade page in the browser. It is started from the Application context, so
     * FLAG_ACTIVITY_NEW_TASK is required by the platform. The application id extra lets a browser
     * reuse one window for repeated opens from this app. With ETH_KRW the page is
     * .../trade/order/ETH_KRW.
     */
    public void goBithumbDetailWebActivity(String to_symbol) {
        String url = "https://www.bithumb.com/trade/order/" + to_symbol;
        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        it.putExtra("com.android.browser.application_id", "Sylerio");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Chooses the web page from the market name: binance_future, binance_us and binance each map
     * to their own path, so ("BTCUSDT", "binance_future") opens .../ko/futures/BTCUSDT. Matching
     * is exact and case-sensitive.
     */
    public void goBinanceDetailWebActivity(String to_symbol, String market) {
        String url = null;

        switch (market) {
            case "binance_future":
                url = "https://www.binance.com/ko/futures/" + to_symbol;
                break;

            case "binance_us":
                url = "https://www.binance.us/en/trade/" + to_symbol;
                break;

            case "binance":
                url = "https://www.binance.com/en/trade/" + to_symbol;
                break;
        }

        // Any other market value leaves url null, and the method returns without starting anything
        // or telling the user.
        if (url == null) {
            return;
        }

        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        it.putExtra("com.android.browser.application_id", "Sylerio");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Same launch as the Bithumb page, with the pair appended to the Kucoin trade path.
     */
    public void goKucoinDetailWebActivity(String to_symbol) {
        String url = "https://www.kucoin.com/en/trade/" + to_symbol;
        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        it.putExtra("com.android.browser.application_id", "Sylerio");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Copies text to the system clipboard under the given label. The toast shows the copied text
     * itself, not the label, and is skipped while the app is in the background, as showMessage
     * decides.
     */
    public void saveClipBoard(String label, String text) {
         ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
         ClipData clip = ClipData.newPlainText(label, text);

         showMessage(text);

         clipboard.setPrimaryClip(clip);
     }

    /**
     * Extends the stored expiry by the given hours. The multiplication starts with a long, so 3
     * hours gives 10,800,000 ms without int overflow. If the expiry is still in the future it is
     * extended from there: with one hour left, adding 3 leaves four.
     */
    public void addExpiredTime(int hours) {
        long msec = hours * 1000L * 60 * 60;

        // An expiry at or before the current moment restarts from now, so hours are never added to
        // a time already in the past.
        if (getExpiredTime() < System.currentTimeMillis() + 1) {
            setExpiredTime(System.currentTimeMillis());
        }

        setExpiredTime(getExpiredTime() + msec);
    }

    public void setExpiredNotice(boolean is_expired) {
        setPref("PREF_EXPIRED_NOTICE", is_expired);
    }

    /**
     * A stored 0 means no expiry has been set yet; it is replaced by the current time, so a first
     * read reports an expiry that has already arrived.
     */
    public long getExpiredTime() {
        if (App.getApp().getPref("PREF_END_NOTICE_TIME", 0L) == 0) {
            setExpiredTime(System.currentTimeMillis());
        }

        return App.getApp().getPref("PREF_END_NOTICE_TIME", 0L);
    }

    public void setExpiredTime(long msec) {
        App.getApp().setPref("PREF_END_NOTICE_TIME", msec);
    }


    /**
     * Returns true only when the stored timestamp falls on today. The first call ever stores now
     * and returns false. A stored time from another day is replaced with now and false is
     * returned, so on a new day the first call gives false and later calls that day give true.
     */
    public boolean isDailyAirdrop() {
        if (App.getApp().getPref("PREF_DAILY_AIRDROP_TIME", 0L) == 0) {
            App.getApp().setPref("PREF_DAILY_AIRDROP_TIME", System.currentTimeMillis());
            return false;
        }

        if (DateUtils.isToday(App.getApp().getPref("PREF_DAILY_AIRDROP_TIME", 0L))) {
            return true;
        } else {
            App.getApp().setPref("PREF_DAILY_AIRDROP_TIME", System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Read-then-write on the stored balance through getSylerioCoin; the sum replaces the old
     * value.
     */
    public void addSylerioCoin(int coin) {
        App.getApp().setPref("PREF_SYLERIO_COIN", getSylerioCoin() + coin);
    }

    /**
     * Subtracts without a lower bound, so the stored balance can drop below zero unless the caller
     * checks first.
     */
    public void minusSylerioCoin(int coin) {
        App.getApp().setPref("PREF_SYLERIO_COIN", getSylerioCoin() - coin);
    }

    public int getSylerioCoin() {
        return App.getApp().getPref("PREF_SYLERIO_COIN", 0);
    }

    /**
     * Kept by the process lifecycle callbacks below; package-private and read through
     * isBackground.
     */
    boolean background;

    /**
     * ProcessLifecycleOwner sends ON_STOP after the app's last visible activity has stopped, which
     * marks the whole process as backgrounded rather than a single screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        background = true;
    }

    /**
     * ON_START arrives when the first activity becomes visible again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        background = false;
    }

    public void setMainActivity(MainActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * Returns every Upbit market key whose coin part appears in a comma-separated list. With
     * "BTC,ETH" and keys KRW-BTC, BTC-ETH and KRW-XRP, the result holds KRW-BTC and BTC-ETH in the
     * map's iteration order. Null or empty input gives an empty list.
     */
    public List<String> relativeUpbitMarketList(String relativeCode) {
        List<String> relativeMarket = new ArrayList<>();

        if (relativeCode == null || relativeCode.equals("")) {
            return relativeMarket;
        }

        // Split on commas without trimming, so "BTC, ETH" yields " ETH", which matches no coin
        // part.
        List<String> relativeCodeList = Arrays.asList(relativeCode.split(","));

        // getUpbit_market_name_map can hand back null when preferences held nothing usable and the
        // field itself is null; the loop below would fail on that.
        if (getApp().getUpbit_market_name_map() == null) {
            return relativeMarket;
        }

        for (String name : getApp().getUpbit_market_name_map().keySet()) {
            String[] split_name = name.split("-");

            // Index 1 is read for every key, so each key must contain a '-'; KRW-BTC contributes
            // BTC.
            if (relativeCodeList.contains(split_name[1])) {
                relativeMarket.add(name);
            }
        }

        return relativeMarket;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 빗썸 마켓리스트
    ///////////////////////////////////////////////////////////////////////////
    public List<String> relativeBithumMarketList(String relativeCode) {
        // Bithumb counterpart of relativeUpbitMarketList: coin parts are compared after the market
        // suffix is removed. Unlike the Upbit version there is no null check on the map, so it
        // relies on the getter returning a map.
        List<String> relativeMarket = new ArrayList<>();

        if (relativeCode == null || relativeCode.equals("")) {
            return relativeMarket;
        }

        List<String> relativeCodeList = Arrays.asList(relativeCode.split(","));

        for (String name : getBithumb_market_name_map().keySet()) {
            // Both suffixes are removed wherever they occur, so ETH_KRW and ETH_BTC both compare
            // as ETH.
            if (relativeCodeList.contains(name.replace("_KRW", "").replace("_BTC", ""))) {
                relativeMarket.add(name);
            }
        }

        return relativeMarket;
    }

    /**
     * Off-screen chart view, the chart inside it and the bitmap it is drawn into. They are built
     * once in onCreate and reused for every Upbit pump notification, so each notification
     * overwrites what the previous one drew.
     */
    public View candleStickLayout;
    public CandleStickChart candleStickChart;
    public Bitmap bitmap;

    /**
     * Inflates the chart layout without a parent, configures the chart, sizes the view to the
     * screen and allocates one bitmap of that size. On a 1080 × 2340 screen the ARGB_8888 bitmap
     * takes 1080 × 2340 × 4 = 10,108,800 bytes for the life of the process.
     */
    public void initUpbitNotificationChartAndBitmap() {
        candleStickLayout = LayoutInflater.from(this).inflate(R.layout.chart_layout, null);
        // This first measure with UNSPECIFIED gives the inflated view a size before any layout
        // params exist; the screen-size pass below replaces it.
        candleStickLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        candleStickChart = candleStickLayout.findViewById(R.id.candle_stick_chart);
        initCandleStickChart(candleStickChart);
        DisplayMetrics displaymetrics = getApp().getResources().getDisplayMetrics();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        candleStickLayout.setLayoutParams(params);
        // The raw pixel counts are passed as measure specs. Their mode bits are zero, which
        // MeasureSpec reads as UNSPECIFIED carrying that size, so the view may measure to its own
        // preferred size. layout() then places it at the full screen size.
        candleStickLayout.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        candleStickLayout.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
        candleStickLayout.buildDrawingCache();

        // The bitmap takes the measured size, not the layout size, so a view that measured smaller
        // than the screen yields a smaller bitmap.
        bitmap = Bitmap.createBitmap(candleStickLayout.getMeasuredWidth(),
                candleStickLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Builds the map of push token and notification switches that callers send elsewhere. The
     * token request is asynchronous and its result is only stored for later, so the map carries
     * the token saved by an earlier call; on a fresh install it is the empty string.
     */
    public Map<String, String> getUserData() {
        Map<String, String> userData = new HashMap<>();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                App.getApp().setPref("fcm_token", s);
            }
        });

        userData.put("token", App.getApp().getPref("fcm_token", ""));

        // Booleans are turned into "true" or "false" strings by concatenation; each switch
        // defaults to false when never set.
        userData.put("exchange", "" + App.getApp().getPref("exchange_notice_enable",  false));
        userData.put("proNotice", "" + App.getApp().getPref("pro_notice_enable",  false));
        userData.put("twitter", "" + App.getApp().getPref("twitter_enable",  false));
        userData.put("news", "" + App.getApp().getPref("PREF_NEWS_ENABLE",  false));
        userData.put("telegram", "" + App.getApp().getPref("PREF_TELEGRAM_ENABLE",  false));

        Dlog.e("userData >> " + userData.toString());
        return userData;
    }

    /**
     * Clears the shared bitmap to transparent, draws the given view into it and returns that same
     * bitmap. Every call reuses and overwrites one instance, so a caller that keeps it sees later
     * redraws.
     */
    public Bitmap updateBitmap(View layout) {
        bitmap.eraseColor(Color.TRANSPARENT);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Fills the custom pump layout for one notification. The chart image comes from
     * candleStickLayout as it is at this moment, so setCandleStickChartData must run first, as
     * showUpbitPumpNotification2 does.
     */
    public RemoteViews getRemoveView(UpbitPumpNotification alertItem) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_pump_notification);

        double change_rate_b = alertItem.getPump_change_rate();

        // Colour and sign follow the pump rate: 3.5 shows "+3.5%" in red, 0 shows "0.0%" in grey,
        // and -1.2 shows "-1.2%" in blue, the minus coming from the number itself.
        if(change_rate_b > 0) {
            remoteViews.setTextColor(R.id.notify_value, getApp().getResources().getColor(R.color.md_red_400));
            remoteViews.setTextViewText(R.id.notify_value, "+" + change_rate_b + "%");
        } else if (change_rate_b == 0) {
            remoteViews.setTextColor(R.id.notify_value, getApp().getResources().getColor(R.color.md_grey_400));
            remoteViews.setTextViewText(R.id.notify_value, change_rate_b + "%");
        } else {
            remoteViews.setTextColor(R.id.notify_value, getApp().getResources().getColor(R.color.md_blue_400));
            remoteViews.setTextViewText(R.id.notify_value, change_rate_b + "%");
        }

        remoteViews.setTextViewText(R.id.timestamp, now());
        remoteViews.setImageViewBitmap(R.id.chart_img, updateBitmap(candleStickLayout));
        remoteViews.setTextViewText(R.id.name, alertItem.getCoin_name()+ "(" + alertItem.getSymbol_and_market() + ")");

        String priceChange = "";
        String change = alertItem.getChange();

        // RISE, EVEN and FALL set the arrow and colour; any other value leaves the arrow empty and
        // the change text in the layout's own colour.
        switch (change) {
            case "RISE":
                priceChange = "▲";
                remoteViews.setTextColor(R.id.change_rate, getApp().getResources().getColor(R.color.md_red_400));
                break;

            case "EVEN":
                priceChange = "-";
                remoteViews.setTextColor(R.id.change_rate, getApp().getResources().getColor(R.color.md_grey_400));
                break;

            case "FALL":
                priceChange = "▼";
                remoteViews.setTextColor(R.id.change_rate, getApp().getResources().getColor(R.color.md_blue_400));
                break;
        }

        // The change rate is a fraction, shown times 100 with two decimals, so 0.125 prints as
        // 12.50%, followed by the arrow and the raw change price.
        remoteViews.setTextViewText(R.id.change_rate, String.format("%.2f", alertItem.getChange_rate() * 100) + "% " + priceChange + " " + alertItem.getChange_price());
        remoteViews.setTextViewText(R.id.current_price, alertItem.getTrade_price());
        remoteViews.setTextViewText(R.id.pump_trade_volume, alertItem.getVolume());
        return remoteViews;
    }

    /**
     * Loads a fresh interstitial on every call and shows it as soon as it arrives. A load failure
     * is routed into the caller's callback as onAdFailedToShowFullScreenContent with a null error,
     * so the caller handles both failures in one place and must accept null there.
     */
    public void showFrontAd(Activity activity, FullScreenContentCallback callback) {
        InterstitialAd.load(activity, getResources().getString(R.string.ad_front), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Dlog.e("#################1");
                interstitialAd.setFullScreenContentCallback(callback);
                interstitialAd.show(activity);
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Dlog.e("#################2");
                callback.onAdFailedToShowFullScreenContent(null);
            }
        });
    }

    /**
     * Only starts the load; the caller's callback receives the rewarded ad and is responsible for
     * showing it.
     */
    public void showRewardAd(Activity activity, RewardedAdLoadCallback callback) {
        RewardedAd.load(activity, getResources().getString(R.string.ad_reward), new AdRequest.Builder().build(), callback);
    }

    /**
     * Milliseconds left of the 120-day window that starts at the time stored under pro_old_date2.
     * If that time was 100 days ago, it returns 20 days, 1,728,000,000 ms. If it is unset, or 120
     * days or more ago, it returns 0.
     */
    public long remainOldProTime() {
        if (getApp().getPref("pro_old_date2", 0L) > 0) {
            long diff_date = System.currentTimeMillis() - getApp().getPref("pro_old_date2", 0L);

            if (diff_date < PRO_FREE_DATE) {
                return PRO_FREE_DATE - diff_date;
            }
        }

        return 0;
    }

    /**
     * Turns milliseconds into the largest whole unit, truncating at each step. 1,728,000,000 ms is
     * 1,728,000 s, 28,800 min and 480 hours, and prints as "20Day Remain"; 90,000 ms prints as
     * "1min Remain". Days are the largest unit, so long spans stay in days.
     */
    public String getRemainDateString(long pro_time) {
        long second = pro_time / 1000;

        String remain;

        if (second < SEC) {
            remain = second + "sec";
        } else {
            long minute = second / SEC;
            if (minute < MIN) {
                remain = minute + "min";
            } else {
                long hour = minute / MIN;
                // Below 24 hours the hour count is printed; from 24 on it is divided by 24 again,
                // so 47 hours prints as 1Day.
                remain = (hour < HOUR) ? hour + "Hour" : (hour / HOUR) + "Day";
            }
        }

        return remain + " Remain";
    }

    /**
     * Pro if the flag is set or the stored permission level is above 0; setPro(false) therefore
     * does not remove pro while that level stays positive.
     */
    public boolean isPro() {
        return getApp().getPref("pro", false) || getApp().getPref("PREF_PERMISSION", 0) > 0;
    }

    public void setPro(boolean flag) {
        getApp().setPref("pro", flag);
    }

    /**
     * One-click needs its own flag or a permission level above 1, so level 1 grants pro but not
     * one-click, and level 2 grants both.
     */
    public boolean isOneClick() {
        return  getApp().getPref("one_click", false) || getApp().getPref("PREF_PERMISSION", 0) > 1;
    }

    public void setOnClick(boolean flag) {
        getApp().setPref("one_click", flag);
    }

    /**
     * REST clients, each created in initRestApis from the static build object of its interface;
     * null until onCreate has called that.
     */
    public SylerioApi sylerioApi;
    public UpbitApi upbitApi;
    public BithumbApi bithumbApi;
    public BinanceApi binanceApi;
    public TelegramApi telegramApi;
    public KucoinApi kucoinApi;

    public void initRestApis() {
        sylerioApi = SylerioApi.build.create(SylerioApi.class);
        upbitApi = UpbitApi.build.create(UpbitApi.class);
        bithumbApi = BithumbApi.build.create(BithumbApi.class);
        binanceApi = BinanceApi.build.create(BinanceApi.class);
        telegramApi = TelegramApi.build.create(TelegramApi.class);
        kucoinApi = KucoinApi.build.create(KucoinApi.class);
    }

    public SylerioApi getSylerioApi() {
        return sylerioApi;
    }

    public UpbitApi getUpbitApi() {
        return upbitApi;
    }

    public BithumbApi getBithumbApi() {
        return bithumbApi;
    }

    public BinanceApi getBinanceApi() {
        return binanceApi;
    }

    public TelegramApi getTelegramApi() {
        return telegramApi;
    }

    public KucoinApi getKucoinApi() {
        return kucoinApi;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 앱 시작
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else because the init steps below reach the instance through
        // getApp(); pref is also opened before the chart setup and other helpers that read
        // preferences run.
        app = this;

        // Registers this object with the process-wide lifecycle so the background flag follows the
        // app as a whole.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);

        fcm = FirebaseMessaging.getInstance();
        databaseReference = FirebaseDatabase.getInstance().getReference();
        database = AppDatabase.getInstance(this);
        new_database = AppNewDatabase.getInstance(this);
        sub_database = AppSubDatabase.getInstance(this);
        bot_database = BotAppDatabase.getInstance(this);

        myDao = database.myDao();
        myDaoNew = new_database.myDao();
        mySubDao = sub_database.myDao();
        myBotDao = bot_database.myDao();

        pref = getSharedPreferences("pref", MODE_PRIVATE);
        // Builds the shared off-screen chart and bitmap that every Upbit pump notification
        // redraws.
        initUpbitNotificationChartAndBitmap();
        initRestApis();
        // Cancels any notifications left from before and creates or refreshes the channels, so
        // every later notification finds its channel.
        initNotification();
        initFirebaseConfig();


        FirebaseApp.initializeApp(this);


        // The completion callback only logs each mediation adapter and whether it reports READY;
        // nothing waits for it before loading ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Dlog.e(("onInitializationComplete  : " + initializationStatus.getAdapterStatusMap().keySet().toString()));
                Iterator<String> iter  = initializationStatus.getAdapterStatusMap().keySet().iterator();
                while (iter.hasNext()) {
                    String adapterClass = iter.next();
                    AdapterStatus status = initializationStatus.getAdapterStatusMap().get(adapterClass);
                    Dlog.e(adapterClass+ " is" + status.getDescription()+ ": Ready : "+(status.getInitializationState() == AdapterStatus.State.READY));
                }
            }
        });
        // Ads shown by this app start muted.
        MobileAds.setAppMuted(true);

        // Applies the stored theme name, falling back to "default" when none is saved.
        ThemeUtil.applyTheme(getApp().getPref("theme__", "default"));
    }

    public DatabaseReference getDatabaseReference() {
        return databaseReference;
    }

    /**
     * Assigned in onCreate; subscribe and unsubscribe call it directly, so they cannot be used
     * before that.
     */
    private FirebaseMessaging fcm;

    /**
     * Single-thread pools run the tasks for each exchange one at a time, in submission order.
     *
     * This executor runs every trade job that requestUpbitTrade submits.
     */
    public ExecutorService upbit_executor = Executors.newFixedThreadPool(1);
    /**
     * Shared by requestBithumbTrade and requestBithumbAutoTrade, so both Bithumb entry points run
     * on one worker in submission order.
     */
    public ExecutorService bithumb_executor = Executors.newFixedThreadPool(1);
    /**
     * Non-null only while a trade task runs. It lets other code interrupt that task.
     *
     * Acts as the busy flag for auto-trading: the worker sets it when it starts and the finally
     * block clears it, so a non-null value means a trade is in progress.
     *
     * Set by the worker when a job starts and cleared in its finally block. A non-null value makes
     * requestUpbitTrade turn down new requests, so it stays set through every sleep in the job.
     */
    volatile Thread upbit_currentThread, bithumb_currentThread;
    /**
     * Claimed with compareAndSet before a job is submitted and released in the job's finally. The
     * thread fields are set only once the worker starts, so two requests arriving before that
     * would both see null; this flag closes that gap so only one of them is queued.
     */
    private final AtomicBoolean upbit_trade_pending = new AtomicBoolean(false), bithumb_trade_pending = new AtomicBoolean(false);

    /**
     * Set in initFirebaseConfig and handed out by getmFirebaseRemoteConfig.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Arbitrary JSON handed in through setInfo and returned as is by getInfo.
     */
    private JSONObject info;



    public JSONObject getInfo() {
        return info;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public void webviewShow() {
        webview_show_count.incrementAndGet();
    }

    public int getWebviewShowCount() {
        return webview_show_count.get();
    }

    /**
     * Subscribes to an FCM topic. The listeners are raw types attached to the same task, so
     * success and failure each reach their own listener when the task finishes.
     */
    public void subscribe(String topic, OnSuccessListener onSuccessListener ,OnFailureListener onFailureListener) {
        fcm.subscribeToTopic(topic)
                .addOnFailureListener(onFailureListener)
                .addOnSuccessListener(onSuccessListener);
    }

    public void unsubscribe(String topic, OnSuccessListener onSuccessListener ,OnFailureListener onFailureListener) {
        fcm.unsubscribeFromTopic(topic)
                .addOnFailureListener(onFailureListener)
                .addOnSuccessListener(onSuccessListener);
    }

    /**
     * Returns the instance stored in onCreate; null until then.
     */
    public static App getApp() {
        return app;
    }

    /**
     * Configures remote config with no minimum fetch interval, so each fetch can go to the server
     * instead of reusing a cached result. It also registers latest_version with default 1.0.0 for
     * reads made before any fetched value exists.
     */
    public void initFirebaseConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(0)
                .setMinimumFetchIntervalInSeconds(0)
                .build();


        Map<String, Object> defaultsMap = new HashMap<>();
        defaultsMap.put("latest_version", "1.0.0");

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Both setters are asynchronous and not awaited, so a fetch started right after onCreate
        // may run before the settings are applied.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(defaultsMap);
    }

    public FirebaseRemoteConfig getmFirebaseRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    /**
     * Clears every notification this app has showing and registers the channels that the show
     * methods name. On Android 8 and later, creating a channel id that already exists only updates
     * its name and description; importance and vibration stay as the user or the first creation
     * left them.
     */
    public void initNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

                // Each block registers one channel whose id, name and description are the same
                // string; the show methods below must use these exact ids.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TELEGRAM", "TELEGRAM", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TELEGRAM");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PUMPING", "PUMPING", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PUMPING");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PUMPING_DOWN", "PUMPING_DOWN", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PUMPING_DOWN");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NOTICE", "NOTICE", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("NOTICE");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TWITTER", "TWITTER", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TWITTER");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PRO", "PRO", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PRO");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("INDICATOR", "INDICATOR", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("INDICATOR");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TRADE", "TRADE", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TRADE");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NEWS", "NEWS", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("NEWS");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The only channel created at default importance and without vibration or a
            // description.
            NotificationChannel channel = new NotificationChannel("FOREGROUND SERVICE", "FOREGROUND SERVICE", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("EXCHANGE_KP_ALARM", "EXCHANGE_KP_ALARM", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("EXCHANGE_KP_ALARM");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * True when the package has a launch intent. On Android 11 and later this also depends on
     * package visibility, so the result can be false for an installed app that the platform hides
     * from this one.
     */
    public boolean isInstallApp(String packageName) {
        Intent intent = getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /**
     * Reads this package's version name and strips letters and dashes, so 1.2.3-beta returns
     * 1.2.3. A package that cannot be found leaves the empty string.
     */
    public String getAppVersion() {
        String veriosnName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            veriosnName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // strip letters and dashes, leaving only the numeric version
        return veriosnName.replaceAll("[a-zA-Z]|-", "");
    }

    public SharedPreferences getPref() {
        return pref;
    }

    /**
     * Stores any value through PrefManager bound to the base context; which types it accepts is
     * decided there.
     */
    public <T> void setPref(String key, T value) {
        PrefManager.getInstance(getBaseContext()).set(key, value);
    }

    /**
     * The cast is unchecked, so the caller's T must match what PrefManager holds under the key; a
     * mismatch shows up as ClassCastException where the result is used, not here. T is inferred
     * from the default, so getPref(key, 0L) yields a Long and getPref(key, 0) an Integer.
     */
    public <T> T getPref(String key, T defaultValue) {
        return (T) PrefManager.getInstance(getBaseContext()).get(key, defaultValue);
    }

    /**
     * Static shortcut to a string resource, valid only after onCreate has set app.
     */
    public static String str(int id) {
        return getApp().getString(id);
    }

    /**
     * One boolean per code in the pref file; false until setUpdateInfoShowed writes true, and
     * nothing here resets it.
     */
    public boolean isShowedUpdateInfo(String code) {
        return pref.getBoolean(code, false);
    }

    public void setUpdateInfoShowed(String code) {
        pref.edit().putBoolean(code, true).apply();
    }

    /**
     * True only for SUCCESS; any other availability result, including one the user could resolve,
     * gives false without showing anything.
     */
    public boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int resultCode = googleAPI.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like checkGooglePlayServices, but for a resolvable problem it shows the library's error
     * dialog on the activity before returning false; the dialog's outcome comes back to the
     * activity under the request code passed here.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if(status != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Before Android 6, overlays need no runtime grant and the result is true. From 6 on, a
     * missing grant shows a toast, opens the overlay settings for this package and returns false.
     * The answer returns to the activity's onActivityResult with request code 1000, where the
     * caller has to check again.
     */
    public boolean checkOveray(Activity activity) {
        boolean checkType = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showMessage("Android M 이상은 팝업 다이얼로그 기능을 위해 오버레이 권한을 허가해주어야 합니다.");
                checkType = false;
                Intent serviceIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                activity.startActivityForResult(serviceIntent, 1000);
            }
        }

        return checkType;
    }

    /**
     * Returns true if already granted. Otherwise it starts the system request and returns false at
     * once; the user's answer later reaches the activity's onRequestPermissionsResult with request
     * code 1001.
     */
    public boolean checkPermission(Activity activity, String permission) {
        boolean checkType = true;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    1001);
            checkType = false;
        }

        return checkType;
    }

    /**
     * Shows a long toast from any thread by posting to handler. Messages raised while the app is
     * in the background are dropped rather than queued, including those from trade jobs.
     */
    public static void showMessage(final String msg) {
        // The background check happens at call time on the calling thread, before the post.
        if (getApp().isBackground() == false) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(getApp(), msg, Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    /**
     * Always posts, even in the background, and does not touch the tracked toast, so showMessage
     * cannot cancel these.
     */
    public static void showMessageShort(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the shared loading dialog or updates its text. A null or finishing activity returns
     * without doing anything, since a dialog cannot be attached to it.
     */
    public void progressON(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // While a dialog is showing, even one built for an earlier activity, it is reused and only
        // the text changes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressSET(message);
        } else {
            progressDialog = new AppCompatDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.dialog_loading_layout);
            progressDialog.show();
        }

        TextView tv_progress_message = (TextView) progressDialog.findViewById(R.id.tv_progress_message);

        // An empty or null message leaves whatever text the layout or a previous call set.
        if (!TextUtils.isEmpty(message)) {
            tv_progress_message.setText(message);
        }
    }

    /**
     * Does nothing when no dialog is showing, so it cannot be used to preset text before
     * progressON.
     */
    public void progressSET(String message) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }

        TextView tv_progress_message = (TextView) progressDialog.findViewById(R.id.tv_progress_message);

        if (!TextUtils.isEmpty(message)) {
            tv_progress_message.setText(message);
        }
    }

    /**
     * The reference is kept after dismiss; progressON notices the dialog is not showing and builds
     * a new one.
     */
    public void progressOFF() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Indicator alert whose tap opens the market's order screen in the external exchange app when
     * that app has a launch intent, and the splash screen otherwise.
     */
    public void showUpbitIndicatorNotification(String title, String msg, String market) {
        Intent targetIntent;
        if (getApp().isInstallApp("com.dunamu.exchange")) {
            ComponentName cm = new ComponentName(
                    "com.dunamu.exchange",
                    "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
            targetIntent = new Intent(Intent.ACTION_VIEW);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + market + "&exchangeCode=kr"));
            targetIntent.setComponent(cm);
        } else {
            targetIntent = new Intent(this, SplashActivity.class);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Every notification here uses request code 0 with FLAG_CANCEL_CURRENT. PendingIntents
        // match on action, data, type, component and categories but not on extras or flags, so
        // creating one with an equal intent cancels the earlier PendingIntent, and the earlier
        // notification no longer holds a live tap action.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Sound, vibration and priority set here matter only below Android 8; from 8 on, the
        // INDICATOR channel's settings apply. setDefaults(-1) is DEFAULT_ALL.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "INDICATOR")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        Notification notification = builder.build();

        noti(notification);
    }

    /**
     * Redraws the shared chart with this alert's candles, renders it into the custom layout and
     * posts it on the pump or dump channel chosen by the flag.
     */
    public void showUpbitPumpNotification2(UpbitPumpNotification upbitPumpNotification, String title, String msg, boolean isPump) {
        try {
            Intent targetIntent;
            if (getApp().isInstallApp("com.dunamu.exchange")) {
                ComponentName cm = new ComponentName(
                        "com.dunamu.exchange",
                        "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
                targetIntent = new Intent(Intent.ACTION_VIEW);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + upbitPumpNotification.getMarket() + "&exchangeCode=kr"));
                targetIntent.setComponent(cm);
            } else {
                targetIntent = new Intent(this, SplashActivity.class);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Must run before getRemoveView, which snapshots the chart into the shared bitmap; in
            // the other order the notification would show the previous alert's candles.
            setCandleStickChartData(candleStickChart, upbitPumpNotification.getCandles());
            candleStickChart.invalidate();

            RemoteViews contentView = getRemoveView(upbitPumpNotification);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                    .setSmallIcon(R.mipmap.sylerio_logo)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0})
                    .setDefaults(-1)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContent(contentView)
                    .setContentIntent(contentIntent);

            Notification notification = builder.build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The same custom view is used for the expanded state, so the chart also shows
                // when the notification is opened out.
                notification.bigContentView = contentView;
            }

            noti(notification);
        } catch (Exception e) {
            // Any exception, including one from rendering, is only logged with a fixed prefix; the
            // caller is not told that nothing was posted.
            Dlog.e("test#######" + e.getMessage());
        }
    }

    /**
     * Posts one trade step on the TRADE channel. Each step gets its own id through noti, so a job
     * produces a series of notifications rather than updating one.
     */
    public void showTradeNotification(String title, String msg, boolean isManual) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TRADE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH);

        // When the flag is true, the notification carries an action that broadcasts to
        // TradeTaskCancelReceiver; what that stops is decided in the receiver.
        if(isManual) {
            Intent intent = new Intent(this, TradeTaskCancelReceiver.class);
            PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
            builder.addAction(R.drawable.bit_pump_logo, "전체 작업 종료", cancelIntent);
        }

        noti(builder.build());
    }

    /**
     * Loads candles from a JSON array into the given chart. Elements are read from the end, so for
     * [a, b, c] the entry at x 0 is c and the one at x 2 is a.
     */
    public void setCandleStickChartData(CandleStickChart candleStickChart, JSONArray array) {
        if (candleStickChart == null) return;
        try {
            // A null or empty array returns here and leaves the chart's previous data in place, so
            // the shared chart keeps the last alert's candles.
            if (array == null || array.length() == 0) return;
            ArrayList<CandleEntry> barEntries = new ArrayList<>(); //x,high,low,open,close

            // Each candle is built from its own four price strings; a JSONException on one element
            // skips it but still advances i, leaving a gap at that x position.
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(array.length() - 1 - i);
                    // Prices arrive as strings. A non-numeric one throws NumberFormatException,
                    // which passes the inner catch and ends the whole update at the outer one,
                    // which clears the chart.
                    float open = Float.valueOf(object.getString("opening_price"));
                    float close = Float.valueOf(object.getString("trade_price"));
                    float high = Float.valueOf(object.getString("high_price"));
                    float low = Float.valueOf(object.getString("low_price"));

                    barEntries.add(new CandleEntry(i, high, low, open, close));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            CandleDataSet set = new CandleDataSet(barEntries, "set");
            set.setColor(Color.rgb(80, 80, 80));
            set.setShadowColor(getApp().getResources().getColor(R.color.carbon_grey_400));
            set.setShadowWidth(0.8f);
            set.setDecreasingColor(getApp().getResources().getColor(R.color.carbon_blue_400));
            set.setDecreasingPaintStyle(Paint.Style.FILL);
            set.setIncreasingColor(getApp().getResources().getColor(R.color.carbon_red_400));
            set.setIncreasingPaintStyle(Paint.Style.FILL);
            set.setNeutralColor(Color.LTGRAY);
            set.setDrawValues(false);

            CandleData data = new CandleData(set);
            data.setHighlightEnabled(false);
            candleStickChart.setData(data);
            candleStickChart.invalidate();
        } catch (Exception e) {
            Dlog.e(e.getMessage());
            candleStickChart.clear();
        }
    }

    /**
     * Strips axes, labels, grid, legend, description and touch handling from the chart and removes
     * the viewport margins, so the candles fill the whole drawn area of the notification image.
     */
    public void initCandleStickChart(CandleStickChart chart) {
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setHighlightPerDragEnabled(false);
        chart.setDrawBorders(false);
        chart.requestDisallowInterceptTouchEvent(true);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        Description description = new Description();
        description.setText("");

        chart.setDescription(description);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);

        chart.getLegend().setEnabled(false);
    }

    /**
     * Posts under a fresh id and remembers it. With 21 ids already tracked, the first is cancelled
     * and removed, leaving 20, and the new id makes 21 again, so the list levels off at 21
     * entries. The id is returned so a caller can post again under it, as showTwitter2Notification
     * does.
     */
    public int noti(Notification notification) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // keep at most about 20 notifications, dropping the oldest
        if (notification_ids.size() > 20) {
            mNotificationManager.cancel(notification_ids.get(0));
            notification_ids.remove(0);
        }

        // Ids keep growing within a process, so a new notification does not replace an earlier
        // one.
        int notification_Id = getNotificationUniqueID();
        notification_ids.add(notification_Id);

        mNotificationManager.notify(notification_Id, notification);

        return notification_Id;
    }

    /**
     * Cancels everything shown but leaves notification_ids as it is; later trims cancel ids that
     * no longer show, which has no effect.
     */
    public void cleanAllNotifications() {
        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancelAll();
    }

    /**
     * Pump or dump alert whose tap opens the coin's Bithumb trade page; the flag picks the PUMPING
     * or PUMPING_DOWN channel.
     */
    public void showBithumbPumpNotification(String title, String msg, String code, boolean isPump) {
        String url = "https://www.bithumb.com/trade/order/" + code;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }

    /**
     * Each exchange wrapper only builds the trade page URL from the pair name and hands it to
     * showPumpPageNotification, so BTCUSDT here opens .../ko/futures/BTCUSDT.
     */
    public void showBinanceFuturePumpNotification(String title, String msg, String pairName, boolean isPump) {
        showPumpPageNotification(title, msg, "https://www.binance.com/ko/futures/" + pairName, isPump);
    }
    public void showBinanceUsPumpNotification(String title, String msg, String pairName, boolean isPump) {
        showPumpPageNotification(title, msg, "https://www.binance.us/en/trade/" + pairName, isPump);
    }

    public void showKucoinPumpNotification(String title, String msg, String pairName, boolean isPump) {
        showPumpPageNotification(title, msg, "https://www.kucoin.com/en/trade/" + pairName, isPump);
    }

    public void showBinancePumpNotification(String title, String msg, String pairName, boolean isPump) {
        showPumpPageNotification(title, msg, "https://www.binance.com/en/trade/" + pairName, isPump);
    }

    /**
     * A pump or dump notification whose tap opens the market's web page.
     */
    private void showPumpPageNotification(String title, String msg, String url, boolean isPump) {
        // Tapping opens the page through a VIEW intent; the application id extra lets a browser
        // reuse one window for this app.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }

    /**
     * Source of notification ids; the first id handed out is 5. The count restarts in every
     * process, and initNotification clears all notifications at start, so restarted ids do not
     * meet notifications from an earlier run that are still shown.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(4);

    /**
     * Counter behind getId, starting at 0 in each process.
     */
    int nextId;

    /**
     * Expiry notice on the NOTICE channel whose tap opens the reward charge screen, reusing it if
     * it is already on top of its task.
     */
    public void showExpiredNotification(String title, String message) {
        Intent notifyIntent = new Intent(this, RewardChargeActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * Alarm on the EXCHANGE_KP_ALARM channel whose tap target depends on the exchange. For upbit
     * it is the order screen when that app can be launched, otherwise the splash screen. For
     * bithumb it is the trade page, and for any other value the splash screen.
     */
    public void showExchangeKpAlarmNotification(String title, String message, String exchange, String market) {
        Intent notifyIntent ;

        switch (exchange){
            case "upbit":
                if (App.getApp().isInstallApp("com.dunamu.exchange")) {
                    ComponentName comp = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
                    notifyIntent = new Intent("android.intent.action.VIEW");
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notifyIntent.setData(Uri.parse("upbitex://detail/order?code=" + "CRIX.UPBIT." + market + "&exchangeCode=kr"));
                    notifyIntent.setComponent(comp);
                } else {
                    notifyIntent = new Intent(this, SplashActivity.class);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
            case "bithumb":
                String url = "https://www.bithumb.com/trade/order/" + market;
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                break;
            default:
                notifyIntent = new Intent(this, SplashActivity.class);
        }

        // Added in every branch; for the Upbit intent, whose flags were replaced with NEW_TASK
        // above, this adds to them rather than replacing them.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "EXCHANGE_KP_ALARM")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * Notice whose tap opens the given URL, or the splash screen when the URL is null. An empty
     * but non-null URL still becomes a VIEW intent.
     */
    public void showNoticeNotification(String title, String message, String url) {
        Intent notifyIntent;
        if(url != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * Telegram notification: the title is the history's name, the text its message, and a null URL
     * falls back to the splash screen.
     */
    public void showTelegramNotification(TelegramHistory history) {
        Intent notifyIntent;
        if(history.getUrl() != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(history.getUrl()));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "TELEGRAM")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(history.getName())
                .setContentText(history.getMessage())
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * News notification whose text is the writer in brackets followed by the content, as in
     * "[writer] body"; a null URL opens the splash screen.
     */
    public void showNewsNotification(News news) {
        Intent notifyIntent;
        if(news.url != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(news.url));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NEWS")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(news.title)
                .setContentText("[" + news.writing + "] " + news.content)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * Builds the title, text and tap target from the notice type, then posts on the PRO channel.
     * Types other than those listed leave the intent null and nothing is posted; so does an
     * influencer notice whose tweet JSON fails to parse.
     */
    public void showProNoticeNotification(ProNotice proNotice) {
        String title = "";
        String message = "";
        Intent notifyIntent = null;
        switch (proNotice.getType()) {
            // prices always opens the fixed KRW-BTC order screen, whatever the notice content.
            case "prices":
                title = proNotice.getContentTitle();
                message = proNotice.getContent();

                ComponentName comp = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");

                notifyIntent = new Intent("android.intent.action.VIEW");
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notifyIntent.setData(Uri.parse("upbitex://detail/order?code=" + "CRIX.UPBIT.KRW-BTC" + "&exchangeCode=kr"));
                notifyIntent.setComponent(comp);
                break;
            // market and wallet share one path that opens the splash screen.
            case "market":
            case "wallet":
                title = proNotice.getContentTitle();
                message = proNotice.getContent();

                notifyIntent = new Intent(this, SplashActivity.class);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            // medium and xangle build the title from their symbol and the disclosure string and
            // open their own URL.
            case "medium":
                title = "Medium '" + proNotice.getMedium_symbol() + "' " + str(R.string.disclosure);
                message = proNotice.getMedium_title();
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getMedium_url()));
                break;
            case "xangle":
                title = "Xangle '" + proNotice.getXingle_symbol() + "' " + str(R.string.disclosure);
                message = proNotice.getXingle_title();
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getXingle_url()));
                break;
            // The tweet is a JSON string with user.name, tweet_type, text and link; a missing key
            // throws JSONException, which is only printed, so no notification follows.
            case "influencer":
                try {
                    JSONObject jsonObj = new JSONObject(proNotice.getTweet());
                    String usb_name = jsonObj.getJSONObject("user").getString("name");
                    String type = jsonObj.getString("tweet_type");

                    title = usb_name + " Tweet (" + type + ")";
                    message = jsonObj.getString("text");

                    notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObj.getString("link")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        if (notifyIntent == null) {
            return;
        }

        // Added to whichever intent the type produced before the PendingIntent is built.
        notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "PRO")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }


    /**
     * Returns the current value and then increments, so the first call gives 0 and the next 1.
     */
    public int getId() {
        return nextId++;
    }

    /**
     * Settings.Secure ANDROID_ID; on Android 8 and later it differs per app signing key and user.
     */
    public String getDeivceId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Posts a tweet notification from a JSON object. user_name, screen_name, profile_image,
     * followers_count, verified, full_text and url must all exist, or a JSONException leaves
     * before anything is posted.
     */
    public void showTwitter2Notification(JSONObject jsonObject) throws JSONException {
        String user_name = jsonObject.getString("user_name");
        String screen_name = jsonObject.getString("screen_name");
        String profile_image = jsonObject.getString("profile_image");
        String follower_count = jsonObject.getString("followers_count");
        String verified = jsonObject.getString("verified");
        String tweet = jsonObject.getString("full_text");
        String tweet_link = jsonObject.getString("url");

        String media_url;
        if(jsonObject.has("media_url")) {
            media_url = jsonObject.getString("media_url");
        }

        String symbol;
        if(jsonObject.has("symbols")) {
            symbol = jsonObject.getString("symbols");
        }

        // When a retweet object is present, its five fields are read and must exist too.
        if(jsonObject.has("retweet")) {
            JSONObject retweet = jsonObject.getJSONObject("retweet");
            String re_user_name = retweet.getString("re_user_name");
            String re_user_screen_name = retweet.getString("re_user_screen_name");
            String re_profile_image = retweet.getString("re_profile_image");
            String re_followers_count = retweet.getString("re_followers_count");
            String re_verified = retweet.getString("re_verified");
        }

        Intent notifyIntent;
        // An empty or null screen name opens the splash screen; otherwise the tweet link opens in
        // the browser.
        if (screen_name == null || screen_name.equals("")) {
            notifyIntent = new Intent(this, SplashActivity.class);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweet_link));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        }

        // Custom layout with the app logo as a placeholder icon; the profile image replaces it
        // once Glide has loaded it.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_twitter_notification);

        contentView.setImageViewResource(R.id.remoteview_notification_icon,
                R.drawable.bit_pump_logo);
        contentView.setTextViewText(R.id.remoteview_notification_headline, user_name);
        contentView.setTextViewText(R.id.remoteview_notification_short_message, tweet);
        contentView.setTextViewText(R.id.remoteview_notification_timestamp, now());

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        Uri notification_sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "TWITTER")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(user_name)
                .setContentText(tweet)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent)
                .setContent(contentView);

        Notification notification = noti.build();

        // The custom view also serves as the expanded view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = contentView;
        }

        // noti returns the id the notification was posted under, and NotificationTarget needs that
        // id. When the image arrives, Glide sets it on the RemoteViews and posts the same
        // notification again under that id, replacing the placeholder icon instead of adding a new
        // notification.
        synchronized (lock) {
            int id = noti(notification);
            // Loads the profile image into the icon of the posted notification
            NotificationTarget notificationTarget = new NotificationTarget(
                    getApp(),
                    R.id.remoteview_notification_icon,
                    contentView,
                    notification,
                    id);
            Glide.with(this)
                    .asBitmap()
                    .load(profile_image)
                    .into(notificationTarget);
        }
    }

    /**
     * Notification that opens a downloaded file in a viewer app. FileProvider throws
     * IllegalArgumentException when the path lies outside the roots configured for that authority,
     * so the file must be under one of them.
     */
    public void showFileDownCompleteNotification(int pos, String message, String path) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(android.content.Intent.ACTION_VIEW);
        File file = new File(path);
        // The viewer gets a content URI of the file provider (res/xml/file_paths.xml) with read
        // access, as Android 7+ refuses file URIs handed to another app.
        Uri uri = FileProvider.getUriForFile(this, "sylerio.isi.com.sylerio.fileprovider", file);
        notifyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 1 marks a CSV file; every other value is treated as plain text.
        if (pos == 1) {
            notifyIntent.setDataAndType(uri, "text/csv");
        } else {
            notifyIntent.setDataAndType(uri, "text/plain");
        }

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle("Download completed")
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    /**
     * Current local time as HH:mm:ss, for example 14:05:09.
     */
    public String now() {
        return COMMON_SDF_FORMAT.format(new Date());
    }

    public List<JSONObject> getUpbit_market_list() {
        return upbit_market_list;
    }

    public List<JSONObject> getBithumb_market_list() {
        return bithumb_market_list;
    }

    public List<JSONObject> getBinance_market_list() { return binance_market_list; }

    public List<JSONObject> getBinance_future_market_list() { return binance_future_market_list; }

    public List<JSONObject> getBinance_us_market_list() { return binance_us_market_list; }

    public List<JSONObject> getKucoin_market_list() { return kucoin_market_list; }

    /**
     * Re-parses from preferences whenever the map is null or empty. When nothing is stored, every
     * call repeats that check and returns the same empty map.
     */
    public Map<String, JSONObject> getUpbit_market_name_map() {
        if (upbit_market_name_map == null) {
            initUpbitMarketNameMap();
        } else if (upbit_market_name_map.size() == 0) {
            initUpbitMarketNameMap();
        }
        return upbit_market_name_map;
    }

    public Map<String, JSONObject> getBithumb_market_name_map() {
        if (bithumb_market_name_map == null) {
            initBithumbMarketNameMap();
        } else if (bithumb_market_name_map.size() == 0) {
            initBithumbMarketNameMap();
        }
        return bithumb_market_name_map;
    }

    /**
     * Same lazy pattern for all coin option getters: a null or empty map triggers its init method,
     * which replaces the map only when preferences hold a non-empty string.
     */
    public Map<String, JSONObject> getUpbit_coin_opt() {
        if (upbit_coin_opt == null) {
            initUpbitCoinOption();
        } else if (upbit_coin_opt.size() == 0) {
            initUpbitCoinOption();
        }
        return upbit_coin_opt;
    }

    public Map<String, JSONObject> getBithumb_coin_opt() {
        if (bithumb_coin_opt == null) {
            initBithumbCoinOption();
        } else if (bithumb_coin_opt.size() == 0) {
            initBithumbCoinOption();
        }
        return bithumb_coin_opt;
    }

    public Map<String, JSONObject> getBinance_coin_opt() {
        if (binance_coin_opt == null) {
            initBinanceCoinOption();
        } else if (binance_coin_opt.size() == 0) {
            initBinanceCoinOption();
        }
        return binance_coin_opt;
    }

    public Map<String, JSONObject> getBinance_future_coin_opt() {
        if (binance_future_coin_opt == null) {
            initBinanceFutureCoinOption();
        } else if (binance_future_coin_opt.size() == 0) {
            initBinanceFutureCoinOption();
        }
        return binance_future_coin_opt;
    }

    public Map<String, JSONObject> getBinance_us_coin_opt() {
        if (binance_us_coin_opt == null) {
            initBinanceUsCoinOption();
        } else if (binance_us_coin_opt.size() == 0) {
            initBinanceUsCoinOption();
        }
        return binance_us_coin_opt;
    }

    public Map<String, JSONObject> getKucoin_coin_opt() {
        if (kucoin_coin_opt == null) {
            initKucoinCoinOption();
        } else if (kucoin_coin_opt.size() == 0) {
            initKucoinCoinOption();
        }
        return kucoin_coin_opt;
    }

    /**
     * Replaces the whole map with what Gson parses from the stored JSON; with nothing stored, the
     * current map is returned unchanged.
     */
    public Map<String, JSONObject> initUpbitMarketNameMap() {
        if(!getApp().getPref("upbit_market_name_map", "").equals("")) {
            Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
            upbit_market_name_map = gson.fromJson(getApp().getPref("upbit_market_name_map", ""), typeOfHashMap);
        }
        return upbit_market_name_map;
    }

    public Map<String, JSONObject> initBithumbMarketNameMap() {
        if(!getApp().getPref("bithumb_market_name_map", "").equals("")) {
            Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
            bithumb_market_name_map = gson.fromJson(getApp().getPref("bithumb_market_name_map", ""), typeOfHashMap);
        }
        return bithumb_market_name_map;
    }

    /**
     * Reads the key upbit_coin_opt2, not upbit_coin_opt, so whatever writes the options must use
     * that name. The null check covers PrefManager returning null for the key.
     */
    public void initUpbitCoinOption() {
        String option = getApp().getPref("upbit_coin_opt2", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                upbit_coin_opt = gson.fromJson(getApp().getPref("upbit_coin_opt2", ""), typeOfHashMap);
            }
        }
    }

    public void initBithumbCoinOption() {
        String option = getApp().getPref("bithumb_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                bithumb_coin_opt = gson.fromJson(getApp().getPref("bithumb_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceCoinOption() {
        String option = getApp().getPref("binance_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_coin_opt = gson.fromJson(getApp().getPref("binance_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceFutureCoinOption() {
        String option = getApp().getPref("binance_future_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_future_coin_opt = gson.fromJson(getApp().getPref("binance_future_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceUsCoinOption() {
        String option = getApp().getPref("binance_us_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_us_coin_opt = gson.fromJson(getApp().getPref("binance_us_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initKucoinCoinOption() {
        String option = getApp().getPref("kucoin_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                kucoin_coin_opt = gson.fromJson(getApp().getPref("kucoin_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    /**
     * Replaces all six market lists at once. Gson returns null for an empty string, so an exchange
     * with nothing stored ends up with a null list, not an empty one, and callers must check for
     * that.
     */
    public void initMarket_list() {
        Type type = new TypeToken<List<JSONObject>>() {
        }.getType();

        upbit_market_list = gson.fromJson(getApp().getPref("upbit_market_list", ""), type);

        // This key has a trailing underscore, unlike the others, so it must match exactly what the
        // writer used.
        bithumb_market_list = gson.fromJson(getApp().getPref("bithumb_market_list_", ""), type);

        binance_market_list = gson.fromJson(getApp().getPref("binance_market_list",""), type);

        binance_future_market_list = gson.fromJson(getApp().getPref("binance_future_market_list", ""),
                type);

        binance_us_market_list = gson.fromJson(getApp().getPref("binance_us_market_list", ""),
                type);

        kucoin_market_list = gson.fromJson(getApp().getPref("kucoin_market_list", ""), type);
    }

    /**
     * The stored value is an index into a fixed list of delays; with nothing stored, the default
     * index 5 gives 60.
     */
    public int getAutoCloseDelay() {
        int delay = 0;

        // Maps the stored option index to its delay value; unknown indexes give 0
        switch (getPref("popup_atuo_close_delay", 5)) {
            case 1:
                delay = 5;
                break;
            case 2:
                delay = 10;
                break;
            case 3:
                delay = 15;
                break;
            case 4:
                delay = 30;
                break;
            case 5:
                delay = 60;
                break;
            case 6:
                delay = 120;
                break;
        }
        return delay;
    }

    /**
     * Asks the input method to show the keyboard for the view; the view has to be focused and
     * attached for the request to take effect.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Atomic increment, so ids stay distinct when notifications are posted from several threads.
     */
    public static int getNotificationUniqueID() {
        return notificationIdCounter.incrementAndGet();
    }

    /**
     * Scans the running services for a class name. From Android 8, getRunningServices reports only
     * the caller's own services, which is enough for checking this app's service.
     */
    public boolean checkServiceRunning(Class<?> cls) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo rsi : am.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(rsi.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the background service in step with the six per-exchange switches. It starts the
     * service when any switch is on and it is not running, and stops it when all are off and it is
     * running. Otherwise it leaves the service alone.
     */
    public void updateSylerioService() {
        boolean upbit_enable = getApp().getPref("upbit_service_enable", false);
        boolean bithumb_enable = getApp().getPref("bithumb_service_enable", false);
        boolean binance_enable = getApp().getPref("binance_service_enable", false);
        boolean binance_future_enable = getApp().getPref("binance_future_service_enable", false);
        boolean binance_us_enable = getApp().getPref("binance_us_service_enable", false);
        boolean kucoin_enable = getApp().getPref("kucoin_service_enable", false);

        if (!checkServiceRunning(SyleRioService.class)) {
            if ((upbit_enable | bithumb_enable | binance_enable | binance_future_enable | binance_us_enable | kucoin_enable)) {
                Intent svc = new Intent(this, SyleRioService.class);
                // On Android 8 and later, a service started this way must call startForeground
                // shortly after starting, or the platform treats it as a failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(svc);
                } else {
                    startService(svc);
                }
            }
        } else {
            if (!(upbit_enable | bithumb_enable | binance_enable | binance_future_enable | binance_us_enable | kucoin_enable)) {
                Intent svc = new Intent(this, SyleRioService.class);
                stopService(svc);
            }
        }
    }

    /**
     * Finds every Upbit and Bithumb market for one coin. With ETH and keys KRW-ETH, BTC-ETH and
     * ETH_KRW, the result is upbit [KRW-ETH, BTC-ETH] and bithumb [ETH_KRW]. Both keys are always
     * present, possibly with empty lists, so callers can call size() without a null check.
     */
    public Map<String, List<String>> relativeMarketList(String coinSymbol){
        Map<String, List<String>> results = new HashMap<>();
        List<String> upbitMarkets = new ArrayList<>();
        List<String> bithumbMarkets = new ArrayList<>();
        for(String market : getUpbit_market_name_map().keySet()){
            String[] coin = market.split("-");
            if(coinSymbol.equals(coin[1])) {
                upbitMarkets.add(market);
            }
        }
        for(String market : getBithumb_market_name_map().keySet()){
            if(coinSymbol.equals(market.replace("_KRW", "").replace("_BTC", ""))){
                bithumbMarkets.add(market);
            }
        }
        results.put("upbit", upbitMarkets);
        results.put("bithumb", bithumbMarkets);
        return results;
    }

    /**
     * Opens the coin's market according to two stored choices. One decides which exchange is tried
     * first. The other decides whether KRW or BTC markets are preferred, or whether the user picks
     * from a dialog. Returns true once something was opened or the dialog shown, false if nothing
     * matched.
     */
    public boolean coinShortcut(Context context, String coinSymbol, int... styleType){
        Map<String, List<String>> markets = relativeMarketList(coinSymbol);
        int shortCutStyle = (int) getApp().getPref("exchange_shortcut", 0);
        int marketSelectStyle = (int) getApp().getPref("market_shortcut", 1);
        // An explicit style argument overrides the stored exchange choice; the market preference
        // is still read from storage.
        if(styleType != null && styleType.length > 0){
            shortCutStyle = styleType[0];
        }
        // 0 tries Upbit markets before Bithumb, 1 the reverse; any other value returns false.
        switch (shortCutStyle){
            case 0: //업비트로 쇼트컷
                switch (marketSelectStyle){
                    // 0 shows the picker dialog when the coin has a market on either exchange, and
                    // returns false otherwise.
                    case 0: //설정에서 선택
                        if(markets.get("bithumb").size() > 0 || markets.get("upbit").size() > 0){
                            selectExchangeMarketDialog(context, coinSymbol);
                            return true;
                        }
                        break;
                    // KRW before BTC on the first exchange, then KRW before BTC on the other. With
                    // upbit [BTC-ETH] and bithumb [ETH_KRW], no Upbit KRW market exists, so
                    // BTC-ETH opens and Bithumb is never tried.
                    case 1: //업비트 KRW->BTC
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }

                        // Bithumb keys are split on '_', so ETH_KRW gives KRW at index 1.
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        break;
                    // BTC before KRW, with the same fallback to the other exchange.
                    case 2: //업비트 BTC->KRW
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        break;
                }
                break;
            // Same choices, with Bithumb tried first.
            case 1: //빗썸으로 쇼트컷
                switch (marketSelectStyle){
                    case 0: //설정에서 선택
                        if(markets.get("bithumb").size() > 0 || markets.get("upbit").size() > 0){
                            selectExchangeMarketDialog(context, coinSymbol);
                            return true;
                        }
                        break;
                    case 1: //KRW->BTC
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        break;
                    case 2: //BTC->KRW
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        break;
                }
                break;
        }
        return false;
    }
    /**
     * Shows a dialog listing the coin's markets; the adapter builds the list from the coin symbol
     * on its own. AlertDialog needs a context that can host a window, such as an activity.
     */
    public void selectExchangeMarketDialog(Context context, String coin_symbol){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exchange_market, null);
        RecyclerView exchange_market_listView = (RecyclerView) view.findViewById(R.id.select_exchange_market_recycler);
        exchange_market_listView.setHasFixedSize(false);
        exchange_market_listView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final SelectExchangeMarketAdapter adapter = new SelectExchangeMarketAdapter(context, coin_symbol);
        exchange_market_listView.setAdapter(adapter);

        builder.setView(view);

        builder.setTitle(getString(R.string.market_select));
        builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        });
        builder.create().show();
    }
    public Thread getUpbit_currentThread(){
        return upbit_currentThread;
    }
    public Thread getBithumb_currentThread(){ return bithumb_currentThread; }
    /**
     * Queues one Bithumb buy, with optional auto-cancel and auto-sell, using prices and balance
     * the caller may already have. The guards are checked in order: a running thread, missing API
     * keys, then the pending flag; only the last reserves the slot.
     */
    public void requestBithumbAutoTrade(TradeOption tradeOption, String market, Double cc_price, Map<String, Double> allTicker, Double availableKRW){
        if(bithumb_currentThread != null){
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }
        if(getApp().getPref("bithumb_access_key", "").equals("") || getApp().getPref("bithumb_secret_key", "").equals("")){
            showMessage("빗썸 API키를 등록해주세요");
            return;
        }
        // compareAndSet claims the slot; if another request took it first, this one stops here.
        if(!bithumb_trade_pending.compareAndSet(false, true)){
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }
        bithumb_executor.submit(() -> {
            try{
                // Recorded so an interrupt can reach this worker; the finally clears it again.
                bithumb_currentThread = Thread.currentThread();
                // Market format is COIN_PAYMENT, so ETH_KRW gives currency ETH and payment KRW.
                String currency = market.split("_")[0];
                String paymentCurrency = market.split("_")[1];
                if(!tradeOption.krw_enable){
                    showTradeNotification("매수 실패", "KRW 마켓 매수 비활성화 상태입니다.", false);
                }else{
                    //현재가격 조회
                    Double price;
                    // The passed price is used unless it is null or the option asks for a fresh
                    // price; then the ticker map is tried before a request to the exchange.
                    if(cc_price != null && !tradeOption.krw_bid_price_flag){
                        price = cc_price;
                    }else{
                        if(allTicker != null && allTicker.get(market) != null){
                            price = allTicker.get(market);
                        }else{
                            price = BithumbTradeAPI.getMarketPrice(market);
                        }
                    }
                    if(price == null){
                        showTradeNotification("매수 실패", market+" 종가정보 불러오기 실패", false);
                    }else{
                        //매수 가능 원화 조회
                        Balance balanceInfo;
                        // A positive balance from the caller spares a request; zero or null
                        // fetches it.
                        if(availableKRW != null && availableKRW > 0){
                            balanceInfo = new Balance();
                            balanceInfo.available_krw = availableKRW;
                        }else{
                            balanceInfo = BithumbTradeAPI.getBalance(currency);
                        }
                        // Zero and a failed request both end the job here with a failure
                        // notification.
                        if(balanceInfo == null || balanceInfo.available_krw <= 0){
                            showTradeNotification(market+" 매수 가능 정보 요청 실패", "매수가능 원화(KRW) 불러오기 실패", false);
                        }else{
                            showTradeNotification(market+" 매수 가능 정보 요청 성공", "매수가능 원화(KRW) >>"+balanceInfo.available_krw, true);
                            // The limit price is the last price raised by the option's percent and
                            // floored by the single-argument getRequestPrice. With price 1,234 and
                            // 1 percent, 1,246.34 floors to 1,246.
                            double request_price = getRequestPrice(price * ((100. + tradeOption.krw_bid_price_ratio) / 100.));
                            String uuid = null;
                            if(tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET){
                                //시장가 매수
                                if(tradeOption.krw_type == 0){
                                    //고정금액
                                    double volume = tradeOption.krw_type_0_bid_volume*10000;
                                    // Market buy with a fixed amount: the option counts in units
                                    // of 10,000, and the smaller of that amount and the balance is
                                    // scaled by 0.995 and 0.75. With 5 units and 200,000
                                    // available: 50,000 × 0.995 × 0.75 = 37,312.5, and divided by
                                    // 1,246 that is about 29.946 coins.
                                    uuid = BithumbTradeAPI.orderBidMarket(currency, paymentCurrency, (balanceInfo.available_krw < volume ? balanceInfo.available_krw : volume)*0.995*0.75/request_price);
                                }else{
                                    //비율
                                    uuid = BithumbTradeAPI.orderBidMarket(currency, paymentCurrency, balanceInfo.available_krw*tradeOption.krw_type_1_bid_volume*0.995*0.75/request_price);
                                }
                                showTradeNotification(market+"시장가 매수 요청", "요청 수량", true);
                            }else{
                                //지정가 매수
                                if(tradeOption.krw_type == 0){
                                    //고정금액
                                    double volume = tradeOption.krw_type_0_bid_volume*10000;
                                    // Limit buy applies only the 0.995 factor, so the same inputs
                                    // give 49,750 / 1,246, about 39.928 coins.
                                    uuid = BithumbTradeAPI.orderBidPlace(currency, paymentCurrency, (balanceInfo.available_krw < volume ? balanceInfo.available_krw : volume)*0.995/request_price, request_price);
                                }else{
                                    uuid = BithumbTradeAPI.orderBidPlace(currency, paymentCurrency, balanceInfo.available_krw*tradeOption.krw_type_1_bid_volume*0.995/request_price, request_price);
                                }
                                showTradeNotification(market+"지정가 매수 요청", "최근 가격 : "+price+" / 요청 가격 : "+ request_price, true);
                            }
                            // A null id ends the buy path here; no cancel or sell is attempted.
                            if(uuid == null){
                                showTradeNotification(market+" 매수 요청 실패", tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패", false);
                            }else{
                                showTradeNotification(market+" 매수 요청 성공", tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공", true);

                                // Only a limit bid with auto-cancel on waits and then cancels what
                                // is left open; a market bid goes straight on.
                                if(tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_LIMIT  && tradeOption.krw_bid_auto_cancel_enable){
                                    //매수 성공 && 지정가 && 자동취소
                                    showTradeNotification(market+" 자동 매수 주문 취소 대기", tradeOption.krw_bid_auto_cancel_delay+"ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    // Interrupting the worker during this sleep ends the job
                                    // through the InterruptedException branch.
                                    Thread.sleep(tradeOption.krw_bid_auto_cancel_delay);
                                    //미체결 주문 취소
                                    if(BithumbTradeAPI.cancelOrder(currency, paymentCurrency, uuid, "bid")){
                                        //자동취소 성공
                                        showTradeNotification(market+" 자동 매수 주문 취소 성공", market+" 미체결 이력을 취소 하였습니다.", true);
                                    }else{
                                        showTradeNotification(market+" 자동 매수 주문 취소 실패", market+" 미체결 이력이 존재하지 않습니다", false);
                                    }
                                }

                                //매도 구현 부분
                                if(tradeOption.krw_auto_ask){
                                    showTradeNotification(market+" 자동 매도 주문 요청 대기", (tradeOption.krw_ask_delay)+"ms 이후 매도 주문이 요청 됩니다.", true);
                                    // After this wait the balance is read again, so the sell sees
                                    // what the buy actually filled.
                                    Thread.sleep((tradeOption.krw_ask_delay));

                                    //잔고 확인
                                    Balance balanceInfoAfterTrade = BithumbTradeAPI.getBalance(currency);
                                    // A null answer and a missing last price or coin amount are
                                    // reported separately; in both cases no sell is placed.
                                    if(balanceInfoAfterTrade == null){
                                        showTradeNotification(market+" 정보 요청 실패", market+" 매도가능 수량 정보 요청 실패", false);
                                    }else if(balanceInfoAfterTrade.xcoin_last_currency == null || balanceInfoAfterTrade.available_currency == null){
                                        showTradeNotification(market+" 정보 요청 실패", market+" 마지막 체결가를 가져오기 실패", false);
                                    }else{
                                        double asked_volume, ask_request_price;
                                        // Market sell offers the held coins times the option
                                        // ratio; limit sell also prices from xcoin_last_currency
                                        // raised by the ask percent and floored by
                                        // getRequestPrice.
                                        if(tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET){
                                            //시장가매도
                                            uuid = BithumbTradeAPI.orderAskMarket(currency, paymentCurrency, balanceInfoAfterTrade.available_currency*tradeOption.krw_ask_volume_ratio);
                                        }else{
                                            //지정가매도
                                            ask_request_price = getRequestPrice(balanceInfoAfterTrade.xcoin_last_currency * ((100. + tradeOption.krw_ask_price_ratio) / 100.));
                                            Dlog.e("BID@@@@ tradeOption.krw_ask_volume_ratio "+tradeOption.krw_ask_volume_ratio +":: fix_request_price "+ask_request_price);
                                            asked_volume = balanceInfoAfterTrade.available_currency * tradeOption.krw_ask_volume_ratio;
                                            uuid = BithumbTradeAPI.orderAskPlace(currency, paymentCurrency,  asked_volume, ask_request_price);
                                        }
                                        if(uuid == null){
                                            //매도 실패
                                            showTradeNotification(market+" 매도 요청 실패", tradeOption.krw_ask_volume_ratio*100 +"% "+(tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"), false);
                                        }else{
                                            //매도 성공
                                            showTradeNotification(market+" 매도 요청 성공", tradeOption.krw_ask_volume_ratio*100 +"% "+ (tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"), false);

                                            // Sell auto-cancel mirrors the bid one, with ask as
                                            // the order side.
                                            if(tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_LIMIT  && tradeOption.krw_ask_auto_cancel_enable){
                                                showTradeNotification(market+" 자동 매도 주문 취소 대기", tradeOption.krw_ask_auto_cancel_delay+"ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                                Thread.sleep(tradeOption.krw_ask_auto_cancel_delay);
                                                //미체결 주문 취소
                                                if(BithumbTradeAPI.cancelOrder(currency, paymentCurrency, uuid, "ask")){
                                                    //자동취소 성공
                                                    showTradeNotification(market+" 자동 매도 주문 취소 결과", market+" 미체결 이력을 취소 하였습니다.", false);
                                                }else{
                                                    showTradeNotification(market+" 자동 매도 주문 취소 결과", market+" 미체결 이력이 존재하지 않습니다", false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (InterruptedException ie){
                // Reached when the worker is interrupted during one of the sleeps; only this case
                // shows a toast, and other errors are just logged.
                showMessage("Trading 작업을 강제 종료하였습니다.");
            }catch (Exception e){
                Dlog.e(e.getMessage());
            }finally {
                // Runs on every exit, so the next request can start once this one has ended for
                // any reason.
                bithumb_trade_pending.set(false);
                bithumb_currentThread = null;
            }
        });
    }

    /*
     *    빗썸 매수 요청
     *    1) 시장가 / 지정가 매수 진행
     *    2) 지정가 미체결 주문 자동취소
     *    3) 자동 매도 진행
     */
    public void requestBithumbTrade(TradeOption tradeOption, String coin_font_name, Double last_market_price) {
        // Bithumb entry point that always fetches the balance itself and takes no ticker map. It
        // uses early returns inside the worker; each return still passes through finally, so the
        // guards are released on every path.
        if (bithumb_currentThread != null) {
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        String bithumb_access_key = App.getApp().getPref("bithumb_access_key", "");
        String bithumb_secret_key = App.getApp().getPref("bithumb_secret_key", "");
        if (bithumb_access_key.equals("") || bithumb_secret_key.equals("")) {
            showMessage("빗썸 API키를 등록해주세요");
            return;
        }

        if (!bithumb_trade_pending.compareAndSet(false, true)) {
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        // 새로운 쓰레드에서 트레이딩 동작 시작
        bithumb_executor.submit(() -> {
            try {
                bithumb_currentThread = Thread.currentThread();

                // coin_font_name has the form COIN_KRW; index 0 is the coin and index 1 the
                // payment unit.
                String coin_name = coin_font_name.split("_")[0];
                String krw_unit = coin_font_name.split("_")[1];

                if (!tradeOption.krw_enable) {
                    showTradeNotification("매수 실패", "KRW 마켓 매수 비활성화 상태입니다.", false);
                    return;
                }

                // 종가정보 요청 (전달된 가격이 없거나 종가 요청으로 설정된 경우)
                Double market_price = null;
                // A null passed price or the option's flag makes the worker fetch the latest price
                // instead.
                if (last_market_price == null || tradeOption.krw_bid_price_flag) {
                    market_price = BithumbTradeAPI.getMarketPrice(coin_font_name);
                } else {
                    market_price = last_market_price;
                }
                if (market_price == null) {
                    showTradeNotification("매수 실패", coin_font_name + " 종가정보 불러오기 실패", false);
                    return;
                }

                // 매수가능 정보 요청
                Balance balance = BithumbTradeAPI.getBalance(coin_name);
                // The negated comparison also rejects NaN, which fails both > 0 and <= 0.
                if (balance == null || !(balance.available_krw > 0)) {
                    showTradeNotification(coin_font_name + " 매수 가능 정보 요청 실패", "매수가능 원화(KRW) 불러오기 실패", false);
                    return;
                }
                showTradeNotification(coin_font_name + " 매수 가능 정보 요청 성공", "매수가능 원화(KRW) >>" + balance.available_krw, true);

                // Same rounding as requestBithumbAutoTrade: price × (100 + ratio) / 100, floored
                // by the single-argument getRequestPrice.
                double fix_request_price = getRequestPrice(market_price * ((100D + tradeOption.krw_bid_price_ratio) / 100D));

                String orderId = null;
                if (tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {
                    // 시장가 매수
                    if (tradeOption.krw_type == 0) {
                        // 고정금액 매수
                        double ask_krw = Math.min(balance.available_krw, tradeOption.krw_type_0_bid_volume * 10000) * 0.995 * 0.75;
                        // Math.min picks the smaller of the balance and the fixed amount before
                        // the 0.995 and 0.75 factors, matching the conditional used in the
                        // auto-trade version.
                        orderId = BithumbTradeAPI.orderBidMarket(coin_name, krw_unit, ask_krw / fix_request_price);
                    } else {
                        // 비율금액 매수
                        double ask_krw = balance.available_krw * tradeOption.krw_type_1_bid_volume * 0.995 * 0.75;
                        orderId = BithumbTradeAPI.orderBidMarket(coin_name, krw_unit, ask_krw / fix_request_price);
                    }
                    showTradeNotification(coin_font_name + "시장가 매수 요청", "요청 수량", true);
                } else {
                    // 지정가 매수
                    if (tradeOption.krw_type == 0) {
                        // 고정금액 매수
                        double ask_krw = Math.min(balance.available_krw, tradeOption.krw_type_0_bid_volume * 10000) * 0.995;
                        orderId = BithumbTradeAPI.orderBidPlace(coin_name, krw_unit, ask_krw / fix_request_price, fix_request_price);
                    } else {
                        // 비율금액 매수
                        double ask_krw = balance.available_krw * tradeOption.krw_type_1_bid_volume * 0.995;
                        orderId = BithumbTradeAPI.orderBidPlace(coin_name, krw_unit, ask_krw / fix_request_price, fix_request_price);
                    }
                    showTradeNotification(coin_font_name + "지정가 매수 요청", "최근 가격 : " + market_price + " / 요청 가격 : " + fix_request_price, true);
                }
                // A null order id ends the job after reporting which order type failed.
                if (orderId == null) {
                    if (tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {
                        showTradeNotification(coin_font_name + " 매수 요청 실패", "시장가 매수 요청 실패", false);
                    } else {
                        showTradeNotification(coin_font_name + " 매수 요청 실패", "지정가 매수 요청 실패", false);
                    }
                    return;
                }
                if (tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {
                    showTradeNotification(coin_font_name + " 매수 요청 성공", "시장가 매수 요청 성공", true);
                } else {
                    showTradeNotification(coin_font_name + " 매수 요청 성공", "지정가 매수 요청 성공", true);
                }

                // 미체결 내역 자동 취소
                if (tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_LIMIT && tradeOption.krw_bid_auto_cancel_enable) {
                    // Announces the wait, then sleeps for the configured milliseconds before
                    // cancelling the open bid.
                    showTradeNotification(coin_font_name + " 자동 매수 주문 취소 대기", tradeOption.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                    Thread.sleep(tradeOption.krw_bid_auto_cancel_delay);
                    if (BithumbTradeAPI.cancelOrder(coin_name, krw_unit, orderId, "bid")) {
                        showTradeNotification(coin_font_name + " 자동 매수 주문 취소 성공", coin_font_name + " 미체결 이력을 취소 하였습니다.", true);
                    } else {
                        showTradeNotification(coin_font_name + " 자동 매수 주문 취소 실패", coin_font_name + " 미체결 이력이 존재하지 않습니다", false);
                    }
                }

                if (tradeOption.krw_auto_ask) {
                    showTradeNotification(coin_font_name + " 자동 매도 주문 요청 대기", tradeOption.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.", true);

                    // Interruptible wait before selling; the balance is fetched again afterwards.
                    Thread.sleep(tradeOption.krw_ask_delay);

                    // 매도가능 정보 요청
                    Balance ask_balance = BithumbTradeAPI.getBalance(coin_name);
                    if (ask_balance == null) {
                        showTradeNotification(coin_font_name + " 정보 요청 실패", coin_font_name + " 매도가능 수량 정보 요청 실패", false);
                        return;
                    }
                    if (ask_balance.xcoin_last_currency == null || ask_balance.available_currency == null) {
                        showTradeNotification(coin_font_name + " 정보 요청 실패", coin_font_name + " 마지막 체결가를 가져오기 실패", false);
                        return;
                    }

                    // 매도 요청
                    if (tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {
                        // 시장가 매도 요청
                        orderId = BithumbTradeAPI.orderAskMarket(coin_name, krw_unit, ask_balance.available_currency * tradeOption.krw_ask_volume_ratio);
                    } else {
                        // 지정가 매도 요청
                        double request_bid_price = getRequestPrice(ask_balance.xcoin_last_currency * ((100D + tradeOption.krw_ask_price_ratio) / 100D));
                        // The limit sell price starts from xcoin_last_currency of the balance
                        // fetched after the wait, not from the buy price.
                        Dlog.e("BID@@@@ tradeOption.krw_ask_volume_ratio " + tradeOption.krw_ask_volume_ratio + ":: fix_request_price " + request_bid_price);

                        orderId = BithumbTradeAPI.orderAskPlace(coin_name, krw_unit, ask_balance.available_currency * tradeOption.krw_ask_volume_ratio, request_bid_price);
                    }
                    if (orderId == null) {
                        if (tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {
                            showTradeNotification(coin_font_name + " 매도 요청 실패", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "시장가 매도 요청 실패", false);
                        } else {
                            showTradeNotification(coin_font_name + " 매도 요청 실패", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "지정가 매도 요청 실패", false);
                        }
                        return;
                    }

                    if (tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {
                        showTradeNotification(coin_font_name + " 매도 요청 성공", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "시장가 매도 요청 성공", false);
                    } else {
                        showTradeNotification(coin_font_name + " 매도 요청 성공", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "지정가 매도 요청 성공", false);
                    }

                    // 미체결 내역 자동 취소
                    if (tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_LIMIT && tradeOption.krw_ask_auto_cancel_enable) {
                        showTradeNotification(coin_font_name + " 자동 매도 주문 취소 대기", tradeOption.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                        Thread.sleep(tradeOption.krw_ask_auto_cancel_delay);
                        if (BithumbTradeAPI.cancelOrder(coin_name, krw_unit, orderId, "ask")) {
                            showTradeNotification(coin_font_name + " 자동 매도 주문 취소 결과", coin_font_name + " 미체결 이력을 취소 하였습니다.", false);
                        } else {
                            showTradeNotification(coin_font_name + " 자동 매도 주문 취소 결과", coin_font_name + " 미체결 이력이 존재하지 않습니다", false);
                        }
                    }
                }
            } catch (InterruptedException interruptedException) {
                // An interrupt during a sleep lands here and shows a toast; other failures are
                // only logged.
                showMessage("Trading 작업을 강제 종료하였습니다.");
            } catch (Exception e) {
                Dlog.e(e.getMessage());
            } finally {
                bithumb_trade_pending.set(false);
                bithumb_currentThread = null;
            }
        });
    }

    /**
     * Floors a price to the tick of its band and never rounds up. For example, 0.56789 gives
     * 0.5678, 1,246.34 gives 1,246, 12,345 gives 12,340 and 1,234,567 gives 1,234,000. Calls with
     * one argument reach this static version; the two-argument instance overload below has other
     * band limits.
     */
    public static double getRequestPrice(double last_market_price) {
        double request_price = 0;
        if (last_market_price < 1) {
            // 0.0001
            request_price = Math.floor(last_market_price * 10000) / 10000D;
        } else if (last_market_price < 10) {
            // 0.001
            request_price = Math.floor(last_market_price * 1000) / 1000D;
        } else if (last_market_price < 100) {
            // 0.01
            request_price = Math.floor(last_market_price * 100) / 100D;
        } else if (last_market_price < 1000) {
            // 0.1
            request_price = Math.floor(last_market_price * 10) / 10D;
        } else if (last_market_price < 5000) {
            // 1
            request_price = Math.floor(last_market_price);
        } else if (last_market_price < 50000) {
            // 10
            request_price = Math.floor(last_market_price / 10D) * 10D;
        } else if (last_market_price < 500000) {
            // 100
            request_price = Math.floor(last_market_price / 100D) * 100D;
        } else {
            // 1000
            request_price = Math.floor(last_market_price / 1000D) * 1000D;
        }
        return request_price;
    }

    /**
     * Queues one Upbit buy with optional auto-cancel and auto-sell, taking prices and balance from
     * the caller where it can. A market whose prefix is BTC, in any letter case, goes through the
     * BTC branch, which can first buy bitcoin with KRW; every other prefix takes the KRW branch.
     */
    public void requestUpbitAutoTrade(
            final TradeOption _option,
            final String _mp,
            final Double matchPrice,
            final Map<String, Double> allCoinPrices,
            final Double totalBalance
    ) {
        // First guard: a job that has already started holds the thread field.
        if(upbit_currentThread != null) {
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        // Both keys must be non-empty; otherwise the else at the end shows a toast and nothing is
        // queued. The pending flag is claimed only after this check, so a missing key never
        // reserves the slot.
        if(!getApp().getPref("upbit_access_key", "").equals("") && !getApp().getPref("upbit_secret_key", "").equals("")) {
            if(!upbit_trade_pending.compareAndSet(false, true)) {
                showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
                return;
            }
            // 비동기 스레드 시작 코드
            upbit_executor.submit(() -> {
                try {
                    // Recorded first so the task can be interrupted; cleared in finally.
                    upbit_currentThread = Thread.currentThread();

                    String currencyName = _mp.split("-")[0];
                    boolean isBTCMarket = currencyName.equalsIgnoreCase("BTC");
                    if(isBTCMarket) {
                        //region BTC Market
                        TradeOption option = _option;
                        if(!option.btc_enable) {
                            showTradeNotification(
                                    "매수 실패",
                                    "BTC 마켓 매수 비활성화 상태입니다.",
                                    false
                            );
                            return;
                        }

                        Double matchPrice1 = null;
                        // The caller's price is kept unless it is null or the option asks for a
                        // fresh one. In that case the price map is tried for this market, and the
                        // exchange is asked only if the map lacks it.
                        if(matchPrice == null || option.btc_bid_price_flag) {
                            if(allCoinPrices != null && allCoinPrices.get(_mp) != null) {
                                matchPrice1 = allCoinPrices.get(_mp);
                            } else {
                                matchPrice1 = UpbitTradeAPI.getTradeSinglePrice(_mp);
                            }
                        } else {
                            matchPrice1 = matchPrice;
                        }

                        if(matchPrice1 == null) {
                            showTradeNotification(
                                    "매수 실패",
                                    _mp + " 최근 가격을 가져오지 못 했습니다.",
                                    false
                            );
                            return;
                        }

                        // Upbit Trade
                        if(option.btc_auto_bid_enable) {
                            // Bid를 진행할 경우
                            // KRW-BTC를 구매해서 비트코인 양

                            Chance krw_btc_chance = UpbitTradeAPI.getChance("KRW-BTC");
                            // The KRW-BTC chance is only checked for null here; a null answer ends
                            // the job, while the order below goes through orderKrwBtcBid.
                            if(krw_btc_chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        "KRW-BTC 매수가능 정보 불러오기 실패",
                                        false
                                );
                                return;
                            }

                            Double krw_btc_matchPrice = null;
                            if(allCoinPrices != null && allCoinPrices.get("KRW-BTC") != null) {
                                krw_btc_matchPrice = allCoinPrices.get("KRW-BTC");
                            } else {
                                krw_btc_matchPrice = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                            }
                            if(krw_btc_matchPrice == null) {
                                showTradeNotification(
                                        "매수 실패",
                                        "KRW-BTC" + " 최근 가격을 가져오지 못 했습니다.",
                                        false
                                );
                                return;
                            }

                            // Bitcoin is bid 2 percent above its latest price and floored with KRW
                            // ticks: 49,876,543 × 1.02 = 50,874,073.86, which floors to
                            // 50,874,000.
                            double reqPrice = krw_btc_matchPrice * 1.02;
                            reqPrice = getRequestPrice("KRW", reqPrice);

                            Order market_order;
                            // Type 0 spends the fixed amount in units of 10,000; other types spend
                            // totalBalance times the ratio. A null totalBalance makes that
                            // multiplication throw on unboxing, and the generic catch only logs
                            // it.
                            if(option.btc_auto_bid_type == 0) {
                                market_order = UpbitTradeAPI.orderKrwBtcBid(totalBalance, (option.btc_auto_bid_0_volume * 10000d), reqPrice);
                            } else {
                                market_order = UpbitTradeAPI.orderKrwBtcBid(totalBalance, totalBalance * option.btc_auto_bid_1_volume, reqPrice);
                            }

                            if(market_order == null) {
                                showTradeNotification(
                                        "KRW-BTC 주문 실패",
                                        "KRW-BTC 매수 요청 실패",
                                        false
                                );
                                return;
                            }

                            // An order without a UUID cannot be tracked, so the job stops after
                            // reporting it.
                            String uuid = market_order.uuid;
                            if(TextUtils.isEmpty(uuid)) {
                                showTradeNotification(
                                        "KRW-BTC 주문 UUID 확인 실패",
                                        "UUID : " + uuid,
                                        false
                                );
                                return;
                            }

                            boolean opDoneFlag = false;
                            // Checks the order up to 15 times and stops at the first done or
                            // cancel state; a null answer just uses up one attempt. The checks run
                            // back to back with no pause, so they cover only the time the requests
                            // themselves take.
                            for(int op_try_count = 0; op_try_count < 15; op_try_count++) {
                                market_order = UpbitTradeAPI.orderStatus(uuid);

                                if(market_order == null) {
                                    continue;
                                } else if(market_order.state.equalsIgnoreCase("done") || market_order.state.equalsIgnoreCase("cancel")) {
                                    opDoneFlag = true;
                                    break;
                                }
                            }

                            // If no final state was seen, the job reports the last known state,
                            // null when the last check failed, and ends without buying the coin.
                            if(!opDoneFlag) {
                                showTradeNotification(
                                        "KRW-BTC State 체결 완료 실패",
                                        "주문 상태 : " + (market_order == null ? null : market_order.state),
                                        false
                                );
                                return;
                            } else {
                                showTradeNotification(
                                        "KRW-BTC State 체결 완료 확인",
                                        "비트코인 매수 확인 완료",
                                        false
                                );
                            }
                        }

                        // The bid balance string must parse as a number above 0; a null or
                        // non-numeric value throws and is only logged.
                        Chance chance = UpbitTradeAPI.getChance(_mp);
                        if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {
                            showTradeNotification(
                                    _mp + " 매수 가능 정보 요청 실패",
                                    "BTC Market",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 가능 정보 요청 성공",
                                "매수 가능 코인 수 : " + chance.bid_account.balance,
                                true
                        );

                        Order buy_order;
                        // Market bids send "price" with the fixed amount × 10,000 or the ratio;
                        // limit bids send "limit" with a rounded price.
                        if(option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {
                            // 시장가 매수
                            if(option.btc_type == 0) {
                                buy_order = UpbitTradeAPI.orderBid(chance, "price", option.btc_type_0_bid_volume * 10000, 0.0);
                            } else {
                                buy_order = UpbitTradeAPI.orderBidRatio(chance, "price", option.btc_type_1_bid_volume, 0.0);
                            }
                        } else {
                            // 지정가 매수
                            double reqPrice = matchPrice1 * ((option.btc_bid_price_ratio + 100.0) / 100.0);
                            // The prefix BTC sends this to the 8-decimal branch: 0.00123456789 ×
                            // 1.01 = 0.0012469135689 floors to 0.00124691.
                            reqPrice = getRequestPrice(currencyName, reqPrice);

                            showTradeNotification(
                                    _mp + "지정가 매수 가격",
                                    "최근 가격 : " + (isBTCMarket ? String.format("%.8f", matchPrice1) : matchPrice1) + " / 요청 가격 : " + (isBTCMarket ? String.format("%.8f", reqPrice) : reqPrice),
                                    true
                            );

                            if(option.btc_type == 0) {
                                buy_order = UpbitTradeAPI.orderBid(chance, "limit", option.btc_type_0_bid_volume * 10000, reqPrice);
                            } else {
                                buy_order = UpbitTradeAPI.orderBidRatio(chance, "limit", option.btc_type_1_bid_volume, reqPrice);
                            }
                        }

                        // A null order ends the job after reporting which order type failed.
                        if(buy_order == null) {
                            showTradeNotification(
                                    _mp + " 매수 요청 실패",
                                    option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 요청 성공",
                                option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공",
                                true
                        );

                        // Waits, then asks to delete the bid; a null answer is reported as nothing
                        // left open to cancel.
                        if(option.btc_bid_ord_type == CONFIG_ORD_TYPE_LIMIT && option.btc_bid_auto_cancel_enable) {
                            showTradeNotification(
                                    _mp + " 자동 매수 주문 취소 대기",
                                    option.btc_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.",
                                    true
                            );

                            Thread.sleep(option.btc_bid_auto_cancel_delay);

                            Order cancelBidOrder = UpbitTradeAPI.deleteOrder(buy_order);
                            if (cancelBidOrder == null) {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력이 존재하지 않습니다",
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력을 취소 하였습니다.",
                                        true
                                );
                            }
                        }

                        if(option.btc_auto_ask) {
                            showTradeNotification(
                                    _mp + " 자동 매도 주문 요청 대기",
                                    option.btc_ask_delay + "ms 이후 매도 주문이 요청 됩니다.",
                                    true
                            );
                            Thread.sleep(option.btc_ask_delay);

                            // The chance is read again after the wait so the sell uses the current
                            // holdings and average buy price.
                            chance = UpbitTradeAPI.getChance(_mp);
                            if(chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        _mp + " 매도가능 수량 정보 요청 실패",
                                        false
                                );
                                return;
                            }

                            Order sellOrder = null;
                            if(option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {
                                // Market sell passes only the volume ratio; the price argument is
                                // 0.
                                sellOrder = UpbitTradeAPI.orderAsk(chance, "market", option.btc_ask_volume_ratio, 0.0);
                            } else {
                                double ask_price;
                                if(isBTCMarket) {
                                    Double krw_btc_price = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                                    if(krw_btc_price == null) {
                                        showTradeNotification(
                                                _mp + " 자동 매도 실패",
                                                "최근 KRW-BTC 가격 정보 가져오기 실패",
                                                false
                                        );
                                        return;
                                    }
                                    // The average buy price is divided by the KRW-BTC price
                                    // truncated to a whole number: 60,000 ÷ 50,000,000 gives
                                    // 0.0012. The ask percent is then applied and the result
                                    // floored to 8 decimals.
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price) / krw_btc_price.longValue();
                                } else {
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price);
                                }
                                double reqPrice = ask_price * ((option.btc_ask_price_ratio + 100.0) / 100.0);
                                reqPrice = getRequestPrice(currencyName, reqPrice);

                                sellOrder = UpbitTradeAPI.orderAsk(chance, "limit", option.btc_ask_volume_ratio, reqPrice);
                            }

                            if(sellOrder == null) {
                                showTradeNotification(
                                        _mp + " 매도 요청 실패",
                                        (option.btc_ask_volume_ratio * 100.0) + "% " + ((option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET) ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"),
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 매도 요청 성공",
                                        (option.btc_ask_volume_ratio * 100.0) + "% " + ((option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET) ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"),
                                        false
                                );

                                if(option.btc_ask_ord_type == CONFIG_ORD_TYPE_LIMIT && option.btc_ask_auto_cancel_enable) {
                                    showTradeNotification(_mp + " 자동 매도 주문 취소 대기", option.btc_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    Thread.sleep(option.btc_ask_auto_cancel_delay);

                                    Order cancelAskOrder = UpbitTradeAPI.deleteOrder(sellOrder);
                                    if(cancelAskOrder == null) {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력이 존재하지 않습니다", false);
                                    } else {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력을 취소 하였습니다.", false);
                                    }
                                }
                            }
                        }
                        //endregion
                    } else {
                        //region KRW Market
                        TradeOption option = _option;

                        // KRW branch: every prefix other than BTC lands here.
                        if(!option.krw_enable) {
                            showTradeNotification(
                                    "매수 실패",
                                    "KRW 마켓 매수 비활성화 상태입니다.",
                                    false
                            );
                            return;
                        }

                        Double matchPrice1 = null;
                        // krw_bid_price_flag decides here whether the latest market price replaces
                        // matchPrice.
                        if(matchPrice == null || option.krw_bid_price_flag) {
                            // Unlike the BTC branch, a non-empty map is used even if it has no
                            // entry for this market; the lookup then gives null and the job ends
                            // at the next check.
                            if(allCoinPrices != null && allCoinPrices.size() > 0) {
                                matchPrice1 = allCoinPrices.get(_mp);
                            } else {
                                matchPrice1 = UpbitTradeAPI.getTradeSinglePrice(_mp);
                            }
                        } else {
                            matchPrice1 = matchPrice;
                        }

                        // Ends without a notification when no price is available.
                        if(matchPrice1 == null) {
                            return;
                        }

                        Order buy_order;
                        // Orders go through autoOrderbidKrwMarket with totalBalance, the order
                        // kind, the amount, and a price of 0 for market bids.
                        if(option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {
                            // 시장가 매수
                            if(option.krw_type == 0) {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "price", option.krw_type_0_bid_volume * 10000.0, 0.0);
                            } else {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "price", totalBalance * option.krw_type_1_bid_volume, 0.0);
                            }
                        } else {
                            // 지정가 매수
                            double reqPrice = (option.krw_bid_price_ratio + 100.0) / 100.0 * matchPrice1;
                            // currencyName is the prefix, so KRW markets use the KRW bands: 1,234
                            // × 1.01 = 1,246.34 becomes 1,240 here, while the static overload
                            // would give 1,246. Other prefixes take the 8-decimal branch.
                            reqPrice = getRequestPrice(currencyName, reqPrice);

                            // isBTCMarket is false in this branch, so both prices print without
                            // the 8-decimal format.
                            showTradeNotification(
                                    _mp + "지정가 매수 가격",
                                    "최근 가격 : " + (isBTCMarket ? String.format("%.8f", matchPrice1) : matchPrice1) + " / 요청 가격 : " + (isBTCMarket ? String.format("%.8f", reqPrice) : reqPrice),
                                    true
                            );

                            if(option.krw_type == 0) {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "limit", option.krw_type_0_bid_volume * 10000.0, reqPrice);
                            } else {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "limit", totalBalance * option.krw_type_1_bid_volume, reqPrice);
                            }
                        }

                        if(buy_order == null) {
                            showTradeNotification(
                                    _mp + " 매수 요청 실패",
                                    option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 요청 성공",
                                option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공",
                                true
                        );

                        if(option.krw_bid_ord_type == CONFIG_ORD_TYPE_LIMIT && option.krw_bid_auto_cancel_enable) {
                            showTradeNotification(
                                    _mp + " 자동 매수 주문 취소 대기",
                                    option.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.",
                                    true
                            );

                            Thread.sleep(option.krw_bid_auto_cancel_delay);

                            Order cancelBidOrder = UpbitTradeAPI.deleteOrder(buy_order);
                            if (cancelBidOrder == null) {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력이 존재하지 않습니다",
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력을 취소 하였습니다.",
                                        true
                                );
                            }
                        }

                        if(option.krw_auto_ask) {
                            showTradeNotification(
                                    _mp + " 자동 매도 주문 요청 대기",
                                    option.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.",
                                    true
                            );
                            Thread.sleep(option.krw_ask_delay);

                            Chance chance = UpbitTradeAPI.getChance(_mp);
                            if(chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        _mp + " 매도가능 수량 정보 요청 실패",
                                        false
                                );
                                return;
                            }

                            Order sellOrder = null;
                            if(option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {
                                sellOrder = UpbitTradeAPI.orderAsk(chance, "market", option.krw_ask_volume_ratio, 0.0);
                            } else {
                                double ask_price;
                                // Also false in this branch, so the sell price comes straight from
                                // the average buy price.
                                if(isBTCMarket) {
                                    Double krw_btc_price = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                                    if(krw_btc_price == null) {
                                        showTradeNotification(
                                                _mp + " 자동 매도 실패",
                                                "최근 KRW-BTC 가격 정보 가져오기 실패",
                                                false
                                        );
                                        return;
                                    }
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price) / krw_btc_price.longValue();
                                } else {
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price);
                                }
                                double reqPrice = ask_price * ((option.krw_ask_price_ratio + 100.0) / 100.0);
                                reqPrice = getRequestPrice(currencyName, reqPrice);

                                sellOrder = UpbitTradeAPI.orderAsk(chance, "limit", option.krw_ask_volume_ratio, reqPrice);
                            }

                            if(sellOrder == null) {
                                showTradeNotification(
                                        _mp + " 매도 요청 실패",
                                        (option.krw_ask_volume_ratio * 100.0) + "% " + ((option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"),
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 매도 요청 성공",
                                        (option.krw_ask_volume_ratio * 100.0) + "% " + ((option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"),
                                        false
                                );

                                if(option.krw_ask_ord_type == CONFIG_ORD_TYPE_LIMIT && option.krw_ask_auto_cancel_enable) {
                                    showTradeNotification(_mp + " 자동 매도 주문 취소 대기", option.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    Thread.sleep(option.krw_ask_auto_cancel_delay);

                                    Order cancelAskOrder = UpbitTradeAPI.deleteOrder(sellOrder);
                                    if(cancelAskOrder == null) {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력이 존재하지 않습니다", false);
                                    } else {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력을 취소 하였습니다.", false);
                                    }
                                }
                            }
                        }
                        //endregion
                    }
                } catch (InterruptedException iex) {
                    // Reached when interrupted during a sleep; the finally still releases both
                    // guards.
                    showMessage("Trading 작업을 강제 종료하였습니다.");
                } catch (Exception ex) {
                    Dlog.e(ex.getMessage());
                } finally {
                    upbit_trade_pending.set(false);
                    upbit_currentThread = null;
                }
            });
        } else {
            showMessage("업비트 API키를 등록해주세요");
        }
    }

    /**
     * Upbit trade that takes no price map or balance from the caller. It places the optional
     * bitcoin buy through orderBid or orderBidRatio on the KRW-BTC chance. It has no separate
     * InterruptedException branch, so an interrupted sleep is only logged and no toast appears.
     */
    public void requestUpbitTrade(final TradeOption option, final String _market, final Double _bid_price) {

        // Guards run in the same order as in the other request methods: running thread, API keys,
        // pending flag.
        if(upbit_currentThread != null) {

            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        String upbit_access_key = getApp().getPref("upbit_access_key", "");
        String upbit_secret_key = getApp().getPref("upbit_secret_key", "");

        if(upbit_access_key.equals("") || upbit_secret_key.equals("")) {

            App.showMessage("업비트 API키를 등록해주세요");
            return;
        }

        // Claims the slot atomically; a request that loses the race stops here.
        if(!upbit_trade_pending.compareAndSet(false, true)) {

            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        upbit_executor.submit(() -> {

            try {

                upbit_currentThread = Thread.currentThread();
                String error_title = "";
                String error_msg = "";
                Double trade_bid_price = null;

                // Market format is PREFIX-COIN; the prefix decides the branch and later the
                // rounding.
                final String[] market = _market.split("-");
                final boolean is_btc = market[0].equalsIgnoreCase("BTC");

                if(is_btc) {

                    // 비트코인 마켓에서 살때
                    if(option.btc_enable) {

                        // A null passed price or the option's flag fetches the latest price from
                        // the exchange.
                        if(_bid_price == null || option.btc_bid_price_flag) {

                            trade_bid_price = UpbitTradeAPI.getTradeSinglePrice(_market);
                        } else {

                            trade_bid_price = _bid_price;
                        }

                        if(trade_bid_price == null) {

                            error_title = "매수 실패";
                            error_msg = _market+" 최근 가격을 가져오지 못 했습니다.";
                            showTradeNotification(error_title, error_msg, false);
                        } else {

                            // Optional first step buying bitcoin with KRW at 2 percent above its
                            // latest price; any failure in it ends the job before the coin is
                            // bought.
                            if(option.btc_auto_bid_enable) {

                                final Chance chance_btc = UpbitTradeAPI.getChance("KRW-BTC");
                                if(chance_btc == null) {

                                    error_title = _market+" 정보 요청 실패";
                                    error_msg = "KRW-BTC 매수가능 정보 불러오기 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                    return;
                                } else {

                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                    if(tmp == null) {

                                        error_title = "매수 실패";
                                        error_msg = "KRW-BTC 최근 가격을 가져오지 못 했습니다.";
                                        showTradeNotification(error_title, error_msg, false);
                                        return;
                                    } else {

                                        Order order_btc = null;

                                        // Same 2 percent margin as the auto-trade version, floored
                                        // with KRW ticks when the order is built.
                                        final double request_bid_price = tmp * 1.02;

                                        if(option.btc_auto_bid_type == 0) {

                                            order_btc = UpbitTradeAPI.orderBid(
                                                    chance_btc,
                                                    "limit",
                                                    option.btc_auto_bid_0_volume*10000,
                                                    getRequestPrice("KRW", request_bid_price)
                                            );
                                        } else {

                                            order_btc = UpbitTradeAPI.orderBidRatio(
                                                    chance_btc,
                                                    "limit",
                                                    option.btc_auto_bid_1_volume,
                                                    getRequestPrice("KRW", request_bid_price)
                                            );
                                        }

                                        if(order_btc == null) {

                                            error_title = "KRW-BTC 주문 실패";
                                            error_msg = "KRW-BTC 매수 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                            return;
                                        } else {

                                            final String uuid = order_btc.uuid;
                                            if(TextUtils.isEmpty(uuid)) {

                                                error_title = "KRW-BTC 주문 UUID 확인 실패";
                                                error_msg = "UUID : " + uuid;
                                                showTradeNotification(error_title, error_msg, false);
                                                return;
                                            } else {

                                                boolean flag_bid_result_done = false;

                                                // Poll the order state until it is filled or cancelled
                                                for (int i = 0; i < 15; i++) {

                                                    // Up to 15 status checks with no pause between them;
                                                    // the first done or cancel state ends the loop.
                                                    order_btc = UpbitTradeAPI.orderStatus(uuid);

                                                    if(order_btc != null && (order_btc.state.equalsIgnoreCase("done") || order_btc.state.equalsIgnoreCase("cancel"))) {

                                                        flag_bid_result_done = true;
                                                        break;
                                                    }
                                                }

                                                if(!flag_bid_result_done) {

                                                    error_title = "KRW-BTC State 체결 완료 실패";
                                                    error_msg = "주문 상태 : " + (order_btc == null ? null : order_btc.state);
                                                    showTradeNotification(error_title, error_msg, false);
                                                    return;
                                                } else {

                                                    error_title = "KRW-BTC State 체결 완료 확인";
                                                    error_msg = "비트코인 매수 확인 완료";
                                                    showTradeNotification(error_title, error_msg, false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            Order order_result = null;
                            Chance chance = UpbitTradeAPI.getChance(_market);

                            // A null chance or a bid balance not above 0 ends this branch after
                            // the notification, since every later step sits in the else.
                            if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {

                                error_title = _market + " 매수 가능 정보 요청 실패";
                                error_msg = "BTC Market";
                                showTradeNotification(error_title, error_msg, false);
                            } else {

                                error_title = _market + " 매수 가능 정보 요청 성공";
                                error_msg = "매수 가능 코인 수 : "+chance.bid_account.balance;
                                showTradeNotification(error_title, error_msg, true);

                                if(option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {

                                    if(option.btc_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "price",
                                                option.btc_type_0_bid_volume*10000,
                                                0);
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "price",
                                                option.btc_type_1_bid_volume,
                                                0
                                        );
                                    }
                                } else {

                                    // market[0] is BTC here, so the price is floored to 8
                                    // decimals.
                                    Double request_price = getRequestPrice(
                                            market[0],
                                            trade_bid_price * ((100d + option.btc_bid_price_ratio) / 100)
                                    );

                                    error_title = _market+"지정가 매수 가격";
                                    error_msg = "최근 가격 : " + (is_btc ? String.format("%.8f", trade_bid_price) : trade_bid_price) +
                                            " / 요청 가격 : " + (is_btc ? String.format("%.8f", request_price) : request_price);
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.btc_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "limit",
                                                option.btc_type_0_bid_volume*10000,
                                                request_price
                                        );
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "limit",
                                                option.btc_type_1_bid_volume,
                                                request_price
                                        );
                                    }
                                }

                                if(order_result == null) {

                                    error_title = _market + " 매수 요청 실패";
                                    error_msg = option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                } else {

                                    error_title = _market + " 매수 요청 성공";
                                    error_msg = option.btc_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공";
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.btc_bid_ord_type == CONFIG_ORD_TYPE_LIMIT && option.btc_bid_auto_cancel_enable) {

                                        error_title = _market + " 자동 매수 주문 취소 대기";
                                        error_msg = option.btc_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        // An interrupt here is caught by the generic handler
                                        // below, logged, and the guards released.
                                        Thread.sleep(option.btc_bid_auto_cancel_delay);

                                        if(UpbitTradeAPI.deleteOrder(order_result) == null) {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                            showTradeNotification(error_title, error_msg, true);
                                        }
                                    }

                                    //자동 매도 요청이 ON 일때
                                    if(option.btc_auto_ask) {

                                        error_title = _market + " 자동 매도 주문 요청 대기";
                                        error_msg = option.btc_ask_delay + "ms 이후 매도 주문이 요청 됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        Thread.sleep(option.btc_ask_delay);

                                        // Read again after the wait so the sell reflects what the
                                        // buy filled.
                                        chance = UpbitTradeAPI.getChance(_market);

                                        if(chance == null) {

                                            error_title = _market + " 정보 요청 실패";
                                            error_msg = _market + " 매도가능 수량 정보 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            if(option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {

                                                //시장가 매도
                                                order_result = UpbitTradeAPI.orderAsk(
                                                        chance,
                                                        "market",
                                                        option.btc_ask_volume_ratio,
                                                        0
                                                );

                                            } else {

                                                Double request_price = null;

                                                if(is_btc) {

                                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                                    if(tmp == null) {

                                                        error_title = _market + " 자동 매도 실패";
                                                        error_msg = "최근 KRW-BTC 가격 정보 가져오기 실패";
                                                        showTradeNotification(error_title, error_msg, false);
                                                        return;
                                                    } else {

                                                        // Converts the average buy price with the truncated
                                                        // KRW-BTC price, applies the ask percent and floors
                                                        // to 8 decimals.
                                                        request_price = getRequestPrice(
                                                                market[0],
                                                                (Double.parseDouble(chance.ask_account.avg_buy_price) / tmp.longValue())
                                                                        * ((100d + option.btc_ask_price_ratio) / 100)
                                                        );

                                                        order_result = UpbitTradeAPI.orderAsk(
                                                                chance,
                                                                "limit",
                                                                option.btc_ask_volume_ratio,
                                                                request_price
                                                        );
                                                    }

                                                } else {

                                                    request_price = getRequestPrice(
                                                            market[0],
                                                            Double.parseDouble(chance.ask_account.avg_buy_price) * ((100d + option.btc_ask_price_ratio) / 100)
                                                    );

                                                    order_result = UpbitTradeAPI.orderAsk(
                                                            chance,
                                                            "limit",
                                                            option.btc_ask_volume_ratio,
                                                            request_price
                                                    );
                                                }
                                            }

                                            if (order_result == null) {

                                                error_title = _market + " 매도 요청 실패";
                                                error_msg = (option.btc_ask_volume_ratio * 100.0d) + "% " + (option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패");
                                                showTradeNotification(error_title, error_msg, false);
                                            } else {

                                                error_title = _market + " 매도 요청 성공";
                                                error_msg = (option.btc_ask_volume_ratio * 100.0d) + "% " + (option.btc_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공");
                                                showTradeNotification(error_title, error_msg, false);

                                                if(option.btc_ask_ord_type == CONFIG_ORD_TYPE_LIMIT && option.btc_ask_auto_cancel_enable) {

                                                    error_title = _market + " 자동 매도 주문 취소 대기";
                                                    error_msg = option.btc_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                                    showTradeNotification(error_title, error_msg, true);

                                                    //매도 자동 취소 기능 ON 일때
                                                    Thread.sleep(option.btc_ask_auto_cancel_delay);

                                                    if (UpbitTradeAPI.deleteOrder(order_result) == null) {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    } else {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        error_title = "매수 실패";
                        error_msg = "BTC 마켓 매수 비활성화 상태입니다.";
                        showTradeNotification(error_title, error_msg, false);
                    }
                } else {

                    // KRW branch for every prefix other than BTC.
                    if(option.krw_enable) {

                        if(_bid_price == null || option.krw_bid_price_flag) {

                            trade_bid_price = UpbitTradeAPI.getTradeSinglePrice(_market);
                        } else {

                            trade_bid_price = _bid_price;
                        }

                        // A null price ends the job with no notification.
                        if(trade_bid_price != null) {

                            Order order_result = null;
                            Chance chance = UpbitTradeAPI.getChance(_market);

                            if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {

                                error_title = _market + " 매수 가능 정보 요청 실패";
                                error_msg = "KRW Market";
                                showTradeNotification(error_title, error_msg, false);
                            } else {

                                error_title = _market + " 매수 가능 정보 요청 성공";
                                error_msg = "매수 가능 코인 수 : "+chance.bid_account.balance;
                                showTradeNotification(error_title, error_msg, true);

                                if(option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET) {

                                    if(option.krw_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "price",
                                                option.krw_type_0_bid_volume*10000,
                                                0);
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "price",
                                                option.krw_type_1_bid_volume,
                                                0
                                        );
                                    }
                                } else {

                                    // For KRW markets market[0] is KRW and the KRW bands apply;
                                    // any other non-BTC prefix is floored to 8 decimals.
                                    Double request_price = getRequestPrice(
                                            market[0],
                                            trade_bid_price * ((100d + option.krw_bid_price_ratio) / 100)
                                    );

                                    error_title = _market+"지정가 매수 가격";
                                    error_msg = "최근 가격 : " + (is_btc ? String.format("%.8f", trade_bid_price) : trade_bid_price) +
                                            " / 요청 가격 : " + (is_btc ? String.format("%.8f", request_price) : request_price);
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.krw_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "limit",
                                                option.krw_type_0_bid_volume*10000,
                                                request_price
                                        );
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "limit",
                                                option.krw_type_1_bid_volume,
                                                request_price
                                        );
                                    }
                                }


                                if(order_result == null) {

                                    error_title = _market + " 매수 요청 실패";
                                    error_msg = option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                } else {

                                    error_title = _market + " 매수 요청 성공";
                                    error_msg = option.krw_bid_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공";
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.krw_bid_ord_type == CONFIG_ORD_TYPE_LIMIT && option.krw_bid_auto_cancel_enable) {

                                        error_title = _market + " 자동 매수 주문 취소 대기";
                                        error_msg = option.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        Thread.sleep(option.krw_bid_auto_cancel_delay);

                                        if(UpbitTradeAPI.deleteOrder(order_result) == null) {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                            showTradeNotification(error_title, error_msg, true);
                                        }
                                    }

                                    //자동 매도 요청이 ON 일때
                                    if(option.krw_auto_ask) {

                                        error_title = _market + " 자동 매도 주문 요청 대기";
                                        error_msg = option.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        Thread.sleep(option.krw_ask_delay);

                                        chance = UpbitTradeAPI.getChance(_market);

                                        if(chance == null) {

                                            error_title = _market + " 정보 요청 실패";
                                            error_msg = _market + " 매도가능 수량 정보 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            if(option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET) {

                                                //시장가 매도
                                                order_result = UpbitTradeAPI.orderAsk(
                                                        chance,
                                                        "market",
                                                        option.krw_ask_volume_ratio,
                                                        0
                                                );

                                            } else {

                                                Double request_price = null;

                                                // is_btc is false in this branch, so the sell price
                                                // is the average buy price with the ask percent
                                                // applied.
                                                if(is_btc) {

                                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                                    if(tmp == null) {

                                                        error_title = _market + " 자동 매도 실패";
                                                        error_msg = "최근 KRW-BTC 가격 정보 가져오기 실패";
                                                        showTradeNotification(error_title, error_msg, false);
                                                        return;
                                                    } else {

                                                        request_price = getRequestPrice(
                                                                market[0],
                                                                (Double.parseDouble(chance.ask_account.avg_buy_price) / tmp.longValue())
                                                                        * ((100d + option.krw_ask_price_ratio) / 100)
                                                        );

                                                        order_result = UpbitTradeAPI.orderAsk(
                                                                chance,
                                                                "limit",
                                                                option.krw_ask_volume_ratio,
                                                                request_price
                                                        );
                                                    }

                                                } else {

                                                    request_price = getRequestPrice(
                                                            market[0],
                                                            Double.parseDouble(chance.ask_account.avg_buy_price) * ((100d + option.krw_ask_price_ratio) / 100)
                                                    );

                                                    order_result = UpbitTradeAPI.orderAsk(
                                                            chance,
                                                            "limit",
                                                            option.krw_ask_volume_ratio,
                                                            request_price
                                                    );
                                                }
                                            }

                                            if (order_result == null) {

                                                error_title = _market + " 매도 요청 실패";
                                                error_msg = (option.krw_ask_volume_ratio * 100.0d) + "% " + (option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패");
                                                showTradeNotification(error_title, error_msg, false);
                                            } else {

                                                error_title = _market + " 매도 요청 성공";
                                                error_msg = (option.krw_ask_volume_ratio * 100.0d) + "% " + (option.krw_ask_ord_type == CONFIG_ORD_TYPE_MARKET ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공");
                                                showTradeNotification(error_title, error_msg, false);

                                                if(option.krw_ask_ord_type == CONFIG_ORD_TYPE_LIMIT && option.krw_ask_auto_cancel_enable) {

                                                    error_title = _market + " 자동 매도 주문 취소 대기";
                                                    error_msg = option.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                                    showTradeNotification(error_title, error_msg, true);

                                                    //매도 자동 취소 기능 ON 일때
                                                    Thread.sleep(option.krw_ask_auto_cancel_delay);

                                                    if (UpbitTradeAPI.deleteOrder(order_result) == null) {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    } else {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        error_title = "매수 실패";
                        error_msg = "KRW 마켓 매수 비활성화 상태입니다.";
                        showTradeNotification(error_title, error_msg, false);
                    }

                }
            } catch (Exception e) {

                // Catches every failure, interrupts included, and only logs it.
                Dlog.e("#########"+e.getMessage());
            } finally {

                Dlog.e("########### ff");
                upbit_trade_pending.set(false);
                upbit_currentThread = null;
            }
        });
    }

    /**
     * Two-argument tick rounding used by the Upbit flows. KRW prices floor to the tick of their
     * band, and any other quote floors to 8 decimals. For example, 0.05678 gives 0.0567, and
     * 5.6789 gives 5.67 where the static overload gives 5.678. Likewise 56.789 gives 56.7, 123,456
     * gives 123,400 and 2,345,678 gives 2,345,000.
     */
    public double getRequestPrice(final String market, final double price) {

        if(market.equalsIgnoreCase("KRW")) {

            if(price < 0.1) {

                return Math.floor(price*10000)/10000;
            } else if(price < 1) {

                return Math.floor(price*1000)/1000;
            } else if(price < 10) {

                return Math.floor(price*100)/100;
            } else if(price < 100) {

                return Math.floor(price*10)/10;
            } else if(price < 1000) {

                return Math.floor(price);
            } else if(price < 10000) {

                // Prices from 1,000 up to 100,000 floor to tens in both of these branches: 12,345
                // gives 12,340 and 56,789 gives 56,780.
                return Math.floor(price/10)*10;
            } else if(price < 100000) {

                return Math.floor(price/10)*10;
            } else if(price < 1000000) {

                return Math.floor(price/100)*100;
            } else {

                return Math.floor(price/1000)*1000;
            }
        } else {

            // Non-KRW quotes floor to 8 decimals: 0.000123456789 gives 0.00012345.
            return Math.floor(price*100000000)/100000000;
        }
    }

    /**
     * Returns false on every call, without reading the stored expiry time.
     */
    public boolean isExpired() {

        return false;
    }

    /**
     * Returns false on every call, without reading PREF_EXPIRED_NOTICE.
     */
    public boolean isExpiredNotice() {

        return false;
    }
}
