package sylerio.isi.com.sylerio.service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.TelegramMessage;
import sylerio.isi.com.sylerio.beans.Trade;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.IndicatorUtils;
import com.neovisionaries.ws.client.WebSocket;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Response;

/**
 * A LifecycleService, so the LiveData query in onCreate can be observed with this service as its
 * lifecycle owner.
 */
public class SyleRioService extends LifecycleService implements Constant {
    public static final int TICKER_COUNT =  200;


    /**
     * Lets a client bound in the same process get the service instance itself.
     */
    public class LocalBinder extends Binder {
        public SyleRioService getService() {
            return SyleRioService.this;
        }
    }

    AtomicBoolean upbit_running = new AtomicBoolean(false);
    /**
     * Static, so all instances share it, and each onCreate replaces it with a new empty list.
     */
    public static List<Trade> upbit_trade_history;
    /**
     * "a" puts the AM/PM marker first, followed by a 12-hour clock time.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("a hh:mm:ss");
    public static SimpleDateFormat CLIPBOARD_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    public Map<String, String> upbit_candle_time_map; // 각 코인별 캔들 기준시간
    
    public Map<String, String> upbit_indicator_alarmed_map; // 알림 여부
    public Map<String, Long> upbit_latest_trade_time_map; // 각 코인별 마지막 체결 시간
    public Map<String, String> upbit_latest_up_alarmed_map;
    public Map<String, String> upbit_latest_down_alarmed_map;
    public Map<String, PumpHistory> upbit_latest_up_pump_history_map;
    public Map<String, PumpHistory> upbit_latest_down_pump_history_map;
    String[] upbit_candleTimes;
    Timer upbit_tiker_timer;
    UpbitWssClient upbitWssClient;

    public Map<String, Long> binance_up_alarmed_map;
    public Map<String, Long> binance_down_alarmed_map;
    public Map<String, Long> binance_latest_trade_time_map;
    public Map<String, PumpHistory> binance_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_latest_down_pump_history_map;
    String[] binance_candleTimes;
    WebSocket binance_wss;
    boolean binance_wws_connecting;

    public Map<String, Long> binance_future_up_alarmed_map;
    public Map<String, Long> binance_future_down_alarmed_map;
    public Map<String, Long> binance_future_latest_trade_time_map;
    public Map<String, PumpHistory> binance_future_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_future_latest_down_pump_history_map;
    WebSocket binance_future_wss;
    boolean binance_future_wws_connecting;

    public Map<String, Long> binance_us_up_alarmed_map;
    public Map<String, Long> binance_us_down_alarmed_map;
    public Map<String, Long> binance_us_latest_trade_time_map;
    public Map<String, PumpHistory> binance_us_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_us_latest_down_pump_history_map;
    WebSocket binance_us_wss;
    boolean binance_us_wws_connecting;

    public Map<String, Long> kucoin_up_alarmed_map;
    public Map<String, Long> kucoin_down_alarmed_map;
    public Map<String, Long> kucoin_latest_trade_time_map;
    public Map<String, PumpHistory> kucoin_latest_up_pump_history_map;
    public Map<String, PumpHistory> kucoin_latest_down_pump_history_map;
    String[] kucoin_candleTimes;
    double kucoin_btcusdt;

    ResponseBody candle_body;
    Response<ResponseBody> candle_response;
    JSONArray candles;
    List<JSONObject> recent_traded_tikers;

    /**
     * Thousands grouping with no decimals: 1234567.8 prints as "1,234,568".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Keeps up to two decimals and drops trailing zeros: 1234.5 prints as "1,234.5"; dc_3f and
     * dc_4f do the same with three and four.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    /**
     * Up to eight decimals, no grouping and no leading zero: 0.000123456789 prints as ".00012346".
     */
    DecimalFormat df = new DecimalFormat("#.########");
    IBinder binder = new LocalBinder();
    double krw_btc_price = -1.0;
    double binance_bnbusdt;
    double bithumb_btc_krw_price;
    double binance_btcusdt;
    public Map<String, JSONObject> bithumb_map;

    double binance_future_btcusdt;

