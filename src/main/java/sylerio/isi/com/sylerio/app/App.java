package sylerio.isi.com.sylerio.app;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.beans.pump.UpbitPumpNotification;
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
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.utils.ThemeUtil;
import com.github.mikephil.charting.charts.CandleStickChart;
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

/**
 * Process-wide application object. It holds the singleton databases, DAOs, REST clients,
 * per-exchange market caches and preference-backed flags. Other code reaches it through the static
 * app field, so nothing may read it before onCreate has run.
 */
public class App extends Application implements Constant, LifecycleObserver {

    public final int    SYLERIO_JON_ID = 4209;
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static double DEFAULT_TRADE_FEE   = 0.005;
    /**
     * 120 days in ms, which agrees with FREE_DAY: 120*24*60*60 = 10,368,000 still fits in an int,
     * and the final 1000L makes 10,368,000,000 a long.
     */
    public final static long PRO_FREE_DATE  = 120 * 24 * 60 * 60 * 1000L;
    public final static long FREE_DAY  = 120L;
    /**
     * SEC, MIN and HOUR are the unit divisors getRemainDateString uses: 60 s per minute, 60
     * minutes per hour and 24 hours per day.
     */
    public final static int SEC  = 60;
    public final static int MIN  = 60;
    public final static int HOUR = 24;
    public final static int DAY = 30;
    public final static int MONTH = 12;
    public final int OFFSET = 2;
    public final int MAX_NOTI_LENGTH = 26;
    public int      recycle_noti_id = 2;
    public static Handler handler = new Handler();
    public static App app;
    private static Toast toast;
    private static final AtomicInteger c = new AtomicInteger(4);
    private AppCompatDialog progressDialog;
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("HH:mm:ss");

    private SharedPreferences pref;
    public AppDatabase database;
    public AppNewDatabase new_database;
    public AppSubDatabase sub_database;
    public BotAppDatabase bot_database;
    public MyDao myDao;
    public MyDaoNew myDaoNew;
    public MySubDao mySubDao;
    public MyBotDao myBotDao;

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

    private MainActivity mainActivity;

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public boolean isBackground() {
        return background;
    }

    public List<JSONObject> upbit_market_list   = new ArrayList<>();
    public List<JSONObject> bithumb_market_list = new ArrayList<>();
    public List<JSONObject> binance_market_list = new ArrayList<>();
    public List<JSONObject> binance_future_market_list = new ArrayList<>();
    public List<JSONObject> binance_us_market_list = new ArrayList<>();
    public List<JSONObject> kucoin_market_list  = new ArrayList<>();

    public static List<Integer> notification_ids = new ArrayList<>();

    public Map<String, JSONObject> upbit_market_name_map     = new HashMap<>();
    public Map<String, JSONObject> bithumb_market_name_map   = new HashMap<>();
    public Map<String, JSONObject> upbit_coin_opt            = new HashMap<>();
    public Map<String, JSONObject> bithumb_coin_opt          = new HashMap<>();
    public Map<String, JSONObject> binance_coin_opt          = new HashMap<>();
    public Map<String, JSONObject> binance_future_coin_opt   = new HashMap<>();
    public Map<String, JSONObject> binance_us_coin_opt       = new HashMap<>();
    public Map<String, JSONObject> kucoin_coin_opt           = new HashMap<>();

    public AppDatabase getDatabase() {
        return database;
    }

    private Gson gson = new Gson();
    private AtomicInteger webview_show_count = new AtomicInteger(0);

    Object lock = new Object();
    int a = 0;

