/*
 * Runs up to six exchange market feeds in one foreground service and turns their candles and
 * trades into pump and dump alarms. onCreate builds the per-exchange maps and starts each feed
 * whose *_service_enable preference is on, and EVENT_UPDATE_SERVICE bus events later start or stop
 * one feed by name. The candle and ticker feeds convert amounts to won, test favorites against
 * volume and rate preferences, and store a first hit per candle or minute as a PumpHistory row
 * posted as EVENT_HISTORY_ADD. Outside do-not-disturb, the *NotifyAndSpeach methods notify, speak
 * and, for five exchanges, queue Telegram text, which a 3 s timer drains.
 */
package sylerio.isi.com.sylerio.service;
import android.content.Intent;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.telephony.TelephonyManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.widget.RemoteViews;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.core.app.NotificationCompat;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.TelegramMessage;
import sylerio.isi.com.sylerio.beans.Trade;
import sylerio.isi.com.sylerio.beans.pump.UpbitPumpNotification;
import sylerio.isi.com.sylerio.beans.notice.UpbitNotice;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.PumpHistoryChart;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;
import sylerio.isi.com.sylerio.utils.IndicatorUtils;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.utils.ConnectionUtil;
import sylerio.isi.com.sylerio.utils.TelegramUtil;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.activity.BinancePumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.google.gson.Gson;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimerTask;
import java.util.UUID;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Collections;
import java.util.Date;
import java.io.IOException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import okhttp3.ResponseBody;
import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.SSLContext;

/**
 * A LifecycleService, so the LiveData query in onCreate can be observed with this service as its
 * lifecycle owner.
 *
 * Listens to the Binance candle stream, converts values for display, and raises pump and dump
 * alarms for the favorite symbols.
 *
 * Service that keeps exchange websocket feeds open. Each feed runs only while its *_service_enable
 * preference is true, and is retried when its connection drops.
 *
 * Service that keeps the exchange socket clients, speaks alerts through TextToSpeech and polls the
 * Upbit ticker on a timer. Settings come from App preferences.
 *
 * Shows exchange pump and indicator notifications, optionally speaks them, and collects Telegram
 * texts in one queue per exchange. startTelegramMessageQueuePoll flushes the queues.
 */
public class SyleRioService extends LifecycleService implements Constant {
    public static final int TICKER_COUNT =  200;


    /**
     * Handed out by onBind so a client bound in the same process can call getService and use this
     * running instance directly; one binder exists per service instance, created by the field
     * initializer.
     */
    public class LocalBinder extends Binder {
        public SyleRioService getService() {
            return SyleRioService.this;
        }
    }

    /**
     * Set true by checkPump as it starts and false when it finishes, when the timer task catches
     * an exception, or by stopUpbit. The timer task starts a pass only while it is false, and
     * checkPump's retry loop returns as soon as it turns false, which is how stopUpbit cuts a
     * running pass short.
     */
    AtomicBoolean upbit_running = new AtomicBoolean(false);
    /**
     * Static, so it outlives this instance; onCreate replaces it with a new empty list each time
     * the service is created.
     */
    public static List<Trade> upbit_trade_history;
    /**
     * "a" puts the AM/PM marker first, followed by a 12-hour clock time.
     *
     * SimpleDateFormat is not thread-safe, so every use of this shared static instance
     * synchronizes on it.
     *
     * "a" prints the AM/PM marker and "hh" a 12-hour clock.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("a hh:mm:ss");
    /**
     * Used by clipNow for the clip_time field with a 24-hour clock; like COMMON_SDF_FORMAT it is
     * shared, and clipNow synchronizes on it.
     */
    public static SimpleDateFormat CLIPBOARD_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public Map<String, String> upbit_candle_time_map; // 각 코인별 캔들 기준시간
    
    public Map<String, String> upbit_indicator_alarmed_map; // 알림 여부
    public Map<String, Long> upbit_latest_trade_time_map; // 각 코인별 마지막 체결 시간
    /**
     * Market code such as "KRW-XXX" mapped to the candle_date_time_kst of the candle that last
     * raised an up alarm. checkUpbitCandle inserts a new history row only when no time is stored
     * or the candle's time differs, so one candle alarms at most once per direction.
     */
    public Map<String, String> upbit_latest_up_alarmed_map;
    /**
     * Same as the up map but for the fall alarm; the two are independent, so one candle can raise
     * both an up and a down alarm.
     */
    public Map<String, String> upbit_latest_down_alarmed_map;
    /**
     * Filled only while upbit_pump_update_enable is on: the row inserted for a market's alarm,
     * with its database id set, so later hits in the same candle call update on that row instead
     * of inserting another one.
     */
    public Map<String, PumpHistory> upbit_latest_up_pump_history_map;
    public Map<String, PumpHistory> upbit_latest_down_pump_history_map;
    /**
     * Loaded from a string array resource in onCreate; the upbit_candle_time preference is an
     * index into it, and for minute candles checkPump parses the chosen entry as the minute unit
     * of the candle request.
     */
    String[] upbit_candleTimes;
    /**
     * Created by startUpbit only while null; stopUpbit cancels, purges and nulls it so the next
     * startUpbit schedules a fresh task.
     */
    Timer upbit_tiker_timer;
    /**
     * Created by startTelegramMessageQueuePoll from onCreate and cancelled in onDestroy.
     */
    Timer telegram_poll_timer;
    /**
     * Built lazily by connectUpbitWssClient and kept afterwards; later connects call reconnect on
     * the same instance instead of creating a new one.
     */
    UpbitWssClient upbitWssClient;

    /**
     * Spot symbol such as "ETHUSDT" mapped to the kline start time t of the candle that last
     * raised an up alarm; a message whose t equals the stored value counts as the same candle and
     * does not alarm again.
     */
    public Map<String, Long> binance_up_alarmed_map;
    public Map<String, Long> binance_down_alarmed_map;
    public Map<String, Long> binance_latest_trade_time_map;
    /**
     * Kept only while binance_pump_update_enable is on: the row inserted for the symbol's current
     * up alarm, id included, so repeat hits in the same candle rewrite it.
     */
    public Map<String, PumpHistory> binance_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_latest_down_pump_history_map;
    String[] binance_candleTimes;
    /**
     * Replaced by binance_reconnect with the recreated socket, so binance_wss_disconnect acts on
     * the newest one.
     */
    WebSocket binance_wss;
    /**
     * Set true just before connectAsynchronously and cleared in onConnectError and onDisconnected.
     * While it is true binance_wss_connect returns at once, so repeated preference events do not
     * open a second socket for the same feed.
     */
    boolean binance_wws_connecting;

    /**
     * Futures counterparts of the spot fields above, keyed by futures symbols and written by
     * binance_future_wss_connect's listener.
     */
    public Map<String, Long> binance_future_up_alarmed_map;
    public Map<String, Long> binance_future_down_alarmed_map;
    public Map<String, Long> binance_future_latest_trade_time_map;
    public Map<String, PumpHistory> binance_future_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_future_latest_down_pump_history_map;
    /**
     * Socket and connecting guard for the futures feed, used the same way as binance_wss and
     * binance_wws_connecting.
     */
    WebSocket binance_future_wss;
    boolean binance_future_wws_connecting;

    /**
     * Binance US counterparts of the spot fields, keyed by symbols such as "ETHUSD" or "ETHUSDT".
     */
    public Map<String, Long> binance_us_up_alarmed_map;
    public Map<String, Long> binance_us_down_alarmed_map;
    public Map<String, Long> binance_us_latest_trade_time_map;
    public Map<String, PumpHistory> binance_us_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_us_latest_down_pump_history_map;
    WebSocket binance_us_wss;
    boolean binance_us_wws_connecting;

    /**
     * Kucoin maps are keyed by the hyphenated market name, for example "ETH-USDT", as it arrives
     * in the candle message's symbol field.
     */
    public Map<String, Long> kucoin_up_alarmed_map;
    public Map<String, Long> kucoin_down_alarmed_map;
    public Map<String, Long> kucoin_latest_trade_time_map;
    public Map<String, PumpHistory> kucoin_latest_up_pump_history_map;
    public Map<String, PumpHistory> kucoin_latest_down_pump_history_map;
    /**
     * Interval names for Kucoin topics; kucoin_candle_time indexes into it, and the entry is
     * appended to each topic after an underscore.
     */
    String[] kucoin_candleTimes;
    /**
     * Last BTC-USDT close from the Kucoin feed; BTC-quoted Kucoin markets are converted through it
     * and dropped while it is still 0.
     */
    double kucoin_btcusdt;

    /**
     * Reused across iterations of checkPump's loop: each market's candle request overwrites these,
     * and candles then holds the parsed array handed to checkUpbitCandle.
     */
    ResponseBody candle_body;
    Response<ResponseBody> candle_response;
    JSONArray candles;
    /**
     * Rebuilt by each checkPump call with the tickers whose trade timestamp moved since the
     * previous pass.
     */
    List<JSONObject> recent_traded_tikers;

    /**
     * Thousands grouping with no decimals: 1234567.8 prints as "1,234,568".
     *
     * Formats whole amounts without decimals, while dc_2f allows up to two decimals for prices.
     *
     * dc drops decimals and dc_2f keeps up to two: 1234567.891 gives "1,234,567" and
     * "1,234,567.89".
     *
     * dc prints grouped whole numbers, dc_2f adds up to two decimals, and df keeps up to eight
     * decimals without grouping. For example, 1234567.891 prints as 1,234,568 with dc and
     * 1,234,567.89 with dc_2f.
     *
     * Whole-number grouping is used for amounts; dc_2f keeps up to two decimals and dc_3f up to
     * three.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");
    /**
     * Up to four decimals, used by checkUpbitCandle for KRW prices below 0.1.
     */
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    DecimalFormat df = new DecimalFormat("#.########");
    /**
     * One binder for the service's lifetime; onBind returns it to each client.
     */
    IBinder binder = new LocalBinder();
    /**
     * KRW price of BTC from the Upbit KRW-BTC ticker, starting at -1. BTC-market Upbit volumes are
     * converted through it, and UpbitWssClient leaves a BTC-market trade's won volume at -1 while
     * it has not been set.
     */
    double krw_btc_price = -1.0;
    /**
     * Last BNBUSDT close; BNB-quoted spot symbols are skipped while it is still 0.
     */
    double binance_bnbusdt;
    /**
     * BTC price in won for Bithumb, first from the REST call in connectBithumbWssClient and then
     * from each BTC_KRW ticker; it turns "_BTC" amounts and prices into won.
     */
    double bithumb_btc_krw_price;
    /**
     * Last BTCUSDT spot close; BTC-quoted spot symbols are skipped while it is 0.
     */
    double binance_btcusdt;
    /**
     * Bithumb symbol such as "XXX_KRW" mapped to a JSON accumulator for the current minute: traded
     * amounts by side, notify flags, high and low change rates, timeKey and the close prices used
     * as the rate baseline. A non-empty map tells connectBithumbWssClient that setup already
     * happened.
     */
    public Map<String, JSONObject> bithumb_map;

    /**
     * Last futures BTCUSDT close, the conversion rate for BTC-quoted futures symbols.
     */
    double binance_future_btcusdt;

    /**
     * Last Binance US closes for BTCUSDT and BTCUSD; BTC-quoted US symbols are converted through
     * binance_us_btcusdt.
     */
    double binance_us_btcusdt;
    double binance_us_btcusd;
    AtomicBoolean upbit_error = new AtomicBoolean(false);
    AtomicBoolean binance_error = new AtomicBoolean(false);
    /**
     * Turns a candle array into indicator input arrays and computes the RSI, CCI, MFI, WILLR and
     * MACD values that checkUpbitCandle compares.
     */
    IndicatorUtils indicatorUtils = new IndicatorUtils();
    boolean indicators = true;
    /**
     * Tracks the Bithumb subscribe handshake: onOpen clears it, and the first status-0 reply other
     * than "Connected Successfully" sets it after sending the ticker subscription, so later status
     * replies send nothing.
     */
    boolean filter_flag;
    /**
     * Replaced wholesale by the LiveData observer from onCreate and read by checkUpbitCandle on
     * the Upbit timer thread; until the first delivery it is the empty list made in onCreate.
     */
    public List<IndicatorSetting> indicatorSettingList;

    boolean bithumb_wss_connect = false;

    //텔레그램 메시지 큐
    Queue<TelegramMessage> upbit_queue = new ConcurrentLinkedQueue<>();
    Queue<TelegramMessage> bithumb_queue = new ConcurrentLinkedQueue<>();
    Queue<TelegramMessage> binance_queue = new ConcurrentLinkedQueue<>();
    Queue<TelegramMessage> binance_future_queue = new ConcurrentLinkedQueue<>();
    Queue<TelegramMessage> binance_us_queue = new ConcurrentLinkedQueue<>();

    /**
     * Built once in onCreate with the public Bithumb endpoint; connectBithumbWssClient connects or
     * reconnects this same instance.
     */
    BithumbWssClient bithumbWssClient;
    /**
     * Set by initTTS and nulled by releaseTTS; speakTTS does nothing while it is null.
     */
    TextToSpeech tts;

    /**
     * Equals the 300 that weight_check_and_sleep compares against.
     */
    final int BINANCE_MAX_WEIGHT = 300;
    /**
     * Parses Upbit's candle_date_time_kst, which carries no zone, in the device's default time
     * zone.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Same value the show*HistoryPopupActivity methods pass to addFlags.
     */
    final int POPUP_FLAG = 1417744384;
    /**
     * Millisecond pattern used by the one-argument getTimeKey and by isPast1Minute.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Fourteen-digit compact pattern for getTimeKey(date, time), which parses Bithumb's date and
     * time strings joined together.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Releases the speech engine before delegating; onDestroy calls releaseTTS again, which does
     * nothing the second time because releaseTTS nulls tts.
     */
    @Override
    public boolean stopService(Intent intent) {
        releaseTTS();
        return super.stopService(intent);
    }

    /**
     * Each bind gets the same LocalBinder, whatever the intent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Delivered through EventBus with ThreadMode.BACKGROUND: a post from the main thread runs on
     * EventBus's background executor, a post from another thread runs on that posting thread. Only
     * EVENT_UPDATE_SERVICE is handled, and its data names the one feed to start or stop from that
     * feed's current preference. Names outside the switch do nothing.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BusEvent event) {
        if(event.getType() == EVENT_UPDATE_SERVICE) {
            boolean upbit_service_enable =  App.getApp().getPref("upbit_service_enable", false);
            boolean bithumb_service_enable =  App.getApp().getPref("bithumb_service_enable", false);
            boolean binance_service_enable =  App.getApp().getPref("binance_service_enable", false);
            boolean binance_future_service_enable =  App.getApp().getPref("binance_future_service_enable", false);
            boolean binance_us_service_enable =  App.getApp().getPref("binance_us_service_enable", false);
            boolean kucoin_service_enable =  App.getApp().getPref("kucoin_service_enable", false);
            // The cast requires a String payload, and a null payload makes the string switch throw
            // NullPointerException. Kucoin's disable path only logs because its sockets close
            // themselves once their preference is off.
            switch((String)event.getData()) {
                case "upbit" :
                    if(upbit_service_enable) {
                        startUpbit();
                    } else {
                        stopUpbit();
                    }
                    return;
                case "bithumb" :
                    if(bithumb_service_enable) {
                        connectBithumbWssClient();
                    } else {
                        disconnectBithumbWssClient();
                    }
                    return;
                case "binance" :
                    if(binance_service_enable) {
                        binance_wss_connect();
                    } else {
                        binance_wss_disconnect();
                    }
                    return;
                case "binance_future" :
                    if(binance_future_service_enable) {
                        binance_future_wss_connect();
                    } else {
                        binance_future_wss_disconnect();
                    }
                    return;
                case "binance_us" :
                    if(binance_us_service_enable) {
                        binance_us_wss_connect();
                    } else {
                        binance_us_wss_disconnect();
                    }
                    return;
                case "kucoin" :
                    if(kucoin_service_enable) {
                        kucoin_wss_connect();
                    } else {
                        kucoin_wss_disconnect();
                    }
                    return;
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * super.onDestroy runs first, then speech, the Upbit timer and socket, Bithumb and the three
     * Binance sockets are shut down. Their close callbacks reconnect only while the matching
     * *_service_enable preference is true. The Telegram timer must have been created by onCreate,
     * and unregistering from EventBus stops further EVENT_UPDATE_SERVICE events reaching this
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTTS();
        stopUpbit();
        disconnectBithumbWssClient();
        binance_wss_disconnect();
        binance_future_wss_disconnect();
        binance_us_wss_disconnect();
        telegram_poll_timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * State is built before any feed starts because the socket callbacks write into these maps
     * from their own threads. The foreground notification is posted before the feeds, EventBus is
     * registered before the first feed start, and the Telegram poll starts last.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // bithumb_map starts empty, which makes connectBithumbWssClient take its full setup path
        // on the first connect.
        bithumb_map = new HashMap<>();

        upbit_trade_history = new ArrayList();
        upbit_candle_time_map = new HashMap<>();
        upbit_latest_up_alarmed_map = new HashMap<>();
        upbit_latest_down_alarmed_map = new HashMap<>();
        upbit_indicator_alarmed_map = new HashMap<>();

        upbit_latest_trade_time_map = new HashMap<>();
        upbit_latest_up_pump_history_map = new HashMap<>();
        upbit_latest_down_pump_history_map = new HashMap<>();

        binance_up_alarmed_map = new HashMap<>();
        binance_down_alarmed_map = new HashMap<>();
        binance_latest_trade_time_map = new HashMap<>();
        binance_latest_up_pump_history_map = new HashMap<>();
        binance_latest_down_pump_history_map = new HashMap<>();

        binance_future_up_alarmed_map = new HashMap<>();
        binance_future_down_alarmed_map = new HashMap<>();
        binance_future_latest_trade_time_map = new HashMap<>();
        binance_future_latest_up_pump_history_map = new HashMap<>();
        binance_future_latest_down_pump_history_map = new HashMap<>();

        binance_us_up_alarmed_map = new HashMap<>();
        binance_us_down_alarmed_map = new HashMap<>();
        binance_us_latest_trade_time_map = new HashMap<>();
        binance_us_latest_up_pump_history_map = new HashMap<>();
        binance_us_latest_down_pump_history_map = new HashMap<>();

        kucoin_up_alarmed_map = new HashMap<>();
        kucoin_down_alarmed_map = new HashMap<>();
        kucoin_latest_trade_time_map = new HashMap<>();
        kucoin_latest_up_pump_history_map = new HashMap<>();
        kucoin_latest_down_pump_history_map = new HashMap<>();

        indicatorSettingList = new ArrayList<>();

        // The immediate getValue result is discarded; values arrive through the observer, which
        // uses this service as lifecycle owner and so is removed when the service is destroyed.
        LiveData<List<IndicatorSetting>> liveData = App.getApp().getMyDao().selectAllIndicators();
        liveData.getValue();
        liveData.observe(this, new Observer<List<IndicatorSetting>>() {
            @Override
            public void onChanged(List<IndicatorSetting> _indicatorSettingList) {
                indicatorSettingList = _indicatorSettingList;
            }
        });

        // A URISyntaxException here leaves bithumbWssClient null.
        try {
            bithumbWssClient = new BithumbWssClient(new URI("wss://pubwss.bithumb.com/pub/ws"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // The *_candle_time preferences are indexes into these arrays, so an index past an array's
        // end throws where a feed looks it up.
        upbit_candleTimes = getResources().getStringArray(R.array.upbit_candle_time);
        binance_candleTimes = getResources().getStringArray(R.array.binance_candle_time);
        kucoin_candleTimes = getResources().getStringArray(R.array.kucoin_candle_time);

        // The TextToSpeech engine initialises asynchronously, and startForeground follows so the
        // service is already in the foreground when the feeds connect.
        initTTS();
        startForegroundService();

        // The guard keeps a second register call from throwing when this instance is already
        // subscribed.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Same start-or-stop decision onEvent makes for one feed, applied here to all six at
        // creation.
        boolean upbit_service_enable =  App.getApp().getPref("upbit_service_enable", false);
        boolean bithumb_service_enable =  App.getApp().getPref("bithumb_service_enable", false);
        boolean binance_service_enable =  App.getApp().getPref("binance_service_enable", false);
        boolean binance_future_service_enable =  App.getApp().getPref("binance_future_service_enable", false);
        boolean binance_us_service_enable =  App.getApp().getPref("binance_us_service_enable", false);
        boolean kucoin_service_enable =  App.getApp().getPref("kucoin_service_enable", false);

        if(upbit_service_enable) {
            startUpbit();
        } else {
            stopUpbit();
        }
        if(bithumb_service_enable) {
            connectBithumbWssClient();
        } else {
            disconnectBithumbWssClient();
        }
        if(binance_service_enable) {
            binance_wss_connect();
        } else {
            binance_wss_disconnect();
        }
        if(binance_future_service_enable) {
            binance_future_wss_connect();
        } else {
            binance_future_wss_disconnect();
        }
        if(binance_us_service_enable) {
            binance_us_wss_connect();
        } else {
            binance_us_wss_disconnect();
        }

        if(kucoin_service_enable) {
            kucoin_wss_connect();
        } else {
            kucoin_wss_disconnect();
        }

        // Starts regardless of which feeds are enabled; each tick returns early while no bot token
        // is set.
        startTelegramMessageQueuePoll();
    }


    /**
     * updateNotification runs before the guard so the foreground notification reflects the current
     * preferences even while a connect is already in flight. The favorites and interval read here
     * are fixed into this socket's URL and listener, so a changed list takes effect only when a
     * later call builds a new socket.
     */
    public void binance_wss_connect() {
        updateNotification();
        if (binance_wws_connecting) return;

        String binance_favorite_coin = App.getApp().getPref("binance_favorite_coin", "");
        String[] markets = binance_favorite_coin.split(",");

        // Set.contains is case-sensitive, so a favorite matches only when written exactly like the
        // stream's "s" field, for example "ETHUSDT".
        final Set binance_favorite_market = new HashSet<String>(Arrays.asList(markets));

        String wss_api = null;

        // 30 s connect timeout over the platform's default TLS socket factory.
        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30000);

