package sylerio.isi.com.sylerio.service;
import android.os.Binder;
import androidx.lifecycle.LifecycleService;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.Trade;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.gson.Gson;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;

public class SyleRioService extends LifecycleService
        implements Constant {
    /**
     * Stays -1 until a price is set; while it is -1, trades on non-KRW markets get no volume and
     * are never recorded.
     */
    double krw_btc_price = -1;


    /**
     * Lets bound clients reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public SyleRioService getService() {
            return SyleRioService.this;
        }
    }


    public class UpbitWssClient extends WebSocketClient {

        private static final String UPBIT_WEBSOCKET_URL = "wss://api.upbit.com/websocket/v1";
        private final int RECONNECT_DELAY = 3 * 1000;
        Gson gson = new Gson();

        Map<String, String> last_trade_time = new HashMap<>();
        Map<String, Double> bid_volume = new HashMap<>();
        Map<String, Double> ask_volume = new HashMap<>();
        Map<String, Set<Double>> trade_price_count = new HashMap<>();

        public UpbitWssClient() throws URISyntaxException {
            super(new URI(UPBIT_WEBSOCKET_URL));
            setSocketFactory(getSocketFactory());
        }

        private SSLSocketFactory getSocketFactory() {
            SSLSocketFactory ssf = null;
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // default trust managers: the server certificate is verified
                sc.init(null, null, new SecureRandom());
                ssf = sc.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ssf;
        }

        /**
         * Builds the subscription frame: a ticket object first, then one object per requested
         * stream, each listing the same markets. Markets come from a comma-separated preference,
         * so an empty preference still yields a list with one empty code.
         */
        public String getMessage(boolean orderbook, boolean trade_tick, boolean ticker) {
            JSONArray find_markets = new JSONArray();
            String favorite_coins = (String) App.getApp().getPref("upbit_favorite_coin", "");
            String[] coin_list = favorite_coins.split(",");
            for (String coin : coin_list) {
                find_markets.put(coin);
            }
            JSONArray payload = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ticket", "sylerio_trader_" + new Date().getTime());
                payload.put(obj);
                if (orderbook) {
                    obj = new JSONObject();
                    obj.put("type", "orderbook");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
                if (trade_tick) {
                    obj = new JSONObject();
                    obj.put("type", "trade");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
                if (ticker) {
                    obj = new JSONObject();
                    obj.put("type", "ticker");
                    obj.put("codes", find_markets);
                    payload.put(obj);
                }
            } catch (Exception e) {
                Dlog.e("#### : " + e.getMessage());
            }
            return payload.toString();
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            Dlog.e("onOpen");
            // Only the trade stream is subscribed to; the other stream types are never requested.
            send(getMessage(false, true, false));
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            // Checked on every frame. Closing here also stops reconnection, because onClose sees
            // the same disabled flag.
            boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
            if(!enable){
                close();
                return;
            }
            String str = new String(bytes.array());
            try{
                JSONObject json = new JSONObject(str);
                // Trade data is handled only from binary frames; text frames go to the other
                // onMessage overload.
                if(json.has("type") && json.get("type").equals("trade")){
                    Trade trade = gson.fromJson(str, Trade.class);
                    double my_volume = -1;
                    if(trade.getCode().split("-")[0].equals("KRW")){
                        my_volume = Double.parseDouble(trade.getTrade_volume()) * trade.getTrade_price();
                    }else{
                        if(krw_btc_price!= -1) {
                            // For non-KRW markets the value is volume × price × krw_btc_price. For
                            // example, 10 units at 0.001 with krw_btc_price 50,000,000 gives
                            // 500,000.
                            my_volume = Double.parseDouble(trade.getTrade_volume()) * krw_btc_price;
                            my_volume = my_volume * trade.getTrade_price();
                        }
                    }

                    // The first trade for a code fills all four maps, so the get calls below never
                    // return null for that code.
                    if(last_trade_time.get(trade.getCode()) == null){
                        last_trade_time.put(trade.getCode(), trade.getTrade_time());
                        bid_volume.put(trade.getCode(), 0D);
                        ask_volume.put(trade.getCode(), 0D);
                        trade_price_count.put(trade.getCode(), new HashSet<Double>());
                    }

                    // trades sharing the same trade time are summed up per side
                    if(last_trade_time.get(trade.getCode()).equals(trade.getTrade_time())){
                        if(trade.getAsk_bid().equals("BID")){
                            bid_volume.put(trade.getCode(), bid_volume.get(trade.getCode()) + my_volume);
                            my_volume = bid_volume.get(trade.getCode());
                        }else{
                            ask_volume.put(trade.getCode(), ask_volume.get(trade.getCode()) + my_volume);
                            my_volume = ask_volume.get(trade.getCode());
                        }
                    }else{
                        // A new trade time starts a fresh price window and a fresh total for this
                        // trade's side.
                        trade_price_count.get(trade.getCode()).clear();
                        if(trade.getAsk_bid().equals("BID")){
                            bid_volume.put(trade.getCode(), my_volume);
                        }else{
                            ask_volume.put(trade.getCode(), my_volume);
                        }
                    }
                    last_trade_time.put(trade.getCode(), trade.getTrade_time());
                    // The set always holds at least the current price, so the max and min below
                    // never see an empty set.
                    trade_price_count.get(trade.getCode()).add(trade.getTrade_price());
                    double volume = my_volume;
                    // Also excludes the -1 left for trades whose volume could not be converted.
                    if(my_volume> 0){
                        int pref_trade_volume =
                                (int)App.getApp().getPref("upbit_trade_volume", 2000);
                        // The preference is in units of 10,000. The default 2000 gives a threshold
                        // of 20,000,000. The product is an int, so preference values above 214748
                        // overflow it.
                        if(volume > pref_trade_volume * 10000){
                            double max_price = Collections.max(trade_price_count.get(trade.getCode()));
                            double min_price = Collections.min(trade_price_count.get(trade.getCode()));
                            // Spread of the prices seen within this trade time as a percentage of
                            // the highest one. For example, prices 100 and 98 give 2.
                            double price_change_rate = Math.abs((min_price - max_price)/max_price*100);
                            trade.setPrice_change_rate(price_change_rate);
                            trade.setPrice_count(trade_price_count.get(trade.getCode()).size());
                            trade.setKrw_volume(volume);
                            TradeHistory tradeHistory = new TradeHistory();
                            tradeHistory.setMarket(trade.getCode());
                            tradeHistory.setAsk_bid(trade.getAsk_bid());
                            tradeHistory.setExchange("upbit");
                            tradeHistory.setKrw_volume(volume);
                            tradeHistory.setPrice_change_rate(price_change_rate);
                            tradeHistory.setTimestamp(trade.getTrade_timestamp());
                            tradeHistory.setTrade_price(trade.getTrade_price());
                            App.getApp().getMyDao().insert(tradeHistory);
                            // Resets only the reported side after a record, so the next record
                            // needs a new sum above the threshold. The price set is left as it is.
                            if(trade.getAsk_bid().equals("BID")){
                                bid_volume.put(trade.getCode(), 0D);
                            }else{
                                ask_volume.put(trade.getCode(), 0D);
                            }
                        }
                    }
                }
            }catch (Exception e){
                Dlog.e(e.getMessage());
            }
        }

        @Override
        public void onMessage(String message) {
            System.out.println(message);
        }

        @Override
        public void onClose(int i, String s, boolean b) {
            Dlog.e("onClose " +s);
            boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
            if(!enable) return;
            // Reconnects on a separate thread after 10 seconds. The flag is read again after the
            // wait, so disabling the service during the delay cancels the reconnect.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(10000L);
                        boolean enable = (boolean)App.getApp().getPref("upbit_service_enable", false);
                        if(enable) connectUpbitWssClient();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        @Override
        public void onError(Exception e) {
            Dlog.e("onError upbit " + e.getMessage());
        }
    }

}
