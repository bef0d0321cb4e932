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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Listens to the Binance candle stream, converts values for display, and raises pump and dump
 * alarms for the favorite symbols.
 */
public class SyleRioService extends LifecycleService implements Constant {
   
    /**
     * Maps each symbol to the start time of the candle it last alarmed on.
     */
    public Map<String, Long> binance_up_alarmed_map;
    public Map<String, Long> binance_down_alarmed_map;

    /**
     * Maps each symbol to its last inserted history row, which is updated while the same candle
     * keeps triggering.
     */
    public Map<String, PumpHistory> binance_latest_up_pump_history_map;
    public Map<String, PumpHistory> binance_latest_down_pump_history_map;

    WebSocket binance_wss;

    /**
     * Formats whole amounts without decimals, while dc_2f allows up to two decimals for prices.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");

    String[] binance_candleTimes;

    double binance_btcusdt; //최신가
    double binance_bnbusdt; //최신가

    boolean binance_wws_connecting;

    public void binance_wss_connect() {
        updateNotification();
        // The flag is set before connecting and cleared only on a connect error or a disconnect,
        // so calls made while connecting or connected return here.
        if (binance_wws_connecting) return;

        // The preference is a comma-separated list of symbols. An empty value matches no symbol,
        // so no alarms fire.
        String binance_favorite_coin = (String) App.getApp().getPref("binance_favorite_coin", "");
        String[] markets = binance_favorite_coin.split(",");

        final Set binance_favorite_market = new HashSet<String>(Arrays.asList(markets));

        String wss_api = null;

        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30000);

        SSLSocketFactory socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        factory.setSocketFactory(socketFactory);

        try {
            // The stored index must fall within binance_candleTimes.
            wss_api = getBinanceStream(binance_candleTimes[(int) App.getApp().getPref("binance_candle_time", 0)]);
            // The combined-stream endpoint wraps each message as {"stream", "data"}, hence the
            // check for "data" below.
            binance_wss = factory.createSocket("wss://stream.binance.com:9443/stream?streams=" + wss_api);
            binance_wss.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String text) throws Exception {

                    if (!App.getApp().getPref("binance_service_enable", false)) {
                        websocket.disconnect();
                    }

                    try {
                        JSONObject result = new JSONObject(text);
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

                            // Change rates are measured from the candle open, e.g. open 100 and
                            // high 103 give 3%, and a low of 97 gives -3%.
                            double pump_change_rate = ((high_price - opening_price) / opening_price) * 100;

                            double down_change_rate = ((low_price - opening_price) / opening_price) * 100;

                            double change_rate = ((trade_price - opening_price) / opening_price) * 100;

                            float usd2krw = App.getApp().getPref("usd2krw", 1000f);
                            double q_krw = 0.0;
                            double Q_krw = 0.0;
                            double c_krw = 0.0;

                            double Q_krw_ratio = 0.0;

                            // The quote currency is read from the last four characters, e.g.
                            // "ETHBTC" gives "HBTC", which contains "BTC". A symbol shorter than
                            // four characters throws here and is dropped by the catch below.
                            String market_pair = market.substring(market.length() - 4, market.length());

                            //korean won 생성
                            if (market_pair.contains("USDT")) {
                                // Values are converted to KRW, e.g. a rate of 1,300 and a price of
                                // 2.0 give 2,600. The rate defaults to 1,000 when it is unset.
                                c_krw = usd2krw * trade_price;
                                q_krw = usd2krw * acc_trade_price;
                                Q_krw = usd2krw * taker_buy_quote_asset_volume;
                                // The taker-buy share of quote volume, e.g. 400 out of 1,000 gives
                                // 40%.
                                Q_krw_ratio = (Q_krw / q_krw) * 100;

                                switch (market) {
                                    case "BTCUSDT":
                                        binance_btcusdt = trade_price;
                                        if (CommonUtil.isKor())
                                            json.put("q_krw", dc.format(q_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                                        else
                                            json.put("q_krw", dc.format(q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());

                                        // For BTCUSDT, trade_price is replaced by the KRW value
                                        // before the event is posted.
                                        json.put("trade_price", c_krw); // 보여지는 현재가는 원화
                                        json.put("change_rate", change_rate);
                                        json.put("exchange", "binance");

                                        EventBus.getDefault().post(new BusEvent(4, json));
                                        break;
                                    case "BNBUSDT":
                                        binance_bnbusdt = trade_price;
                                        break;
                                }


                                // Strips the quote from the symbol, e.g. "ETHUSDT" becomes "ETH".
                                market = market.substring(0, market.indexOf("USDT"));
                                json.put("name", market);
                                json.put("market_name", "USDT"); //밖에 pair 표기
                                json.put("market", market + "_USDT"); //밖에 pair 표기
                            } else if (market_pair.contains("BTC")) {
                                // BTC-quoted prices are converted through the latest BTCUSDT
                                // price, so these messages are dropped until a BTCUSDT message has
                                // arrived.
                                if (binance_btcusdt == 0.0)
                                    return;

                                // Converts the quote into KRW via BTC, e.g. 0.05 BTC × 60,000 USDT
                                // × 1,300 = 3,900,000 KRW.
                                c_krw = usd2krw * binance_btcusdt * trade_price;
                                q_krw = usd2krw * binance_btcusdt * acc_trade_price;
                                Q_krw = usd2krw * binance_btcusdt * taker_buy_quote_asset_volume;
                                Q_krw_ratio = (Q_krw / q_krw) * 100;

                                market = market.substring(0, market.indexOf("BTC"));

                                json.put("name", market);
                                json.put("market_name", "BTC");//밖에 pair 표기
                                json.put("market", market + "_BTC");//밖에 pair 표기
                            } else if (market_pair.contains("BNB")) {
                                // BNB-quoted prices need a BNBUSDT price first, just as BTC pairs
                                // need BTCUSDT.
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

                            if (CommonUtil.isKor()) {
                                json.put("q_krw", dc.format(q_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                                json.put("Q_krw", dc.format(Q_krw) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + String.format("%.2f", Q_krw_ratio) + "%)");
                                json.put("c_krw", dc_2f.format(c_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                            } else {
                                // Outside Korea the KRW figures are divided back by the same rate,
                                // so they are shown in USD.
                                json.put("q_krw", dc.format(q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                                json.put("Q_krw", dc.format(Q_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol() + " (" + String.format("%.2f", Q_krw_ratio) + "%)");
                                json.put("c_krw", dc_2f.format(c_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                            }

                            boolean pump_trigger = false;
                            boolean down_trigger = false;

                            if (binance_favorite_market.contains(data.getString("s"))) {
                                if (App.getApp().getPref("binance_pump_rate_enable", false)) {
                                    // The volume preference counts millions of KRW, e.g. 3 means
                                    // q_krw must reach 3,000,000. The check always uses KRW, even
                                    // when the display is in USD.
                                    if ((q_krw >= (App.getApp().getPref("binance_pump_volume", 1)) * 1000000L)) { //n백만원 이상시에만
                                        // The rate preference is in tenths of a percent, e.g. 25
                                        // means a rise of at least 2.5% from open to high.
                                        if (pump_change_rate >= ((double) App.getApp().getPref("binance_pump_rate", 0)) / 10) {
                                            pump_trigger = true;
                                        }
                                    }
                                }

                                if (App.getApp().getPref("binance_down_pump_rate_enable", false)) {
                                    if ((q_krw >= (App.getApp().getPref("binance_down_pump_volume", 1)) * 1000000L)) { //n백만원 이상시에만
                                        // The threshold is negative, e.g. 15 means the low must be
                                        // at or below -1.5% from the open.
                                        if (down_change_rate <= -((double) App.getApp().getPref("binance_down_pump_rate", 1)) / 10) {
                                            down_trigger = true;
                                        }
                                    }
                                }

                                Long up_last_t = binance_up_alarmed_map.get(data.getString("s"));
                                Long down_last_t = binance_down_alarmed_map.get(data.getString("s"));

                                json.put("update_time", now());

                                JSONObject pump_json = null;
                                JSONObject down_json = null;

                                long up_insert_id = -1L;
                                long down_insert_id = -1L;

                                if (pump_trigger) {
                                    // A copy is taken because the up and down alarms both write
                                    // pump_change_rate and must not overwrite each other on the
                                    // shared json.
                                    pump_json = new JSONObject(json.toString());
                                    pump_json.put("exchange", "binance");
                                    pump_json.put("pump_change_rate", String.format("%.2f", pump_change_rate));

                                    // One alarm per symbol per candle: the candle start time t is
                                    // remembered, so later messages of the same candle only
                                    // refresh the stored history and never notify again.
                                    if (up_last_t == null || (up_last_t != null && ((long) up_last_t != t))) {
                                        binance_up_alarmed_map.put(data.getString("s"), t);

                                        PumpHistory pumpHistory = new PumpHistory("binance", pump_json);

                                        // The row id is kept for later in-candle updates and for
                                        // the popup. It stays -1 when nothing new was inserted,
                                        // which suppresses the popup.
                                        up_insert_id = App.getApp().getMyDao().insert(pumpHistory);

                                        EventBus.getDefault().post(new BusEvent(5, pump_json));

                                        // The latest history is tracked only while updating is
                                        // enabled. The else branch finds nothing for a symbol
                                        // stored while it was off.
                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            pumpHistory.id = up_insert_id;
                                            binance_latest_up_pump_history_map.put(data.getString("s"), pumpHistory);
                                        }
                                    } else {
                                        if (App.getApp().getPref("binance_pump_update_enable", false)) {
                                            PumpHistory pumpHistory = binance_latest_up_pump_history_map.get(data.getString("s"));
                                            if (pumpHistory != null) {
                                                // The second argument is true for an up alarm and
                                                // false for a down alarm.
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

                                        EventBus.getDefault().post(new BusEvent(5, down_json));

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

                                // Notifies when do-not-disturb is off, when the current time is
                                // outside its window, or when the PUMPING bit is clear. The
                                // default 255 sets every bit.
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
                        // A missing field or a bad symbol only drops this one message.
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
                    binance_wws_connecting = false;
                    if (App.getApp().getPref("binance_service_enable", false)) {
                        // Reconnects only while the service preference is still enabled.
                        binance_reconnect();
                    }
                }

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

            binance_wws_connecting = true;
            binance_wss.connectAsynchronously();
        } catch (IOException e) {
            Dlog.e(e.getMessage());
        }

    }

}
