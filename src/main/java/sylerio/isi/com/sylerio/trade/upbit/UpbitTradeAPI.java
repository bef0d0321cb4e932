/*
 * Static helpers that call the exchange's REST API through the app's Retrofit service, each with a
 * blocking execute() on the calling thread. Private endpoints carry an Authorization header from
 * getAuthenticationTokenHeader, which signs the same parameter map that is sent. The order helpers
 * first build the parameter map and derive volume or price from balances, fee and a cap. They then
 * reject totals under a minimum, show a log message and post the order. Failures come back as
 * null: error bodies are shown through App.showMessage, or posted as EVENT_API_ERROR on EventBus
 * by getAccount and getOrderList, and IO errors are logged.
 */
package sylerio.isi.com.sylerio.trade.upbit;

import android.text.TextUtils;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Ticker;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance.Chance;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpbitTradeAPI implements Constant {

    /**
     * Fetches order conditions for one market: fees, bid and ask account balances and minimum
     * totals. orderBid, orderBidRatio and orderAsk read these conditions. The one params map is
     * both signed and sent, so the query hash covers exactly what goes out.
     */
    public static Chance getChance(String market) {
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        Dlog.e("###########tes1t1");
        try {
            Response<Chance> chance_response = App.getApp().getUpbitApi().upbitChance(getAuthenticationTokenHeader(params), params).execute();

            // isSuccessful means a 2xx status; any other status returns null after the error body,
            // if present, is shown.
            if (chance_response != null && chance_response.isSuccessful()) {
                Dlog.e("###########tes1t2");
                return chance_response.body();
            } else {
                if (chance_response.errorBody() != null) {
                    Dlog.e("###########tes1t3");
                    App.showMessage(chance_response.errorBody().string());
                }
                return null;
            }
        } catch (IOException e) {
            Dlog.e("###########" + e.getMessage());
            return null;
        }
    }

    /**
     * Signs with a null map, so the token carries no query hash, which suits a request with no
     * parameters. Errors go to the default EventBus as EVENT_API_ERROR instead of a message.
     */
    public static List<Account> getAccount() {
        try {
            Response<List<Account>> response = App.getApp().getUpbitApi().upbitAccount(getAuthenticationTokenHeader(null)).execute();

            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                if (response.errorBody() != null)
                    EventBus.getDefault().post(new BusEvent(EVENT_API_ERROR, response.errorBody().string()));
                return null;
            }

        } catch (IOException e) {
            // An IOException is only logged and falls through to the final return null.
            Dlog.e(e.getMessage());
        }
        return null;
    }


    /**
     * market and state are optional; a null value is left out of both the sent map and the signed
     * string.
     */
    public static List<Order> getOrderList(String market, List<String> uuids, String state) {

        try {
            Map<String, String> map = new HashMap<>();
            if (market != null) map.put("market", market);
            if (state != null) map.put("state", state);
            // uuids go out as uuids[]=a&uuids[]=b after the map's parameters, and are signed so.
            Map<String, String> signed = new LinkedHashMap<>(map);
            // Example: uuids [a, b] gives the value "a&uuids[]=b", so the signed string ends in
            // "uuids[]=a&uuids[]=b". An empty list gives the value "", adding a bare "uuids[]=" to
            // the hash input.
            if (uuids != null) signed.put("uuids[]", TextUtils.join("&uuids[]=", uuids));


            Response<List<Order>> response = App.getApp().getUpbitApi().upbitOrderList(getAuthenticationTokenHeader(signed), map, uuids).execute();

            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                if (response.errorBody() != null)
                    EventBus.getDefault().post(new BusEvent(EVENT_API_ERROR, response.errorBody().string()));
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Joins every market code from the app's cached market list with commas and fetches all
     * tickers in one request, with no auth header.
     */
    public static List<Ticker> getTickers() {
        try {
            List<String> marketCodes = new ArrayList<>();
            for (JSONObject jsonObject : App.getApp().getUpbit_market_list())
                try {
                    marketCodes.add(jsonObject.getString("market"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            Response<List<Ticker>> ticker_response = App.getApp().getUpbitApi().getUpbitTickers(TextUtils.join(",", marketCodes)).execute();

            if (ticker_response != null && ticker_response.isSuccessful()) {
                return ticker_response.body();
            } else {
                if (ticker_response.errorBody() != null)
                    App.showMessage(ticker_response.errorBody().string());
                return null;
            }
        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Looks up one order by uuid; any failure yields null.
     */
    public static Order orderStatus(String uuid) {

        try {
            Map<String, String> params = new HashMap<>();
            params.put("uuid", uuid);
            Response<Order> order_status_response = App.getApp().getUpbitApi().upbitOrderStatus(getAuthenticationTokenHeader(params), params).execute();


            if (order_status_response != null && order_status_response.isSuccessful()) {
                return order_status_response.body();
            } else {
                if (order_status_response.errorBody() != null)
                    App.showMessage(order_status_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }

    }

    /**
     * Limit buy on KRW-BTC. krw_amount is capped at upper_limit_price, then 0.05% is held back and
     * the rest is divided by price. Example: 100000 KRW with a cap of 50000 at price 50,000,000
     * gives 50000 * 0.9995 / 5e7 = 0.0009995.
     */
    public static Order orderKrwBtcBid(Double krw_amount, Double upper_limit_price, double price/*매매가격*/) {
        Map<String, String> params = new HashMap<>();
        params.put("market", "KRW-BTC");
        params.put("side", "bid");
        params.put("ord_type", "limit");
        krw_amount = krw_amount > upper_limit_price ? upper_limit_price : krw_amount;
        Double volume = (krw_amount * (1 - 0.0005)) / price/*매매가격*/;
        // BigDecimal.toPlainString writes small volumes in plain decimal form, not the E notation
        // Double.toString uses below 0.001.
        params.put("volume", BigDecimal.valueOf(volume).toPlainString());
        params.put("price", BigDecimal.valueOf(price/*매매가격*/).toPlainString());
        StringBuilder log_message = new StringBuilder();

        log_message.append("KRW-BTC " + price/*매매가격*/ + "원에 " + volume + "개 지정가 매수 ");
        // The 5000 KRW floor is checked on the capped amount before the fee cut, and after the log
        // text is built; nothing is sent when it fails.
        if (krw_amount < 5000.) {
            App.showMessage("최소 매수 주문 금액보다 작습니다.\n요청금액(KRW) : " + 5000 + "원");
            return null;
        }

        Dlog.e(log_message.toString());
        App.showMessage(log_message.toString());
        try {
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrder(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * ord_type "price" is a buy by KRW total: only price is sent, holding the capped amount less
     * 0.5%. "limit" sends a volume and a unit price. The cap works as in orderKrwBtcBid.
     */
    public static Order autoOrderbidKrwMarket(String market, Double krw_amount, String ord_type, Double upper_limit_price, Double price /*지정가 가격 기준*/) {
        Map<String, String> params = new HashMap<>();
        params.put("market", market);
        params.put("side", "bid");
        params.put("ord_type", ord_type);
        krw_amount = krw_amount > upper_limit_price ? upper_limit_price : krw_amount;
        StringBuilder log_message = new StringBuilder();
        // Any other ord_type leaves this total at 0, so the 5000 check below rejects it.
        Double total_price_with_fee = 0.;
        switch (ord_type) {
            case "price":
                // Example: a capped amount of 10000 sends 9950 as the price parameter.
                total_price_with_fee = krw_amount * (1 - 0.005);
                params.put("price", BigDecimal.valueOf(total_price_with_fee).toPlainString());
                log_message.append(market + " " + total_price_with_fee + "원 시장가 매수 ");
                break;
            case "limit":
                Double volume = (krw_amount * (1 - 0.005)) / price /*매매가격*/;
                // volume * price gives back the fee-reduced amount, e.g. 20000 at price 1000 gives
                // volume 19.9 and a total of about 19900.
                total_price_with_fee = volume * price/*매매가격*/;
                params.put("volume", BigDecimal.valueOf(volume).toPlainString());
                params.put("price", BigDecimal.valueOf(price/*매매가격*/).toPlainString());
                log_message.append(market + " " + price/*매매가격*/ + "원에 " + volume + "개 지정가 매수 ");
                break;
        }

        if (total_price_with_fee < 5000.) {
            App.showMessage("최소 매수 주문 금액(5000원) 보다 작습니다.\n요청금액(KRW) : " + total_price_with_fee);
            return null;
        }

        Dlog.e(log_message.toString());
        App.showMessage(log_message.toString());
        try {
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrder(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }
        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Buys in chance.market.id from the bid account balance, limited by upper_limit_by_krw. The
     * fee fraction comes from chance.bid_fee and the minimum from the market's bid min_total.
     */
    public static Order orderBid(Chance chance, String ord_type, Integer upper_limit_by_krw, double price) {
        Map<String, String> params = new HashMap<>();
        params.put("market", chance.market.id);
        params.put("side", "bid");
        params.put("ord_type", ord_type);
        double krw_amount = Double.parseDouble(chance.bid_account.balance);
        // fee holds the fraction kept, e.g. a bid_fee of 0.0005 gives 0.9995.
        double fee = 1 - Double.parseDouble(chance.bid_fee);
        // When the market id starts with "BTC", the balance is valued at balance * avg_buy_price.
        // If that worth exceeds the cap, the balance is scaled by cap / worth. Example: 0.01 at
        // avg 50,000,000 is worth 500000, and a cap of 100000 scales it to 0.002.
        if (chance.market.id.split("-")[0].equalsIgnoreCase("BTC")) {
            double upper_limit_btc = Double.parseDouble(chance.bid_account.balance) * Double.parseDouble(chance.bid_account.avg_buy_price);
            if (upper_limit_btc > upper_limit_by_krw)
                krw_amount *= (upper_limit_by_krw) / upper_limit_btc;
        } else
            krw_amount = krw_amount > upper_limit_by_krw ? upper_limit_by_krw : krw_amount;
        StringBuilder log_message = new StringBuilder();

        Double total_price_with_fee = 0.;
        switch (ord_type) {
            case "price":
                total_price_with_fee = krw_amount * fee;
                params.put("price", BigDecimal.valueOf(total_price_with_fee).toPlainString());
                log_message.append(chance.market.id + " " + total_price_with_fee + "원 시장가 매수 ");
                break;
            case "limit":
                Double volume = (krw_amount * fee) / price/*매매가격*/;
                params.put("volume", BigDecimal.valueOf(volume).toPlainString());
                params.put("price", BigDecimal.valueOf(price).toPlainString());
                log_message.append(chance.market.id + " " + price/*매매가격*/ + "원에 " + volume + "개 지정가 매수 ");
                total_price_with_fee = (volume * price);
                break;
        }

        // The fee-reduced total is compared with min_total parsed as a double; below it, nothing
        // is sent.
        if (total_price_with_fee < Double.parseDouble((chance).market.bid.min_total)) {
            App.showMessage("최소 매수 주문 금액보다 작습니다.\n요청금액(KRW) : " + total_price_with_fee);
            return null;
        }

        Dlog.e(log_message.toString());
        App.showMessage(log_message.toString());
        try {
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrder(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Works like orderBid but spends bid_ratio of the whole balance with no cap. Example: balance
     * 200000, ratio 0.25 and bid_fee 0.0005 give 200000 * 0.25 * 0.9995 = 49975.
     */
    public static Order orderBidRatio(Chance chance, String ord_type, Double bid_ratio, double price) {
        Map<String, String> params = new HashMap<>();
        params.put("market", chance.market.id);
        params.put("side", "bid");
        params.put("ord_type", ord_type);
        double krw_amount = Double.parseDouble(chance.bid_account.balance);
        double fee = 1 - Double.parseDouble(chance.bid_fee);
        StringBuilder log_message = new StringBuilder();

        Double total_price_with_fee = 0.;
        switch (ord_type) {
            case "price":
                total_price_with_fee = krw_amount * bid_ratio * fee;
                params.put("price", BigDecimal.valueOf(total_price_with_fee).toPlainString());
                log_message.append(chance.market.id + " " + total_price_with_fee + "원 시장가 매수 ");
                break;
            case "limit":
                Double volume = (krw_amount * bid_ratio * fee) / price/*매매가격*/;
                total_price_with_fee = volume * price;
                params.put("volume", BigDecimal.valueOf(volume).toPlainString());
                params.put("price", BigDecimal.valueOf(price).toPlainString());
                log_message.append(chance.market.id + " " + price/*매매가격*/ + "원에 " + volume + "개 지정가 매수 ");
                break;
        }

        if (total_price_with_fee < Double.parseDouble((chance).market.bid.min_total)) {
            App.showMessage("최소 매수 주문 금액보다 작습니다.\n요청금액(KRW) : " + total_price_with_fee);
            return null;
        }

        Dlog.e(log_message.toString());
        App.showMessage(log_message.toString());
        try {
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrder(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Sells ask_ratio of the ask account balance. "market" sends only a volume, and "limit" sends
     * a volume and the given price.
     */
    public static Order orderAsk(Chance chance, String ord_type, Double ask_ratio/*매도 수량 비율 1 분의 0.2등*/, double price/*매매가격*/) {
        Map<String, String> params = new HashMap<>();
        params.put("market", chance.market.id);
        params.put("side", "ask");
        params.put("ord_type", ord_type);

        double amount = Double.parseDouble(chance.ask_account.balance);
        double avg_price = Double.parseDouble(chance.ask_account.avg_buy_price);
        Dlog.e("Check@@" + price + "::" + chance.toString());
        Double total_price_with_fee = 0.;
        switch (ord_type) {
            case "market": {
                Double volume = amount * ask_ratio;
                // A market sell carries no price, so the total for the minimum check is estimated
                // from avg_buy_price.
                total_price_with_fee = volume * avg_price;
                params.put("volume", BigDecimal.valueOf(volume).toPlainString());

                break;
            }
            case "limit": {
                Double volume = amount * ask_ratio;
                // Example: balance 10, ratio 0.2 and price 3000 give volume 2 and a total of 6000.
                total_price_with_fee = volume * price;
                params.put("volume", BigDecimal.valueOf(volume).toPlainString());
                params.put("price", BigDecimal.valueOf(price).toPlainString());

                break;
            }

        }

        // The minimum comes from market.ask.min_total. The message in the else branch is shown
        // before the request is made.
        if (total_price_with_fee < Double.parseDouble(chance.market.ask.min_total)) {
            App.showMessage("최소 매도 주문 금액보다 작습니다.\n요청금액(KRW) : " + total_price_with_fee);
            return null;
        } else
            App.showMessage("매도 주문 요청 성공\n" + "요청금액(KRW) :" + total_price_with_fee);

        try {
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrder(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }


    /**
     * Cancels the order by its uuid; on success returns the order record from the server.
     */
    public static Order deleteOrder(Order order) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("uuid", order.uuid);
            Response<Order> order_response = App.getApp().getUpbitApi().upbitOrderDelete(getAuthenticationTokenHeader(params), params).execute();

            if (order_response != null && order_response.isSuccessful()) {
                return order_response.body();
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Reads the public wallet status list with no auth header. Returns wallet_state of the first
     * entry whose currency field equals the argument, ignoring case, or null when none matches.
     */
    public static String walletStatus(String market) {
        try {
            Response<ResponseBody> order_response = App.getApp().getUpbitApi().getDynamicResponse("https://ccx.upbit.com/api/v1/status/wallet").execute();
            if (order_response != null && order_response.isSuccessful()) {
                String order_str = order_response.body().string();
                JSONArray res = new JSONArray(order_str);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject json_object = res.getJSONObject(i);
                    String currency = json_object.getString("currency");
                    if (currency.equalsIgnoreCase(market))
                        return json_object.getString("wallet_state");
                }
                return null;
            } else {
                if (order_response.errorBody() != null)
                    App.showMessage(order_response.errorBody().string());
                return null;
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Returns trade_price of the first ticker in the response. Returns null when the array is
     * empty, parsing fails or the request fails.
     */
    public static Double getTradeSinglePrice(String market) { //최신거래가격
        try {
            Response<ResponseBody> tikers_response = App.getApp().getUpbitApi().getUpbitTiker(market).execute();

            if (tikers_response != null && tikers_response.isSuccessful()) {
                String response_string = tikers_response.body().string();
                try {
                    JSONArray object = new JSONArray(response_string);
                    if (object.length() > 0) {
                        return object.getJSONObject(0).getDouble("trade_price");  //최신거래가격
                    }
                } catch (JSONException e) {
                    Dlog.e(e.getMessage());
                }
            } else {
                if (tikers_response.errorBody() != null)
                    App.showMessage(tikers_response.errorBody().string());
            }

            return null;
        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Maps each returned ticker's market code to its trade_price. An empty array gives an empty
     * map, not null, and a repeated code keeps the later price.
     */
    public static Map<String, Double> getTradeRelationMarketPrices(String market) {
        try {
            Response<ResponseBody> tikers_response = App.getApp().getUpbitApi().getUpbitTiker(market).execute();

            if (tikers_response != null && tikers_response.isSuccessful()) {
                String response_string = tikers_response.body().string();
                try {
                    Map<String, Double> market_with_trade_prices = new HashMap<>();
                    JSONArray object = new JSONArray(response_string);
                    for (int i = 0; i < object.length(); i++) {
                        market_with_trade_prices.put(object.getJSONObject(i).getString("market"), object.getJSONObject(i).getDouble("trade_price"));  //최신거래가격
                    }
                    return market_with_trade_prices;
                } catch (JSONException e) {
                    Dlog.e(e.getMessage());
                }
            } else {
                if (tikers_response.errorBody() != null)
                    App.showMessage(tikers_response.errorBody().string());
            }

            return null;
        } catch (IOException e) {
            Dlog.e(e.getMessage());
            return null;
        }
    }


    /**
     * Builds the Bearer JWT header for private endpoints. With a map, the entries are joined as
     * key=value with "&" in the map's iteration order. That string is hashed with SHA-512 and the
     * hash goes in the query_hash claim.
     */
    public static Map<String, String> getAuthenticationTokenHeader(Map<String, String> request_map) {
        // The keys are read from preferences on each call, so a changed key applies from the next
        // request on.
        String accessKey = App.getApp().getPref("upbit_access_key", "");
        String secretKey = App.getApp().getPref("upbit_secret_key", "");
        String queryHash = null;
        if (request_map != null) {
            ArrayList<String> queryElements = new ArrayList<>();
            for (Map.Entry<String, String> entity : request_map.entrySet()) {
                // Values go into the hash input as stored, without URL encoding.
                queryElements.add(entity.getKey() + "=" + entity.getValue());
            }
            String queryString = TextUtils.join("&", queryElements);

            try {
                MessageDigest md = MessageDigest.getInstance("SHA-512");
                md.update(queryString.getBytes("UTF-8"));

                // %0128x pads the hex to 128 digits, the full 64-byte SHA-512 length, so leading
                // zero bytes are kept. Signum 1 keeps the BigInteger non-negative.
                queryHash = String.format("%0128x", new BigInteger(1, md.digest()));
            } catch (Exception e) {
                // If hashing fails, queryHash stays null.
                e.printStackTrace();
            }

        }

        Algorithm algorithm = Algorithm.HMAC256(secretKey);
        // A fresh random UUID nonce makes each token unique. The null-map branch leaves out both
        // hash claims.
        String jwtToken = request_map != null ? JWT.create()
                .withClaim("access_key", accessKey)
                .withClaim("nonce", UUID.randomUUID().toString())
                .withClaim("query_hash", queryHash)
                .withClaim("query_hash_alg", "SHA512")
                .sign(algorithm) : JWT.create()
                .withClaim("access_key", accessKey)
                .withClaim("nonce", UUID.randomUUID().toString())
                .sign(algorithm);
        Map<String, String> header = new HashMap<>();

        header.put("Authorization", "Bearer " + jwtToken);
        return header;

    }
}
