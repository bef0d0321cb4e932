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

public class SyleRioService extends LifecycleService implements Constant {
  String[] binance_candleTimes;
  double binance_future_btcusdt;
  public Map<String, Long> binance_future_down_alarmed_map;
  public Map<String, PumpHistory> binance_future_latest_down_pump_history_map;
  public Map<String, PumpHistory> binance_future_latest_up_pump_history_map;
  public Map<String, Long> binance_future_up_alarmed_map;
  WebSocket binance_future_wss;
  boolean binance_future_wws_connecting;
  DecimalFormat dc = new DecimalFormat("###,###,###,###");
  DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");

  // Connects to the Binance futures kline stream; incoming candles raise pump alarms,
  // store history and send notifications.
  public void binance_future_wss_connect() {
    updateNotification();
    // Only one socket at a time. The flag is set just before connecting and cleared in
    // onConnectError and onDisconnected, so a later call can connect again.
    if (binance_future_wws_connecting) return;
    // Favorites are read once per connection, so later preference changes apply only after a
    // reconnect. An empty preference gives a set holding just "", which matches no symbol.
    Set<String> favorites = new HashSet<>(Arrays.asList(((String)App.getApp().getPref("binance_future_favorite_coin", "")).split(",")));
    WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(30_000);
    factory.setSocketFactory(SSLSocketFactory.getDefault());
    try {
      // The candle-time preference is an index into binance_candleTimes, and it picks the kline
      // interval for the stream URL.
      binance_future_wss = factory.createSocket("wss://fstream.binance.com/stream?streams=" + getBinanceFutureStream(binance_candleTimes[App.getApp().getPref("binance_future_candle_time", 0)]));
      binance_future_wss.addListener(new WebSocketAdapter() {
        @Override
        public void onTextMessage(WebSocket ws, String payload) throws Exception {
          // Disconnecting fires onDisconnected. With the service preference false there, no
          // reconnect follows.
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
              // Rates are percent moves from the candle open. For example, o=100 and l=97 gives
              // -3.0.
              double low_rate = (l - o) / o * 100.0;
              double pump_rate = (c - o) / o * 100.0;
              float usd2krw = App.getApp().getPref("usd2krw", 1000f);
              // These are the last four characters of the symbol. "BTCUSDT" gives "USDT" and
              // "ETHBTC" gives "HBTC", which still contains "BTC".
              String market = name.substring(name.length() - 4, name.length());
              double high_rate = (h - o) / o * 100.0;
              double quote_krw = 0.0;
              double taker_quote_krw = 0.0;
              double pump_change_rate = 0.0;
              double price = 0.0;
              if (market.contains("USDT")) {
                price = usd2krw * c;
                quote_krw = usd2krw * q;
                taker_quote_krw = usd2krw * Q;
                // This is the taker share of quote volume. For example, q=1000 and Q=600 gives
                // 60.0.
                pump_change_rate = taker_quote_krw / quote_krw * 100.0;
                switch (name) {
                  case "BTCUSDT":
                    // The BTCUSDT close is cached so BTC-quoted pairs can be converted to KRW
                    // below.
                    binance_future_btcusdt = c;
                    if (CommonUtil.isKor()) {
                      k.put("q_krw", dc.format(quote_krw) + Currency.getInstance(Locale.KOREA).getSymbol());
                    } else {
                      k.put("q_krw", dc.format(quote_krw / App.getApp().getPref("usd2krw", 1000f)) + Currency.getInstance(Locale.US).getSymbol());
                    }
                    k.put("trade_price", price);
                    k.put("change_rate", pump_rate);
                    k.put("exchange", "binance_future");
                    EventBus.getDefault().post(new BusEvent(4, k));
                    break;
                }
                k.put("name", name.substring(0, name.indexOf("USDT")));
                k.put("market_name", "USDT");
                k.put("market", name.substring(0, name.indexOf("USDT")) + "_" + "USDT");
              } else if (market.contains("BTC")) {
                // BTC-quoted candles are dropped until a BTCUSDT candle has set the cached price.
                if (binance_future_btcusdt == 0.00) return;
                price = binance_future_btcusdt * usd2krw * c;
                quote_krw = binance_future_btcusdt * usd2krw * q;
                taker_quote_krw = usd2krw * binance_future_btcusdt * Q;
                k.put("name", name.substring(0, name.indexOf("BTC")));
                k.put("market_name", "BTC");
                k.put("market", name.substring(0, name.indexOf("BTC")) + "BTC");
                pump_change_rate = taker_quote_krw / quote_krw * 100.0;
              }

              // Korean locales show KRW. Other locales divide by usd2krw again to show USD.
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
                // The volume preference is in millions of KRW, so 1 means 1,000,000. The rate
                // preference is in tenths of a percent, so 25 means 2.5%.
                boolean up_alarmed = App.getApp().getPref("binance_future_pump_rate_enable", false) && (quote_krw >= App.getApp().getPref("binance_future__pump_volume", 1) * 1000_000L) && (high_rate >= (App.getApp().getPref("binance_futuer_pump_rate", 0) / 10.0));
                boolean down_alarmed = App.getApp().getPref("binance_future_down_pump_rate_enable", false) && (quote_krw >= App.getApp().getPref("binance_future_down_pump_volume", 1) * 1000_000L) && (low_rate <= -(App.getApp().getPref("binance_future_down_pump_rate", 1) / 10.0));
                // These maps hold, per symbol, the open time t of the candle that last raised an
                // alarm. This limits new alarms to one per candle and direction.
                Long up_alarmed_time = binance_future_up_alarmed_map.get(name);
                Long down_alarmed_time = binance_future_down_alarmed_map.get(name);
                // seq stays -1 unless a history row is inserted for this message. If both
                // directions insert, the down row's id is used.
                long seq = -1;
                JSONObject up_alm = null;
                JSONObject down_alm = null;
                k.put("update_time", now());
                if (up_alarmed) {
                  // The alarm is an independent copy of k, so the up and down alarms don't share
                  // fields.
                  up_alm = new JSONObject(k.toString());
                  up_alm.put("exchange", "binance_future");
                  up_alm.put("pump_change_rate", String.format("%.2f", high_rate));
                  // A new candle inserts a history row and notifies. A repeat on the same candle
                  // only refreshes the stored row.
                  if (up_alarmed_time == null || (up_alarmed_time != null && up_alarmed_time != t)) {
                    binance_future_up_alarmed_map.put(name, t);
                    PumpHistory pumpHistory = new PumpHistory("binance_future", up_alm);
                    seq = App.getApp().getMyDao().insert(pumpHistory);
                    EventBus.getDefault().post(new BusEvent(5, up_alm));
                    if (App.getApp().getPref("binance_future_pump_update_enable", false)) {
                      // The inserted id is kept so later updates on the same candle hit this row.
                      // It is cached only when updating is enabled.
                      pumpHistory.id = seq;
                      binance_future_latest_up_pump_history_map.put(name, pumpHistory);
                    }
                  } else {
                    if (App.getApp().getPref("binance_future_pump_update_enable", false) && binance_future_latest_up_pump_history_map.get(name) != null) {
                      PumpHistory pumpHistory = binance_future_latest_up_pump_history_map.get(name);
                      pumpHistory.update(up_alm, true);
                      App.getApp().getMyDao().update(pumpHistory);
                    }
                    // Cleared so the same candle doesn't notify again.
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
                    EventBus.getDefault().post(new BusEvent(5, down_alm));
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
                // Notifications are held back only when do-not-disturb is on, checkTime() reports
                // true, and the PUMPING bit is set in the disturb mask. The default 0xFF sets
                // every bit.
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

                  // The popup opens only when this message inserted a new history row.
                  if (App.getApp().getPref("binance_future_pump_popup_enable", false) && seq != -1) {
                    showBinanceHistoryPopupActivity(seq);
                  }
                }
              }
            }
          } catch (Exception e) {
            // A malformed or failing message is logged and dropped, and the socket stays open.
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
          // Clearing the flag lets binance_future_wss_connect pass its guard when reconnecting.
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

      // The flag is set before the async connect, so a call arriving meanwhile returns early.
      binance_future_wws_connecting = true;
      binance_future_wss.connectAsynchronously();
    } catch (IOException e) {
      // If socket creation fails, the flag stays false and no reconnect is scheduled.
      Dlog.e(e.getMessage());
    }
  }
}