    public void goUpbitDetailActivity(String symbol) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + symbol + "&exchangeCode=kr"));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            pendingIntent.send();
        } catch (Exception e) {
            // Any failure to send the intent, such as the target app not being present, is shown
            // to the user as a toast instead of being thrown.
            showMessage(e.getMessage());
        }
    }

    public void goBithumbDetailWebActivity(String to_symbol) {
        String url = "https://www.bithumb.com/trade/order/" + to_symbol;
        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // This extra lets the browser reuse one tab for every page opened with this id.
        it.putExtra("com.android.browser.application_id", "Sylerio");
        // This flag is required because the activity is started from the Application context, not
        // from an Activity.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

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

        // An unrecognized market leaves url null, and nothing is opened.
        if (url == null) {
            return;
        }

        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        it.putExtra("com.android.browser.application_id", "Sylerio");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    public void goKucoinDetailWebActivity(String to_symbol) {
        String url = "https://www.kucoin.com/en/trade/" + to_symbol;
        Intent    it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        it.putExtra("com.android.browser.application_id", "Sylerio");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    public void saveClipBoard(String label, String text) {
         ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
         ClipData clip = ClipData.newPlainText(label, text);

         showMessage(text);

         clipboard.setPrimaryClip(clip);
     }

    public void addExpiredTime(int hours) {
        // The 1000L factor makes the product a long, so large hour counts do not overflow int. For
        // example, 24 hours gives 86,400,000 ms.
        long msec = hours * 1000L * 60 * 60;

        // If the stored expiry has already passed, the new hours are counted from now instead of
        // from the lapsed time. For example, an expiry one hour ago plus 3 hours gives now + 3 h,
        // while an expiry 2 hours ahead plus 3 hours gives now + 5 h.
        if (getExpiredTime() < System.currentTimeMillis() + 1) {
            setExpiredTime(System.currentTimeMillis());
        }

        setExpiredTime(getExpiredTime() + msec);
    }

    public void setExpiredNotice(boolean is_expired) {
        setPref("PREF_EXPIRED_NOTICE", is_expired);
    }

    public long getExpiredTime() {
        // A stored 0 means unset. The first read seeds it with the current time, so a fresh
        // install reads as already expired.
        if (App.getApp().getPref("PREF_END_NOTICE_TIME", 0L) == 0) {
            setExpiredTime(System.currentTimeMillis());
        }

        return App.getApp().getPref("PREF_END_NOTICE_TIME", 0L);
    }

    public void setExpiredTime(long msec) {
        App.getApp().setPref("PREF_END_NOTICE_TIME", msec);
    }


    /**
     * This returns true only when the stamp was written earlier on the same day. The very first
     * call, and the first call on each later day, re-stamp with now and return false; later calls
     * that day return true.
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

    public void addSylerioCoin(int coin) {
        App.getApp().setPref("PREF_SYLERIO_COIN", getSylerioCoin() + coin);
    }

    public void minusSylerioCoin(int coin) {
        // The balance is not clamped, so subtracting more than the balance stores a negative
        // value.
        App.getApp().setPref("PREF_SYLERIO_COIN", getSylerioCoin() - coin);
    }

    public int getSylerioCoin() {
        return App.getApp().getPref("PREF_SYLERIO_COIN", 0);
    }

    boolean background;

    /**
     * ProcessLifecycleOwner sends this once the last activity stops, not per activity. The flag
     * stays false until the first such event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        background = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        background = false;
    }

    public void setMainActivity(MainActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * Each key must contain "-", since the part after it is matched against the codes. Codes are
     * split on bare commas and compared exactly, so a code with a space next to its comma will not
     * match.
     */
    public List<String> relativeUpbitMarketList(String relativeCode) {
        List<String> relativeMarket = new ArrayList<>();

        if (relativeCode == null || relativeCode.equals("")) {
            return relativeMarket;
        }

        List<String> relativeCodeList = Arrays.asList(relativeCode.split(","));

        if (getApp().getUpbit_market_name_map() == null) {
            return relativeMarket;
        }

        for (String name : getApp().getUpbit_market_name_map().keySet()) {
            String[] split_name = name.split("-");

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
        List<String> relativeMarket = new ArrayList<>();

        if (relativeCode == null || relativeCode.equals("")) {
            return relativeMarket;
        }

        List<String> relativeCodeList = Arrays.asList(relativeCode.split(","));

        for (String name : getBithumb_market_name_map().keySet()) {
            // Stripping both quote suffixes lets a code such as "ETH" match both "ETH_KRW" and
            // "ETH_BTC".
            if (relativeCodeList.contains(name.replace("_KRW", "").replace("_BTC", ""))) {
                relativeMarket.add(name);
            }
        }

        return relativeMarket;
    }

    public View candleStickLayout;
    public CandleStickChart candleStickChart;
    public Bitmap bitmap;

    /**
     * The chart layout is never attached to a window, so it is measured and laid out by hand at
     * full screen size. The bitmap is then sized from that measurement. getRemoveView depends on
     * both fields, so this must run before any notification is built.
     */
    public void initUpbitNotificationChartAndBitmap() {
        candleStickLayout = LayoutInflater.from(this).inflate(R.layout.chart_layout, null);
        candleStickLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        candleStickChart = candleStickLayout.findViewById(R.id.candle_stick_chart);
        initCandleStickChart(candleStickChart);
        DisplayMetrics displaymetrics = getApp().getResources().getDisplayMetrics();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        candleStickLayout.setLayoutParams(params);
        candleStickLayout.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        candleStickLayout.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
        candleStickLayout.buildDrawingCache();

        bitmap = Bitmap.createBitmap(candleStickLayout.getMeasuredWidth(),
                candleStickLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    }

    public Map<String, String> getUserData() {
        Map<String, String> userData = new HashMap<>();
        // The token fetch is asynchronous. The map below carries the token saved by an earlier
        // call, which is "" on the first call after install.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                App.getApp().setPref("fcm_token", s);
            }
        });

        userData.put("token", App.getApp().getPref("fcm_token", ""));

        userData.put("exchange", "" + App.getApp().getPref("exchange_notice_enable",  false));
        userData.put("proNotice", "" + App.getApp().getPref("pro_notice_enable",  false));
        userData.put("twitter", "" + App.getApp().getPref("twitter_enable",  false));
        userData.put("news", "" + App.getApp().getPref("PREF_NEWS_ENABLE",  false));
        // The telegram setting defaults to enabled, while the other settings default to disabled.
        userData.put("telegram", "" + App.getApp().getPref("PREF_TELEGRAM_ENABLE",  true));

        Dlog.e("userData >> " + userData.toString());
        return userData;
    }

    public Bitmap updateBitmap(View layout) {
        // The same bitmap is redrawn for every notification, so it is cleared first to keep the
        // previous chart from showing through.
        bitmap.eraseColor(Color.TRANSPARENT);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    public RemoteViews getRemoveView(UpbitPumpNotification alertItem) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_pump_notification);

        double change_rate_b = alertItem.getPump_change_rate();

        if(change_rate_b > 0) {
            remoteViews.setTextColor(R.id.notify_value, getApp().getResources().getColor(R.color.md_red_400));
            // Only positive rates get an explicit "+". Negative values already carry the minus
            // sign from the double's string form.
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

        // A null change throws here, as a String switch does on null. Any value other than these
        // three leaves no arrow and keeps the existing text color.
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

        // The change rate is a fraction. For example, 0.0345 is shown as "3.45%".
        remoteViews.setTextViewText(R.id.change_rate, String.format("%.2f", alertItem.getChange_rate() * 100) + "% " + priceChange + " " + alertItem.getChange_price());
        remoteViews.setTextViewText(R.id.current_price, alertItem.getTrade_price());
        remoteViews.setTextViewText(R.id.pump_trade_volume, alertItem.getVolume());
        return remoteViews;
    }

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
                // A load failure is reported through the same callback with a null error, so
                // callers continue on one path either way and must accept null.
                callback.onAdFailedToShowFullScreenContent(null);
            }
        });
    }

    public void showRewardAd(Activity activity, RewardedAdLoadCallback callback) {
        // The callback receives the loaded ad; showing it is left to the caller.
        RewardedAd.load(activity, getResources().getString(R.string.ad_reward), new AdRequest.Builder().build(), callback);
    }

    /**
     * Milliseconds left in the 120-day window that starts at the "pro_old_date2" stamp. The result
     * is 0 when the stamp is unset or the window has passed. For example, a stamp 100 days old
     * leaves 20 days, which is 1,728,000,000 ms.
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
     * Only the largest whole unit is shown, and the value is truncated. For example, 90,000,000 ms
     * is 90,000 s, which is 1,500 min, which is 25 h, giving "1Day Remain". 59,999 ms gives "59sec
     * Remain".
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
                remain = (hour < HOUR) ? hour + "Hour" : (hour / HOUR) + "Day";
            }
        }

        return remain + " Remain";
    }

    /**
     * PREF_PERMISSION is treated as a level. Level 1 or higher grants pro, and level 2 or higher
     * also grants one-click (see isOneClick), independent of the separate boolean flags.
     */
    public boolean isPro() {
        return getApp().getPref("pro", false) || getApp().getPref("PREF_PERMISSION", 0) > 0;
    }

    public void setPro(boolean flag) {
        getApp().setPref("pro", flag);
    }

    public boolean isOneClick() {
        return  getApp().getPref("one_click", false) || getApp().getPref("PREF_PERMISSION", 0) > 1;
    }

    public void setOnClick(boolean flag) {
        getApp().setPref("one_click", flag);
    }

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
        // The static instance is set before any other step because the init calls below reach this
        // object through the static accessor, and getApp() returns null until this line runs.
        app = this;

        // Registering here makes the background flag follow the whole process from launch.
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

        // The preferences file is opened ahead of the init steps and the theme lookup that follow.
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        initUpbitNotificationChartAndBitmap();
        initRestApis();
        initNotification();
        initFirebaseConfig();


        FirebaseApp.initializeApp(this);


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
        // Ad audio is muted for the whole app.
        MobileAds.setAppMuted(true);

        ThemeUtil.applyTheme(getApp().getPref("theme__", "default"));
    }

    public DatabaseReference getDatabaseReference() {
        return databaseReference;
    }

    private FirebaseMessaging fcm;

    /**
     * Single-thread pools run the tasks for each exchange one at a time, in submission order.
     */
    public ExecutorService upbit_executor = Executors.newFixedThreadPool(1);
    public ExecutorService bithumb_executor = Executors.newFixedThreadPool(1);
    Thread upbit_currentThread, bithumb_currentThread;

    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    private JSONObject info;



    public JSONObject getInfo() {
        return info;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public void webviewShow() {
        // The counter is atomic so it can be incremented from any thread.
        webview_show_count.incrementAndGet();
    }
}
