/*
 * Wraps the signed client in calls for account info, balances, market and limit orders and
 * cancellation, plus an unsigned price lookup through the app's Retrofit API. Each signed call
 * builds a parameter map and calls BithumbClient.callApi. It then requires both isSuccess and a
 * JSON "status" of 0 before it reads "data" or "order_id"; otherwise it logs or shows the reply
 * and returns null or false. Every call blocks until the reply arrives.
 */
package sylerio.isi.com.sylerio.trade.bithumb;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Account;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Balance;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BithumbTradeAPI implements Constant {
    public static final String URL_BALANCE = "/info/balance";
    public static final String URL_ACCOUNT = "/info/account";
    public static final String URL_ORDER_MARKET_SELL = "/trade/market_sell";
    public static final String URL_ORDER_MARKET_BUY = "/trade/market_buy";
    public static final String URL_ORDERS = "/info/orders";
    public static final String URL_ORDER_CANCEL = "/trade/cancel";
    public static final String URL_ORDER_PLACE = "/trade/place";
    /**
     * A single Gson instance is shared by all calls. Gson is thread-safe once it is built.
     */
    public static Gson gson = new Gson();

    public static Account getAccount(String currency_code, String payment_currency) {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);

        // Returns null in three cases: on an HTTP-level error (logged and shown), on a status
        // other than 0 (shown), or on malformed JSON (only printed).
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ACCOUNT,params);

        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);
                if (result.has("status")
                        && result.getInt("status") == 0){
                    Account account = gson.fromJson(result.getString("data"), Account.class);
                    return account;
                } else {
                    App.showMessage(result.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Dlog.e(response.response);
            App.showMessage(response.response);
        }
        return null;
    }

    public static Balance getBalance(String currency_code) {

        HashMap<String, String> params = new HashMap<>();
        params.put("currency", currency_code);

        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_BALANCE,params);

        if (response.isSuccess){
            // Keys in "data" carry the lowercased currency, for example "BTC" gives
            // "xcoin_last_btc".
            String xcoin_last_key = "xcoin_last_" + currency_code.toLowerCase();
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);
                // Status is checked before the balance fields are parsed, so an error reply is
                // shown to the user.
                if (!(result.has("status") && result.getInt("status") == 0)) {
                    App.showMessage(result.toString());
                    return null;
                }
                // Gson fills the fixed fields. The four currency-specific fields are then set by
                // hand because their key names depend on currency_code, and a missing key leaves
                // null. org.json getDouble also accepts numeric strings such as "0.5".
                Balance balance = gson.fromJson(result.getString("data"), Balance.class);
                balance.total_currency =  result.getJSONObject("data").has("total_" + currency_code.toLowerCase()) ? result.getJSONObject("data").getDouble("total_" + currency_code.toLowerCase()) : null;
                balance.in_use_currency = result.getJSONObject("data").has("in_use_" + currency_code.toLowerCase()) ? result.getJSONObject("data").getDouble("in_use_" + currency_code.toLowerCase()) : null;
                balance.available_currency = result.getJSONObject("data").has("available_" + currency_code.toLowerCase()) ? result.getJSONObject("data").getDouble("available_" + currency_code.toLowerCase()) : null;
                balance.xcoin_last_currency = result.getJSONObject("data").has(xcoin_last_key) ? result.getJSONObject("data").getDouble(xcoin_last_key) : null;
                return balance;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            Dlog.e(response.response);
            App.showMessage(response.response);
        }
        return null;
    }

    /**
     * At most 4 decimals, no grouping, trailing zeros dropped, half-even rounding: 1234.56789
     * becomes "1234.5679", 100.0 becomes "100". Always uses '.' as the decimal separator.
     */
    static final DecimalFormat dc_4f = new DecimalFormat("#############.####", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 시장가 매수( units 에 단위 수량이 double 로  들어감)
     */
    public static String orderBidMarket(String currency_code, String payment_currency, double units) {
        // Returns the order_id from the top level of the reply when status is 0. It returns null
        // when order_id is absent, on a non-zero status, on an HTTP error, or when JSON parsing
        // fails.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);
        // "%.4f" rounds half-up and always prints 4 places: 0.123456 gives "0.1235", 2 gives
        // "2.0000"; amounts under 0.00005 become "0.0000". It always uses '.' as the
        // decimal separator.
        String unit = String.format(Locale.US, "%.4f",units);
        params.put("units", unit);
        Dlog.e(params.toString());
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ORDER_MARKET_BUY,params);
        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);

                if (result.has("status")
                        && result.getInt("status") == 0){

                    Dlog.e(response.response);
                    return result.has("order_id") ? result.getString("order_id") : null;

                } else {
                    Dlog.e(response.response);
                    App.showMessage(result.toString());
                    return null;
                }
            } catch (JSONException e) {
                // A parse failure is only logged, not shown to the user, unlike the status and
                // HTTP error paths.
                Dlog.e(e.getMessage());
                return null;
            }
        }else{

            Dlog.e(response.response);
            App.showMessage(response.response);
            return null;
        }
    }


    /**
     * Limit buy. units 1.23456 and price 5000.5 are sent as "1.2346" and "5000.5". Units are
     * rounded half-up here, whereas the sell methods round down.
     */
    public static String orderBidPlace(String currency_code, String payment_currency, double units,double price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);
        String unit = String.format(Locale.US, "%.4f",units);
        params.put("units", unit);
        params.put("price", dc_4f.format(price));
        // "bid" marks this /trade/place call as a buy; orderAskPlace sends "ask" to the same
        // endpoint.
        params.put("type", "bid");
        Dlog.e(params.toString());
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ORDER_PLACE,params);
        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);

                if (result.has("status")
                        && result.getInt("status") == 0){

                    Dlog.e(response.response);
                    return result.has("order_id") ? result.getString("order_id") : null;

                } else {
                    Dlog.e(response.response);
                    App.showMessage(result.toString());
                    return null;
                }
            } catch (JSONException e) {
                Dlog.e(e.getMessage());
                return null;
            }
        }else{

            Dlog.e(response.response);
            App.showMessage(response.response);
            return null;
        }
    }

    /**
     * Limit sell, identical to orderBidPlace except for type "ask" and units rounded down.
     */
    public static String orderAskPlace(String currency_code, String payment_currency, double units,double price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);
        // BigDecimal.valueOf goes through Double.toString, and rounding down keeps the sent
        // quantity at or below units. 0.99999 gives "0.9999", where "%.4f" would give "1.0000".
        // toPlainString avoids exponent form, so 0.00001 gives "0.0000".
        String unit = BigDecimal.valueOf(units).setScale(4, RoundingMode.DOWN).toPlainString();
        params.put("units", unit);
        params.put("price", dc_4f.format(price));
        params.put("type", "ask");
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ORDER_PLACE,params);
        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);

                if (result.has("status")
                        && result.getInt("status") == 0){

                    Dlog.e(response.response);
                    return result.has("order_id") ? result.getString("order_id") : null;

                } else {
                    Dlog.e(response.response);
                    App.showMessage(result.toString());
                    return null;
                }
            } catch (JSONException e) {
                Dlog.e(e.getMessage());
                return null;
            }
        }else{

            Dlog.e(response.response);
            App.showMessage(response.response);
            return null;
        }
    }

    /**
     * 시장가 매도 ( units 에 단위 수량이 double 로  들어감)
     */
    public static String orderAskMarket(String currency_code, String payment_currency, double units) {
        // Same rounding-down rule as orderAskPlace, sent to the market-sell endpoint without a
        // price.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);
        String unit = BigDecimal.valueOf(units).setScale(4, RoundingMode.DOWN).toPlainString();
        params.put("units", unit);

        Dlog.e(params.toString());
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ORDER_MARKET_SELL,params);
        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);

                if (result.has("status")
                        && result.getInt("status") == 0){
                    Dlog.e(response.response);
                    return result.has("order_id") ? result.getString("order_id") : null;

                } else {
                    Dlog.e(response.response);
                    App.showMessage(result.toString());
                    return null;
                }
            } catch (JSONException e) {
                Dlog.e(e.getMessage());
                return null;
            }
        }else{

            Dlog.e(response.response);
            App.showMessage(response.response);
            return null;
        }
    }

    /**
     * 주문 취소
     */
    public static boolean cancelOrder(String currency_code, String payment_currency, String order_id, String type) {
        // Passes order_id and type through as given. type should match the side used when the
        // order was placed, such as "bid" or "ask".
        HashMap<String, String> params = new HashMap<>();
        params.put("order_currency", currency_code);
        params.put("payment_currency", payment_currency);
        params.put("order_id", order_id);
        params.put("type", type);
        BithumbClient.BithumbResponse response = BithumbClient.callApi(URL_ORDER_CANCEL,params);
        if (response.isSuccess){
            JSONObject result = null;
            try {
                result = new JSONObject(response.response);

                // Returns true only when the reply's status is 0. Every failure path returns
                // false.
                if (result.has("status")
                        && result.getInt("status") == 0){

                    Dlog.e(response.response);
                    return true;

                } else {
                    Dlog.e(response.response);
                    App.showMessage(result.toString());
                    return false;
                }
            } catch (JSONException e) {
                Dlog.e(e.getMessage());
                return false;
            }
        }else{

            Dlog.e(response.response);
            App.showMessage(response.response);
            return false;
        }
    }

    /**
     * 코인 현재가 시세
     */
    public static Double getMarketPrice(String currency_code){
        try {
            // Uses the app's Retrofit API with no signing, and execute() runs the call
            // synchronously on the current thread.
            Call<ResponseBody> call = App.getApp().getBithumbApi().getBithumbPrice(currency_code);
            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()){
                try {
                    JSONObject result = null;

                    // The body can be read only once. A null body throws inside this try, so its
                    // message is shown to the user.
                    result = new JSONObject(response.body().string());
                    Dlog.e("############" +  result.toString());

                    if (result.has("data")) {
                        // Reads closing_price from the "data" object, and getDouble parses it even
                        // when it arrives as a string. The method returns null when "data" is
                        // missing or the HTTP status is not successful.
                        return result.getJSONObject("data").getDouble("closing_price");
                    }

                } catch (Exception e) {
                    App.showMessage(e.getMessage());
                }
            }
        } catch (IOException e) {
            // Network failures from execute() are only printed, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

}
