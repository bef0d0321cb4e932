/*
 * Opens a websocket to the exchange's public ticker endpoint when the popup is created. When the
 * socket opens, it sends a JSON array holding a ticket object and a ticker request for fixed
 * market codes. Each message received is logged. Every close starts a thread that waits 5 seconds
 * and reconnects while the running flag is still true. onDestroy clears the flag before closing
 * the client, so the pending reconnect is dropped.
 */
package sylerio.isi.com.sylerio.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.databinding.ActivityUpbitWebsocketPopupBinding;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpbitWebsocketPopupActivity extends PopupBaseActivity {

    ActivityUpbitWebsocketPopupBinding binding;
    /**
     * Formats numbers with comma grouping and at most two fraction digits.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    String market;
    /**
     * Written on the main thread in onDestroy and read on the socket and reconnect threads, so it
     * is volatile to make the change visible across threads.
     */
    volatile boolean running = true;
    WebSocketClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upbit_websocket_popup);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This is null when the intent carries no "market" extra.
        market = getIntent().getStringExtra("market");

        startClient();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before close(), so the reconnect thread started by onClose finds it
        // false and does not reconnect.
        running = false;
        if (client != null) {
            client.close();
        }
    }

    public void startClient() {
        try {
            // The client is kept so that onDestroy can close it together with clearing the running
            // flag.
            UpbitWssClient UpbitWssClient = new UpbitWssClient(new URI("wss://api.upbit.com/websocket/v1"));
            client = UpbitWssClient;
            UpbitWssClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    class UpbitWssClient extends WebSocketClient {
        public UpbitWssClient(URI serverUri) {
            super(serverUri);
            // Replaces the default socket with one built from a TLS context for the wss
            // connection.
            setSocketFactory(getSocketFactory());
        }

        public UpbitWssClient(URI serverUri, Map<String, String> httpHeaders) {
            super(serverUri, httpHeaders);
            setSocketFactory(getSocketFactory());
        }

        private SSLSocketFactory getSocketFactory() {

            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // 기본 TrustManager로 서버 인증서를 검증한다.
                sc.init(null, null, new SecureRandom());
                return sc.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            try {

                JSONObject root = new JSONObject();
                // The frame sent is
                // [{"ticket":"test"},{"type":"ticker","codes":["KRW-ADA","KRW-SPND"]}]: the ticket
                // object first, then the ticker request.
                root.put("ticket", "test");

                JSONArray codes = new JSONArray();
                codes.put("KRW-ADA");
                codes.put("KRW-SPND");

                JSONObject codeRoot = new JSONObject();
                codeRoot.put("type", "ticker");
                codeRoot.put("codes", codes);

                JSONArray requestMessage = new JSONArray();
                requestMessage.put(root); // ticket
                requestMessage.put(codeRoot); // ticker 정보

                send(requestMessage.toString());
            } catch (Exception e) {
                Dlog.e("@@@@@@@@" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(String s) {
            // Each message is logged together with the current running flag.
            Dlog.e(s + ":" + running);

            // A message that still arrives after onDestroy closes the socket. That calls onClose,
            // which sees running false and does not reconnect.
            if (!running) {
                // Closing from here runs onClose, which starts the delayed reconnect thread, and
                // that thread then finds running false.
                close();
            }
        }

        @Override
        public void onClose(int i, String s, boolean b) {
            Dlog.e("onClose " + s);

            // 5초 후 재연결
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // The wait runs on its own thread, so the socket's callback thread is not
                        // blocked for the 5 seconds.
                        Thread.sleep(5000);
                        if (running) {
                            reconnect();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        @Override
        public void onError(Exception e) {
            // Errors are only logged here; reconnecting is left to onClose.
            Dlog.e("onError" + e.getMessage());
        }
    }
}