    double binance_us_btcusdt;
    double binance_us_btcusd;
    AtomicBoolean upbit_error = new AtomicBoolean(false);
    AtomicBoolean binance_error = new AtomicBoolean(false);
    IndicatorUtils indicatorUtils = new IndicatorUtils();
    boolean indicators = true;
    boolean filter_flag;
    public List<IndicatorSetting> indicatorSettingList;

    boolean bithumb_wss_connect = false;

    Queue<TelegramMessage> upbit_queue = new LinkedList();
    Queue<TelegramMessage> bithumb_queue = new LinkedList();
    Queue<TelegramMessage> binance_queue = new LinkedList();
    Queue<TelegramMessage> binance_future_queue = new LinkedList();
    Queue<TelegramMessage> binance_us_queue = new LinkedList();

    BithumbWssClient bithumbWssClient;
    TextToSpeech tts;

    final int BINANCE_MAX_WEIGHT = 300;
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    final int POPUP_FLAG = 1417744384;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean stopService(Intent intent) {
        // releaseTTS also runs in onDestroy, so when this call stops this very service it runs
        // twice and must cope with that.
        releaseTTS();
        return super.stopService(intent);
    }

    /**
     * Every client gets the same binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * BACKGROUND mode never delivers on the main thread, so the connect and disconnect work below
     * does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BusEvent event) {
        // Type 100 asks to re-apply one exchange's saved enable setting; the data must be a
        // non-null String naming the exchange, since the cast and the switch fail otherwise, and
        // an unknown name does nothing.
        if(event.getType() == 100) {
            boolean upbit_service_enable =  App.getApp().getPref("upbit_service_enable", false);
            boolean bithumb_service_enable =  App.getApp().getPref("bithumb_service_enable", false);
            boolean binance_service_enable =  App.getApp().getPref("binance_service_enable", false);
            boolean binance_future_service_enable =  App.getApp().getPref("binance_future_service_enable", false);
            boolean binance_us_service_enable =  App.getApp().getPref("binance_us_service_enable", false);
            boolean kucoin_service_enable =  App.getApp().getPref("kucoin_service_enable", false);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTTS();
        // After this the bus no longer delivers events to the destroyed service.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        bithumb_map = new HashMap<>();

        // Every map and list is created before EventBus registration and before any exchange
        // starts.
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

        // Stays an empty list until the query first delivers, so readers never see null here.
        indicatorSettingList = new ArrayList<>();

        LiveData<List<IndicatorSetting>> liveData = App.getApp().getMyDao().selectAllIndicators();
        liveData.getValue();
        // Bound to this service's lifecycle, so the observer is removed when the service is
        // destroyed; each change replaces the whole list rather than editing it.
        liveData.observe(this, new Observer<List<IndicatorSetting>>() {
            @Override
            public void onChanged(List<IndicatorSetting> _indicatorSettingList) {
                indicatorSettingList = _indicatorSettingList;
            }
        });

        try {
            // If the URI fails to parse, bithumbWssClient stays null.
            bithumbWssClient = new BithumbWssClient(new URI("wss://pubwss.bithumb.com/pub/ws"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Loaded here, before any exchange is started below.
        upbit_candleTimes = getResources().getStringArray(R.array.upbit_candle_time);
        binance_candleTimes = getResources().getStringArray(R.array.binance_candle_time);
        kucoin_candleTimes = getResources().getStringArray(R.array.kucoin_candle_time);

        initTTS();
        startForegroundService();

        // EventBus throws if the same subscriber is registered twice, so the check matters;
        // registering after every map and client above exists means a BusEvent arriving at once
        // finds them set up.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boolean upbit_service_enable =  App.getApp().getPref("upbit_service_enable", false);
        boolean bithumb_service_enable =  App.getApp().getPref("bithumb_service_enable", false);
        boolean binance_service_enable =  App.getApp().getPref("binance_service_enable", false);
        boolean binance_future_service_enable =  App.getApp().getPref("binance_future_service_enable", false);
        boolean binance_us_service_enable =  App.getApp().getPref("binance_us_service_enable", false);
        boolean kucoin_service_enable =  App.getApp().getPref("kucoin_service_enable", false);

        // Each exchange is either started or explicitly stopped to match its saved setting, the
        // same rule onEvent applies to a single exchange.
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

        // Started last, after every exchange has been started or stopped.
        startTelegramMessageQueuePoll();
    }

}
