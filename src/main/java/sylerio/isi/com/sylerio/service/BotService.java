/*
 * Runs a long-lived foreground service that listens for pushed notices over a Socket.IO connection
 * and, when a notice title matches a stored auto-trade rule, places automatic buy requests on
 * Upbit and/or Bithumb. Two exchange websockets supply the `quote` handed to each buy request, and
 * two one-second timers keep the available KRW balance of each exchange current. Connection flags
 * and balances live in public fields, and every change is pushed to an optional `BotListener` so a
 * bound screen can redraw. `onCreate` starts everything in a fixed order and `onDestroy` tears it
 * down, including a draggable overlay button that reopens `BotActivity`.
 */
package sylerio.isi.com.sylerio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BotActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.AutoTrade;
import sylerio.isi.com.sylerio.room.entity.BotHistory;
import sylerio.isi.com.sylerio.service.receiver.BotServiceStopReceiver;
import sylerio.isi.com.sylerio.trade.bithumb.BithumbTradeAPI;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Balance;
import sylerio.isi.com.sylerio.trade.upbit.UpbitTradeAPI;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.ws.BithumbWebsocket;
import sylerio.isi.com.sylerio.ws.UpbitWebsocket;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BotService extends LifecycleService implements Constant {
    /**
     * Custom heartbeat event names: the server sends the first and the handler registered in
     * `connectIO` answers at once with the second.
     */
    private static final String EVENT_PING = "ping1";
    private static final String EVENT_PONG = "pong1";
    WindowManager wm;

    WindowManager.LayoutParams params;
    float prevX;
    float prevY;
    View mView;
    /**
     * Used by `now()` to timestamp each `BotHistory` row down to milliseconds.
     */
    public SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public SimpleDateFormat COMMON_SDF_FORMAT2 = new SimpleDateFormat("HH:mm:ss");

    public Socket mSocket;

    BotListener botListener;

    UpbitWebsocket upbitWebsocket;
    BithumbWebsocket bithumbWebsocket;

    /**
     * Connection flags read by the `BotListener`; each is rewritten by its own connect or
     * disconnect callback before the listener is notified.
     */
    public boolean sylerio_connect;
    public boolean upbit_connect;
    public boolean bithumb_connect;

    public BotListener getBotListener() {
        return botListener;
    }

    public void setBotListener(BotListener botListener) {
        this.botListener = botListener;
    }

    /**
     * Lets a client bound in the same process reach this instance directly, for example to call
     * `setBotListener`.
     */
    public class LocalBinder extends Binder {
        public BotService getService() {
            return BotService.this;
        }
    }

    /**
     * Static, so a restart through `startUpbitAccountTimer` can find and cancel the timer left by
     * an earlier call before it creates a new one.
     */
    public static Timer upbitTimer;

    IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public String now() {
        return COMMON_SDF_FORMAT.format(new Date());
    }

    private void connectIO() {
        try {
            // Returns early while a connection is live, so calling again does not create a second
            // socket with duplicate handlers.
            if (mSocket != null && mSocket.connected()) return;

            IO.Options option = new IO.Options();
            // OkHttp treats a zero timeout as no timeout, so an idle push connection is never
            // dropped for being slow; lost connections are left to Socket.IO reconnection.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(0, TimeUnit.MILLISECONDS)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .writeTimeout(0, TimeUnit.MILLISECONDS);

            option.reconnection = true;
            option.callFactory = builder.build();
            mSocket = IO.socket("https://notice-server.example/", option);

            // Socket.IO runs these callbacks on its own event thread, so `botListener.update` and
            // the DAO insert happen off the main thread.
            mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Dlog.e("CONNECT");
                    sylerio_connect = true;
                    if(botListener != null) botListener.update(BotService.this);

                    BotHistory botHistory = new BotHistory();
                    botHistory.setTimestamp(now());
                    // Type 100 is shared by connection events and errors; pushed notices are
                    // stored with type 1.
                    botHistory.setType(100);
                    botHistory.setJson_data("EVENT_CONNECT");
                    App.getApp().getMyBotDao().insert(botHistory);
                }
            });

            mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    sylerio_connect = false;
                    if(botListener != null) botListener.update(BotService.this);

                    BotHistory botHistory = new BotHistory();
                    botHistory.setTimestamp(now());
                    botHistory.setType(100);
                    botHistory.setJson_data("EVENT_DISCONNECT" + args[0].toString());
                    App.getApp().getMyBotDao().insert(botHistory);
                }
            });

            // PUSH EVENT
            mSocket.on("new_notice", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The payload is expected to be a JSONObject; any other type throws a
                    // ClassCastException here, before the try block, so it is neither caught nor
                    // logged.
                    JSONObject obj = (JSONObject) args[0];
                    Dlog.e("new_notice : " + args[0]);
                    try {
                        // Auto-trading runs only when the `upbit_auto_trade_enable` preference is
                        // true, and that one flag gates both exchanges; otherwise a disabled
                        // message is shown. In either case the notice itself is then stored as
                        // history.
                        if((boolean)App.getApp().getPref("upbit_auto_trade_enable", false))
                            autoTrade(obj);
                        else
                        App.showMessage("자동 매수 비활성화 상태입니다");

                        BotHistory botHistory = new BotHistory();
                        botHistory.setTimestamp(now());
                        botHistory.setType(1);
                        botHistory.setJson_data(obj.toString());
                        App.getApp().getMyBotDao().insert(botHistory);

                    }catch (Exception e) {
                        // A JSONException thrown by `autoTrade`, such as a missing `exchange` or
                        // `title` key, lands here, so the notice is logged as an error row instead
                        // of a type 1 row.
                        BotHistory botHistory = new BotHistory();
                        botHistory.setTimestamp(now());
                        botHistory.setType(100);
                        botHistory.setJson_data("ERROR" + e.getMessage());
                        App.getApp().getMyBotDao().insert(botHistory);

                        e.printStackTrace();
                    }
                }
            });

            mSocket.on(EVENT_PING, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    mSocket.emit(EVENT_PONG);
                }
            });
            // Handlers are registered before connecting so that the first connect event is not
            // missed.
            mSocket.connect();

        }catch (Exception e) {
            e.printStackTrace();
            BotHistory botHistory = new BotHistory();
            botHistory.setTimestamp(now());
            botHistory.setType(100);
            botHistory.setJson_data("ERROR" + e.getMessage());
            App.getApp().getMyBotDao().insert(botHistory);
        }
    }

    @Override
    public boolean stopService(Intent name) {
        Dlog.e("stopService");
        return super.stopService(name);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Dlog.e("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDd");
        // `off()` after `disconnect()` removes every handler, so a late callback cannot touch this
        // destroyed service.
        if(mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }


        if(upbitWebsocket != null && upbitWebsocket.isOpen())
            upbitWebsocket.close();

        if(bithumbWebsocket != null && bithumbWebsocket.isOpen())
            bithumbWebsocket.close();

        // Cancelling the static timers stops their one-second polling, which would otherwise keep
        // calling into this instance.
        if (upbitTimer != null) {
            upbitTimer.cancel();
            upbitTimer.purge();
            upbitTimer = null;
        }

        if (bithumbTimer != null) {
            bithumbTimer.cancel();
            bithumbTimer.purge();
            bithumbTimer = null;
        }

        // The overlay must be removed from the WindowManager explicitly; it is not tied to the
        // service's lifetime.
        if(wm != null) {
            if(mView != null) {
                wm.removeView(mView);
                mView = null;
            }
            wm = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Single callback used for every state change (connection flags and balances); implementers
     * read the public fields of the passed service.
     */
    public interface BotListener {
        void update(BotService botService);
    }


    void startForegroundService() {
        // Promotes the service to the foreground with the custom notification so the system is
        // less likely to stop it while it waits for notices.
        startForeground(NOTIFICATION_BOT_SERVICE_ID, getServiceNotification());
    }

    /**
     * Builds a notification whose body is a RemoteViews layout: tapping it opens `BotActivity`,
     * and the stop button broadcasts to `BotServiceStopReceiver`.
     */
    public Notification getServiceNotification() {
        Intent intent = new Intent(this, BotActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing `BotActivity` instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIndindtent = PendingIntent.getActivity(this, 0, intent, 0);
        RemoteViews customLayout = new RemoteViews(getPackageName(), R.layout.notification_service);
        customLayout.setViewVisibility(R.id.stop, View.VISIBLE);
        String serviceStr = "BOT SERVICE RUNNING";

        Intent istop = new Intent(this, BotServiceStopReceiver.class);
        PendingIntent stopforgrounIntent = PendingIntent.getBroadcast(this, 0, istop, 0);
        customLayout.setTextViewText(R.id.service_list, serviceStr);
        customLayout.setOnClickPendingIntent(R.id.stop, stopforgrounIntent);

        NotificationCompat.Builder notichannel = null;
        // From Android O a notification needs a channel id, so the builder is given "FOREGROUND
        // SERVICE"; older versions use the constructor without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notichannel = new NotificationCompat.Builder(this, "FOREGROUND SERVICE");
        } else {
            notichannel = new NotificationCompat.Builder(this);
        }

        notichannel
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContent(customLayout)
                .setContentIntent(pIndindtent);
        return notichannel.build();
    }

    public void vibrate() {
        // Alternating off/on durations in milliseconds; three identical groups of 1900 ms give
        // 5700 ms in total, and the repeat index -1 plays it only once.
        long[] pattern = {100, 300, 100, 300, 100, 1000, 100, 300, 100, 300, 100, 1000, 100, 300, 100, 300, 100, 1000};
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }

    /**
     * Minus one means the balance is unknown: no reply yet, a null reply or a failed request. The
     * timers overwrite these values every second.
     */
    public double upbit_available_krw = -1;
    public double bithumb_available_krw = -1;

    /**
     * Matches a notice against the stored rules for its exchange and sends buy requests for the
     * first enabled rule whose keyword check passes on the title.
     */
    public void autoTrade(JSONObject source) throws JSONException {
        String exchange = source.getString("exchange");
        String title = source.getString("title");
        JSONObject priceObj = null;

        // A notice without a `price` object never trades: `priceObj` stays null and the whole rule
        // loop is skipped.
        if(source.has("price"))
            priceObj = source.getJSONObject("price");

        if(priceObj != null) {
            List<AutoTrade> autoTrades = App.getApp().getMyBotDao().selectAutoTrades(exchange);
            for(AutoTrade autoTrade : autoTrades) {
                    // Every matching rule vibrates and shows a detection notification first,
                    // whether or not it is enabled.
                    if (autoTrade.checkKeyword(title)) {
                        vibrate();
                        App.getApp().showTradeNotification(exchange + "자동 매수 키워드 감지", "자동 매수 설정 명 : " + autoTrade.title, false);

                        // An enabled match handles both exchanges and then returns, so later rules
                        // are not checked; a disabled match only shows a failure message and the
                        // loop goes on. For rules A (disabled) and B (enabled) that both match, A
                        // notifies, then B trades and stops the loop.
                        if (autoTrade.enable) {
                            // Fields read from each exchange entry: `e` source exchange name, `m`
                            // market, `s` coin symbol, `w` wallet status and `p` price.
                            if (autoTrade.upbit_enable && autoTrade.upbitTradeOption != null && priceObj.has("upbit")) {
                                JSONObject obj = priceObj.getJSONObject("upbit");
                                if (obj != null) {
                                    String sourceExchange = obj.getString("e");
                                    String market = obj.getString("m");
                                    String coin = obj.getString("s");
                                    String status = obj.getString("w");
                                    Double price = obj.getDouble("p");

                                    // Exclusion wins over everything: a symbol listed by the rule
                                    // or in the common list is never bought, whatever the wallet
                                    // status.
                                    if (autoTrade.checkUpbitExcludeSymbol(coin) || checkCommonExcludeSymbol(coin)) {
                                        App.getApp().showTradeNotification(sourceExchange + " " + coin + " 자동 매수 실패", coin + " 은 매수 제외 심볼 입니다.", false);
                                    } else if (autoTrade.wallet_pause_enable) {
                                        // With `wallet_pause_enable` set, a buy goes out only when
                                        // the wallet status equals "working", ignoring case;
                                        // without it the status is not checked.
                                        if (status.equalsIgnoreCase("working"))
                                            App.getApp().requestUpbitAutoTrade(autoTrade.upbitTradeOption, market, price, upbitWebsocket.quote, upbit_available_krw);
                                        else
                                            App.getApp().showTradeNotification(sourceExchange + " " + coin + "자동 매수 실패", coin + " 지갑 상태가 정상이 아닙니다.", false);
                                    } else
                                        App.getApp().requestUpbitAutoTrade(autoTrade.upbitTradeOption, market, price, upbitWebsocket.quote, upbit_available_krw);


                                }
                            }
                            // Runs independently of the Upbit branch above, so one notice can
                            // trigger buys on both exchanges.
                            if (autoTrade.bithumb_enable && autoTrade.bithumbTradeOption != null && priceObj.has("bithumb")) {
                                JSONObject obj = priceObj.getJSONObject("bithumb");
                                if (obj != null) {
                                    String sourceExchange = obj.getString("e");
                                    String market = obj.getString("m");
                                    String coin = obj.getString("s");
                                    String status = obj.getString("w");
                                    Double price = obj.getDouble("p");

                                    if (autoTrade.checkBithumbExcludeSymbol(coin) || checkCommonExcludeSymbol(coin)) {
                                        App.getApp().showTradeNotification(sourceExchange + " " + coin + " 자동 매수 실패", coin + " 은 매수 제외 심볼 입니다.", false);
                                    } else if (autoTrade.wallet_pause_enable) {
                                        if (status.equalsIgnoreCase("working"))
                                            App.getApp().requestBithumbAutoTrade(autoTrade.bithumbTradeOption, market, price, bithumbWebsocket.quote, bithumb_available_krw);
                                        else
                                            App.getApp().showTradeNotification(sourceExchange + " " + coin + "자동 매수 실패", coin + " 지갑 상태가 정상이 아닙니다.", false);

                                    } else
                                        App.getApp().requestBithumbAutoTrade(autoTrade.bithumbTradeOption, market, price, bithumbWebsocket.quote, bithumb_available_krw);
                                }
                            }
                            // Reached for every enabled match, even one where neither exchange
                            // branch sent a request.
                            return;
                        } else {
                            App.getApp().showTradeNotification("매수 요청 실패", "키워드 매수 비활성화 상태입니다", false);
                        }
                    }
            }
        }
    }

    /**
     * Returns true when the symbol equals one entry of a comma-separated list stored in
     * preferences, falling back to the built-in list when the preference is unset.
     */
    public boolean checkCommonExcludeSymbol(String symbol) {
        boolean result = false;
        String pref = App.getApp().getPref("PREF_COMMON_EXCLUDE_SYMBOL", "BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD");
        String[] pref_translateSymbols = pref.split(",");
        for(String temp : pref_translateSymbols) {
            // Matching is exact and case-sensitive with no trimming: "BTC" matches, but "btc" or "
            // BTC" does not.
            if(temp.equals(symbol)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void connectBithumbWebsocket() {
        try {
            // Each status change from the socket updates `bithumb_connect` and notifies the
            // listener; `quote` on this object is later passed to Bithumb buy requests.
            bithumbWebsocket = new BithumbWebsocket(new BithumbWebsocket.ConnectionListener() {
                @Override
                public void updateStatus(boolean status) {
                    bithumb_connect = status;
                    if(botListener != null) botListener.update(BotService.this);
                }
            });
            bithumbWebsocket.connect();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connectUpbitWebsocket() {
        try {
            // Same pattern as Bithumb: status changes drive `upbit_connect`, and `quote` is read
            // by the Upbit buy path.
            upbitWebsocket = new UpbitWebsocket(new UpbitWebsocket.ConnectionListener(){
                @Override
                public void updateStatus(boolean status) {
                    upbit_connect = status;
                    if (botListener != null) botListener.update(BotService.this);
                }
            });
            upbitWebsocket.connect();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls Upbit accounts straight away and then every 1000 ms on the timer's own thread,
     * replacing any earlier timer.
     */
    public void startUpbitAccountTimer() {
        if(upbitTimer != null) {
            upbitTimer.purge();
            upbitTimer.cancel();
            upbitTimer = null;
        }

        upbitTimer = new Timer();
        upbitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    List<Account> balObjList = UpbitTradeAPI.getAccount();
                    if(balObjList != null) {
                        for(Account acc : balObjList) {
                            // Only the KRW account is used; if the list has no KRW entry, the
                            // previous value is kept and not reset.
                            if(acc.currency.equals("KRW")) {
                                upbit_available_krw = acc.balance;
                                break;
                            }
                        }
                    }else {
                        // Both a null list and an exception reset the balance to -1 so buy
                        // requests never see a stale figure after a failure.
                        upbit_available_krw = -1.0;
                    }
                    if(botListener != null) botListener.update(BotService.this);
                }catch (Exception e) {
                    upbit_available_krw = -1.0;
                    Dlog.e(e.getMessage());
                }
            }
        }, 0, 1000);
    }

    public static Timer bithumbTimer;

    /**
     * Same one-second polling as Upbit, but the KRW figure comes from the `available_krw` field of
     * a balance request made for "BTC".
     */
    public void startBithumbAccountTimer() {
        if(bithumbTimer != null) {
            bithumbTimer.purge();
            bithumbTimer.cancel();
            bithumbTimer = null;
        }

        bithumbTimer = new Timer();
        bithumbTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // A null reply sets -1, otherwise the reported available KRW; the listener is
                    // notified in both cases, but not after an exception.
                    Balance balObj = BithumbTradeAPI.getBalance("BTC");
                    if(balObj == null)
                        bithumb_available_krw = -1.0;
                    else
                        bithumb_available_krw = balObj.available_krw;

                    if(botListener != null) botListener.update(BotService.this);
                }catch (Exception e) {
                    bithumb_available_krw = -1;
                    Dlog.e(e.getMessage());
                }
            }
        }, 0, 1000);
    }


    /**
     * Adds a small draggable overlay over other apps; tapping its container reopens `BotActivity`.
     */
    public void showFloatingView() {
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // TYPE_APPLICATION_OVERLAY is required from Android O and TYPE_SYSTEM_ALERT before it.
        // NOT_FOCUSABLE together with NOT_TOUCH_MODAL lets touches outside the view and key input
        // go to the app underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0,
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // With LEFT|TOP gravity, `params.x` and `params.y` are offsets from the top-left corner,
        // which `setCoordinateUpdate` moves.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        mView = inflater.inflate(R.layout.floating_bot_layout, null);

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        mView.findViewById(R.id.container).setOnClickListener(v -> {
            Intent intent = new Intent(this, BotActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });


        // Raw screen coordinates are used because the view moves under the finger; view-relative
        // coordinates would shift with each update.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        prevX = event.getRawX();
                        prevY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        // Each move adds only the change since the previous event: moving from
                        // x=100 to x=130 moves the overlay 30 pixels right, then `prevX` becomes
                        // 130.
                        float gabX = currentX - prevX;
                        float gabY = currentY - prevY;
                        setCoordinateUpdate(gabX, gabY);
                        prevX = currentX;
                        prevY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener on
                // `container` can still receive taps.
                return false;
            }
        });

        wm.addView(mView, params);
    }
    /**
     * Skipped when `params` is null, which is only before `showFloatingView` has run.
     */
    private void setCoordinateUpdate(float gabX, float gabY) {
        if (params != null) {
            params.x += (int) (gabX);
            params.y += (int) (gabY);
            wm.updateViewLayout(mView, params);
        }
    }





    @Override
    public void onCreate() {

        super.onCreate();

        // The foreground notification is posted first, before any network work starts.
        startForegroundService();
        connectUpbitWebsocket();
        connectBithumbWebsocket();
        startUpbitAccountTimer();
        startBithumbAccountTimer();
        // The push socket is opened after both exchange websockets are assigned, so a notice
        // handled by `autoTrade` finds them when it reads their `quote`.
        connectIO();

        showFloatingView();
    }
}
