package sylerio.isi.com.sylerio.service;

import android.text.TextUtils;
import android.util.Log;
import androidx.lifecycle.LifecycleService;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import java.io.IOException;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that keeps exchange websocket feeds open. Each feed runs only while its *_service_enable
 * preference is true, and is retried when its connection drops.
 */
public class SyleRioService extends LifecycleService implements Constant {
    /**
     * dc prints grouped whole numbers, dc_2f adds up to two decimals, and df keeps up to eight
     * decimals without grouping. For example, 1234567.891 prints as 1,234,568 with dc and
     * 1,234,567.89 with dc_2f.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat df = new DecimalFormat("#.########");
    WebSocket binance_wss;
    WebSocket binance_future_wss;
    WebSocket binance_us_wss;
    UpbitWssClient upbitWssClient;
    BithumbWssClient bithumbWssClient;

    double kucoin_btcusdt;
    public Map<String, PumpHistory> kucoin_latest_up_pump_history_map;
    public Map<String, PumpHistory> kucoin_latest_down_pump_history_map;
    public Map<String, Long> kucoin_up_alarmed_map;
    public Map<String, Long> kucoin_down_alarmed_map;

    /**
     * Opens one Kucoin candle feed, with the token passed in the query string. The message is the
     * subscribe text sent on connect, and favorite limits the pump checks to the listed markets.
     * The connection is asynchronous, so this returns before the socket is open.
     */
    public void connectKucoinWss(String name, final String wss, String token,final long pingTime, final Set<String> favorite, final String message) throws IOException {
        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30 * 1000);
        factory.setSocketFactory(SSLSocketFactory.getDefault());
        WebSocket webSocket = factory.createSocket(wss+"?token="+token);
        webSocket.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(final WebSocket websocket, String message) throws Exception {
                // Disconnecting does not stop the current message from being processed below.
                if(!App.getApp().getPref("kucoin_service_enable",false)){
                    websocket.disconnect();
                }
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Every welcome starts another timer. It pings at once, repeats every pingTime
                    // ms with the welcome id, and cancels itself once the Kucoin service
                    // preference is off.
                    if(jsonObject.has("type") && jsonObject.getString("type").equals("welcome")){
                        final Timer kucoinWssPingTimer = new Timer();
                        kucoinWssPingTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(App.getApp().getPref("kucoin_service_enable",false)){
                                    try {
                                        JSONObject ping = new JSONObject();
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
                    if(jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String market = data.getString("symbol");
                        JSONArray candles = data.getJSONArray("candles");
                        JSONObject kucoinTicker = new JSONObject();
                        // Candle fields are read by position: start time, open, close, high, low,
                        // then the values stored as q and n.
                        long t = candles.getLong(0);
                        double o = candles.getDouble(1);
                        double c = candles.getDouble(2);
                        double h = candles.getDouble(3);
                        double l = candles.getDouble(4);
                        double q = candles.getDouble(5);
                        double n = candles.getDouble(6);
                        kucoinTicker.put("t", t);
                        kucoinTicker.put("o", o);
                        // Only the close is stored as text, with up to eight decimals. A close of
                        // 0.0000001 is written out in full rather than as 1.0E-7.
                        kucoinTicker.put("c", df.format(c));
                        kucoinTicker.put("h", h);
                        kucoinTicker.put("l", l);
                        kucoinTicker.put("q", q);
                        kucoinTicker.put("n", n);

                        // This is the percent change from open to close. An open of 100 and a
                        // close of 105 give 5.0.
                        double change_rate = ((c - o) / o) * 100;
                        // Falls back to 1000 KRW per USD until usd2krw has been stored.
                        double usdKrw = App.getApp().getPref("usd2krw", (float) 1000);
                        // Symbols must look like COIN-QUOTE. One without a dash throws, and the
                        // catch below drops the message.
                        String coinName = market.split("-")[0];
                        String coinMarket = market.split("-")[1];
                        // Both rates are measured from this candle's open. With o 100, h 112 and l
                        // 95, change_rate_24_up is 12 and change_rate24 is -5.
                        double change_rate24 = ((l - o) / o) * 100;
                        double change_rate_24_up = ((h - o) / o) * 100;
                        double trade_price = 0;
                        double trade_volume = 0;
                        if(coinMarket.equals("USDT")) {
                            // USDT is taken as one dollar, so the KRW price is the close times
                            // usd2krw. A close of 2 at 1300 gives 2600. Volume uses the candle's
                            // seventh field, n.
                            trade_price = usdKrw * c;
                            trade_volume = usdKrw * n;

                            switch (market) {
                                case "BTC-USDT":
                                    // Only BTC-USDT candles refresh kucoin_btcusdt, and the
                                    // BTC-quoted branch depends on that value. This ticker is
                                    // posted before name, market and c_krw are added below, and
                                    // q_krw is written again after the switch.
                                    kucoin_btcusdt = c;
                                    if (CommonUtil.isKor()) {
                                        kucoinTicker.put("q_krw", dc.format(trade_volume) + Currency.getInstance(Locale.KOREA).getSymbol());
                                    } else {
                                        kucoinTicker.put("q_krw", dc.format(trade_volume / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                                    }
                                    kucoinTicker.put("trade_price", trade_price);
                                    kucoinTicker.put("change_rate", change_rate);
                                    kucoinTicker.put("exchange", "kucoin");
                                    EventBus.getDefault().post(new BusEvent(4, kucoinTicker));
                                    break;

                            }
                            kucoinTicker.put("name", coinName);
                            kucoinTicker.put("market_name", coinMarket);
                            kucoinTicker.put("market", market);
                        }else if(coinMarket.equals("BTC")){
                            // BTC-quoted prices are converted through the last BTC-USDT close.
                            // These markets are therefore skipped until a BTC-USDT candle has been
                            // seen. Markets with any other quote keep price and volume at 0 and
                            // get no name or market fields.
                            if (kucoin_btcusdt == 0) return;
                            // With a BTC-USDT close of 60000, usd2krw of 1300 and c of 0.001, the
                            // price is 78,000 KRW.
                            trade_price = kucoin_btcusdt*usdKrw*c;
                            trade_volume = n*(kucoin_btcusdt*usdKrw);
                            kucoinTicker.put("name", coinName);
                            kucoinTicker.put("market_name", coinMarket);
                            kucoinTicker.put("market", market);
                        }
                        // Outside Korea the KRW figures are divided back by usd2krw to show
                        // dollars. For USDT markets this returns the raw close.
                        if (CommonUtil.isKor()) {
                            kucoinTicker.put("q_krw", dc.format(trade_volume) + Currency.getInstance(Locale.KOREA).getSymbol());
                            kucoinTicker.put("c_krw", dc_2f.format(trade_price) + Currency.getInstance(Locale.KOREA).getSymbol());
                        } else {
                            kucoinTicker.put("q_krw", dc.format(trade_volume / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                            kucoinTicker.put("c_krw", dc_2f.format(trade_price / App.getApp().getPref("usd2krw", (float) 1000)) + Currency.getInstance(Locale.US).getSymbol());
                        }
                        if (favorite.contains(market)) {
                            // trade_volume is in KRW, so the volume preference counts millions of
                            // KRW. The rate preferences count tenths of a percent. With
                            // kucoin_pump_volume 5 and kucoin_pump_rate 35, a candle needs at
                            // least 5,000,000 KRW of volume and a high at least 3.5% above the
                            // open.
                            boolean up_pumping = App.getApp().getPref("kucoin_pump_rate_enable", false) && (trade_volume >= (App.getApp().getPref("kucoin_pump_volume", 1) * 1000000L)) &&  (change_rate_24_up >= App.getApp().getPref("kucoin_pump_rate", 0) / 10.0);
                            // This mirrors the check above against the low. A
                            // kucoin_down_pump_rate of 20 fires when change_rate24 is -2.0 or
                            // below.
                            boolean down_pumping = App.getApp().getPref("kucoin_down_pump_rate_enable", false) && (trade_volume >= (App.getApp().getPref("kucoin_down_pump_volume", 1) * 1000000L)) &&  (change_rate24 <= -(App.getApp().getPref("kucoin_down_pump_rate", 1) / 10.0));

                            // The alarmed maps hold the candle open time t per market. Each
                            // direction is therefore reported as new at most once per candle, and
                            // later messages for the same candle only update the stored history
                            // row. Comparing the Long with t unboxes it, so the check is by value.
                            Long old_pump_time = kucoin_up_alarmed_map.get(market);
                            Long old_down_pump_time = kucoin_down_alarmed_map.get(market);
                            kucoinTicker.put("update_time", now());
                            JSONObject ticker_app = null;
                            JSONObject ticker_voice_down = null;
                            if (up_pumping) {
                                // The ticker is copied through its JSON text, so the pump fields
                                // added below never land in kucoinTicker itself.
                                JSONObject pump = new JSONObject(kucoinTicker.toString());
                                pump.put("exchange", "kucoin");
                                pump.put("pump_change_rate", String.format("%.2f", change_rate_24_up));
                                if (old_pump_time == null || (old_pump_time != null && old_pump_time != t)) { // 신규 펌핑
                                    ticker_app = pump;
                                    kucoin_up_alarmed_map.put(market, t);
                                    PumpHistory item = new PumpHistory("kucoin", pump);
                                    // The inserted row id is kept so that updates within the same
                                    // candle rewrite that row instead of adding new ones.
                                    long new_id = App.getApp().getMyDao().insert(item);
                                    EventBus.getDefault().post(new BusEvent(5, pump));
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
                                    App.getApp().getMyDao().insert(item);
                                    EventBus.getDefault().post(new BusEvent(5, pump));
                                    if (App.getApp().getPref("kucoin_pump_update_enable", false)) {
                                        item.id = -1;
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
                            // Notifications go out when quiet mode is off, when
                            // CommonUtil.checkTime() returns false, or when the PUMPING bit of
                            // PREF_DISTURB_SETTING is cleared. The default mask 255 has every bit
                            // set. History rows and bus events above are written either way.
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
                websocket.sendText(message);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                Dlog.e("onConnectError "+ exception.getMessage());
                // Retries only while the Kucoin service stays enabled. onError alone never
                // triggers a retry.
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
     * btcusdt and bnbusdt are filtered out case-insensitively and appended once at the end, so
     * each is streamed exactly once. "ETHUSDT,BTCUSDT" with "1m" gives
     * "ethusdt@kline_1m/btcusdt@kline_1m/bnbusdt@kline_1m".
     */
    public String getBinanceStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : ((String) App.getApp().getPref("binance_favorite_coin", "")).split(",")) {
            if (s.toLowerCase().equals("btcusdt")) continue;
            if (s.toLowerCase().equals("bnbusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);
        streams.add("bnbusdt@kline_" + candle);

        String result = TextUtils.join("/", streams);
        return result;
    }

    /**
     * Works like getBinanceStream, but only btcusdt is appended back, so a bnbusdt favorite is
     * never streamed here.
     */
    public String getBinanceFutureStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : ((String) App.getApp().getPref("binance_future_favorite_coin", "")).split(",")) {
            if (s.toLowerCase().equals("btcusdt")) continue;
            if (s.toLowerCase().equals("bnbusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);

        String result = TextUtils.join("/", streams);
        return result;
    }

    /**
     * Only btcusdt is appended back here, so a bnbusdt favorite is never streamed.
     */
    public String getBinanceUsStream(String candle) {
        List<String> streams = new ArrayList<>();
        for (String s : ((String) App.getApp().getPref("binance_US_favorite_coin", "")).split(",")) {
            if (s.toLowerCase().equals("btcusdt")) continue;
            if (s.toLowerCase().equals("bnbusdt")) continue;
            streams.add(s.toLowerCase() + "@kline_" + candle);
        }
        streams.add("btcusdt@kline_" + candle);

        String result = TextUtils.join("/", streams);
        return result;
    }


    /**
     * BTC-USDT is always the first topic of the first message, so that message can carry 100
     * topics. A BTC-USDT favorite is skipped but still counts toward the 99. With 150 favorites,
     * one message holds BTC-USDT plus 99 topics and the other holds the remaining 51.
     */
    public List<String> getKucoinTopicMessages(String candle) {
        List<String> result = new ArrayList<>();
        List<String> topics = new ArrayList<>();
        topics.add("BTC-USDT"+"_"+candle);
        String[] strings = ((String) App.getApp().getPref("kucoin_favorite_coin", "")).split(",");
        for(int i = 0 ; i < strings.length ;i++) {
            String item = strings[i];
            if (!item.toUpperCase().equals("BTC-USDT")) topics.add(item+"_"+candle);
            // a subscribe message is built for every 99 favorite coins and for the last one
            int groupNumber = (i+1)%99;
            if(groupNumber == 0||i+1 == strings.length){
                JSONObject subscribe = new JSONObject();
                try {
                    // Each subscribe message gets its own random id.
                    subscribe.put("id", UUID.randomUUID().toString());
                    subscribe.put("type", "subscribe");
                    subscribe.put("topic",  "/market/candles:"+TextUtils.join(",", topics));
                    subscribe.put("privateChannel",  false);
                    subscribe.put("response",  false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.add(subscribe.toString());
                if(groupNumber == 0) topics.clear();
            }
        }

        return result;
    }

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

    public void kucoin_wss_disconnect() {
        Dlog.e("kucoin_wss_disconnect");
    }

    /**
     * Polls every 10 s on a new thread until the DNS check passes, and gives up if the Binance
     * service is turned off. The first retry is never sooner than 10 s. The recreated socket
     * replaces binance_wss, so later disconnects reach it.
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
     * Uses the same 10 s polling loop, stopped by the Kucoin service preference.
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
     * A successful DNS lookup counts as connectivity, and any exception counts as none. The lookup
     * blocks on the network, so call this off the main thread, as the reconnect threads do.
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
     * Closes only a client that was created.
     */
    public void disconnectUpbitWssClient() {
        if (upbitWssClient != null)
            upbitWssClient.close();
    }

    public void disconnectBithumbWssClient() {
        if (bithumbWssClient != null)
            bithumbWssClient.close();
    }

}
