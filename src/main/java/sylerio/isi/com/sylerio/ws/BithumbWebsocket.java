/*
 * Keeps a live map of Bithumb KRW closing prices, keyed like "BTC_KRW". When the socket opens, a
 * REST all-ticker snapshot seeds the map. The server's welcome status message then triggers a
 * ticker subscription for the KRW markets in the app's market list. Later ticker frames overwrite
 * prices only for symbols the snapshot already added. The listener is told of each open and close,
 * and after a close the client waits ten seconds and reconnects while BotService is running.
 */
package sylerio.isi.com.sylerio.ws;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.service.BotService;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ResponseBody;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * bithumb 웹소캣 리스너
 */
public class BithumbWebsocket extends WebSocketClient {

    public static final String BITHUMB_WS_URL = "wss://pubwss.bithumb.com/pub/ws";
    /**
     * Both the REST snapshot callback and the socket message handler write here, and the
     * synchronized wrapper makes each single get or put atomic. Keys are the market code plus
     * "_KRW", which matches the symbol field of ticker frames.
     */
    public Map<String, Double> quote = Collections.synchronizedMap(new HashMap<String, Double>());

    ConnectionListener listener;

    public BithumbWebsocket(ConnectionListener listener) throws URISyntaxException {
        super(new URI(BITHUMB_WS_URL));
        this.setSocketFactory(getSocketFactory());
        this.listener = listener;
    }

    /**
     * TLS 소켓 팩토리. 서버 인증서는 기본 TrustManager로 검증.
     */
    private SSLSocketFactory getSocketFactory() {

        // Stays null when getInstance or init throws; the exception is only printed, so the caller
        // receives null.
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
        listener.updateStatus(true);
        Dlog.e("Connected");

        // The snapshot request is asynchronous, so ticker frames can arrive before it completes;
        // onMessage skips a symbol's frames until this callback has seeded it.
        App.getApp().getBithumbApi().getBithumbAllTiker().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    }
                    JSONObject data = new JSONObject(body.string()).getJSONObject("data");

                    Iterator iterator = data.keys();
                    while (iterator.hasNext()) {
                        String market = (String) iterator.next();
                        // Besides one entry per coin, the data object holds a "date" field that is
                        // not a price object, so it is skipped. Example: entry "BTC" with
                        // closing_price 50000000 is stored as BTC_KRW → 50000000.0.
                        if (market.equals("date")) {
                            continue;
                        }
                        JSONObject value = data.getJSONObject(market);
                        String key = market + "_KRW";
                        Double price = value.getDouble("closing_price");

                        quote.put(key, price);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Dlog.e("bithumb ticker snapshot failed " + t.getMessage());
                // Closing lets onClose reconnect, and onOpen then requests the snapshot again.
                close();
            }
        });
    }

    @Override
    public void onMessage(String message) {

        try {
            JSONObject jsonObject = new JSONObject(message);

            // Subscribed frames carry a "type" and a "content" object, and only "ticker" is
            // handled. A frame with a type but no content throws JSONException, which the outer
            // catch prints.
            if (jsonObject.has("type")) {
                /* 구독메시지 받으면 가격 갱신 */

                JSONObject result = jsonObject.getJSONObject("content");
                switch (jsonObject.getString("type")) {

                    case "ticker":
                        String symbol = result.getString("symbol");
                        double price = result.getDouble("closePrice");

                        // Only keys that are already present are updated, so a symbol missing from
                        // the REST snapshot never enters the map through the socket.
                        if (quote.get(symbol) != null) {
                            quote.put(symbol, price);
                        }
                        break;
                }

            } else if (jsonObject.has("status")) {
                // Only the welcome message, whose status parses to 0 and which has exactly this
                // text, starts the subscription; other status messages are ignored.
                if (jsonObject.getInt("status") == 0 && jsonObject.getString("resmsg").equals("Connected Successfully")) {
                    /* 구독하자!! */

                    JSONArray symbols = new JSONArray();

                    for (JSONObject item : App.getApp().getBithumb_market_list()) {
                        // Only KRW markets are subscribed, named market_marketName; for example,
                        // market "ETH" with market_name "KRW" gives "ETH_KRW". An item lacking
                        // either field makes getString throw, and the outer catch then abandons
                        // the whole subscription.
                        if (item.getString("market_name").equals("KRW")) {
                            symbols.put(item.getString("market") + "_" + item.getString("market_name"));
                        }
                    }

                    JSONObject message2 = new JSONObject();

                    JSONArray ticktype = new JSONArray();

                    ticktype.put("MID");

                    try {
                        message2.put("type", "ticker");
                        message2.put("symbols", symbols);
                        message2.put("tickTypes", ticktype);

                        this.send(message2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Dlog.e("onClose " + reason + "::" + remote);
        listener.updateStatus(false);

        // The wait and the reconnect run on a new thread rather than on the socket's callback
        // thread. The reconnect happens only if BotService is still running, so stopping the
        // service ends the retry cycle. An interrupt during the wait skips the reconnect.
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