        SSLSocketFactory socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        factory.setSocketFactory(socketFactory);

        try {
            // The binance_candle_time preference picks the interval; getBinanceStream turns it and
            // the favorites into the slash-joined stream list of the combined-stream URL.
            wss_api = getBinanceStream(binance_candleTimes[(int) App.getApp().getPref("binance_candle_time", 0)]);
            binance_wss = factory.createSocket("wss://stream.binance.com:9443/stream?streams=" + wss_api);
            binance_wss.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String text) throws Exception {

                    // Disconnecting here ends the feed: onDisconnected then sees the preference
                    // off and does not call binance_reconnect. The message already received is
                    // still parsed below.
                    if (!App.getApp().getPref("binance_service_enable", false)) {
                        websocket.disconnect();
                    }

                    try {
                        JSONObject result = new JSONObject(text);
                        // Combined-stream frames carry the kline under "data"; frames without it
                        // are ignored.
                        if (result.has("data")) {
                            JSONObject data = result.getJSONObject("data");

                            String market = data.getString("s"); // 심볼 

                            JSONObject json = data.getJSONObject("k");

                            long t = json.getLong("t"); // 시작 시간 (캔들 구분자)
                            long T = json.getLong("T"); // 종료 시간

                            double opening_price = json.getDouble("o"); //  시가
                            double trade_price = json.getDouble("c"); //  종가
                            double high_price = json.getDouble("h"); // 고가        
                            double low_price = json.getDouble("l"); // 저가

                            double trade_volume = json.getDouble("v"); // 거래량
                            double taker_buy_base_asset_volume = json.getDouble("V"); // 테이커 거래량

                            double trade_count = json.getDouble("n"); // 거래횟수
                            double acc_trade_price = json.getDouble("q"); // 누적 거래 금액
                            double taker_buy_quote_asset_volume = json.getDouble("Q"); // 테이커 거래 금액

                            // The three rates are measured from the candle's open. Example: open
                            // 100, high 103, low 98, close 101 gives pump 3, down -2 and change 1
                            // percent.
                            double pump_change_rate = ((high_price - opening_price) / opening_price) * 100;

                            double down_change_rate = ((low_price - opening_price) / opening_price) * 100;

                            double change_rate = ((trade_price - opening_price) / opening_price) * 100;

                            // Won per dollar from preferences, defaulting to 1000; USDT amounts
                            // are treated as dollars.
                            float usd2krw = App.getApp().getPref("usd2krw", 1000f);
                            double q_krw = 0.0;
                            double Q_krw = 0.0;
                            double c_krw = 0.0;

                            double Q_krw_ratio = 0.0;

                            // The last four characters pick the quote branch: "ETHUSDT" gives
                            // "USDT", "ETHBTC" gives "HBTC", which contains "BTC", and "ETHBNB"
                            // gives "HBNB". A symbol shorter than four characters throws and is
                            // dropped by the catch below.
                            String market_pair = market.substring(market.length() - 4, market.length());

                            //korean won 생성
                            if (market_pair.contains("USDT")) {
                                // Example with usd2krw 1300: close 2.5 gives 3,250 won, quote
                                // volume 1,000,000 gives 1.3 billion won, taker quote volume
                                // 600,000 gives 780 million and a taker ratio of 60 percent. A
                                // zero quote volume makes the ratio 0/0, which is NaN.
                                c_krw = usd2krw * trade_price;
                                q_krw = usd2krw * acc_trade_price;
                                Q_krw = usd2krw * taker_buy_quote_asset_volume;
                                Q_krw_ratio = (Q_krw / q_krw) * 100;

                                // BTCUSDT is the conversion base for BTC-quoted symbols and is
                                // also posted as EVENT_BTC_QUOTE with a won trade_price and the
                                // close-to-open change; BNBUSDT is only stored as the BNB base.
                                switch (market) {
                                    case "BTCUSDT":
                                        binance_btcusdt = trade_price;
                                        if (CommonUtil.isKor())
                                            json.put("q_krw", dc.format(q_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                                        else
                                            json.put("q_krw", dc.format(q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());

                                        json.put("trade_price", c_krw); // 보여지는 현재가는 원화
                                        json.put("change_rate", change_rate);
                                        json.put("exchange", "binance");

                                        EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, json));
                                        break;
                                    case "BNBUSDT":
                                        binance_bnbusdt = trade_price;
                                        break;
                                }


                                // The base asset is the text before the first "USDT": "ETHUSDT"
                                // becomes name "ETH" and market "ETH_USDT".
                                market = market.substring(0, market.indexOf("USDT"));
                                json.put("name", market);
                                json.put("market_name", "USDT"); //밖에 pair 표기
                                json.put("market", market + "_USDT"); //밖에 pair 표기
                            } else if (market_pair.contains("BTC")) {
                                // Stays silent until a BTCUSDT candle has arrived;
                                // getBinanceStream appends btcusdt to the subscription, so that
                                // happens soon after connecting.
                                if (binance_btcusdt == 0.0)
                                    return;

                                // BTC-quoted amounts go through dollars first. Example: close 0.05
                                // BTC, BTCUSDT 30,000 and usd2krw 1300 give 1,950,000 won.
                                c_krw = usd2krw * binance_btcusdt * trade_price;
                                q_krw = usd2krw * binance_btcusdt * acc_trade_price;
                                Q_krw = usd2krw * binance_btcusdt * taker_buy_quote_asset_volume;
                                Q_krw_ratio = (Q_krw / q_krw) * 100;

                                market = market.substring(0, market.indexOf("BTC"));

                                json.put("name", market);
                                json.put("market_name", "BTC");//밖에 pair 표기
                                json.put("market", market + "_BTC");//밖에 pair 표기
                            } else if (market_pair.contains("BNB")) {
                                if (binance_bnbusdt == 0.0)
                                    return;

                                c_krw = usd2krw * binance_bnbusdt * trade_price;
                                q_krw = usd2krw * binance_bnbusdt * acc_trade_price;
                                Q_krw = usd2krw * binance_bnbusdt * taker_buy_quote_asset_volume;
                                Q_krw_ratio = (Q_krw / q_krw) * 100;

                                market = market.substring(0, market.indexOf("BNB"));

                                json.put("name", market);
                                json.put("market_name", "BNB");//밖에 pair 표기
                                json.put("market", market + "_BNB");//밖에 pair 표기
                            }

                            // Display strings: with a Korean locale amounts stay in won with the
                            // won sign, otherwise they are divided back by usd2krw and shown with
                            // the dollar currency symbol. Symbols whose suffix matched no branch
                            // reach here with every amount at 0.
                            if (CommonUtil.isKor()) {
                                json.put("q_krw", dc.format(q_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                                json.put("Q_krw", dc.format(Q_krw) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + String.format("%.2f", Q_krw_ratio) + "%)");
                                json.put("c_krw", dc_2f.format(c_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                            } else {
                                json.put("q_krw", dc.format(q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                json.put("Q_krw", dc.format(Q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol() + " (" + String.format("%.2f", Q_krw_ratio) + "%)");
                                json.put("c_krw", dc_2f.format(c_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                            }

                            boolean pump_trigger = false;
                            boolean down_trigger = false;

                            // Only favorites go on to alarm checks; other symbols end here after
                            // their display fields are built.
                            if (binance_favorite_market.contains(data.getString("s"))) {
                                if (App.getApp().getPref("binance_pump_rate_enable", false)) {
                                    // Volume threshold in millions of won: a binance_pump_volume
                                    // of 5 requires q_krw of at least 5,000,000. The rate
                                    // preferences are in tenths of a percent, so 25 means a high
                                    // at least 2.5 percent above the open.
                                    if ((q_krw >= (App.getApp().getPref("binance_pump_volume", 1)) * 1000000L)) { //n백만원 이상시에만
                                        if (pump_change_rate >= ((double) App.getApp().getPref("binance_pump_rate", 0)) / 10) {
                                            pump_trigger = true;
                                        }
                                    }
                                }

                                if (App.getApp().getPref("binance_down_pump_rate_enable", false)) {
                                    if ((q_krw >= (App.getApp().getPref("binance_down_pump_volume", 1)) * 1000000L)) { //n백만원 이상시에만
                                        // The fall threshold is negated: a binance_down_pump_rate
                                        // of 15 requires the low to be at least 1.5 percent under
                                        // the open.
                                        if (down_change_rate <= -((double) App.getApp().getPref("binance_down_pump_rate", 1)) / 10) {
                                            down_trigger = true;
                                        }
                                    }
                                }

                                // Start times of the candles that last alarmed for this symbol,
                                // null before the first alarm in each direction.
                                Long up_last_t = binance_up_alarmed_map.get(data.getString("s"));
                                Long down_last_t = binance_down_alarmed_map.get(data.getString("s"));

                                // Added before the copies below are made so both alarm objects
                                // carry the same display time.
                                json.put("update_time", now());

                                JSONObject pump_json = null;
                                JSONObject down_json = null;

                                long up_insert_id = -1L;
                                long down_insert_id = -1L;

                                if (pump_trigger) {
                                    // Copied through toString so the per-direction fields added
                                    // next stay out of json and out of the other direction's copy.
                                    pump_json = new JSONObject(json.toString());
                                    pump_json.put("exchange", "binance");
                                    pump_json.put("pump_change_rate", String.format("%.2f", pump_change_rate));

                                    // A missing entry or a different kline start means a new
                                    // candle, which alarms; the same start means this candle
                                    // already alarmed.
                                    if (up_last_t == null || (up_last_t != null && ((long) up_last_t != t))) {
                                        binance_up_alarmed_map.put(data.getString("s"), t);

                                        PumpHistory pumpHistory = new PumpHistory("binance", pump_json);

                                        // insert returns the new row id, used for the popup and,
                                        // in update mode, kept on the cached row so later updates
                                        // reach it.
                                        up_insert_id = App.getApp().getMyDao().insert(pumpHistory);

                                        EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, pump_json));

                                        // In update mode the row is cached so repeat hits in this
                                        // candle refresh it instead of inserting.
                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            pumpHistory.id = up_insert_id;
                                            binance_latest_up_pump_history_map.put(data.getString("s"), pumpHistory);
                                        }
                                    } else {
                                        // update receives the fresh values and true for the up
                                        // direction; a cached row exists only if this candle's
                                        // alarm was inserted while update mode was on.
                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            PumpHistory pumpHistory = binance_latest_up_pump_history_map.get(data.getString("s"));
                                            if (pumpHistory != null) {
                                                pumpHistory.update(pump_json, true);
                                                App.getApp().getMyDao().update(pumpHistory);
                                            }
                                        }
                                        // already alarmed for this candle: no new notification
                                        pump_json = null;
                                    }
                                }

                                if (down_trigger) {
                                    down_json = new JSONObject(json.toString());
                                    down_json.put("exchange", "binance");
                                    down_json.put("pump_change_rate", String.format("%.2f", down_change_rate));

                                    if (down_last_t == null || (down_last_t != null && ((long) down_last_t != t))) {
                                        binance_down_alarmed_map.put(data.getString("s"), t);

                                        PumpHistory pumpHistory = new PumpHistory("binance", down_json);

                                        down_insert_id = App.getApp().getMyDao().insert(pumpHistory);

                                        EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, down_json));

                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            pumpHistory.id = down_insert_id;
                                            binance_latest_down_pump_history_map.put(data.getString("s"), pumpHistory);
                                        }
                                    } else {
                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            PumpHistory pumpHistory = binance_latest_down_pump_history_map.get(data.getString("s"));
                                            if (pumpHistory != null) {
                                                pumpHistory.update(down_json, false);
                                                App.getApp().getMyDao().update(pumpHistory);
                                            }
                                        }
                                        // already alarmed for this candle: no new notification
                                        down_json = null;
                                    }
                                }

                                // Alerts go out when disturb is off, when CommonUtil.checkTime()
                                // returns false, or when the PUMPING bit of PREF_DISTURB_SETTING
                                // is clear. With the default 255 that bit is set whenever
                                // PUMPING's ordinal is under 8, so by default pump alerts are held
                                // back while disturb is on and checkTime returns true. History
                                // rows and EVENT_HISTORY_ADD above are written either way.
                                if (App.getApp().getPref("disturb", false) == false || // 방해금지모드 안함
                                        (App.getApp().getPref("disturb", false) == true && CommonUtil.checkTime() == false) // 방해금지모드 중일때 설정한 시간이 아닐때
                                                ||
                                                (App.getApp().getPref("disturb", false) == true && (App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.PUMPING.ordinal())) == 0) // 방해금지모드에서 펌핑 알림이 제외되지 않았을 때
                                ) {

                                    if (pump_json != null) {
                                        binanceNotifyAndSpeach(data.getString("s"), pump_json, true);
                                    }

                                    if (down_json != null) {
                                        binanceNotifyAndSpeach(data.getString("s"), down_json, false);
                                    }

                                    // One popup per row inserted by this message, up first.
                                    if (App.getApp().getPref("binance_pump_popup_enable", false)) { //팝업 띄우기
                                        if (up_insert_id != -1L) {
                                            showBinanceHistoryPopupActivity(up_insert_id);
                                        }

                                        if (down_insert_id != -1L) {
                                            showBinanceHistoryPopupActivity(down_insert_id);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parsing or database errors drop only this message; the socket stays
                        // open.
                        Dlog.e("onTextMessage parse Error " + e.getMessage());
                    }
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    Dlog.e("onConnected");
                }


                // A failed connect clears the guard and, while the feed is still enabled, starts
                // the 10 s retry thread.
                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                    Dlog.e("onConnectError " + exception.getMessage());
                    binance_wws_connecting = false;
                    if (App.getApp().getPref("binance_service_enable", false)) {
                        binance_reconnect();
                    }
                }

                // Also reached after binance_wss_disconnect or the disconnect in onTextMessage;
                // the preference check is what keeps those from reconnecting.
                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    Dlog.e("onDisconnected closedByServer : " + closedByServer);
                    binance_wws_connecting = false;
                    if (App.getApp().getPref("binance_service_enable", false)) {
                        binance_reconnect();
                    }
                }

                @Override
                public void onError(WebSocket websocket, WebSocketException exception) throws Exception {
                    Dlog.e("onError " + exception.getMessage());
                }

            });

            // The guard is raised before the asynchronous connect so a call arriving during the
            // handshake returns early.
            binance_wws_connecting = true;
            binance_wss.connectAsynchronously();
        } catch (IOException e) {
            Dlog.e(e.getMessage());
        }

    }

