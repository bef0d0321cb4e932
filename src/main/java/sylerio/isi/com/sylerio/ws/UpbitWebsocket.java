/*
 * Keeps a map of Upbit trade prices keyed by market code, such as "KRW-BTC". On open it sends one
 * ticker subscription covering the app's Upbit market list, then reports the connection to its
 * listener. Ticker frames arrive as binary and overwrite the price for their code. After a close,
 * the client waits ten seconds and reconnects while BotService is running.
 */
package sylerio.isi.com.sylerio.ws;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.service.BotService;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * upbit 웹소캣 리스너
 */
public class UpbitWebsocket extends WebSocketClient {

    public static final String UPBIT_WEBSOCKET_URL = "wss://api.upbit.com/websocket/v1";
    /**
     * Each ticker frame inserts or overwrites its own code, so no snapshot has to seed the map
     * first.
     */
    public Map<String, Double> quote = new HashMap<>();

    public ConnectionListener listener;

    public UpbitWebsocket(ConnectionListener listener) throws URISyntaxException {
        super(new URI(UPBIT_WEBSOCKET_URL));
        this.setSocketFactory(getSocketFactory());
        this.listener = listener;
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
        Dlog.e("Connected");
        this.send(getTickerMessage());
        listener.updateStatus(true);
    }

    /**
     * Builds the array form Upbit expects, a ticket object followed by a ticker request, e.g.
     * [{"ticket":"sylerio_trader_<millis>"},{"type":"ticker","codes":["KRW-BTC","KRW-ETH"]}]. A
     * list item without a "market" field is skipped after its exception is printed. If building
     * the ticket or request fails, the partly filled array is still returned.
     */
    public String getTickerMessage() {

        JSONArray codes = new JSONArray();

        for (JSONObject item : App.getApp().getUpbit_market_list()) {
            try {
                codes.put(item.getString("market"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray ticket_array = new JSONArray();

        /* ticket 보내기 */
        JSONObject ticket = new JSONObject();
        try {
            ticket.put("ticket", "sylerio_trader_" + new Date().getTime());
            ticket_array.put(ticket);
 /* ticket 보내기 끝 */

            JSONObject ticker_book = new JSONObject();
            ticker_book.put("type", "ticker");
            ticker_book.put("codes", codes);
            ticket_array.put(ticker_book);

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }

        return ticket_array.toString(); // 업비트에서 요구하는 형식만 맞춰주면 됨.
    }

    /**
     * Ticker data is handled in the binary overload below; text frames are ignored.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        // Each binary frame holds one JSON object. Frames whose type is not "ticker", or that fail
        // to parse, leave the map untouched and are only logged.
        String mudata = new String(bytes.array());
        try {

            JSONObject tickerJson = new JSONObject(mudata);
            if (tickerJson.has("type") && tickerJson.get("type").equals("ticker")) {
                String code = tickerJson.getString("code");    // KRW-BTC
                Double price = tickerJson.getDouble("trade_price");
                quote.put(code, price);
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Dlog.e("onClose " + reason + "::" + remote);
        listener.updateStatus(false);
        // The wait and the reconnect run on a new thread after a ten-second pause. The reconnect
        // happens only while BotService is running; an interrupt during the wait skips it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(10000);
                    if (App.getApp().checkServiceRunning(BotService.class)) {
                        reconnect();
                    }
                } catch (InterruptedException e) {
                    Dlog.e(e.getMessage());
                }
            }
        }.start();
    }

    @Override
    public void onError(Exception ex) {
        Dlog.e("onError bithumb" + ex.getMessage());
    }

    public interface ConnectionListener {
        void updateStatus(boolean isConnected);
    }
}
