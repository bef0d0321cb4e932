/*
 * Streams ticker, trade and order-book data for one Upbit market to a caller-supplied listener. On
 * open it sends the subscription built by config. Each binary frame is parsed with Gson into
 * SocketTicker, OrderBook or Trade according to its type field. Close and error events reach the
 * listener as onDisconnect and onError(message). This client schedules no reconnect, and while the
 * listener is null all events are dropped.
 */
package sylerio.isi.com.sylerio.ws.detail;

import sylerio.isi.com.sylerio.beans.websocket.OrderBook;
import sylerio.isi.com.sylerio.beans.websocket.SocketTicker;
import sylerio.isi.com.sylerio.beans.websocket.Trade;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpbitWss extends WebSocketClient {

  public static final String UPBIT_WEBSOCKET_URL = "wss://api.upbit.com/websocket/v1";
  Gson gson = new Gson();

  public interface UpbitWssListener {
    void onTiker(SocketTicker ticker);
    void onOrderBook(OrderBook orderBook);
    void onTrade(Trade trade);
    void onDisconnect();
    void onError(String message);
  }

  public Map<String, Double> quote = new HashMap<>();
  /**
   * Market code read by onOpen to build the subscription, for example "BTC-ETH".
   */
  public String market;
  public UpbitWssListener listener;

  public UpbitWss(String market, UpbitWssListener listener) throws URISyntaxException {
    super(new URI(UPBIT_WEBSOCKET_URL));
    this.setSocketFactory(getSocketFactory());
    this.listener = listener;
    this.market = market;
  }

  /**
   * TLS 소켓 팩토리. 서버 인증서는 기본 TrustManager로 검증.
   */
  private SSLSocketFactory getSocketFactory() {

    SSLSocketFactory ssf = null;
    try {
      SSLContext sc = SSLContext.getInstance("TLS");
      sc.init(null, null, new SecureRandom());
      ssf = sc.getSocketFactory();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return ssf;
  }

  @Override
  public void onOpen(ServerHandshake handshakedata) {
    send(config(market));
  }

  //매개변수로 들어온 Market만 tiker 소켓 요청
  public String config(String market) {

    JSONArray codes = new JSONArray();
    // For a BTC-quoted market, KRW-BTC is subscribed too, ahead of the market itself. For example,
    // "BTC-ETH" gives codes ["KRW-BTC","BTC-ETH"], while "KRW-ETH" gives only ["KRW-ETH"]. The
    // listener therefore also receives KRW-BTC events.
    String[] split = market.split("-");
    if (split[0].equals("BTC")) {
      codes.put("KRW-BTC");
    }
    codes.put(market);

    JSONArray ticket_array = new JSONArray();

    JSONObject ticket = new JSONObject();
    try {
      // A fresh random ticket is made on every call, and the ticker, trade and orderbook requests
      // that follow all share the same codes array.
      ticket.put("ticket", UUID.randomUUID().toString());
      ticket_array.put(ticket);

      JSONObject ticker_book = new JSONObject();
      ticker_book.put("type", "ticker");
      ticker_book.put("codes", codes);
      ticket_array.put(ticker_book);

      JSONObject trade = new JSONObject();
      trade.put("type", "trade");
      trade.put("codes", codes);
      ticket_array.put(trade);

      JSONObject orderbook = new JSONObject();
      orderbook.put("type", "orderbook");
      orderbook.put("codes", codes);
      ticket_array.put(orderbook);

    } catch (Exception e) {
      Dlog.e(e.getMessage());
    }

    return ticket_array.toString(); // 업비트에서 요구하는 형식만 맞춰주면 됨.
  }

  @Override
  public void onMessage(ByteBuffer bytes) {
    String mudata = new String(bytes.array());
    try {
      JSONObject tickerJson = new JSONObject(mudata);
      // The type field selects the bean. Any type other than ticker or orderbook, including trade,
      // is deserialized as Trade. Frames without a type are dropped, and parse errors are only
      // logged.
      if (tickerJson.has("type")) {
        if (tickerJson.get("type").equals("ticker")) {
          SocketTicker item = gson.fromJson(mudata, SocketTicker.class);
          if (listener != null)
            listener.onTiker(item);
        } else if (tickerJson.get("type").equals("orderbook")) {
          OrderBook item = gson.fromJson(mudata, OrderBook.class);
          if (listener != null)
            listener.onOrderBook(item);
        } else {
          Trade item = gson.fromJson(mudata, Trade.class);
          if (listener != null)
            listener.onTrade(item);
        }
      }

    } catch (Exception e) {
      Dlog.e(e.getMessage());
    }
  }

  @Override
  public void onMessage(String message) {
  }


  @Override
  public void onClose(int code, String reason, boolean remote) {
    Dlog.e("onClose " + reason + "::" + remote);
    // This only notifies the listener; reopening the connection is left to whoever holds this
    // client.
    if (listener != null)
      listener.onDisconnect();
  }

  @Override
  public void onError(Exception ex) {
    if (listener != null)
      listener.onError(ex.getMessage());
  }
}