  // Connects to the Binance futures kline stream; incoming candles raise pump alarms,
  // store history and send notifications.
  public void binance_future_wss_connect() {
    // Refreshes the foreground notification's list of running feeds before the connecting guard is
    // checked.
    updateNotification();
    if (binance_future_wws_connecting) return;
    Set<String> favorites = new HashSet<>(Arrays.asList(App.getApp().getPref("binance_future_favorite_coin", "").split(",")));
    WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30_000);
    factory.setSocketFactory(SSLSocketFactory.getDefault());
    try {
      // The futures interval comes from binance_future_candle_time as an index into the shared
      // binance_candleTimes array.
      binance_future_wss = factory.createSocket("wss://fstream.binance.com/stream?streams=" + getBinanceFutureStream(binance_candleTimes[App.getApp().getPref("binance_future_candle_time", 0)]));
      binance_future_wss.addListener(new WebSocketAdapter() {
        @Override
        public void onTextMessage(WebSocket ws, String payload) throws Exception {
          // A disabled preference disconnects the socket, and onDisconnected then skips the
          // reconnect.
          if (!App.getApp().getPref("binance_future_service_enable", false)) {
            ws.disconnect();
          }
          try {
            JSONObject obj = new JSONObject(payload);
            if (obj.has("data")) {
              JSONObject content = obj.getJSONObject("data");
              String name = content.getString("s");
              JSONObject k = content.getJSONObject("k");
              long t = k.getLong("t");
              // These values are read and discarded; reading them still throws when a field is
              // missing, which drops the message in the catch.
              k.getLong("T");
              double o = k.getDouble("o");
              double c = k.getDouble("c");
              double h = k.getDouble("h");
              double l = k.getDouble("l");
              k.getDouble("v");
              k.getDouble("V");
              k.getDouble("n");
              double q = k.getDouble("q");
              double Q = k.getDouble("Q");
              // Here pump_rate is the close-to-open change posted with the BTC quote,
              // pump_change_rate later holds the taker share of quote volume, and high_rate and
              // low_rate drive the alarms.
              double low_rate = (l - o) / o * 100.0;
              double pump_rate = (c - o) / o * 100.0;
              float usd2krw = App.getApp().getPref("usd2krw", 1000f);
              String market = name.substring(name.length() - 4, name.length());
              double high_rate = (h - o) / o * 100.0;
              double quote_krw = 0.0;
              double taker_quote_krw = 0.0;
              double pump_change_rate = 0.0;
              double price = 0.0;
              // Only USDT and BTC quotes are handled; any other suffix keeps each amount at 0, so
              // such a symbol cannot pass a volume threshold above zero.
              if (market.contains("USDT")) {
                price = usd2krw * c;
                quote_krw = usd2krw * q;
                taker_quote_krw = usd2krw * Q;
                pump_change_rate = taker_quote_krw / quote_krw * 100.0;
                // BTCUSDT is both the conversion base for BTC-quoted futures and the futures BTC
                // quote posted to the bus.
                switch (name) {
                  case "BTCUSDT":
                    binance_future_btcusdt = c;
                    if (CommonUtil.isKor()) {
                      k.put("q_krw", dc.format(quote_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                    } else {
                      k.put("q_krw", dc.format(quote_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                    }
                    k.put("trade_price", price);
                    k.put("change_rate", pump_rate);
                    k.put("exchange", "binance_future");
                    EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, k));
                    break;
                }
                k.put("name", name.substring(0, name.indexOf("USDT")));
                k.put("market_name", "USDT");
                k.put("market", name.substring(0, name.indexOf("USDT")) + "_" + "USDT");
              } else if (market.contains("BTC")) {
                // Waits for the first futures BTCUSDT candle, which getBinanceFutureStream appends
                // to every subscription.
                if (binance_future_btcusdt == 0.00) return;
                price = binance_future_btcusdt * usd2krw * c;
                quote_krw = binance_future_btcusdt * usd2krw * q;
                taker_quote_krw = usd2krw * binance_future_btcusdt * Q;
                k.put("name", name.substring(0, name.indexOf("BTC")));
                k.put("market_name", "BTC");
                k.put("market", name.substring(0, name.indexOf("BTC")) + "_BTC");
                pump_change_rate = taker_quote_krw / quote_krw * 100.0;
              }

              if (CommonUtil.isKor()) {
                k.put("q_krw", dc.format(quote_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                k.put("Q_krw", dc.format(taker_quote_krw) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + String.format("%.2f", pump_change_rate) + "%)");
                k.put("c_krw", dc_2f.format(price) + Currency.getInstance(Locale.KOREA).getSymbol());
              } else {
                k.put("q_krw", dc.format(quote_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                k.put("Q_krw", dc.format(taker_quote_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol() + " (" + String.format("%.2f", pump_change_rate) + "%)");
                k.put("c_krw", dc_2f.format(price / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
              }
              if (favorites.contains(name)) {
                // The up alarm reads the keys binance_future__pump_volume and
                // binance_futuer_pump_rate as spelled here, so the settings that write them must
                // use the same spelling. Thresholds work as on spot: volume in millions of won,
                // rates in tenths of a percent, the fall rate negated.
                boolean up_alarmed = App.getApp().getPref("binance_future_pump_rate_enable", false) && (quote_krw >= App.getApp().getPref("binance_future__pump_volume", 1) * 1000_000L) && (high_rate >= (App.getApp().getPref("binance_futuer_pump_rate", 0) / 10.0));
                boolean down_alarmed = App.getApp().getPref("binance_future_down_pump_rate_enable", false) && (quote_krw >= App.getApp().getPref("binance_future_down_pump_volume", 1) * 1000_000L) && (low_rate <= -(App.getApp().getPref("binance_future_down_pump_rate", 1) / 10.0));
                Long up_alarmed_time = binance_future_up_alarmed_map.get(name);
                Long down_alarmed_time = binance_future_down_alarmed_map.get(name);
                // Id of a row inserted by this message, -1 when nothing was inserted; it decides
                // whether a popup opens.
                long seq = -1;
                JSONObject up_alm = null;
                JSONObject down_alm = null;
                k.put("update_time", now());
                // Same first-hit rule as the spot feed: a new kline start inserts and notifies,
                // while the same start only refreshes the cached row in update mode.
                if (up_alarmed) {
                  up_alm = new JSONObject(k.toString());
                  up_alm.put("exchange", "binance_future");
                  up_alm.put("pump_change_rate", String.format("%.2f", high_rate));
                  if (up_alarmed_time == null || (up_alarmed_time != null && up_alarmed_time != t)) {
                    binance_future_up_alarmed_map.put(name, t);
                    PumpHistory pumpHistory = new PumpHistory("binance_future", up_alm);
                    seq = App.getApp().getMyDao().insert(pumpHistory);
                    EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, up_alm));
                    if (App.getApp().getPref("binance_future_pump_update_enable", false)) {
                      pumpHistory.id = seq;
                      binance_future_latest_up_pump_history_map.put(name, pumpHistory);
                    }
                  } else {
                    if (App.getApp().getPref("binance_future_pump_update_enable", false) && binance_future_latest_up_pump_history_map.get(name) != null) {
                      PumpHistory pumpHistory = binance_future_latest_up_pump_history_map.get(name);
                      pumpHistory.update(up_alm, true);
                      App.getApp().getMyDao().update(pumpHistory);
                    }
                    up_alm = null;
                  }
                }
                if (down_alarmed) {
                  down_alm = new JSONObject(k.toString());
                  down_alm.put("exchange", "binance_future");
                  down_alm.put("pump_change_rate", String.format("%.2f", low_rate));
                  if (down_alarmed_time == null || (down_alarmed_time != null && down_alarmed_time != t)) {
                    binance_future_down_alarmed_map.put(name, t);
                    PumpHistory pumpHistory = new PumpHistory("binance_future", down_alm);
                    seq = App.getApp().getMyDao().insert(pumpHistory);
                    EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, down_alm));
                    if (App.getApp().getPref("binance_future_pump_update_enable", false)) {
                      pumpHistory.id = seq;
                      binance_future_latest_down_pump_history_map.put(name, pumpHistory);
                    }
                  } else {
                    if (App.getApp().getPref("binance_future_pump_update_enable", false) && binance_future_latest_down_pump_history_map.get(name) != null) {
                      PumpHistory pumpHistory = binance_future_latest_down_pump_history_map.get(name);
                      pumpHistory.update(down_alm, false);
                      App.getApp().getMyDao().update(pumpHistory);
                    }
                    down_alm = null;
                  }
                }
                // Same do-not-disturb test as the spot feed: disturb off, CommonUtil.checkTime()
                // false, or the PUMPING bit clear.
                if (!App.getApp().getPref("disturb", false)
                  || (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())
                  || (App.getApp().getPref("disturb", false) && ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal())) == 0))
                ) {
                  if (up_alm != null) {
                    binanceFutureNotifyAndSpeach(name, up_alm, true);
                  }
                  if (down_alm != null) {
                    binanceFutureNotifyAndSpeach(name, down_alm, false);
                  }

                  // At most one popup per message for the futures feed.
                  if (App.getApp().getPref("binance_future_pump_popup_enable", false) && seq != -1) {
                    showBinanceHistoryPopupActivity(seq);
                  }
                }
              }
            }
          } catch (Exception e) {
            Dlog.e("onTextMessage parse Error " + e.getMessage());
          }
        }

        @Override
        public void onConnected(WebSocket ws, Map<String, List<String>> headers) throws Exception {
          Dlog.e("onConnected");
        }

        @Override
        public void onConnectError(WebSocket ws, WebSocketException exception) throws Exception {
          Dlog.e("onConnectError " + exception.getMessage());
          binance_future_wws_connecting = false;
          if (App.getApp().getPref("binance_future_service_enable", false)) {
            binance_future_reconnect();
          }
        }

        @Override
        public void onDisconnected(WebSocket ws, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
          super.onDisconnected(ws, serverCloseFrame, clientCloseFrame, closedByServer);
          Dlog.e("onDisconnected closedByServer : " + closedByServer);
          binance_future_wws_connecting = false;
          if (App.getApp().getPref("binance_future_service_enable", false)) {
            binance_future_reconnect();
          }
        }

        @Override
        public void onError(WebSocket ws, WebSocketException cause) throws Exception {
          Dlog.e("onError " + cause.getMessage());
        }
      });

      binance_future_wws_connecting = true;
      binance_future_wss.connectAsynchronously();
    } catch (IOException e) {
      Dlog.e(e.getMessage());
    }
  }

    public void binance_us_wss_connect() {
        updateNotification();

        if (binance_us_wws_connecting) {
            return;
        }

        // Favorites are read from the binance_US_favorite_coin key, with uppercase US.
        Set<String> setFavoriteMarket = new HashSet<>(Arrays.asList(App.getApp().getPref("binance_US_favorite_coin", "").split(",")));
        WebSocketFactory wsFactory = new WebSocketFactory().setConnectionTimeout(30000);
        wsFactory.setSocketFactory(SSLSocketFactory.getDefault());

        try {
            // The US interval is read from the binance_futureus_candle_time preference, an index
            // into binance_candleTimes.
            binance_us_wss = wsFactory.createSocket("wss://stream.binance.us:9443/stream?streams=" + getBinanceUsStream(binance_candleTimes[App.getApp().getPref("binance_futureus_candle_time", 0)]));
            binance_us_wss.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String message) throws Exception {
                    if (!App.getApp().getPref("binance_us_service_enable", false))
                        websocket.disconnect();

                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("data")) {
                            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                            String symbol = jsonObject_data.getString("s");

                            JSONObject jsonObject_k = jsonObject_data.getJSONObject("k");
                            // Each field is read up front, so a kline missing one of them throws
                            // and the message is dropped by the catch.
                            long candle_sTime = jsonObject_k.getLong("t");
                            long candle_eTime = jsonObject_k.getLong("T");
                            double candle_o = jsonObject_k.getDouble("o");
                            double candle_c = jsonObject_k.getDouble("c");
                            double candle_h = jsonObject_k.getDouble("h");
                            double candle_l = jsonObject_k.getDouble("l");
                            double candle_v = jsonObject_k.getDouble("v");
                            double candle_V = jsonObject_k.getDouble("V");
                            double candle_n = jsonObject_k.getDouble("n");
                            double candle_q = jsonObject_k.getDouble("q");
                            double candle_Q = jsonObject_k.getDouble("Q");

                            // Rise, fall and close rates against the open; the first two drive the
                            // alarms, the third is posted with the BTC quotes.
                            double change_rate_h = (candle_h - candle_o) / candle_o * 100.0;
                            double change_rate_l = (candle_l - candle_o) / candle_o * 100.0;
                            double change_rate_c = (candle_c - candle_o) / candle_o * 100.0;

                            double trade_price = 0, sml_trade_volumne = 0, trade_volumne = 0;
                            double ratio = 0;
                            double f_usd2krw = App.getApp().getPref("usd2krw", 1000f);
                            // The order of tests matters: "ETHUSDT" ends in "USDT" and takes the
                            // first branch, while "BTCUSD" ends in "CUSD", which contains "USD"
                            // but not "USDT", and takes the second. Testing "USD" first would send
                            // USDT pairs down the USD branch.
                            String suffix = symbol.substring(symbol.length() - 4, symbol.length());
                            if (suffix.contains("USDT")) {
                                trade_price = f_usd2krw * candle_c;
                                trade_volumne = f_usd2krw * candle_q;
                                sml_trade_volumne = f_usd2krw * candle_Q;

                                ratio = sml_trade_volumne / trade_volumne * 100;

                                switch (symbol) {
                                    case "BTCUSDT":
                                        binance_us_btcusdt = candle_c;

                                        if (CommonUtil.isKor())
                                            jsonObject_k.put("q_krw", dc.format(trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol());
                                        else
                                            jsonObject_k.put("q_krw", dc.format(trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                        jsonObject_k.put("trade_price", trade_price);
                                        jsonObject_k.put("change_rate", change_rate_c);
                                        jsonObject_k.put("exchange", "binance_us");
                                        EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, jsonObject_k));
                                        break;
                                }
                                String name = symbol.substring(0, symbol.indexOf("USDT"));
                                jsonObject_k.put("name", name);
                                jsonObject_k.put("market_name", "USDT");
                                jsonObject_k.put("market", name + "_USDT");
                            } else if (suffix.contains("USD")) {
                                trade_price = f_usd2krw * candle_c;
                                trade_volumne = f_usd2krw * candle_q;
                                sml_trade_volumne = f_usd2krw * candle_Q;

                                ratio = sml_trade_volumne / trade_volumne * 100;

                                // A BTCUSD close is stored and posted as a BTC quote, while
                                // BTC-quoted symbols below are converted through
                                // binance_us_btcusdt.
                                switch (symbol) {
                                    case "BTCUSD":
                                        binance_us_btcusd = candle_c;

                                        if (CommonUtil.isKor())
                                            jsonObject_k.put("q_krw", dc.format(trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol());
                                        else
                                            jsonObject_k.put("q_krw", dc.format(trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                        jsonObject_k.put("trade_price", trade_price);
                                        jsonObject_k.put("change_rate", change_rate_c);
                                        jsonObject_k.put("exchange", "binance_us");
                                        EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, jsonObject_k));
                                        break;
                                }

                                String name = symbol.substring(0, symbol.indexOf("USD"));
                                jsonObject_k.put("name", name);
                                jsonObject_k.put("market_name", "USD");
                                jsonObject_k.put("market", name + "_USD");
                            } else if(suffix.contains("BTC")) {
                                // BTC-quoted prices are converted through the last BTCUSDT
                                // close, which the stream always carries. Until a BTCUSDT candle
                                // has arrived, these messages are dropped. Example: 0.05 BTC *
                                // 30000 * 1300 = 1,950,000.
                                if(binance_us_btcusdt == 0)
                                    return;

                                trade_price = f_usd2krw * binance_us_btcusdt * candle_c;
                                trade_volumne = f_usd2krw * binance_us_btcusdt * candle_q;
                                sml_trade_volumne = f_usd2krw * binance_us_btcusdt * candle_Q;

                                ratio = sml_trade_volumne / trade_volumne * 100;

                                String name = symbol.substring(0, symbol.indexOf("BTC"));
                                jsonObject_k.put("name", name);
                                jsonObject_k.put("market_name", "BTC");
                                jsonObject_k.put("market", name + "_BTC");
                            }

                            // Same won-or-dollar display rule as the spot feed.
                            if (CommonUtil.isKor()) {
                                jsonObject_k.put("q_krw", dc.format(trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol());
                                jsonObject_k.put("Q_krw", dc.format(sml_trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + String.format("%.2f", ratio) + "%)");
                                jsonObject_k.put("c_krw", dc_2f.format(trade_price) + Currency.getInstance(Locale.KOREA).getSymbol());
                            } else {
                                jsonObject_k.put("q_krw", dc.format(trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                jsonObject_k.put("Q_krw", dc.format(sml_trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol() + " (" + String.format("%.2f", ratio) + "%)");
                                jsonObject_k.put("c_krw", dc_2f.format(trade_price / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                            }

                            if (setFavoriteMarket.contains(symbol)) {
                                // The keys binance_us__pump_volume and binance_us_pump_rate set
                                // the up alarm; volume is in millions of won and rates in tenths
                                // of a percent, with the fall rate negated.
                                boolean isPump = App.getApp().getPref("binance_us_pump_rate_enable", false) &&
                                        trade_volumne >= App.getApp().getPref("binance_us__pump_volume", 1) * 1000000L &&
                                        change_rate_h >= App.getApp().getPref("binance_us_pump_rate", 0) / 10.0;

                                boolean isDownPump = App.getApp().getPref("binance_us_down_pump_rate_enable", false) &&
                                        trade_volumne >= App.getApp().getPref("binance_us_down_pump_volume", 1) * 1000000L &&
                                        change_rate_l <= -App.getApp().getPref("binance_us_down_pump_rate", 1) / 10.0;

                                // Null until the symbol's first alarm in that direction.
                                Long lastAlarmedTime_up_opt = binance_us_up_alarmed_map.get(symbol);
                                Long lastAlarmedTime_down_opt = binance_us_down_alarmed_map.get(symbol);
                                JSONObject jsonObject_pump = null;
                                JSONObject jsonObject_down_pump = null;
                                long pumpHistoryId = -1;
                                jsonObject_k.put("update_time", now());

                                if (isPump) {
                                    jsonObject_pump = new JSONObject(jsonObject_k.toString());
                                    jsonObject_pump.put("exchange", "binance_us");
                                    jsonObject_pump.put("pump_change_rate", String.format("%.2f", change_rate_h));
                                    // A new kline start inserts a row and notifies; the same start
                                    // means this candle already alarmed.
                                    if (lastAlarmedTime_up_opt == null || (lastAlarmedTime_up_opt != null && lastAlarmedTime_up_opt.longValue() != candle_sTime)) {
                                        binance_us_up_alarmed_map.put(symbol, candle_sTime);
                                        PumpHistory pumpHistory = new PumpHistory("binance_us", jsonObject_pump);
                                        pumpHistoryId = App.getApp().getMyDao().insert(pumpHistory);
                                        EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, jsonObject_pump));
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false)) {
                                            pumpHistory.id = pumpHistoryId;
                                            binance_us_latest_up_pump_history_map.put(symbol, pumpHistory);
                                        }
                                    } else {
                                        // Update mode refreshes the cached row with the latest
                                        // candle values instead of adding one.
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false) && binance_us_latest_up_pump_history_map.get(symbol) != null) {
                                            PumpHistory pumpHistory = binance_us_latest_up_pump_history_map.get(symbol);
                                            if (pumpHistory != null) {
                                                pumpHistory.update(jsonObject_pump, true);
                                                App.getApp().getMyDao().update(pumpHistory);
                                            }
                                        }
                                        // already alarmed for this candle: no notification
                                        jsonObject_pump = null;
                                        pumpHistoryId = -1;
                                    }
                                }

                                if (isDownPump) {
                                    jsonObject_down_pump = new JSONObject(jsonObject_k.toString());
                                    jsonObject_down_pump.put("exchange", "binance_us");
                                    jsonObject_down_pump.put("pump_change_rate", String.format("%.2f", change_rate_l));
                                    if (lastAlarmedTime_down_opt == null || (lastAlarmedTime_down_opt != null && lastAlarmedTime_down_opt.longValue() != candle_sTime)) {
                                        binance_us_down_alarmed_map.put(symbol, candle_sTime);
                                        PumpHistory pumpHistory = new PumpHistory("binance_us", jsonObject_down_pump);
                                        pumpHistoryId = App.getApp().getMyDao().insert(pumpHistory);
                                        EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, jsonObject_down_pump));
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false)) {
                                            pumpHistory.id = pumpHistoryId;
                                            binance_us_latest_down_pump_history_map.put(symbol, pumpHistory);
                                        }
                                    } else {
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false) && binance_us_latest_down_pump_history_map.get(symbol) != null) {
                                            PumpHistory pumpHistory = binance_us_latest_down_pump_history_map.get(symbol);
                                            if (pumpHistory != null) {
                                                pumpHistory.update(jsonObject_down_pump, false);
                                                App.getApp().getMyDao().update(pumpHistory);
                                            }
                                        }
                                        // already alarmed for this candle: no notification
                                        jsonObject_down_pump = null;
                                    }
                                }

                                // Same do-not-disturb gate as the other feeds; the history rows
                                // above are kept either way.
                                if (!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime()) ||
                                        (App.getApp().getPref("disturb", false) && (App.getApp().getPref("PREF_DISTURB_SETTING", 0xff) & (1 << DisturbSettingEnum.PUMPING.ordinal())) == 0)) {
                                    if (jsonObject_pump != null)
                                        binanceUsNotifyAndSpeach(symbol, jsonObject_pump, true);
                                    if (jsonObject_down_pump != null)
                                        binanceUsNotifyAndSpeach(symbol, jsonObject_down_pump, false);
                                    if (App.getApp().getPref("binance_us_pump_popup_enable", false))
                                        if (pumpHistoryId != -1)
                                            showBinanceHistoryPopupActivity(pumpHistoryId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Dlog.e("onTextMessage parse Error " + e.getMessage());
                    }
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    Dlog.e("onConnected");
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                    // Clears the guard and, while the feed is enabled, starts the 10 s retry
                    // thread.
                    Dlog.e("onConnectError " + exception.getMessage());
                    binance_us_wws_connecting = false;
                    if (App.getApp().getPref("binance_us_service_enable", false))
                        binance_us_reconnect();
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    Dlog.e("onDisconnected closedByServer : " + closedByServer);
                    binance_us_wws_connecting = false;
                    if (App.getApp().getPref("binance_us_service_enable", false))
                        binance_us_reconnect();
                }


