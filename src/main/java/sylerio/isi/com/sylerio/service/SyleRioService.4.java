package sylerio.isi.com.sylerio.service;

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
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyleRioService extends LifecycleService implements Constant {

    String[] binance_candleTimes;
    String[] kucoin_candleTimes;

    /**
     * Keyed by symbol. The value is the start time of the candle last alarmed.
     */
    public Map<String, Long> binance_us_up_alarmed_map;

    /**
     * The latest inserted history per symbol, kept only while pump updating is enabled.
     */
    public Map<String, PumpHistory> binance_us_latest_up_pump_history_map;
    public Map<String, Long> binance_us_down_alarmed_map;

    public Map<String, PumpHistory> binance_us_latest_down_pump_history_map;
    WebSocket binance_us_wss;
    boolean binance_us_wws_connecting;
    double binance_us_btcusd, binance_us_btcusdt;

    /**
     * dc drops decimals and dc_2f keeps up to two: 1234567.891 gives "1,234,567" and
     * "1,234,567.89".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");

    public void binance_us_wss_connect() {
        updateNotification();

        // Keeps a second socket from being opened while one is pending or live. The flag is
        // cleared only by onConnectError or onDisconnected.
        if (binance_us_wws_connecting) {
            return;
        }

        Set<String> setFavoriteMarket = new HashSet<>(Arrays.asList(App.getApp().getPref("binance_US_favorite_coin", "").split(",")));
        // Connection attempts give up after 30 seconds and report through onConnectError.
        WebSocketFactory wsFactory = new WebSocketFactory().setConnectionTimeout(30000);
        wsFactory.setSocketFactory(SSLSocketFactory.getDefault());

        try {
            // The pref index must lie within binance_candleTimes. An out-of-range index throws
            // outside the IOException catch.
            binance_us_wss = wsFactory.createSocket("wss://stream.binance.us:9443/stream?streams=" + getBinanceUsStream(binance_candleTimes[App.getApp().getPref("binance_futureus_candle_time", 0)]));
            binance_us_wss.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String message) throws Exception {
                    // The current message is still processed after the disconnect call.
                    if (!App.getApp().getPref("binance_us_service_enable", false))
                        websocket.disconnect();

                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("data")) {
                            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                            String symbol = jsonObject_data.getString("s");

                            JSONObject jsonObject_k = jsonObject_data.getJSONObject("k");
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

                            // Each rate is a percent of the open. Example: o=100 and h=105 gives
                            // 5.0. An open of 0 yields Infinity or NaN, not an exception.
                            double change_rate_h = (candle_h - candle_o) / candle_o * 100.0;
                            double change_rate_l = (candle_l - candle_o) / candle_o * 100.0;
                            double change_rate_c = (candle_c - candle_o) / candle_o * 100.0;

                            double trade_price = 0, sml_trade_volumne = 0, trade_volumne = 0;
                            double ratio = 0;
                            // The conversion rate defaults to 1000 when the pref is unset.
                            double f_usd2krw = App.getApp().getPref("usd2krw", 1000f);
                            // Only the last four characters pick the branch: "BTCUSDT" gives
                            // "USDT", "BTCUSD" gives "CUSD", "ETHBTC" gives "HBTC". USDT must be
                            // tested before USD because "USDT" also contains "USD". A symbol
                            // shorter than four characters throws and is caught below.
                            String suffix = symbol.substring(symbol.length() - 4, symbol.length());
                            if (suffix.contains("USDT")) {
                                trade_price = f_usd2krw * candle_c;
                                trade_volumne = f_usd2krw * candle_q;
                                sml_trade_volumne = f_usd2krw * candle_Q;

                                // q is the quote volume and Q the taker-buy quote volume. Example:
                                // q=200 and Q=50 gives 25%. A q of 0 gives NaN rather than an
                                // exception.
                                ratio = sml_trade_volumne / trade_volumne * 100;

                                // The BTC pair also updates the cached BTC price and is posted as
                                // event 4 before the name and market fields are added.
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
                                        EventBus.getDefault().post(new BusEvent(4, jsonObject_k));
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
                                        EventBus.getDefault().post(new BusEvent(4, jsonObject_k));
                                        break;
                                }

                                String name = symbol.substring(0, symbol.indexOf("USD"));
                                jsonObject_k.put("name", name);
                                jsonObject_k.put("market_name", "USD");
                                jsonObject_k.put("market", name + "_USD");
                            } else if(suffix.contains("BTC")) {
                                // BTC-quoted prices are converted through the last BTCUSD close,
                                // not BTCUSDT. Until a BTCUSD candle has arrived, these messages
                                // are dropped. Example: 0.05 BTC * 30000 * 1300 = 1,950,000.
                                if(binance_us_btcusd == 0)
                                    return;

                                trade_price = f_usd2krw * binance_us_btcusd * candle_c;
                                trade_volumne = f_usd2krw * binance_us_btcusd * candle_q;
                                sml_trade_volumne = f_usd2krw * binance_us_btcusd * candle_Q;

                                ratio = sml_trade_volumne / trade_volumne * 100;

                                String name = symbol.substring(0, symbol.indexOf("BTC"));
                                jsonObject_k.put("name", name);
                                jsonObject_k.put("market_name", "BTC");
                                jsonObject_k.put("market", name + "BTC");
                            }

                            // Korean locale shows the won amounts. Otherwise the amounts are
                            // divided back by usd2krw and shown in dollars. This overwrites the
                            // q_krw written in the BTC-pair cases.
                            if (CommonUtil.isKor()) {
                                jsonObject_k.put("q_krw", dc.format(trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol());
                                jsonObject_k.put("Q_krw", dc.format(sml_trade_volumne) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + String.format("%.2f", ratio) + "%)");
                                jsonObject_k.put("c_krw", dc_2f.format(trade_price) + Currency.getInstance(Locale.KOREA).getSymbol());
                            } else {
                                jsonObject_k.put("q_krw", dc.format(trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                jsonObject_k.put("Q_krw", dc.format(sml_trade_volumne / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol() + " (" + String.format("%.2f", ratio) + "%)");
                                jsonObject_k.put("c_krw", dc_2f.format(trade_price / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                            }

                            // Pump detection runs only for favorite symbols. An empty pref yields
                            // a set holding just "", which matches no symbol.
                            if (setFavoriteMarket.contains(symbol)) {
                                // The volume pref is in millions of the converted amount, and the
                                // rate pref is in tenths of a percent. Example: pref 25 means a
                                // rise of at least 2.5% over the open.
                                boolean isPump = App.getApp().getPref("binance_us_pump_rate_enable", false) &&
                                        trade_volumne >= App.getApp().getPref("binance_us__pump_volume", 1) * 1000000L &&
                                        change_rate_h >= App.getApp().getPref("binance_us_pump_rate", 0) / 10.0;

                                // Example: a down pref of 30 means the low is at least 3.0% under
                                // the open.
                                boolean isDownPump = App.getApp().getPref("binance_us_down_pump_rate_enable", false) &&
                                        trade_volumne >= App.getApp().getPref("binance_us_down_pump_volume", 1) * 1000000L &&
                                        change_rate_l <= -App.getApp().getPref("binance_us_down_pump_rate", 1) / 10.0;

                                Long lastAlarmedTime_up_opt = binance_us_up_alarmed_map.get(symbol);
                                Long lastAlarmedTime_down_opt = binance_us_down_alarmed_map.get(symbol);
                                JSONObject jsonObject_pump = null;
                                JSONObject jsonObject_down_pump = null;
                                long pumpHistoryId = -1;
                                // Set before the copies are made, so both pump payloads carry it.
                                jsonObject_k.put("update_time", now());

                                if (isPump) {
                                    // A copy made via toString, so the pump fields are not written
                                    // into jsonObject_k.
                                    jsonObject_pump = new JSONObject(jsonObject_k.toString());
                                    jsonObject_pump.put("exchange", "binance_us");
                                    jsonObject_pump.put("pump_change_rate", String.format("%.2f", change_rate_h));
                                    // Alarms fire at most once per symbol, direction and candle,
                                    // keyed by the candle start time "t". Later ticks of the same
                                    // candle only refresh the stored history.
                                    if (lastAlarmedTime_up_opt == null || (lastAlarmedTime_up_opt != null && lastAlarmedTime_up_opt.longValue() != candle_sTime)) {
                                        binance_us_up_alarmed_map.put(symbol, candle_sTime);
                                        PumpHistory pumpHistory = new PumpHistory("binance_us", jsonObject_pump);
                                        // The insert id is kept on the history only when updating
                                        // is enabled, so the later update calls target that row.
                                        pumpHistoryId = App.getApp().getMyDao().insert(pumpHistory);
                                        EventBus.getDefault().post(new BusEvent(5, jsonObject_pump));
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false)) {
                                            pumpHistory.id = pumpHistoryId;
                                            binance_us_latest_up_pump_history_map.put(symbol, pumpHistory);
                                        }
                                    } else {
                                        if (App.getApp().getPref("binance_us_pump_update_enable", false) && binance_us_latest_up_pump_history_map.get(symbol) != null) {
                                            PumpHistory pumpHistory = binance_us_latest_up_pump_history_map.get(symbol);
                                            if (pumpHistory != null) {
                                                pumpHistory.update(jsonObject_pump, true);
                                                App.getApp().getMyDao().update(pumpHistory);
                                            }
                                        }
                                        // already alarmed for this candle: no notification
                                        jsonObject_pump = null;
                                        // A -1 id keeps the popup below from opening for a candle
                                        // that was already alarmed.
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
                                        // If up and down both fire new in one message, this id
                                        // replaces the up id, so the popup shows the down history.
                                        pumpHistoryId = App.getApp().getMyDao().insert(pumpHistory);
                                        EventBus.getDefault().post(new BusEvent(5, jsonObject_down_pump));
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

                                // Notify when do-not-disturb is off, when CommonUtil.checkTime()
                                // is false, or when the PUMPING bit is clear in
                                // PREF_DISTURB_SETTING. The default 0xff has every bit set, so
                                // pumps stay silent during disturb hours unless that bit is
                                // cleared.
                                if (!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime()) ||
                                        (App.getApp().getPref("disturb", false) && (App.getApp().getPref("PREF_DISTURB_SETTING", 0xff) & (1 << DisturbSettingEnum.PUMPING.ordinal())) == 0)) {
                                    if (jsonObject_pump != null)
                                        binanceUsNotifyAndSpeach(symbol, jsonObject_pump, true);
                                    if (jsonObject_down_pump != null)
                                        binanceUsNotifyAndSpeach(symbol, jsonObject_down_pump, false);
                                    // The popup opens only for a history row inserted by this
                                    // message.
                                    if (App.getApp().getPref("binance_us_pump_popup_enable", false))
                                        if (pumpHistoryId != -1)
                                            showBinanceHistoryPopupActivity(pumpHistoryId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A malformed or unexpected message is dropped on its own and the socket
                        // stays open.
                        Dlog.e("onTextMessage parse Error " + e.getMessage());
                    }
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    Dlog.e("onConnected");
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                    Dlog.e("onConnectError " + exception.getMessage());
                    // Clearing the flag lets the reconnect pass the guard in
                    // binance_us_wss_connect. Reconnects only while the service pref is enabled.
                    binance_us_wws_connecting = false;
                    if (App.getApp().getPref("binance_us_service_enable", false))
                        binance_us_reconnect();
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    Dlog.e("onDisconnected closedByServer : " + closedByServer);
                    // Same as onConnectError: the flag is cleared first, or the reconnect would
                    // return at the guard.
                    binance_us_wws_connecting = false;
                    if (App.getApp().getPref("binance_us_service_enable", false))
                        binance_us_reconnect();
                }


                @Override
                public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                    Dlog.e("onError " + cause.getMessage());
                }
            });

            // Set before the async connect, so calls made in the meantime return at the guard.
            binance_us_wws_connecting = true;
            binance_us_wss.connectAsynchronously();
        } catch (IOException e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * There is no connecting flag here. Each call fetches a fresh token and opens new sockets.
     */
    public void kucoin_wss_connect() {
        updateNotification();


        Set<String> setFavoriteMarket = new HashSet<>(Arrays.asList(App.getApp().getPref("kucoin_favorite_coin", "").split(",")));

        try {
            // The pref index must lie within kucoin_candleTimes.
            String str_candle_time = kucoin_candleTimes[App.getApp().getPref("kucoin_candle_time", 0)];

            App.getApp().getKucoinApi().getWsToken().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response != null && response.isSuccessful()) {
                            String jsonString = response.body().string();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // Only the first instance server is used.
                            JSONObject jsonServer = jsonData.getJSONArray("instanceServers").getJSONObject(0);
                            String str_token = jsonData.getString("token");
                            String str_endpoint = jsonServer.getString("endpoint");
                            long time_pingInterval = jsonServer.getLong("pingInterval");

                            List<String> topicsMsg = getKucoinTopicMessages(str_candle_time);
                            // Opens one socket per topic message, all sharing the same endpoint,
                            // token and ping interval.
                            for (String topicMsg : topicsMsg) {
                                connectKucoinWss(str_candle_time, str_endpoint, str_token, time_pingInterval, setFavoriteMarket, topicMsg);
                            }

                        } else {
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
}
