/*
 * WebSocket client for a candlestick (kline) stream. The constructor installs a TLS socket
 * factory, and start either connects or reconnects. Each open sends a SUBSCRIBE request built from
 * the comma-separated coin list stored in preferences, while messages, closes and errors are only
 * logged.
 */
package sylerio.isi.com.sylerio.service.wss;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.net.URI;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinanceWebsocket extends WebSocketClient {
    /**
     * Sent as "id" in the SUBSCRIBE request, so the server's reply can be matched to that request.
     */
    public static final int SUBSCRIBE_ID = 1;

    /**
     * Interval suffix for each stream name, for example "BTCUSDT" becomes "btcusdt@kline_1m".
     */
    String candle_time = "1m";

    public BinanceWebsocket(URI serverUri) {
        super(serverUri);
        setSocketFactory(getSocketFactory());
    }

    /**
     * Returns null when the TLS context cannot be created or initialised; the exception is only
     * printed.
     */
    private SSLSocketFactory getSocketFactory() {

        SSLSocketFactory socketFactory = null;

        try
        {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sslContext.init(null, null, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return socketFactory;

    }

    public void stop(){
        close();
    }


    /**
     * When the socket is open and isRunning is true, it reconnects, which closes and reopens the
     * socket and so fires onOpen and a new subscribe. When the socket is open and isRunning is
     * false, nothing happens. When the socket is not open, it connects.
     */
    public void start(boolean isRunning) {
        if (isOpen()){
            //이미 열려있으면 종료후 다시 연결
            if (isRunning){
                reconnect();
            }
        }
        else {
            //연결가동
            connect();
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Dlog.e("onOpen");
        subscribe();

    }

    @Override
    public void onMessage(String message) {
        Dlog.e("WSS MSG : " + message);
    }

    public void subscribe() {
        JSONObject param = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Items are not trimmed. "BTCUSDT,ETHUSDT" yields two streams, while an empty
            // preference splits into one empty item and so subscribes to "@kline_1m".
            String binance_favorite_coin = App.getApp().getPref("binance_favorite_coin","");
            String[] arr = binance_favorite_coin.split(",");
            for (String str : arr) {
                array.put(str.toLowerCase() + "@kline_" +candle_time );
            }
            param.put("method", "SUBSCRIBE");
            param.put("params", array);
            param.put("id", SUBSCRIBE_ID);
            Dlog.e("SUBSCRIBE" + param.toString());
            send(param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Dlog.e("onClose" + reason);
    }

    @Override
    public void onError(Exception ex) {
        Dlog.e("onError" + ex.getMessage());
    }

}