                @Override
                public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                    Dlog.e("onError " + cause.getMessage());
                }
            });

            binance_us_wws_connecting = true;
            binance_us_wss.connectAsynchronously();
        } catch (IOException e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Kucoin needs a token before it accepts a socket, so this first asks the REST API for one and
     * opens the sockets in the callback. There is no connecting guard here: each call requests a
     * new token and opens one socket per subscribe message.
     */
    public void kucoin_wss_connect() {
        updateNotification();


        // Favorites are hyphenated market names such as "ETH-USDT" and are passed on to each
        // socket's listener.
        Set<String> setFavoriteMarket = new HashSet<>(Arrays.asList(App.getApp().getPref("kucoin_favorite_coin", "").split(",")));

        try {
            // The interval entry is looked up here, so an out-of-range kucoin_candle_time throws
            // into the catch below and nothing connects.
            String str_candle_time = kucoin_candleTimes[App.getApp().getPref("kucoin_candle_time", 0)];

            // Retrofit delivers this callback on the Android main thread; connectKucoinWss only
            // creates the sockets and starts an asynchronous connect, so the callback does not
            // block on the network.
            App.getApp().getKucoinApi().getWsToken().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response != null && response.isSuccessful()) {
                            String jsonString = response.body().string();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // Only the first listed instance server is used; its endpoint and ping
                            // interval in milliseconds come with the token.
                            JSONObject jsonServer = jsonData.getJSONArray("instanceServers").getJSONObject(0);
                            String str_token = jsonData.getString("token");
                            String str_endpoint = jsonServer.getString("endpoint");
                            long time_pingInterval = jsonServer.getLong("pingInterval");

                            // getKucoinTopicMessages splits the favorites into groups; each group
                            // gets its own socket, which sends that group's subscribe text once
                            // connected.
                            List<String> topicsMsg = getKucoinTopicMessages(str_candle_time);
                            for (String topicMsg : topicsMsg) {
                                connectKucoinWss(str_candle_time, str_endpoint, str_token, time_pingInterval, setFavoriteMarket, topicMsg);
                            }

                        } else {
                            // An unsuccessful response shows its error body as a message; nothing
                            // is retried on this path.
                            if (response.errorBody() != null) {
                                App.showMessage(new JSONObject(response.errorBody().string()).toString());
                            }
                        }
                    } catch (Exception e) {
                        App.showMessage(e.getMessage());
                        Dlog.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Dlog.e(t.getMessage());
                }
            });
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Opens one Kucoin socket whose listener sends the given subscribe text on connect, answers
     * the server's welcome with a ping timer, and turns candle messages into alarms for the
     * favorites passed in.
     */
    public void connectKucoinWss(String name, final String wss, String token,final long pingTime, final Set<String> favorite, final String message) throws IOException {
        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30 * 1000);
        factory.setSocketFactory(SSLSocketFactory.getDefault());
        // The token rides on the URL as a query parameter.
        WebSocket webSocket = factory.createSocket(wss+"?token="+token);
        webSocket.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(final WebSocket websocket, String message) throws Exception {
                // Once the service is off, the socket drops itself and its message is not processed.
                if(!App.getApp().getPref("kucoin_service_enable",false)){
                    websocket.disconnect();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Every welcome starts another timer. It pings at once, repeats every pingTime
                    // ms with the welcome id, and cancels itself once the Kucoin service
                    // preference is off or its socket is no longer open.
                    if(jsonObject.has("type") && jsonObject.getString("type").equals("welcome")){
                        final Timer kucoinWssPingTimer = new Timer();
                        kucoinWssPingTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(App.getApp().getPref("kucoin_service_enable",false) && websocket.isOpen()){
                                    try {
                                        JSONObject ping = new JSONObject();
                                        // The ping carries the welcome message's id; the welcome
                                        // object is captured by the timer task.
                                        ping.put("id", jsonObject.getString("id"));
                                        ping.put("type", "ping");
                                        websocket.sendText(ping.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    kucoinWssPingTimer.cancel();
                                    kucoinWssPingTimer.purge();
                                }
                            }
                        }, 0, pingTime);
                    }
                    // A candle message carries the market in data.symbol and the values in
                    // data.candles; getLong and getDouble also accept numeric strings. The code
                    // reads index 0 as the candle start, 1 open, 2 close, 3 high, 4 low, and
                    // converts index 6 into won as the traded amount.
                    if(jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String market = data.getString("symbol");
                        JSONArray candles = data.getJSONArray("candles");
                        JSONObject kucoinTicker = new JSONObject();
                        long t = candles.getLong(0);
                        double o = candles.getDouble(1);
                        double c = candles.getDouble(2);
                        double h = candles.getDouble(3);
                        double l = candles.getDouble(4);
                        double q = candles.getDouble(5);
                        double n = candles.getDouble(6);
                        kucoinTicker.put("t", t);
                        kucoinTicker.put("o", o);
                        // The close is stored as a string with up to eight decimals and no
                        // grouping; kucoinNotifyAndSpeach later shows it and getTTSText parses it
                        // with Float.parseFloat.
                        kucoinTicker.put("c", df.format(c));
                        kucoinTicker.put("h", h);
                        kucoinTicker.put("l", l);
                        kucoinTicker.put("q", q);
                        kucoinTicker.put("n", n);

                        double change_rate = ((c - o) / o) * 100;
                        double usdKrw = App.getApp().getPref("usd2krw", (float) 1000);
                        // "ETH-USDT" splits into coin "ETH" and quote "USDT"; a symbol without a
                        // hyphen throws here and the message is dropped.
                        String coinName = market.split("-")[0];
                        String coinMarket = market.split("-")[1];
                        // change_rate24 holds the low against the open and change_rate_24_up the
                        // high against the open; they are the fall and rise rates tested below.
                        double change_rate24 = ((l - o) / o) * 100;
                        double change_rate_24_up = ((h - o) / o) * 100;
                        double trade_price = 0;
                        double trade_volume = 0;
                        if(coinMarket.equals("USDT")) {
                            trade_price = usdKrw * c;
                            // Example with usd2krw 1300: close 2 becomes 2,600 won and an amount
                            // of 500,000 becomes 650 million won.
                            trade_volume = usdKrw * n;

                            switch (market) {
                                case "BTC-USDT":
                                    kucoin_btcusdt = c;
                                    if (CommonUtil.isKor()) {
                                        kucoinTicker.put("q_krw", dc.format(trade_volume) + Currency.getInstance(Locale.KOREA).getSymbol());
                                    } else {
                                        kucoinTicker.put("q_krw", dc.format(trade_volume / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                                    }
                                    kucoinTicker.put("trade_price", trade_price);
                                    kucoinTicker.put("change_rate", change_rate);
                                    kucoinTicker.put("exchange", "kucoin");
                                    EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, kucoinTicker));
                                    break;

                            }
                            kucoinTicker.put("name", coinName);
                            kucoinTicker.put("market_name", coinMarket);
                            kucoinTicker.put("market", market);
                        }else if(coinMarket.equals("BTC")){
                            // BTC-quoted markets wait for the first BTC-USDT candle, which
                            // getKucoinTopicMessages puts in the first subscribe message.
                            if (kucoin_btcusdt == 0) return;
                            trade_price = kucoin_btcusdt*usdKrw*c;
                            trade_volume = n*(kucoin_btcusdt*usdKrw);
                            kucoinTicker.put("name", coinName);
                            kucoinTicker.put("market_name", coinMarket);
                            kucoinTicker.put("market", market);
                        }
                        if (CommonUtil.isKor()) {
                            kucoinTicker.put("q_krw", dc.format(trade_volume) + Currency.getInstance(Locale.KOREA).getSymbol());
                            kucoinTicker.put("c_krw", dc_2f.format(trade_price) + Currency.getInstance(Locale.KOREA).getSymbol());
                        } else {
                            kucoinTicker.put("q_krw", dc.format(trade_volume / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                            kucoinTicker.put("c_krw", dc_2f.format(trade_price / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                        }
                        if (favorite.contains(market)) {
                            // Thresholds as elsewhere: volume in millions of won, rates in tenths
                            // of a percent, the fall rate negated.
                            boolean up_pumping = App.getApp().getPref("kucoin_pump_rate_enable", false) && (trade_volume >= (App.getApp().getPref("kucoin_pump_volume", 1) * 1000000L)) &&  (change_rate_24_up >= App.getApp().getPref("kucoin_pump_rate", 0) / 10.0);
                            boolean down_pumping = App.getApp().getPref("kucoin_down_pump_rate_enable", false) && (trade_volume >= (App.getApp().getPref("kucoin_down_pump_volume", 1) * 1000000L)) &&  (change_rate24 <= -(App.getApp().getPref("kucoin_down_pump_rate", 1) / 10.0));

                            Long old_pump_time = kucoin_up_alarmed_map.get(market);
                            Long old_down_pump_time = kucoin_down_alarmed_map.get(market);
                            kucoinTicker.put("update_time", now());
                            JSONObject ticker_app = null;
                            JSONObject ticker_voice_down = null;
                            if (up_pumping) {
                                JSONObject pump = new JSONObject(kucoinTicker.toString());
                                pump.put("exchange", "kucoin");
                                pump.put("pump_change_rate", String.format("%.2f", change_rate_24_up));
                                if (old_pump_time == null || (old_pump_time != null && old_pump_time != t)) { // 신규 펌핑
                                    // Only a new candle sets ticker_app, so repeat hits in the
                                    // same candle produce no notification.
                                    ticker_app = pump;
                                    kucoin_up_alarmed_map.put(market, t);
                                    PumpHistory item = new PumpHistory("kucoin", pump);
                                    long new_id = App.getApp().getMyDao().insert(item);
                                    EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, pump));
                                    if (App.getApp().getPref("kucoin_pump_update_enable", false)) {
                                        item.id = new_id;
                                        kucoin_latest_up_pump_history_map.put(market, item);
                                    }
                                } else { // 기존 펌핑중 업데이트
                                    if (App.getApp().getPref("kucoin_pump_update_enable", false) && kucoin_latest_up_pump_history_map.get(market) != null) {
                                        PumpHistory item = kucoin_latest_up_pump_history_map.get(market);
                                        item.update(pump, true);
                                        App.getApp().getMyDao().update(item);
                                    }
                                }
                            }
                            if (down_pumping) {
                                JSONObject pump = new JSONObject(kucoinTicker.toString());
                                pump.put("exchange", "kucoin");
                                pump.put("pump_change_rate", String.format("%.2f", change_rate24));
                                if (old_down_pump_time == null || (old_down_pump_time != null && old_down_pump_time != t)) { // 신규 펌핑
                                    ticker_voice_down = pump;
                                    kucoin_down_alarmed_map.put(market, t);
                                    PumpHistory item = new PumpHistory("kucoin", pump);
                                    long new_id = App.getApp().getMyDao().insert(item);
                                    EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, pump));
                                    if (App.getApp().getPref("kucoin_pump_update_enable", false)) {
                                        item.id = new_id;
                                        kucoin_latest_down_pump_history_map.put(market, item);
                                    }
                                } else { // 기존 펌핑중 업데이트
                                    if (App.getApp().getPref("kucoin_pump_update_enable", false) && kucoin_latest_down_pump_history_map.get(market) != null) {
                                        PumpHistory item = kucoin_latest_down_pump_history_map.get(market);
                                        item.update(pump, false);
                                        App.getApp().getMyDao().update(item);
                                    }
                                }
                            }
                            // A true value lets alerts go out: disturb off, CommonUtil.checkTime()
                            // false, or the PUMPING bit clear. Kucoin has no popup step.
                            boolean disturb = !App.getApp().getPref("disturb", false) || (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() || (App.getApp().getPref("disturb", false) && (App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.PUMPING.ordinal()))==0));
                            if(disturb) {
                                if (ticker_app != null) {
                                    kucoinNotifyAndSpeach(market, ticker_app, true);
                                }
                                if (ticker_voice_down != null) {
                                    kucoinNotifyAndSpeach(market, ticker_voice_down, false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Dlog.e("onTextMessage parse Error " + e.getMessage());
                }
            }

            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                Dlog.e("onConnected !! [message] : "+message);
                // Here message is connectKucoinWss's subscribe text, not a received frame;
                // onTextMessage's parameter of the same name shadows it only inside that method.
                websocket.sendText(message);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                Dlog.e("onConnectError "+ exception.getMessage());
                // kucoin_reconnect recreates this socket, and recreate copies its listeners, so
                // the same handlers and subscribe text are reused after a reconnect.
                if(App.getApp().getPref("kucoin_service_enable",false)) {
                    kucoin_reconnect(websocket);
                }
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                Dlog.e("onDisconnected closedByServer : "+ closedByServer);
                if(App.getApp().getPref("kucoin_service_enable",false)) {
                    kucoin_reconnect(websocket);
                }
            }

            @Override
            public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                Dlog.e("onError "+ cause.getMessage());
            }
        });

        webSocket.connectAsynchronously();
    }

    /**
     * Builds the combined-stream list from the favorites. Example: favorites "ETHUSDT,BTCUSDT" and
     * interval "1m" give "ethusdt@kline_1m/btcusdt@kline_1m/bnbusdt@kline_1m".
     */
    public String getBinanceStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : App.getApp().getPref("binance_favorite_coin", "").split(",")) {
            // BTCUSDT and BNBUSDT are skipped here and appended once below, so they are subscribed
            // exactly once whether or not they are favorites; the listener needs them as
            // conversion rates.
            if (s.toLowerCase().equals("btcusdt")) continue;
            if (s.toLowerCase().equals("bnbusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);
        streams.add("bnbusdt@kline_" + candle);

        return TextUtils.join("/", streams);
    }

    /**
     * Works like getBinanceStream, but only btcusdt is filtered out and appended back; a bnbusdt
     * favorite is streamed as any other.
     */
    public String getBinanceFutureStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : App.getApp().getPref("binance_future_favorite_coin", "").split(",")) {
            if (s.toLowerCase().equals("btcusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);

        return TextUtils.join("/", streams);
    }

    /**
     * Only btcusdt is filtered out and appended back here; a bnbusdt favorite is streamed as any other.
     */
    public String getBinanceUsStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : App.getApp().getPref("binance_US_favorite_coin", "").split(",")) {
            if (s.toLowerCase().equals("btcusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);

        return TextUtils.join("/", streams);
    }


    /**
     * Builds Kucoin subscribe messages in groups. Example with 150 favorites: the first message,
     * built at the 99th favorite, holds BTC-USDT plus the first 99 topics; the list is then
     * cleared, and the second message, built at the last favorite, holds the remaining 51. A
     * favorite equal to BTC-USDT is skipped, since the first group already has it.
     */
    public List<String> getKucoinTopicMessages(String candle) {
        List<String> result = new ArrayList<>();
        List<String> topics = new ArrayList<>();
        topics.add("BTC-USDT"+"_"+candle);
        String[] strings = App.getApp().getPref("kucoin_favorite_coin", "").split(",");
        for(int i = 0 ; i < strings.length ;i++) {
            String item = strings[i];
            // Each topic is the market name, an underscore, and the interval entry.
            if (!item.toUpperCase().equals("BTC-USDT")) topics.add(item+"_"+candle);
            // a subscribe message is built for every 99 favorite coins and for the last one
            int groupNumber = (i+1)%99;
            // When the favorite count is an exact multiple of 99, both conditions hold at the last
            // favorite and one message is built there; the list is cleared afterwards with nothing
            // left to send.
            if(groupNumber == 0||i+1 == strings.length){
                JSONObject subscribe = new JSONObject();
                try {
                    subscribe.put("id", UUID.randomUUID().toString());
                    subscribe.put("type", "subscribe");
                    subscribe.put("topic",  "/market/candles:"+TextUtils.join(",", topics));
                    subscribe.put("privateChannel",  false);
                    subscribe.put("response",  false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.add(subscribe.toString());
                // Clearing only on full groups keeps BTC-USDT in the first message alone.
                if(groupNumber == 0) topics.clear();
            }
        }

        return result;
    }

    /**
     * Disconnecting triggers onDisconnected, which reconnects only while binance_service_enable is
     * true.
     */
    public void binance_wss_disconnect() {
        Dlog.e("binance_wss_disconnect");
        if (binance_wss != null && binance_wss.isOpen())
            binance_wss.disconnect();
    }

    public void binance_future_wss_disconnect() {
        Dlog.e("binance_wss_disconnect");
        if (binance_future_wss != null && binance_future_wss.isOpen())
            binance_future_wss.disconnect();
    }

    public void binance_us_wss_disconnect() {
        Dlog.e("binance_us_wss_disconnect");
        if (binance_us_wss != null && binance_us_wss.isOpen())
            binance_us_wss.disconnect();
    }

    /**
     * Only logs; each Kucoin socket closes itself when its next frame arrives with
     * kucoin_service_enable off, and its reconnect thread stops on the same check.
     */
    public void kucoin_wss_disconnect() {
        Dlog.e("kucoin_wss_disconnect");
    }

    /**
     * Retries on a fresh thread: it sleeps 10 s, gives up once the feed is disabled, and repeats
     * until isInternetAvailable succeeds. A nv-websocket-client socket cannot be reopened, so
     * recreate builds a new one with the same URL, settings and listeners, which then replaces
     * binance_wss.
     */
    public void binance_reconnect() {
        new Thread() {
            public void run() {
                try {
                    do {
                        sleep(10000);
                        if (!App.getApp().getPref("binance_service_enable", false))
                            return;
                    } while (!isInternetAvailable());

                    Log.e("TEST@", "isInternetAvailable" + binance_wss.isOpen());
                    binance_wss = binance_wss.recreate().connectAsynchronously();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void binance_future_reconnect() {
        new Thread() {
            public void run() {
                try {
                    do {
                        sleep(10000);
                        if (!App.getApp().getPref("binance_future_service_enable", false))
                            return;
                    } while (!isInternetAvailable());

                    Log.e("TEST@", "isInternetAvailable" + binance_future_wss.isOpen());
                    binance_future_wss = binance_future_wss.recreate().connectAsynchronously();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void binance_us_reconnect() {
        new Thread() {
            public void run() {
                try {
                    do {
                        sleep(10000);
                        if (!App.getApp().getPref("binance_us_service_enable", false))
                            return;
                    } while (!isInternetAvailable());

                    Log.e("TEST@", "isInternetAvailable" + binance_us_wss.isOpen());
                    binance_us_wss = binance_us_wss.recreate().connectAsynchronously();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same loop as binance_reconnect; the recreated Kucoin socket is connected but not stored in a
     * field, and is reached afterwards only through its own listener callbacks.
     */
    public void kucoin_reconnect(final WebSocket websocket) {
        new Thread() {
            public void run() {
                try {
                    do {
                        sleep(10000);
                        if (!App.getApp().getPref("kucoin_service_enable", false))
                            return;
                    } while (!isInternetAvailable());

                    Log.e("TEST@", "isInternetAvailable" + websocket.isOpen());
                    websocket.recreate().connectAsynchronously();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Resolves google.com by name; the result is true when the lookup returns and false when it
     * throws. It blocks on DNS, and is called only from the reconnect threads.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress address = InetAddress.getByName("google.com");
            return (address.equals("")) ? false : true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * close leads to onClose, which schedules a reconnect only while upbit_service_enable is true.
     */
    public void disconnectUpbitWssClient() {
        if (upbitWssClient != null)
            upbitWssClient.close();
    }

    public void disconnectBithumbWssClient() {
        if (bithumbWssClient != null)
            bithumbWssClient.close();
    }

  /**
   * Connects the Upbit trade socket. While offline it retries itself on a new thread every 10 s;
   * otherwise it creates the client on first use and later calls reconnect, since a Java-WebSocket
   * client can be connected only once.
   */
  public void connectUpbitWssClient() {
    updateNotification();

    if (App.getApp().getPref("upbit_service_enable", false) == false) {
      return;
    }

    if (ConnectionUtil.isNetworkConnected() == false && App.getApp().getPref("upbit_service_enable", false) == true) {
      Thread t = new Thread() {
        @Override
        public void run() {
          super.run();
          try {
            sleep(10000);
            connectUpbitWssClient();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      };
      t.start();
      return;
    }

    try {
      // connect returns at once; the handshake runs on the client's own thread and onOpen then
      // sends the trade subscription.
      if (upbitWssClient == null) {
        upbitWssClient = new UpbitWssClient();
        upbitWssClient.connect();
      } else {
        if (upbitWssClient.isOpen() == false)
          upbitWssClient.reconnect();
      }
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
  }


  /** Tries connectBithumbWssClient again 10 s from now, on a thread of its own. */
  void connectBithumbWssClientLater() {
    Thread t = new Thread() {
      @Override
      public void run() {
        super.run();
        try {
          sleep(10000);
          connectBithumbWssClient();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    };
    t.start();
  }

  /**
   * The first connect loads the Bithumb BTC price and zeroes an accumulator for each listed market
   * before opening the socket; once bithumb_map holds entries, later calls only reconnect a closed
   * socket. The disabled-feed check comes first and the network check after the reconnect path.
   */
  public void connectBithumbWssClient() {
    updateNotification();

    if (App.getApp().getPref("bithumb_service_enable", false) == false) {
      return;
    }

    // A filled map means setup already ran, so only the socket is restarted, keeping the
    // per-minute accumulators.
    if ((bithumb_map != null) && (bithumb_map.size() > 0)) {
      if (bithumbWssClient.isOpen() == false) {
        bithumbWssClient.reconnect();
      }
      return;
    }

    if (!ConnectionUtil.isNetworkConnected() && App.getApp().getPref("bithumb_service_enable", false).booleanValue()) {
      connectBithumbWssClientLater();
      return;
    }

    // BTC 가격을 가져온 후 코인 맵을 채우고 리스너를 시작한다.
    App.getApp().getBithumbApi().getBithumBtcPrice().enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // Bithumb's answer has the price under data.closing_price; it becomes the conversion
          // rate for _BTC markets before any socket message arrives.
          String rep = response.body().string();
          JSONObject obj = new JSONObject(rep);

          JSONObject coinobj = obj.getJSONObject("data");
          bithumb_btc_krw_price = coinobj.getDouble("closing_price");

          List<JSONObject> coin_list = App.getApp().getBithumb_market_list();
          for (JSONObject ss : coin_list) {
            try {
              // Keys are built as market + "_" + market_name, the same form used for the symbols
              // subscribed in onMessage, so the socket's symbol field finds its entry.
              String market = ss.getString("market") + "_" + ss.getString("market_name");
              JSONObject item = new JSONObject();
              item.put("contAmt", 0);
              item.put("sellContAmt", 0);
              item.put("buyContAmt", 0);
              item.put("upNotify", false);
              item.put("downNotify", false);
              item.put("highChangeRate", 0.0);
              item.put("lowChangeRate", 0.0);
              bithumb_map.put(market, item);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          // The socket is opened only after the map is filled, since the message handlers expect
          // an entry for each subscribed symbol.
          bithumbWssClient.connect();

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Dlog.e(t.getMessage());
        // A failed price request retries the whole setup after 10 s.
        connectBithumbWssClientLater();
      }
    });
  }

  /**
   * True while the phone rings or a call is active; speakTTS stays silent then.
   */
  private boolean isCalling() {
    TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    int callState = telManager.getCallState();
    if (callState == TelephonyManager.CALL_STATE_RINGING || callState == TelephonyManager.CALL_STATE_OFFHOOK) {
      return true;
    }
    return false;
  }

  /**
   * The engine initialises asynchronously; the language is chosen in onInit, Korean when
   * CommonUtil.isKor() holds and English otherwise, and is left unset if initialisation fails.
   */
  private void initTTS() {
    tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
      public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
          if(CommonUtil.isKor())
            tts.setLanguage(Locale.KOREAN);
          else
            tts.setLanguage(Locale.ENGLISH);
        }
      }
    });
  }

  /**
   * Nulling tts makes a second call do nothing and makes speakTTS skip afterwards.
   */
  private void releaseTTS() {
    if (tts != null) {
      tts.stop();
      tts.shutdown();
      tts = null;
    }
  }

  /**
   * Speaks one alert at pitch 1.2 with a per-exchange rate: TTS_SPEED_MIN plus the exchange's
   * tts_speed preference over ten, so the default 4 adds 0.4. A provider outside the switch keeps
   * the previous rate. continuos true flushes whatever is being spoken, and each caller here
   * passes true, so a new alert cuts off the previous one.
   */
  private void speakTTS(String text, boolean continuos, String provider) {
    if (tts != null) {
      if (isCalling()) return;
      tts.setPitch((float) 1.2);
      switch (provider) {
        case "bithumb":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("bithumb_tts_speed", 4) / 10.0f);
          break;
        case "upbit":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("upbit_tts_speed", 4) / 10.0f);
          break;
        case "binance":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("binance_tts_speed", 4) / 10.0f);
          break;
        case "binance_us":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("binance_us_tts_speed", 4) / 10.0f);
          break;
        case "kucoin":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("kucoin_tts_speed", 4) / 10.0f);
          break;
        case "binance_future":
          tts.setSpeechRate(TTS_SPEED_MIN + App.getApp().getPref("binance_future_tts_speed", 4) / 10.0f);
          break;
      }
      tts.speak(text, continuos ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
    }
  }

  /**
   * Turns a formatted volume ending in a currency sign back into a rounded number for speech: the
   * last character is cut, the rest parsed with dc, then rounded down to millions in Korean or
   * thousands otherwise. Example: 1,234,567,890 becomes 1,234,000,000. A parse failure gives -1;
   * an empty string throws from substring.
   */
  public long getVolumeInt(String svol) {
    String sub = svol.substring(0, svol.length() - 1);
    try {
      long vol = dc.parse(sub).longValue();
      if(CommonUtil.isKor()) {
        return 1000000 * (long) Math.floor(vol * 0.000001);
      } else
        return 1000 * (long)Math.floor(vol*0.001);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Builds the spoken sentence: head, then price, change rate and volume, each only when that
   * exchange's speech preference is on. upbit_candidate is the quote market and picks the price
   * form: BTC prices are read as satoshi, so "0.5" becomes 50000000, KRW prices are read as given
   * with a won unit, USDT and USD with a dollar sign. A quote outside a provider's cases adds no
   * price.
   */
  public String getTTSText(String head, String price, double change_rate, String volume, String provider, String upbit_candidate) {
    StringBuilder sb = new StringBuilder();
    sb.append(head+ " ");
    switch (provider) {
      case "bithumb":
        if (App.getApp().getPref("bithumb_speech_price", false).booleanValue()) {
          if (upbit_candidate.equals("KRW")== false) {
            sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시  ");
          } else {
            sb.append(App.str(R.string.currnet_price) + " " + price + "원  ");
          }
        }
        if (App.getApp().getPref("bithumb_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          // A zero change rate adds neither the rising nor the falling word.
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("bithumb_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "upbit":
        if (App.getApp().getPref("upbit_speech_price", false).booleanValue()) {
          if (upbit_candidate.equals("KRW")== false) {
            sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시  ");
          } else {
            sb.append(App.str(R.string.currnet_price) + " " + price + "원  ");
          }
        }
        if (App.getApp().getPref("upbit_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("upbit_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance":
        if (App.getApp().getPref("binance_speech_price", false).booleanValue()) {
          // Binance BNB prices are spoken as the parsed float followed by BNB.
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "BNB":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "BNB  ");
              break;

            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("binance_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance_us":
        if (App.getApp().getPref("binance_us_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "USD":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("binance_us_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_us_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "kucoin":
        if (App.getApp().getPref("kucoin_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("kucoin_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("kucoin_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance_future":
        if (App.getApp().getPref("binance_future_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "BNB":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "BNB  ");
              break;

            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }

        }
        if (App.getApp().getPref("binance_future_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_future_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;

    }
    return sb.toString();
  }

  public void waitWeight(Headers headers) {
    Dlog.e("header : "+headers.toString());
  }

  /**
   * Sleeps until the next minute on the server clock when the used weight plus the request's
   * weight would reach 300. Example: x-mbx-used-weight 280, weight_need 30 and a Date header at
   * second 45 sleep 15 s. A missing weight header makes parseInt throw NumberFormatException.
   */
  public void weight_check_and_sleep(Headers headers, int weight_need) throws Exception {
    Calendar now = getServerTime(headers.get("date"));
    int current_weight = Integer.parseInt(headers.get("x-mbx-used-weight"));
    Dlog.e("current_weight :"+current_weight);
    if(current_weight + weight_need >= 300) {
      int sec = 60 - now.get(Calendar.SECOND);
      Dlog.e("current_weight sleep:"+sec*1000);
      Thread.sleep(sec*1000);
    }
  }

  /**
   * Clearing upbit_running first makes a checkPump pass in progress return at its next retry-loop
   * check; the timer is cancelled, purged and nulled so startUpbit can build a new one, and the
   * trade socket is closed.
   */
  public void stopUpbit() {
    upbit_running.set(false);
    if (upbit_tiker_timer != null) {
      upbit_tiker_timer.cancel();
      upbit_tiker_timer.purge();
      upbit_tiker_timer = null;
    }
    disconnectUpbitWssClient();
  }

  /**
   * Polls Upbit tickers every 250 ms and, when upbit_trade_enable is on, also starts the trade
   * socket. A Timer runs its tasks on one thread and schedule is fixed-delay, so a long checkPump
   * pass delays the next tick instead of overlapping it.
   */
  public void startUpbit() {
    updateNotification();
    if (upbit_tiker_timer == null) {
      upbit_tiker_timer = new Timer();

      TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
          // With the wifi preference on, ticks do nothing unless ConnectionUtil.isWifi() is true.
          if (!App.getApp().getPref("wifi", false).booleanValue() || ConnectionUtil.isWifi()) { // 와이파이 셋팅을 참조해야 한다.
            if (!upbit_running.get()) { // 쓰레드가 돌고 있지 않다면...
              try {
                Response<ResponseBody> tiker;
                // Synchronous request on the timer thread; the KRW-BTC ticker gives both the BTC
                // quote for the bus and the won rate for BTC markets.
                tiker = App.getApp().getUpbitApi().getUpbitTiker("KRW-BTC").execute();
                if (tiker == null) return;

                ResponseBody err = tiker.body();
                if (err == null) {
                  return;
                }

                String s = err.string();
                if (s == null) {
                  return;
                }

                JSONArray array = new JSONArray(s);
                JSONObject object = array.getJSONObject(0);
                object.put("exchange", "upbit");
                EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, object));

                // The favorites string is sent as one comma-separated markets argument; with no
                // favorites the tick ends after posting the BTC quote.
                String favorite_candiate = App.getApp().getPref("upbit_favorite_coin", "");

                if (favorite_candiate.equals("")) {
                  return;
                }

                krw_btc_price = object.getDouble("trade_price");
                err = App.getApp().getUpbitApi().getUpbitTiker(favorite_candiate).execute().body();
                if (err == null) {
                  return;
                }

                s = err.string();
                if (s == null) {
                  return;
                }

                array = new JSONArray(s);

                // 서버 시간은 KRW-BTC 응답의 헤더에서 가져온다.
                Headers headers = tiker.headers();
                // The server clock comes from the KRW-BTC response's Date header and becomes the
                // update_time for current candles.
                checkPump(krw_btc_price, array, getServerTime(headers.get("date")));
              } catch (Exception e) {
                e.printStackTrace();
                upbit_running.set(false);
              }
            }
          }
        }
      };
      // First run at once, then 250 ms after each run ends.
      upbit_tiker_timer.schedule(timerTask, 0, 250);
    }

    // The socket connect runs on its own thread so the caller is not held up by socket setup or a
    // reconnect.
    if (App.getApp().getPref("upbit_trade_enable", false)) {
      Thread t = new Thread() {
        @Override
        public void run() {
          super.run();
          connectUpbitWssClient();
        }
      };
      t.start();
    }
  }

  /**
   * Parses an HTTP Date header of the form "EEE, dd MMM yyyy HH:mm:ss z" in GMT; Locale.US fixes
   * English day and month names, and a new formatter per call avoids sharing one between threads.
   */
  private Calendar getServerTime(String server_date) throws ParseException {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    calendar.setTime(simpleDateFormat.parse(server_date));
    return calendar;
  }

    /**
     * Runs one Upbit pass. First it keeps the tickers whose trade_timestamp rose since the last
     * pass; a market seen for the first time only records its time. Then, per kept market, it
     * fetches 200 candles of the configured unit, checks the previous candle once when a new one
     * has begun, and checks the current one. Example: stored 1,000 and ticker 1,500 keeps the
     * market and stores 1,500; the next pass at 1,500 skips it.
     */
    public void checkPump(double newVolume, JSONArray tickerData, Calendar date) throws Exception{
        upbit_running.set(true);
        recent_traded_tikers = new ArrayList<>();
        // Each ticker is copied through its string form, so the fields checkUpbitCandle adds go
        // onto the copy rather than the response array.
        for(int b = 0; b < tickerData.length(); b++) {
            JSONObject currentObejct = new JSONObject(tickerData.get(b).toString());
            long tradeTimestamp = currentObejct.getLong("trade_timestamp");
            Calendar tradeDate = getCalendar(tradeTimestamp);

            if(upbit_latest_trade_time_map.get(currentObejct.getString("market")) != null &&
                    upbit_latest_trade_time_map.get(currentObejct.getString("market")) < tradeDate.getTimeInMillis()){
                recent_traded_tikers.add(currentObejct);
            }
            // The stored time only moves forward through Math.max, so an older ticker does not
            // reopen a market.
            if(upbit_latest_trade_time_map.get(currentObejct.getString("market")) == null){
                upbit_latest_trade_time_map.put(currentObejct.getString("market"), tradeDate.getTimeInMillis());
            } else{
                upbit_latest_trade_time_map.put(currentObejct.getString("market"),
                        Math.max(upbit_latest_trade_time_map.get(currentObejct.getString("market")), tradeDate.getTimeInMillis()));
            }


        }
        // Returns early once the Upbit feed is disabled; the candle loop below also returns when
        // stopUpbit clears upbit_running.
        for(int c = 0; c < recent_traded_tikers.size(); c++){

            if(!App.getApp().getPref("upbit_service_enable", false)){
                return;
            }
            JSONObject currentObejct = recent_traded_tikers.get(c);
            boolean retry = true;
            // Requests repeat 60 ms apart until a body arrives; Retrofit gives a null body for
            // error statuses, so those repeat too, while network exceptions leave the method.
            while(retry) {
                Thread.sleep(60);
                if(!upbit_running.get()){
                    return;
                }

                if(App.getApp().getPref("upbit_candle_time", 0) == CANDLE_TIME_DAY){
                    //일봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitDayCandle(currentObejct.getString("market"), 200).execute();
                } else if(App.getApp().getPref("upbit_candle_time", 0) == CANDLE_TIME_WEEKS){
                    //주봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitWeeksCandle(currentObejct.getString("market"), 200).execute();
                } else if(App.getApp().getPref("upbit_candle_time", 0) == CANDLE_TIME_MONTHS){
                    //월봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitMonthsCandle(currentObejct.getString("market"), 200).execute();
                } else {
                    //분봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitCandle(Integer.parseInt(upbit_candleTimes[App.getApp().getPref("upbit_candle_time", 0)]),
                            currentObejct.getString("market"), 200).execute();
                }


                if (candle_response != null) {
                    this.candle_body = candle_response.body();
                    if(candle_body != null){
                        retry = false;
                    }
                }
            }


            // The body is read once into a string and then closed so the connection is released.
            String str_result = candle_body.string();
            if(str_result == null){
                if (candle_body != null) {
                    candle_body.close();
                }
                continue;
            }

            if (candle_body != null)
                candle_body.close();

            this.candles = new JSONArray(str_result);

            // At least two candles are needed; the code treats index 0 as the forming candle and
            // index 1 as the one before it.
            if(this.candles.length() > 1){
                // Indicator inputs are built once per market and shared by both candle checks.
                Map<String, double[]> data = indicatorUtils.getData(candles);

                JSONObject currentCandleItem = this.candles.getJSONObject(0);
                String firstCandleDateTimeStr = upbit_candle_time_map.get(currentCandleItem.getString("market"));
                // A stored candle time that differs from the newest one means a candle just
                // closed, so it is checked as a previous candle before the current one. On a
                // market's first pass nothing is stored and only the current candle is checked.
                if(firstCandleDateTimeStr != null &&
                        !firstCandleDateTimeStr.equals(currentCandleItem.getString("candle_date_time_kst"))){
                    JSONObject secondCandleItem = this.candles.getJSONObject(1);
                    checkUpbitCandle(currentObejct, candles, secondCandleItem, date, data, true);
                }
                checkUpbitCandle(currentObejct, candles, currentCandleItem, date, data, false);
                // Stores the newest candle's time for the next pass's comparison.
                upbit_candle_time_map.put(currentObejct.getString("market"), currentCandleItem.getString("candle_date_time_kst"));
            }
        }
        upbit_running.set(false);
    }
    /**
     * Checks one candle of one market for rise and fall alarms and then for indicator alarms. It
     * writes display fields into currentObejct, which both calls of a pass share, so the
     * current-candle call overwrites what the previous-candle call wrote. isPrevCandle changes the
     * timestamp shown, blocks update mode, and switches indicator checks to previous values.
     */
    public void checkUpbitCandle(JSONObject currentObejct ,
                                 JSONArray candles,
                                 JSONObject currentCandleItem,
                                 Calendar date,
                                 Map<String, double[]> data,
                                 boolean isPrevCandle) throws JSONException {
        String dateTimeStr = currentCandleItem.getString("candle_date_time_kst");
        String marketName = currentCandleItem.getString("market");
        // The prefix before the hyphen is the quote market, "KRW" or "BTC".
        String market = marketName.split("-")[0];
        boolean isBTCMarket = market.equals("BTC");

        double open = currentCandleItem.getDouble("opening_price");
        double high = currentCandleItem.getDouble("high_price");
        double low = currentCandleItem.getDouble("low_price");
        double close = currentCandleItem.getDouble("trade_price");
        double changePrice = currentObejct.getDouble("change_price");

        double closeHigh = (high - open) / open * 100.0d;
        double closeLow = (low - open) / open * 100.0d;
        // BTC markets report candle_acc_trade_price in BTC, so it is multiplied by krw_btc_price:
        // 2.5 BTC at 40,000,000 won gives 100,000,000 won. The result is truncated to a whole
        // number of won.
        double tradeVolume = isBTCMarket ? currentCandleItem.getDouble("candle_acc_trade_price") * krw_btc_price :
                currentCandleItem.getDouble("candle_acc_trade_price");
        long volume = (long) tradeVolume;
        currentObejct.put("candle_acc_trade_volume", dc.format(currentCandleItem.getDouble("candle_acc_trade_volume")));
        currentObejct.put("close_price", currentCandleItem.getDouble("trade_price"));

        Calendar now = Calendar.getInstance();
        // A previous candle is labelled with its own start time and seconds set to 59; a current
        // candle uses the server time passed in. A parse failure keeps the device's current time.
        if(isPrevCandle){
            try {
                now.setTime(TIMESTAMP_FORMAT.parse(dateTimeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            now.set(Calendar.SECOND, 59);
            synchronized (COMMON_SDF_FORMAT) { currentObejct.put("update_time", COMMON_SDF_FORMAT.format(now.getTime())); }
        } else {
            synchronized (COMMON_SDF_FORMAT) { currentObejct.put("update_time", COMMON_SDF_FORMAT.format(date.getTime())); }
        }
        currentObejct.put("clip_time", clipNow());
        currentObejct.put("krw_volume_raw", volume);
        currentObejct.put("candles", candles);
        // BTC-market prices keep eight decimals and get a won price through krw_btc_price.
        if(isBTCMarket){
            currentObejct.put("trade_price", String.format("%.8f", close));
            currentObejct.put("change_price", String.format("%.8f", changePrice));
            currentObejct.put("krw_price", dc_2f.format(close * krw_btc_price));
        } else{
            // KRW decimals follow the price: 100 or more shows none, under 0.1 up to four, under 1
            // up to three, else up to two, so 12.3456 shows "12.35". The under-0.1 test has to
            // come before the under-1 test. For prices of 100 or more change_price keeps its raw
            // number.
            if(close >= 100.0){
                currentObejct.put("trade_price", dc.format(close));
            } else if(close < 0.1){
                currentObejct.put("trade_price", dc_4f.format(close));
                currentObejct.put("change_price", String.format("%.4f", changePrice));
            } else if(close < 1.0){
                currentObejct.put("trade_price", dc_3f.format(close));
                currentObejct.put("change_price", String.format("%.3f", changePrice));
            } else {
                currentObejct.put("trade_price", dc_2f.format(close));
                currentObejct.put("change_price", String.format("%.2f", changePrice));
            }
            currentObejct.put("krw_price", dc_2f.format(close));
        }
        if(CommonUtil.isKor()){
            currentObejct.put("pump_trade_volume", dc.format(volume) + Currency.getInstance(Locale.KOREA).getSymbol());
        } else{
            currentObejct.put("pump_trade_volume", dc.format((float)volume / App.getApp().getPref("usd2krw", 1000.0f)) + Currency.getInstance(Locale.US).getSymbol());
        }

        // Thresholds from preferences: volume in millions of won, so 3 means 3,000,000, and rates
        // in tenths of a percent, so 15 means 1.5 percent; the fall rate is negated, so 20 means a
        // low at least 2 percent under the open.
        long minVolume = App.getApp().getPref("upbit_pump_volume", 1) * 1000000L;
        double minRate = (double)App.getApp().getPref("upbit_pump_rate", 0) / 10.0d;
        long downMinVolume = App.getApp().getPref("upbit_down_pump_volume", 1) * 1000000L;
        double downMinRate = (double)App.getApp().getPref("upbit_down_pump_rate", 1) / 10.0d;
        downMinRate *= -1;
        boolean pumpReady = App.getApp().getPref("upbit_pump_rate_enable", false)
                && volume >= minVolume && closeHigh >= minRate;
        boolean downPumpReady = App.getApp().getPref("upbit_down_pump_rate_enable", false)
                && volume >= downMinVolume && closeLow <= downMinRate;

        // Candle times that last alarmed for this market, null before its first alarm.
        String latestCandleTime = upbit_latest_up_alarmed_map.get(marketName);
        String latestDownCandleTime = upbit_latest_down_alarmed_map.get(marketName);

        long id = -1;
        JSONObject currentHistoryItem = null;
        if (pumpReady) {
            currentHistoryItem = new JSONObject(currentObejct.toString());
            currentHistoryItem.put("history_type", HISTORY_TYPE_PUMP);
            // Rounded down to two decimals: 3.4567 gives 3.45 and -2.341 gives -2.35, since
            // Math.floor moves negatives further down.
            currentHistoryItem.put("pump_change_rate", Math.floor(closeHigh * 100) / 100.0);
            // A candle time other than the stored one is a new alarm; the same time means this
            // candle already alarmed.
            if(latestCandleTime == null || (latestCandleTime != null && !latestCandleTime.equals(dateTimeStr))) {
                upbit_latest_up_alarmed_map.put(currentObejct.getString("market"), dateTimeStr);

                PumpHistory history = new PumpHistory("upbit", currentHistoryItem);
                id = App.getApp().getMyDao().insert(history);
                // The candle array is stored with the new row's id so the popup can draw the chart
                // that triggered it.
                PumpHistoryChart pumpHistoryChart = new PumpHistoryChart(candles.toString());
                pumpHistoryChart.setHistory_id(id);
                App.getApp().getMyDao().insert(pumpHistoryChart);

                currentHistoryItem.put("exchange", "upbit");
                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, currentHistoryItem));

                if (App.getApp().getPref("upbit_pump_update_enable", false)) {
                    //업데이트 모드일 때
                    history.id = id;
                    upbit_latest_up_pump_history_map.put(marketName, history);
                }
            } else {
                // Only the current candle refreshes a cached row; a closed previous candle never
                // rewrites it.
                if (!isPrevCandle && App.getApp().getPref("upbit_pump_update_enable", false) &&
                        upbit_latest_up_pump_history_map.get(marketName) != null) {
                    // 현재 펌핑기록이 저장된게 있을때
                    PumpHistory history = upbit_latest_up_pump_history_map.get(marketName);
                    history.update(currentHistoryItem, true);
                    App.getApp().getMyDao().update(history);
                }
                currentHistoryItem = null;
            }
        }

        long downId = -1;
        JSONObject currentDownHistoryItem = null;
        if (downPumpReady) {
            currentDownHistoryItem = new JSONObject(currentObejct.toString());
            currentDownHistoryItem.put("history_type", HISTORY_TYPE_PUMP);
            currentDownHistoryItem.put("pump_change_rate", Math.floor(closeLow * 100) / 100.0);
            if(latestDownCandleTime == null || (latestDownCandleTime != null && !latestDownCandleTime.equals(dateTimeStr))) {
                upbit_latest_down_alarmed_map.put(currentObejct.getString("market"), dateTimeStr);

                PumpHistory history = new PumpHistory("upbit", currentDownHistoryItem);
                downId = App.getApp().getMyDao().insert(history);
                PumpHistoryChart pumpHistoryChart = new PumpHistoryChart(candles.toString());
                pumpHistoryChart.setHistory_id(downId);
                App.getApp().getMyDao().insert(pumpHistoryChart);

                currentDownHistoryItem.put("exchange", "upbit");
                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, currentDownHistoryItem));

                if (App.getApp().getPref("upbit_pump_update_enable", false)) {
                    //업데이트 모드일 때
                    history.id = downId;
                    upbit_latest_down_pump_history_map.put(marketName, history);
                }
            } else {
                if (!isPrevCandle && App.getApp().getPref("upbit_pump_update_enable", false) &&
                        upbit_latest_down_pump_history_map.get(marketName) != null) {
                    // 현재 펌핑기록이 저장된게 있을때
                    PumpHistory history = upbit_latest_down_pump_history_map.get(marketName);
                    history.update(currentDownHistoryItem, false);
                    App.getApp().getMyDao().update(history);
                }
                currentDownHistoryItem = null;
            }
        }

        // Inside, each notification and popup is guarded again by its own null or -1 test, so
        // nothing is shown when no row was inserted. The do-not-disturb test is the same as on the
        // other feeds.
        if((currentHistoryItem != null || currentDownHistoryItem != null) && !App.getApp().getPref("disturb", false) ||
                (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                (App.getApp().getPref("disturb", false) &&
                        ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal())) ==  0))) {
            // Coin names come from the market name map, Korean or English by locale; without that
            // map no notification is shown, though popups may still open.
            if (App.getApp().getUpbit_market_name_map() != null &&
                    App.getApp().getUpbit_market_name_map().size() > 0) {
                String coinName = "";
                if (CommonUtil.isKor()) {
                    coinName = App.getApp().getUpbit_market_name_map().get(currentObejct.getString("market")).getString("korean_name");
                } else {
                    coinName = App.getApp().getUpbit_market_name_map().get(currentObejct.getString("market")).getString("english_name");
                }
                // The quote market tells upbitNotifyAndSpeach whether to speak the won price or
                // the BTC price.
                String coinType = marketName.split("-")[0];

                if(currentHistoryItem != null) {
                    upbitNotifyAndSpeach(coinName, coinType, currentHistoryItem, true);
                }
                if(currentDownHistoryItem != null) {
                    upbitNotifyAndSpeach(coinName, coinType, currentDownHistoryItem, false);
                }
            }
            if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                //팝업창 업데이트 모드일 때
                if(id != -1) {
                    showUpbitHistoryPopupActivity(id);
                }

                if(downId != -1) {
                    showUpbitHistoryPopupActivity(downId);
                }
            }
        }

        // Indicator alarms need upbit_indicator_enable2 and at least one stored setting; disabled
        // settings are skipped.
        if(App.getApp().getPref("upbit_indicator_enable2", false)) {
            if(indicatorSettingList != null && indicatorSettingList.size() > 0) {
                for (IndicatorSetting indicatorSetting : indicatorSettingList) {
                    if (!indicatorSetting.isEnable()) {
                        continue;
                    }

                    // Each setting keeps its configuration as JSON; type and condition choose the
                    // check below.
                    JSONObject config = new JSONObject(indicatorSetting.getIndicator_config());
                    int type = config.getInt("indicator_type");
                    int condition = config.getInt("condition");
                    double closeOpenChangedRate = (close - open) / open * 100.0d;

                    // Single-value indicators compare the last stored value per market with the
                    // new one, and the first value for a market is only stored. isPrevCandle
                    // compares the two previous_value readings instead, so a closed candle is
                    // judged on its final value.
                    if (type == INDICATOR_TYPE_RSI || type == INDICATOR_TYPE_CCI || type == INDICATOR_TYPE_MFI || type == INDICATOR_TYPE_WILLR) {
                        int option = config.getInt("indicator_option_period");
                        int value = config.getInt("condition_value");
                        Map<String, JSONObject> indi_data_map = indicatorSetting.getValues();
                        Map<String, String> alarm_timestamp_map = indicatorSetting.getAlarm_timestamp();
                        JSONObject result = indicatorUtils.getIndicator(type, data, option);
                        JSONObject currentValue = indi_data_map.get(marketName);
                        if(indi_data_map.get(marketName) == null){
                            indi_data_map.put(marketName, result);
                        } else{
                            double oldValue = currentValue.getDouble("value");
                            double newValue = result.getDouble("value");
                            if(isPrevCandle){
                                oldValue = currentValue.getDouble("previous_value");
                                newValue = result.getDouble("previous_value");
                            }
                            // Besides the condition, the candle's volume must reach the setting's
                            // volume times 10,000 won, so 500 means 5,000,000, and periodCheck
                            // must allow another alarm.
                            boolean checkCondition = conditionCheck(condition, value, oldValue, newValue);
                            //조건 달성 & 거래량 돌파 & 알람 가능
                            if(checkCondition &&
                                    (volume >= indicatorSetting.getVolume() * 10000) &&
                                    periodCheck(config, marketName, dateTimeStr, alarm_timestamp_map)){
                                JSONObject copyObject = new JSONObject(currentObejct.toString());
                                copyObject.put("history_type", HISTORY_TYPE_INDICATOR);
                                copyObject.put("pump_change_rate", String.format("%.2f", closeOpenChangedRate));
                                copyObject.put("indicator_config", config);
                                // For a closed candle the reported value is its previous value.
                                if(isPrevCandle){
                                    result.put("value", result.getDouble("previous_value"));
                                }
                                copyObject.put("indicator_value", result);
                                PumpHistory history = new PumpHistory("upbit", copyObject);
                                long id2 = App.getApp().getMyDao().insert(history);

                                copyObject.put("exchange", "upbit");
                                //히스토리 추가 이벤트 발생
                                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, copyObject));
                                //알림 표시
                                if((!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                                        (App.getApp().getPref("disturb", false) &&
                                                ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal()))) ==  0))) {
                                    if (App.getApp().getUpbit_market_name_map() != null &&
                                            App.getApp().getUpbit_market_name_map().size() > 0) {
                                        String coinName = "";
                                        if (CommonUtil.isKor()) {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("korean_name");
                                        } else {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("english_name");
                                        }
                                        // newValue is what the notification prints as the current
                                        // value.
                                        upbitIndicatorNotify(coinName, copyObject, newValue);
                                        if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                                            //팝업창 업데이트 모드일 때
                                            showUpbitHistoryPopupActivity(id2);
                                        }
                                    }
                                }
                            }
                        }
                        // The new reading becomes the baseline for the next call, whether or not
                        // an alarm fired.
                        indi_data_map.put(marketName, result);
                    } else if(type == INDICATOR_TYPE_MACD){
                        int option_short = config.getInt("indicator_option_short");
                        int option_long = config.getInt("indicator_option_long");
                        int option_signal = config.getInt("indicator_option_signal");
                        Map<String, Boolean> breakthrough_check_map = indicatorSetting.getBreakthrough_check();
                        Map<String, String> alarm_timestamp_map = indicatorSetting.getAlarm_timestamp();
                        JSONObject result = indicatorUtils.getIndicator(type, data, option_short, option_long, option_signal);
                        double macd = result.getDouble("value1");
                        double signal = result.getDouble("value2");

                        // The first reading for a market only records the state.
                        if(breakthrough_check_map.get(marketName) == null){
                            breakthrough_check_map.put(marketName, condition2Check(condition, macd, signal));
                        } else {
                            //현재 상태
                            boolean checkCondition = condition2Check(condition, macd, signal);
                            //조건 달성 & 거래량 돌파 & 알람 가능
                            if (!breakthrough_check_map.get(marketName) && checkCondition &&
                                    (volume >= indicatorSetting.getVolume() * 10000) &&
                                    periodCheck(config, marketName, dateTimeStr, alarm_timestamp_map)) {
                                JSONObject copyObject = new JSONObject(currentObejct.toString());
                                copyObject.put("history_type", HISTORY_TYPE_INDICATOR);
                                copyObject.put("pump_change_rate", String.format("%.2f", closeOpenChangedRate));
                                copyObject.put("indicator_config", config);

                                copyObject.put("indicator_value", result);
                                PumpHistory history = new PumpHistory("upbit", copyObject);
                                long id2 = App.getApp().getMyDao().insert(history);

                                copyObject.put("exchange", "upbit");
                                //히스토리 추가 이벤트 발생
                                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, copyObject));
                                //알림 표시
                                if((!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                                        (App.getApp().getPref("disturb", false) &&
                                                ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal()))) ==  0))) {
                                    if (App.getApp().getUpbit_market_name_map() != null &&
                                            App.getApp().getUpbit_market_name_map().size() > 0) {
                                        String coinName = "";
                                        if (CommonUtil.isKor()) {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("korean_name");
                                        } else {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("english_name");
                                        }
                                        upbitIndicatorNotify(coinName, copyObject, macd);
                                        if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                                            //팝업창 업데이트 모드일 때
                                            showUpbitHistoryPopupActivity(id2);
                                        }
                                    }
                                }
                            }
                            breakthrough_check_map.put(marketName, checkCondition);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether an indicator may alarm again for this market and records the alarm when it
     * may; market is the market code and market_name the candle time string. With no record it
     * allows. Per minute: allowed once more than period_minute minutes passed, so with 5, 4
     * minutes later is refused and 6 minutes later allowed. Per candle: refused while the candle
     * time matches the record. Once: refused after the first. A JSON error refuses.
     */
    public boolean periodCheck(JSONObject config, String market, String market_name, Map<String,String> last_notify_saved_map) {
        try {
            int period_type = config.getInt("period_type");
            boolean is_retry = last_notify_saved_map.get(market) == null ? true : false;
            if(!is_retry) {
                switch (period_type) {
                    //주기내이면 리트라이 스킵
                    case INDICATOR_PERIOD_PER_MINUTE:
                        if (System.currentTimeMillis() - Long.parseLong(last_notify_saved_map.get(market)) <= (config.getInt("period_minute") * 60 * 1000)) {
                            is_retry = false;
                        }else {
                            is_retry = true;
                        }
                        break;
                    case INDICATOR_PERIOD_PER_CANDLE://값이 바뀌었을 때만
                        if (last_notify_saved_map.get(market).equals(market_name)) {
                            is_retry = false;
                        }else {
                            is_retry = true;
                        }
                        break;
                    case INDICATOR_PERIOD_ONCE://1회
                        is_retry = false;
                        break;
                }
            }

            if(is_retry){
                switch (period_type){
                    case INDICATOR_PERIOD_PER_MINUTE://주기
                    case INDICATOR_PERIOD_ONCE://1회
                        // Stored as a millisecond string, parsed back by the per-minute case.
                        last_notify_saved_map.put(market,""+ System.currentTimeMillis());
                        break;
                    case INDICATOR_PERIOD_PER_CANDLE://값이 바뀌었을 때만
                        last_notify_saved_map.put(market, market_name);
                        break;
                }

            }
            return is_retry;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each popup passes the history row id in the history_id extra; the activity is started from
     * the service with the flags value also kept in POPUP_FLAG.
     */
    public void showBinanceHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), BinancePumpHistoryInfoActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    public void showBithumbHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), BithumbPumpHistoryInfoActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    public void showUpbitHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), UpbitPumpHistoryPopupActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    /**
     * Builds an indicator notification from the copied ticker: the title holds the exchange, coin
     * name, market and indicator, the message the condition and current value. Only values[0] is
     * read; single-value indicators print two decimals and MACD four. An indicator type outside
     * the switch gives a title without its name.
     */
    public void upbitIndicatorNotify(String title,JSONObject config,double...values){
        try {
            JSONObject indicator_config = config.getJSONObject("indicator_config");
            int indicator_type = indicator_config.getInt("indicator_type");
            int condition = indicator_config.getInt("condition");

            StringBuilder sb_title = new StringBuilder();
            StringBuilder sb_message = new StringBuilder();
            sb_title.append(App.str(R.string.upbit)+" "+title+"("+config.getString("market")+")");

            switch (indicator_type){
                case INDICATOR_TYPE_RSI:
                    sb_title.append(" RSI 알림");
                    sb_message.append("RSI ");
                    break;
                case INDICATOR_TYPE_CCI:
                    sb_title.append(" CCI 알림");
                    sb_message.append("CCI ");
                    break;
                case INDICATOR_TYPE_MFI:
                    sb_title.append(" MFI 알림");
                    sb_message.append("MFI ");
                    break;
                case INDICATOR_TYPE_MACD:
                    sb_title.append(" MACD 알림");
                    sb_message.append("MACD ");
                    break;
                case INDICATOR_TYPE_WILLR:
                    sb_title.append(" WILLR 알림");
                    sb_message.append("WILLR ");
                    break;
            }

            switch (indicator_type){
                case INDICATOR_TYPE_RSI:
                case INDICATOR_TYPE_CCI:
                case INDICATOR_TYPE_MFI:
                case INDICATOR_TYPE_WILLR:
                    sb_message.append("조건 : "+indicator_config.getInt("condition_value"));
                    switch (condition){
                        case INDICATOR_CONDITION_UP_PASS:
                            sb_message.append(" 상향 돌파");
                            break;
                        case INDICATOR_CONDITION_DOWN_PASS:
                            sb_message.append(" 하향 돌파");
                            break;
                        case INDICATOR_CONDITION_UP:
                            sb_message.append(" 이상");
                            break;
                        case INDICATOR_CONDITION_DOWN:
                            sb_message.append(" 이하");
                            break;
                    }
                    sb_message.append(" / 현재값 : "+String.format("%.2f",values[0]));
                    break;
                case INDICATOR_TYPE_MACD:
                    switch (condition){
                        case INDICATOR2_CONDITION_GOLDEN_CROSS:
                            sb_message.append(" 골든크로스");
                            break;
                        case INDICATOR2_CONDITION_DEATH_CROSS:
                            sb_message.append(" 데드크로스");
                            break;
                    }
                    sb_message.append(" / 현재값 : "+String.format("%.4f",values[0]));
                    break;
            }

            App.getApp().showUpbitIndicatorNotification(sb_title.toString(),sb_message.toString(),config.getString("market"));
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Every 3000 ms, starting at once, this drains each exchange queue and sends that exchange's
     * messages as one Telegram text. The Timer is kept in telegram_poll_timer, which onDestroy
     * cancels.
     */
    public void startTelegramMessageQueuePoll(){
        //텔레그램 메시지 queue poll 타이머
        telegram_poll_timer = new Timer();
        telegram_poll_timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With no bot token the tick returns before draining, so queued messages stay
                // until a token is set.
                if(TextUtils.isEmpty(TelegramUtil.getBotToken())){
                    return;
                }
                List<TelegramMessage> tmp_upbit_queue = new ArrayList<>();
                List<TelegramMessage> tmp_bithumb_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_future_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_us_queue = new ArrayList<>();

                // Each queue is drained into a local list; messages added during the drain land
                // either in this batch or in the next tick's.
                while (!upbit_queue.isEmpty()){
                    tmp_upbit_queue.add(upbit_queue.poll());
                }
                while (!bithumb_queue.isEmpty()){
                    tmp_bithumb_queue.add(bithumb_queue.poll());
                }
                while (!binance_queue.isEmpty()){
                    tmp_binance_queue.add(binance_queue.poll());
                }
                while (!binance_future_queue.isEmpty()){
                    tmp_binance_future_queue.add(binance_future_queue.poll());
                }
                while (!binance_us_queue.isEmpty()){
                    tmp_binance_us_queue.add(binance_us_queue.poll());
                }

                // Each batch is ordered by TelegramChangeRateComparator over the change rate each
                // notify method stored.
                Collections.sort(tmp_upbit_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_bithumb_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_future_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_us_queue,new MyComparator.TelegramChangeRateComparator());

                StringBuilder upbit_sb = new StringBuilder();
                StringBuilder bithumb_sb = new StringBuilder();
                StringBuilder binance_sb = new StringBuilder();
                StringBuilder binance_future_sb = new StringBuilder();
                StringBuilder binance_us_sb = new StringBuilder();

                for (TelegramMessage telegramMessage : tmp_upbit_queue) {
                    upbit_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_bithumb_queue) {
                    bithumb_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_binance_queue) {
                    binance_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_binance_future_queue) {
                    binance_future_sb.append(telegramMessage.message);
                }
                for (TelegramMessage telegramMessage : tmp_binance_us_queue) {
                    binance_us_sb.append(telegramMessage.message);
                }

                // Sending happens on a separate thread so network time does not delay the timer;
                // one Telegram message per exchange carries the whole batch.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        if(!TextUtils.isEmpty(upbit_sb.toString())){
                            // The chat id is read again at send time, so a drained batch is
                            // dropped when the id was cleared after queueing.
                            String telegram_upbit_chat_id = App.getApp().getPref("telegram_upbit_chat_id","");
                            if(!TextUtils.isEmpty(telegram_upbit_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_upbit_chat_id,upbit_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(bithumb_sb.toString())){
                            String telegram_bithumb_chat_id = App.getApp().getPref("telegram_bithumb_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bithumb_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bithumb_chat_id,bithumb_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_sb.toString())){
                            String telegram_bianace_chat_id = App.getApp().getPref("telegram_bianace_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_chat_id,binance_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_future_sb.toString())){
                            String telegram_bianace_future_chat_id = App.getApp().getPref("telegram_bianace_future_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_future_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_future_chat_id,binance_future_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_us_sb.toString())){
                            String telegram_bianace_us_chat_id = App.getApp().getPref("telegram_bianace_us_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_us_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_us_chat_id,binance_us_sb.toString());
                            }
                        }
                    }
                }.start();

            }
        }, 0, 1 * 3000);
    }

    /**
     * Seconds since the epoch as an int, so two calls within the same second return the same id.
     */
    public int getId(){
        return (int)(System.currentTimeMillis()/1000);
    }

    /**
     * Shows the Upbit alarm notification, may speak it, and queues a Telegram text. Here market is
     * the coin's display name and market_name the quote, "KRW" or "BTC". KRW markets speak
     * krw_price, while BTC markets speak the eight-decimal trade_price, which getTTSText reads as
     * satoshi.
     */
    public void upbitNotifyAndSpeach(String market, String market_name,JSONObject market_obj,boolean isSurge){
        try {
            UpbitPumpNotification upbitPumpNotification = new UpbitPumpNotification(market,market_obj);
            String[]market_split = market_obj.getString("market").split("-");

            // "KRW-ETH" becomes "ETH_KRW" for the title.
            String market_str = market_split[1] + "_" + market_split[0];

            String notification_title = App.str(R.string.upbit)+" "+market_str;
            String notification_content = market_obj.getString("trade_price")+" l "+getPumpChangeRateString(market_obj.getDouble("pump_change_rate"))+" l "+market_obj.getString("pump_trade_volume");
            App.getApp().showUpbitPumpNotification2(upbitPumpNotification,notification_title,notification_content,isSurge);

            //음성 알림
            if(App.getApp().getPref("upbit_speech_enable",false)) {
                speakTTS(getTTSText(market, market_name.equals("KRW") ? market_obj.getString("krw_price") : market_obj.getString("trade_price"),market_obj.getDouble("pump_change_rate"),market_obj.getString("pump_trade_volume"),"upbit",market_name),true,"upbit");
            }


            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_upbit_chat_id = App.getApp().getPref("telegram_upbit_chat_id","");
                if(!TextUtils.isEmpty(telegram_upbit_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    // One prefix marks a rise and another a fall; the blank line at the end
                    // separates entries once the poll joins the batch.
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + market_obj.getString("market") + " " + market + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + market_obj.getString("pump_change_rate") + "%\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("pump_trade_volume") + "\n\n");
                    // The change rate stored on the message is what the poll sorts by.
                    TelegramMessage tm = new TelegramMessage(telegram_upbit_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    upbit_queue.add(tm);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Looks the coin name up in the Bithumb market name map and falls back to "UNDEFINED" in the
     * title. The quote after the underscore, "KRW" or "BTC", decides how getTTSText reads the
     * price. pump_change_rate is a "%.2f" string here, which getDouble parses.
     */
    public void bithumbNotifyAndSpeach(String market, JSONObject market_obj, boolean isSurge){
        try {
            String market_name = App.getApp().getBithumb_market_name_map().get(market) != null ? (CommonUtil.isKor() ? ((JSONObject) App.getApp().getBithumb_market_name_map().get(market)).getString("korean_name") : ((JSONObject) App.getApp().getBithumb_market_name_map().get(market)).getString("english_name")) : null;
            String market_title = (market_name != null ? market_name : "UNDEFINED") + "(" + market + ")";
            App.getApp().showBithumbPumpNotification(App.str(R.string.bithumb) + " " + market_title + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price"), App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("pump_trade_volume"), market_obj.getString("market"), isSurge);

            //음성 알림
            if(App.getApp().getPref("bithumb_speech_enable",false)) {
                speakTTS(getTTSText(market_name, market_obj.getString("trade_price"),market_obj.getDouble("pump_change_rate"),market_obj.getString("pump_trade_volume"),"bithumb",market.split("_")[1]),true,"bithumb");
            }

            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_bithumb_chat_id = App.getApp().getPref("telegram_bithumb_chat_id", "");
                if (!TextUtils.isEmpty(telegram_bithumb_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + market + " " + market_name + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("pump_trade_volume") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bithumb_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    bithumb_queue.add(tm);
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * The price shown and spoken is the kline's raw close string "c", while the second line shows
     * the won or dollar strings built by the listener. Speech failures are caught on their own so
     * the Telegram step still runs.
     */
    public void binanceNotifyAndSpeach(String symbol,JSONObject market_obj,boolean isSurge){
        try {
            App.getApp().showBinancePumpNotification(App.str(R.string.binance) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("c"), market_obj.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("q_krw"), market_obj.getString("market"), isSurge);

            //음성 알림
            if(App.getApp().getPref("binance_speech_enable",false)) {
                try {
                    speakTTS(getTTSText(symbol, market_obj.getString("c"),market_obj.getDouble("pump_change_rate"),market_obj.getString("q_krw"),"binance",market_obj.getString("market_name")),true,"binance");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_bianace_chat_id = App.getApp().getPref("telegram_bianace_chat_id","");
                if(!TextUtils.isEmpty(telegram_bianace_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + symbol + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("c") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("q_krw") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bianace_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    binance_queue.add(tm);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Same steps as binanceNotifyAndSpeach for futures alarms, with their own speech preference,
     * speech rate and Telegram chat id.
     */
    public void binanceFutureNotifyAndSpeach(String symbol,JSONObject market_obj,boolean isSurge){
        try {
            App.getApp().showBinanceFuturePumpNotification(App.str(R.string.binance_future) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("c"), market_obj.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("q_krw"), market_obj.getString("market"), isSurge);

            //음성 알림
            if (App.getApp().getPref("binance_future_speech_enable", false)) {
                try {
                    speakTTS(getTTSText(symbol, market_obj.getString("c"),market_obj.getDouble("pump_change_rate"),market_obj.getString("q_krw"),"binance_future",market_obj.getString("market_name")),true,"binance_future");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

            //텔레그램 메시지 전송
            if (App.getApp().getPref("PREF_TELEGRAM_ENABLE", false)) {
                String telegram_bianace_future_chat_id = App.getApp().getPref("telegram_bianace_future_chat_id", "");
                if (!TextUtils.isEmpty(telegram_bianace_future_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + symbol + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("c") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("q_krw") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bianace_future_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    binance_future_queue.add(tm);
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Same steps as the spot version for Binance US; market_name "USD" and "USDT" both speak the
     * price with a dollar sign.
     */
    public void binanceUsNotifyAndSpeach(String symbol, JSONObject candle, boolean isPump) {
        try {

            App.getApp().showBinanceUsPumpNotification(App.str(R.string.binance_us) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + candle.getString("c"), candle.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + candle.getString("q_krw"), candle.getString("market"), isPump);
            boolean enable = App.getApp().getPref("binance_us_speech_enable", Boolean.valueOf(false)).booleanValue();
            if(enable) {
                try {
                    String speach_text = getTTSText(symbol, candle.getString("c"), candle.getDouble("pump_change_rate"), candle.getString("q_krw"), "binance_us", candle.getString("market_name"));
                    speakTTS(speach_text, true, "binance_us");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
            boolean telegram_enable = App.getApp().getPref("PREF_TELEGRAM_ENABLE", Boolean.valueOf(false)).booleanValue();
            if(telegram_enable){
                String telegram_chat_id = App.getApp().getPref("telegram_bianace_us_chat_id","");
                if(!TextUtils.isEmpty(telegram_chat_id)) {
                    String text = (isPump ? "\uD83D\uDD25": "\uD83D\uDCA7") + symbol + "\n";
                    text += App.str(R.string.currnet_price) + " : " + candle.getString("c") + "\n";
                    text += App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + "\n";
                    text += App.str(R.string.volume) + " : " + candle.getString("q_krw") + "\n\n";
                    TelegramMessage telegramMessage = new TelegramMessage(telegram_chat_id,text);
                    telegramMessage.setChange_rate(candle.getDouble("pump_change_rate"));
                    binance_us_queue.add(telegramMessage);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Notification and speech for Kucoin; this method queues no Telegram text.
     */
    public void kucoinNotifyAndSpeach(String symbol, JSONObject candle, boolean isPump) {
        try {

            App.getApp().showKucoinPumpNotification(App.str(R.string.kucoin) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + candle.getString("c"), candle.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + candle.getString("q_krw"), candle.getString("market"), isPump);
            boolean enable = App.getApp().getPref("kucoin_speech_enable", Boolean.valueOf(false)).booleanValue();
            if(enable) {
                try {
                    String speach_text = getTTSText(symbol, candle.getString("c"), candle.getDouble("pump_change_rate"), candle.getString("q_krw"), "kucoin", candle.getString("market_name"));
                    speakTTS(speach_text, true, "kucoin");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Arithmetic mean; an empty array divides 0 by 0 and gives NaN.
     */
    public double average(double[] arr) {
        double avg = 0;
        int len = arr.length;

        for (int i = 0; i < len; i++) {
            avg += arr[i];
        }
        avg = avg / len;

        return avg;
    }

    /**
     * Copies close, low and high prices from a candle array into arrays in reverse order, so the
     * last JSON element comes first. Example with three candles: element 0 goes to index 2. An
     * empty array gives null; an unreadable element leaves zeros at its index.
     */
    public Map<String, double[]> getData(JSONArray candleList) {
        int len = candleList.length();
        Map<String, double[]> data = null;
        if (len > 0) {
            data = new HashMap<>();
        }

        int index;
        double[] closeList = new double[len];
        double[] lowList = new double[len];
        double[] HighList = new double[len];
        for (int i = 0; i < len; i++) {
            index = len - 1 - i;
            try {
                closeList[index] = candleList.getJSONObject(i).getDouble("trade_price");
                lowList[index] = candleList.getJSONObject(i).getDouble("low_price");
                HighList[index] = candleList.getJSONObject(i).getDouble("high_price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Dlog.e("TEST#### " + Arrays.toString(closeList));

        if (data != null) {
            data.put("close", closeList);
            data.put("low", lowList);
            data.put("high", HighList);
        }

        return data;
    }

    /**
     * Prefixes a plus for rises: 2.5 gives "+2.5%", -1.2 gives "-1.2%", and 0 gives "0.0%",
     * through Java's double-to-string conversion.
     */
    public String getPumpChangeRateString(double change_rate) {
        return (change_rate > 0 ? "+" : "") + change_rate + "%";
    }

    public Calendar getCalendar(long time) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        return target;
    }

    /**
     * Reads the whole response as UTF-8 with line breaks dropped; on an exception the text read so
     * far, possibly empty, is returned.
     */
    public String requestUrl(String urlstr) {

        URL url;
        HttpURLConnection urlConnection = null;
        StringBuilder sb = new StringBuilder();
        try {
            url = new URL(urlstr);
            urlConnection = (HttpURLConnection) url.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return sb.toString();
    }


    public long getTimeKey(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        try {
            // contDtm carries microseconds ("…:39.702291"); SSS would read all six digits as milliseconds
            calendar.setTime(sdf.parse(timeStr.substring(0, 23)));
            // Truncates to the minute so the transactions of one minute share one key. A parse
            // failure leaves the current time untruncated, and a string shorter than 23 characters
            // throws from substring.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Joins Bithumb's date and time strings into the 14-digit pattern and truncates to the minute,
     * giving keys comparable with the transaction keys.
     */
    public long getTimeKey(String dateStr, String timeStr) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf2.parse(dateStr + timeStr));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Same minute truncation for an epoch-millisecond timestamp.
     */
    public long getTimeKey(long marketTimestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(marketTimestamp);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * True when the notice was created more than a minute ago. The text before "T" is the date and
     * the text after it up to "+" the time, so the offset is dropped and the time read in the
     * device's zone; a parse failure gives false.
     */
    public boolean isPast1Minute(UpbitNotice noticeVO) {
        String[] tmp = noticeVO.getCreated_at().split("T");
        String created_at_str = tmp[0] + " " + noticeVO.getCreated_at().split("T")[1].split("\\+")[0];

        try {
            long created_at_long = sdf.parse(created_at_str).getTime();
            long past_time = System.currentTimeMillis() - created_at_long;
            Log.e("past_time", past_time + "");
            if (past_time > 60 * 1000) ///1분지난건 통지 세팅 안함
            {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Current time in COMMON_SDF_FORMAT for update_time, synchronized because socket and timer
     * threads share the formatter.
     */
    public String now() {
        synchronized (COMMON_SDF_FORMAT) {
            return COMMON_SDF_FORMAT.format(new Date());
        }
    }

    /**
     * Current time for clip_time, locked on its own formatter the same way.
     */
    public String clipNow() {
        synchronized (CLIPBOARD_SDF_FORMAT) {
            return CLIPBOARD_SDF_FORMAT.format(new Date());
        }
    }

    /**
     * Promotes the service with the notification listing enabled feeds; updateNotification later
     * reposts under the same id.
     */
    void startForegroundService() {
        Notification serviceNotification = getServiceNotification();
        startForeground(NOTIFICATION_SERVICE_ID, serviceNotification);
    }

    /**
     * Lists the feeds whose preferences are on, for example "running : upbit,binance", in a custom
     * layout that opens SplashActivity when tapped. From API level O on, the builder uses the
     * "FOREGROUND SERVICE" channel id.
     */
    public Notification getServiceNotification() {

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_service);

        List<String> service_list = new ArrayList<>();

        if(App.getApp().getPref("upbit_service_enable",false)){
            service_list.add("upbit");
        }
        if(App.getApp().getPref("bithumb_service_enable",false)){
            service_list.add("bithumb");
        }
        if(App.getApp().getPref("binance_service_enable",false)){
            service_list.add("binance");
        }
        if(App.getApp().getPref("binance_future_service_enable", false)){
            service_list.add("binance future");
        }
        if(App.getApp().getPref("binance_us_service_enable",false)){
            service_list.add("binance us");
        }
        if(App.getApp().getPref("kucoin_service_enable",false)){
            service_list.add("kucoin");
        }


        views.setTextViewText(R.id.service_list, "running : " + TextUtils.join(",",service_list));
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, "FOREGROUND SERVICE");
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        builder
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContent(views)
                .setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * Reposting under NOTIFICATION_SERVICE_ID replaces the foreground notification, so the running
     * list follows the preferences after each connect.
     */
    private void updateNotification() {

        Notification notification = getServiceNotification();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_SERVICE_ID, notification);
    }

    /**
     * Tests MACD against its signal line: condition 0 holds when MACD is at or above it, 1 when at
     * or below; any other condition is false. Equality satisfies both.
     */
    public boolean condition2Check(int conditon, double macd, double signal) {
        boolean checkResult = false;
        switch (conditon) {
            case 0: ///이상
                if (macd >= signal) {
                    checkResult = true;
                }
                break;
            case 1: ///이하
                if (macd <= signal) {
                    checkResult = true;
                }
                break;
        }
        return checkResult;
    }

    // 0 and 1: the target lies between the old and the new value; 2 and 3: the new value against the target
    public boolean conditionCheck(int conditon, int target_value, double old_value, double new_value) {
        boolean checkResult = false;
        switch (conditon) {
            // Example with target 70: old 68 and new 71 passes the upward crossing, old 71 and new
            // 73 does not since it was already above, and old 70 and new 70 passes both crossings
            // because the bounds are inclusive. Conditions outside 0 to 3 return false.
            case 0:
                if (old_value <= target_value && new_value >= target_value) {
                    checkResult = true;
                }
                break;
            case 1:
                if (old_value >= target_value && new_value <= target_value) {
                    checkResult = true;
                }
                break;
            case 2:
                if (new_value >= target_value) {
                    checkResult = true;
                }
                break;
            case 3:
                if (new_value <= target_value) {
                    checkResult = true;
                }
                break;
        }
        return checkResult;
    }
    public void initPumpService(){

    }

    /**
     * Java-WebSocket client for Bithumb's public socket: it subscribes to transactions and then to
     * tickers, sums each minute's traded amounts from transactions, and raises alarms from ticker
     * prices in the same minute.
     */
    class BithumbWssClient extends WebSocketClient {
        public BithumbWssClient(URI serverUri, Map<String, String> httpHeaders) {
            super(serverUri, httpHeaders);
            // Both constructors install the TLS socket factory built by getSocketFactory before
            // any connect.
            setSocketFactory(getSocketFactory());
        }

        public BithumbWssClient(URI serverUri) {
            super(serverUri);
            setSocketFactory(getSocketFactory());
        }

        private SSLSocketFactory getSocketFactory() {

            SSLSocketFactory socketFactory = null;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default ones verify the server certificate
                sslContext.init(null, null, new java.security.SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return socketFactory;
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Dlog.e("Connected");
            // A fresh connection repeats the subscribe handshake, so the flag is reset on each
            // open.
            filter_flag = false;

            if(!App.getApp().getPref("bithumb_service_enable", false)) {
                Dlog.e("running false");
                close();
            }
        }

        /**
         * Handles three kinds of frame: transaction batches, tickers, and status replies that
         * drive the subscription; JSON errors are printed and the frame dropped.
         */
        @Override
        public void onMessage(String message) {

            if (!App.getApp().getPref("bithumb_service_enable", false)) {
                close();
            }

            try {

                JSONObject  jsonObject = new JSONObject(message);


                // Data messages carry "type" and "content"; replies to subscribe requests carry
                // "status" instead.
                if (jsonObject.has("type")) {

                    JSONObject content = jsonObject.getJSONObject("content");

                    switch (jsonObject.getString("type")) {

                        // Transaction batches belong to the minute of their first order. A later
                        // minute resets the symbol's accumulator and turns the previous minute's
                        // last close into the baseline for rate calculation.
                        case "transaction":
                        {
                            JSONArray orderList = content.getJSONArray("list");
                            long timeKey = getTimeKey(orderList.getJSONObject(0).getString("contDtm"));

                            if (orderList.length() > 0) {
                                double contAmt = 0;
                                double buyContAmt = 0;
                                double sellContAmt = 0;

                                String market_name = orderList.getJSONObject(0).getString("symbol");

                                if (!bithumb_map.get(market_name).has("timeKey") || timeKey > bithumb_map.get(market_name).getLong("timeKey")) {
                                    bithumb_map.get(market_name).put("timeKey", timeKey);
                                    bithumb_map.get(market_name).put("contAmt", 0);
                                    bithumb_map.get(market_name).put("sellContAmt", 0);
                                    bithumb_map.get(market_name).put("buyContAmt", 0);
                                    bithumb_map.get(market_name).put("upNotify", false);
                                    bithumb_map.get(market_name).put("downNotify", false);
                                    bithumb_map.get(market_name).put("highChangeRate", 0.0);
                                    bithumb_map.get(market_name).put("lowChangeRate", 0.0);


                                    if(bithumb_map.get(market_name).has("latest_close_price")) {
                                        bithumb_map.get(market_name).put("previous_close_price", bithumb_map.get(market_name).getDouble("latest_close_price"));
                                    }

                                }

                                // Only orders in the batch's minute are summed, and contAmt is
                                // converted into won for _BTC symbols. buySellGb 1 adds to the
                                // sell total and other values to the buy total. Example: 1,000,000
                                // with code 1 and 500,000 with code 2 give contAmt 1,500,000, sell
                                // 1,000,000 and buy 500,000.
                                for (int i = 0; i < orderList.length(); i++) {
                                    JSONObject order = orderList.getJSONObject(i);

                                    if (timeKey == getTimeKey(order.getString("contDtm"))) {

                                        if (market_name.indexOf("_BTC") > 0) {
                                            contAmt += order.getDouble("contAmt") * bithumb_btc_krw_price;
                                        } else {
                                            contAmt += order.getDouble("contAmt");
                                        }

                                        if (order.getInt("buySellGb") == 1) {
                                            sellContAmt += market_name.indexOf("_BTC") > 0 ? order.getDouble("contAmt") * bithumb_btc_krw_price : order.getDouble("contAmt");
                                        } else {
                                            buyContAmt += market_name.indexOf("_BTC") > 0 ? order.getDouble("contAmt") * bithumb_btc_krw_price : order.getDouble("contAmt");
                                        }
                                    }
                                }

                                // Batch sums are added to the minute's running totals.
                                bithumb_map.get(market_name).put("contAmt", bithumb_map.get(market_name).getDouble("contAmt") + contAmt);
                                bithumb_map.get(market_name).put("buyContAmt", bithumb_map.get(market_name).getDouble("buyContAmt") + buyContAmt);
                                bithumb_map.get(market_name).put("sellContAmt", bithumb_map.get(market_name).getDouble("sellContAmt") + sellContAmt);

                            }
                        }
                            break;

                        // Ticker messages update the BTC rate and test alarms for the minute the
                        // transactions are counting.
                        case "ticker":
                        {
                            long timeKey = getTimeKey(content.getString("date"), content.getString("time"));
                            String market_name = content.getString("symbol");

                            JSONObject market_object = bithumb_map.get(market_name);

                            double latestPrice = content.getDouble("closePrice");

                            if (market_name.equals("BTC_KRW")) {
                                bithumb_btc_krw_price = latestPrice;
                                content.put("exchange", "bithumb");
                                EventBus.getDefault().post(new BusEvent(EVENT_BTC_QUOTE, content));
                            }

                            double previousPrice;

                            // Before any baseline exists the rate is measured against the latest
                            // price itself, so it is 0.
                            if (market_object.has("previous_close_price")) {
                                previousPrice = market_object.getDouble("previous_close_price");
                            } else {
                                previousPrice = latestPrice;
                            }

                            // Example: baseline 1,000 and ticker closes of 1,010 and then 995
                            // leave highChangeRate 1.0 and lowChangeRate -0.5; both start each
                            // minute at 0, so high never drops below 0 and low never rises above
                            // it.
                            double changeRate = ((latestPrice - previousPrice) / previousPrice) * 100;

                            double highRate;
                            double lowRate;

                            double volumePower = content.getDouble("volumePower");
                            double contAmt = market_object.getDouble("contAmt");
                            double buyContAmt = market_object.getDouble("buyContAmt");
                            double sellContAmt = market_object.getDouble("sellContAmt");


                            highRate = Math.max(market_object.getDouble("highChangeRate"), changeRate);
                            lowRate = Math.min(market_object.getDouble("lowChangeRate"), changeRate);


                            market_object.put("highChangeRate", highRate);
                            market_object.put("lowChangeRate", lowRate);

                            String chgRate = content.getString("chgRate");
                            String chgAmt = content.getString("chgAmt");


                            JSONObject upPumpObj = null;
                            JSONObject downPumpObj = null;
                            long upPumpId = -1;
                            long downPumpId = -1;

                            // Tickers are ignored until a transaction has set the symbol's minute.
                            if(!market_object.has("timeKey"))
                                return;

                            // A ticker from before the accumulator's minute becomes the baseline,
                            // one from the same minute becomes the latest close and is tested for
                            // alarms, and a later one is ignored until transactions move the
                            // minute forward.
                            if (market_object.getLong("timeKey") > timeKey) {
                                market_object.put("previous_close_price", latestPrice);
                            } else if (market_object.getLong("timeKey") == timeKey) {
                                market_object.put("latest_close_price", latestPrice);

                                Set<String> favoritesSets;
                                // Favorites come from the key bithumb_favorite_coin_, trailing
                                // underscore included, as symbols such as "XXX_KRW".
                                favoritesSets = new HashSet<>(Arrays.asList(App.getApp().getPref("bithumb_favorite_coin_", "").split(",")));

                                if (favoritesSets.contains(market_name)) {

                                    // stage records which side traded more this minute: 0 equal, 1
                                    // buys, 2 sells; it is stored as superiority.
                                    int stage;

                                    if(buyContAmt == sellContAmt)
                                        stage = 0;
                                    else if(buyContAmt > sellContAmt)
                                        stage = 1;
                                    else
                                        stage = 2;

                                    if (App.getApp().getPref("bithumb_pump_rate_enable", false)) {



                                        // upNotify limits the up alarm to one per minute; the
                                        // transaction handler clears it when the minute changes.
                                        if (!market_object.getBoolean("upNotify")) {
                                            // Volume in millions of won and rates in tenths of a
                                            // percent, applied to the minute's accumulated amount
                                            // and highest rise.
                                            if (contAmt >= (long) App.getApp().getPref("bithumb_pump_volume", 1) * 1000000 && highRate >= App.getApp().getPref("bithumb_pump_rate", 0) / 10.0) {

                                                market_object.put("upNotify", true);

                                                JSONObject upHistoryObj = new JSONObject();
                                                upHistoryObj.put("market", market_name);
                                                upHistoryObj.put("pump_change_rate", String.format("%.2f", highRate));

                                                if (CommonUtil.isKor()) {
                                                    upHistoryObj.put("pump_trade_volume", dc.format(contAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                } else {
                                                    upHistoryObj.put("pump_trade_volume", dc.format(contAmt / (App.getApp().getPref("usd2krw", 1000f))) + Currency.getInstance(Locale.US).getSymbol());
                                                }

                                                // Buy and sell totals are labelled with the won sign
                                                // in both locales.
                                                upHistoryObj.put("buyVolume", dc.format(buyContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                upHistoryObj.put("sellVolume", dc.format(sellContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                upHistoryObj.put("superiority", stage);

                                                // _BTC symbols keep eight decimals and get a won
                                                // price through bithumb_btc_krw_price; KRW symbols
                                                // show up to three decimals and keep the raw price
                                                // as krw_price.
                                                if (market_name.indexOf("_BTC") > 0) {
                                                    upHistoryObj.put("trade_price", String.format("%.8f",latestPrice));
                                                    upHistoryObj.put("krw_price", dc_2f.format(bithumb_btc_krw_price * latestPrice));
                                                } else {
                                                    upHistoryObj.put("trade_price", dc_3f.format(latestPrice));
                                                    upHistoryObj.put("krw_price", latestPrice);
                                                }
                                                upHistoryObj.put("chgRate", chgRate);
                                                upHistoryObj.put("chgAmt", chgAmt);
                                                upHistoryObj.put("clip_time", clipNow());
                                                upHistoryObj.put("update_time", now());
                                                upHistoryObj.put("volumePower", volumePower);

                                                PumpHistory pumpHistoryTable = new PumpHistory("bithumb", upHistoryObj);
                                                upPumpId = App.getApp().getMyDao().insert(pumpHistoryTable);

                                                upHistoryObj.put("exchange", "bithumb");
                                                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, upHistoryObj));

                                                upPumpObj = upHistoryObj;
                                            }
                                        }
                                    }



                                    if (App.getApp().getPref("bithumb_down_pump_rate_enable", false)) {


                                        if (!market_object.getBoolean("downNotify")) {
                                            if (contAmt >= (long) App.getApp().getPref("bithumb_down_pump_volume", 1) * 1000000 && lowRate <= -(App.getApp().getPref("bithumb_down_pump_rate", 1) / 10.0)) {

                                                market_object.put("downNotify", true);


                                                JSONObject downHistoryObj = new JSONObject();
                                                downHistoryObj.put("market", market_name);
                                                downHistoryObj.put("pump_change_rate", String.format("%.2f", lowRate));


                                                if (CommonUtil.isKor()) {
                                                    downHistoryObj.put("pump_trade_volume", dc.format(contAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                } else {
                                                    downHistoryObj.put("pump_trade_volume", dc.format(contAmt / (App.getApp().getPref("usd2krw", 1000f))) + Currency.getInstance(Locale.US).getSymbol());
                                                }

                                                downHistoryObj.put("buyVolume", dc.format(buyContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                downHistoryObj.put("sellVolume", dc.format(sellContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                downHistoryObj.put("superiority", stage);


                                                if (market_name.indexOf("_BTC") > 0) {
                                                    downHistoryObj.put("trade_price", String.format("%.8f",latestPrice));
                                                    downHistoryObj.put("krw_price", dc_2f.format(latestPrice * bithumb_btc_krw_price));
                                                } else {
                                                    downHistoryObj.put("trade_price", dc_3f.format(latestPrice));
                                                    downHistoryObj.put("krw_price", latestPrice);
                                                }
                                                downHistoryObj.put("chgRate", chgRate);
                                                downHistoryObj.put("chgAmt", chgAmt);
                                                downHistoryObj.put("clip_time", clipNow());
                                                downHistoryObj.put("update_time", now());
                                                downHistoryObj.put("volumePower", volumePower);

                                                PumpHistory pumpHistoryTable = new PumpHistory("bithumb", downHistoryObj);
                                                downPumpId = App.getApp().getMyDao().insert(pumpHistoryTable);

                                                downHistoryObj.put("exchange", "bithumb");
                                                EventBus.getDefault().post(new BusEvent(EVENT_HISTORY_ADD, downHistoryObj));

                                                downPumpObj = downHistoryObj;
                                            }
                                        }
                                    }


                                    //통합방해금지
                                    if (!App.getApp().getPref("disturb", false)
                                            || (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())
                                            || (App.getApp().getPref("disturb", false) && (App.getApp().getPref("PREF_DISTURB_SETTING", 255) & 1 << DisturbSettingEnum.PUMPING.ordinal()) == 0)) {

                                        // Rows and bus events above are written whatever the
                                        // do-not-disturb test decides; only notifications and
                                        // popups depend on it.
                                        if (upPumpObj != null) {
                                            bithumbNotifyAndSpeach(market_name, upPumpObj, true);
                                        }

                                        if (downPumpObj != null) {
                                            bithumbNotifyAndSpeach(market_name, downPumpObj, false);
                                        }

                                        if (App.getApp().getPref("bithumb_pump_popup_enable", false)) {
                                            if (upPumpId != -1) {
                                                showBithumbHistoryPopupActivity(upPumpId);
                                            }

                                            if (downPumpId != -1) {
                                                showBithumbHistoryPopupActivity(downPumpId);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                            break;
                    }
                } else if (jsonObject.has("status")) {
                    // Subscription runs in two steps: "Connected Successfully" sends the
                    // transaction subscription, and the next status-0 reply with another message
                    // sends the ticker subscription and sets filter_flag, so later replies send
                    // nothing.
                    if (jsonObject.getInt("status") == 0 && !filter_flag) {
                        if (jsonObject.getString("resmsg").equals("Connected Successfully")) {

                            JSONArray symbols = new JSONArray();

                            try {
                                for (JSONObject obj : App.getApp().getBithumb_market_list()) {
                                    symbols.put(obj.getString("market") + "_" + obj.getString("market_name"));
                                }

                                JSONObject tradeJson = new JSONObject();
                                tradeJson.put("type", "transaction");
                                tradeJson.put("symbols", symbols);

                                send(tradeJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            filter_flag = true;
                            JSONArray symbols = new JSONArray();

                            try {
                                for (JSONObject obj : App.getApp().getBithumb_market_list()) {
                                    symbols.put(obj.getString("market") + "_" + obj.getString("market_name"));
                                }

                                // BTC_KRW is added to the ticker list so bithumb_btc_krw_price
                                // keeps following the market.
                                symbols.put("BTC_KRW");

                                JSONObject tradeJson = new JSONObject();
                                JSONArray tickTypes = new JSONArray();
                                tickTypes.put("MID");

                                tradeJson.put("type", "ticker");
                                tradeJson.put("symbols", symbols);
                                tradeJson.put("tickTypes", tickTypes);

                                send(tradeJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        /**
         * After a close while the feed is enabled, waits 10 s on a separate thread and calls
         * connectBithumbWssClient, which reconnects this client; Java-WebSocket does not allow
         * reconnect from its own socket thread.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            Dlog.e("onClose " + reason);

            if (!App.getApp().getPref("bithumb_service_enable", false)) {
                return;
            }

            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        Thread.sleep(10000);

                        if (App.getApp().getPref("bithumb_service_enable", false)) {
                            connectBithumbWssClient();
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }



        @Override
        public void onError(Exception ex) {
            Dlog.e("onError bithumb" + ex.getMessage());
        }
    }


    /**
     * Java-WebSocket client for Upbit's trade stream: it subscribes to trades of the favorites,
     * converts each trade into won, sums same-side trades sharing one trade time, and stores a
     * TradeHistory row when such a sum passes the upbit_trade_volume threshold.
     */
    public class UpbitWssClient extends WebSocketClient {

        private static final String UPBIT_WEBSOCKET_URL = "wss://api.upbit.com/websocket/v1";
        private final int RECONNECT_DELAY = 3 * 1000;
        /**
         * Gson maps each trade frame onto Trade.
         */
        Gson gson = new Gson();

        /**
         * Per market code: the last trade time seen, running bid and ask sums for that time, and
         * the distinct prices traded at it.
         */
        Map<String, String> last_trade_time = new HashMap<>();
        Map<String, Double> bid_volume = new HashMap<>();
        Map<String, Double> ask_volume = new HashMap<>();
        Map<String, Set<Double>> trade_price_count = new HashMap<>();

        public UpbitWssClient() throws URISyntaxException {
            super(new URI(UPBIT_WEBSOCKET_URL));
            setSocketFactory(getSocketFactory());
        }

        private SSLSocketFactory getSocketFactory() {
            SSLSocketFactory ssf = null;
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // default trust managers: the server certificate is verified
                sc.init(null, null, new SecureRandom());
                ssf = sc.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ssf;
        }

        /**
         * Builds an Upbit request: a ticket object with a time-based name, then one object per
         * requested type, each listing the favorite codes.
         */
        public String getMessage(boolean orderbook, boolean trade_tick, boolean ticker) {
            JSONArray find_markets = new JSONArray();
            String favorite_coins = App.getApp().getPref("upbit_favorite_coin", "");
            String[] coin_list = favorite_coins.split(",");
            for (String coin : coin_list) {
                find_markets.put(coin);
            }
            JSONArray payload = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ticket", "sylerio_trader_" + new Date().getTime());
                payload.put(obj);
                if (orderbook) {
                    obj = new JSONObject();
                    obj.put("type", "orderbook");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
                if (trade_tick) {
                    obj = new JSONObject();
                    obj.put("type", "trade");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
                if (ticker) {
                    obj = new JSONObject();
                    obj.put("type", "ticker");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
            } catch (Exception e) {
                Dlog.e("#### : " + e.getMessage());
            }
            return payload.toString();
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            Dlog.e("onOpen");
            // Only trades are requested.
            send(getMessage(false, true, false));
        }

        /**
         * Trade data is handled from binary frames here, decoded with the platform's default
         * charset; text frames go to the other onMessage. A disabled feed closes the socket, and
         * its onClose then skips reconnecting.
         */
        @Override
        public void onMessage(ByteBuffer bytes) {
            boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
            if(!enable){
                close();
                return;
            }
            String str = new String(bytes.array());
            try{
                JSONObject json = new JSONObject(str);
                if(json.has("type") && json.get("type").equals("trade")){
                    Trade trade = gson.fromJson(str, Trade.class);
                    double my_volume = -1;
                    // KRW markets: units times price, so 10 units at 5,000 give 50,000 won. BTC
                    // markets go through krw_btc_price: 100 units at 0.0001 BTC with BTC at
                    // 40,000,000 won give 400,000 won. Before krw_btc_price is set, a BTC-market
                    // trade keeps -1 and is not checked.
                    if(trade.getCode().split("-")[0].equals("KRW")){
                        my_volume = Double.parseDouble(trade.getTrade_volume()) * trade.getTrade_price();
                    }else{
                        if(krw_btc_price!= -1) {
                            my_volume = Double.parseDouble(trade.getTrade_volume()) * krw_btc_price;
                            my_volume = my_volume * trade.getTrade_price();
                        }
                    }

                    // The first trade of a code starts its time, zeroed sums and an empty price
                    // set.
                    if(last_trade_time.get(trade.getCode()) == null){
                        last_trade_time.put(trade.getCode(), trade.getTrade_time());
                        bid_volume.put(trade.getCode(), 0D);
                        ask_volume.put(trade.getCode(), 0D);
                        trade_price_count.put(trade.getCode(), new HashSet<Double>());
                    }

                    // trades sharing the same trade time are summed up per side
                    if(last_trade_time.get(trade.getCode()).equals(trade.getTrade_time())){
                        if(trade.getAsk_bid().equals("BID")){
                            bid_volume.put(trade.getCode(), bid_volume.get(trade.getCode()) + my_volume);
                            my_volume = bid_volume.get(trade.getCode());
                        }else{
                            ask_volume.put(trade.getCode(), ask_volume.get(trade.getCode()) + my_volume);
                            my_volume = ask_volume.get(trade.getCode());
                        }
                    }else{
                        // A new trade time clears the price set and restarts this side's sum with
                        // the current trade.
                        trade_price_count.get(trade.getCode()).clear();
                        if(trade.getAsk_bid().equals("BID")){
                            bid_volume.put(trade.getCode(), my_volume);
                        }else{
                            ask_volume.put(trade.getCode(), my_volume);
                        }
                    }
                    last_trade_time.put(trade.getCode(), trade.getTrade_time());
                    // The price set collects the distinct prices within the current trade time,
                    // used for the range below.
                    trade_price_count.get(trade.getCode()).add(trade.getTrade_price());
                    double volume = my_volume;
                    if(my_volume> 0){
                        int pref_trade_volume =
                                (int)App.getApp().getPref("upbit_trade_volume", 2000);
                        // The threshold is upbit_trade_volume times 10,000 won, so the default
                        // 2000 means 20,000,000 won.
                        if(volume > pref_trade_volume * 10000){
                            double max_price = Collections.max(trade_price_count.get(trade.getCode()));
                            double min_price = Collections.min(trade_price_count.get(trade.getCode()));
                            // Spread of prices at this trade time as a share of the highest: max
                            // 1,000 and min 990 give 1 percent.
                            double price_change_rate = Math.abs((min_price - max_price)/max_price*100);
                            trade.setPrice_change_rate(price_change_rate);
                            trade.setPrice_count(trade_price_count.get(trade.getCode()).size());
                            trade.setKrw_volume(volume);
                            TradeHistory tradeHistory = new TradeHistory();
                            tradeHistory.setMarket(trade.getCode());
                            tradeHistory.setAsk_bid(trade.getAsk_bid());
                            tradeHistory.setExchange("upbit");
                            tradeHistory.setKrw_volume(volume);
                            tradeHistory.setPrice_change_rate(price_change_rate);
                            tradeHistory.setTimestamp(trade.getTrade_timestamp());
                            tradeHistory.setTrade_price(trade.getTrade_price());
                            App.getApp().getMyDao().insert(tradeHistory);
                            // After storing, this side's sum restarts at 0 so the same volume is
                            // not reported twice.
                            if(trade.getAsk_bid().equals("BID")){
                                bid_volume.put(trade.getCode(), 0D);
                            }else{
                                ask_volume.put(trade.getCode(), 0D);
                            }
                        }
                    }
                }
            }catch (Exception e){
                Dlog.e(e.getMessage());
            }
        }

        /**
         * Text frames are only printed.
         */
        @Override
        public void onMessage(String message) {
            System.out.println(message);
        }

        /**
         * While the feed is enabled, waits 10 s on a separate thread and calls
         * connectUpbitWssClient, which reconnects this client off its socket thread.
         */
        @Override
        public void onClose(int i, String s, boolean b) {
            Dlog.e("onClose " +s);
            boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
            if(!enable) return;
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(10000L);
                        boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
                        if(enable) connectUpbitWssClient();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        @Override
        public void onError(Exception e) {
            Dlog.e("onError upbit " + e.getMessage());
        }
    }
}
