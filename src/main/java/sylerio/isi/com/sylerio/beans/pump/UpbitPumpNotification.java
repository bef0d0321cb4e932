/*
 * Holds one pump alert for an Upbit market, built from a coin name and a JSON object. The
 * constructor reads each value out of the JSON in a fixed order, and the getters and setters then
 * expose or replace them. The market string is split into its two parts to derive the symbol, the
 * market type and a combined key. A JSONException is printed and swallowed, so a half-filled
 * object can still come back from the constructor.
 */
package sylerio.isi.com.sylerio.beans.pump;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpbitPumpNotification {

    /**
     * Groups thousands with commas and keeps at most two decimals, so 1234567.891 formats as
     * "1,234,567.89" and 5.0 as "5".
     */
    public static DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");

    String coin_name;
    String exchange;
    String rsi;
    String market_type;
    String symbol_and_market;
    String symbol;
    String trade_price;
    double pump_change_rate;
    String volume;
    String change;
    String change_price;
    double change_rate;
    String market;

    public String getMarket_type() {
        return market_type;
    }

    public void setMarket_type(String market_type) {
        this.market_type = market_type;
    }

    public String getSymbol_and_market() {
        return symbol_and_market;
    }

    public void setSymbol_and_market(String symbol_and_market) {
        this.symbol_and_market = symbol_and_market;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    /**
     * The constructor never sets this, so it stays 0 until setAlarm_count is called.
     */
    int alarm_count;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public int getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(int alarm_count) {
        this.alarm_count = alarm_count;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public void setTrade_price(String trade_price) {
        this.trade_price = trade_price;
    }

    public double getPump_change_rate() {
        return pump_change_rate;
    }

    public void setPump_change_rate(double pump_change_rate) {
        this.pump_change_rate = pump_change_rate;
    }

    public String getVolume() {
        return volume;
    }

    public String getRsi() {
        return rsi;
    }

    public void setRsi(String rsi) {
        this.rsi = rsi;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public JSONArray getCandles() {
        return candles;
    }

    public void setCandles(JSONArray candles) {
        this.candles = candles;
    }

    /**
     * Keeps the array taken from the JSON as it is, without parsing the candles into objects.
     */
    JSONArray candles;

    public double getChange_rate() {
        return change_rate;
    }

    public void setChange_rate(double change_rate) {
        this.change_rate = change_rate;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public UpbitPumpNotification(String _coin_name, JSONObject data){
        try {
            // Splitting "KRW-BTC" on "-" gives ["KRW", "BTC"], so symbol_and_market becomes
            // "BTC_KRW", market_type "KRW" and symbol "BTC". A market with no "-" makes index 1
            // throw ArrayIndexOutOfBoundsException, which the JSONException catch below does not
            // handle.
            String[] market_and_symbol = data.getString("market").split("-");
            symbol_and_market = market_and_symbol[1] + "_" + market_and_symbol[0];
            market_type = market_and_symbol[0];
            symbol = market_and_symbol[1];
            coin_name =  _coin_name;
            // The exchange label comes from a string resource rather than from the JSON.
            exchange =  App.str(R.string.upbit);
            // Price, volume and change are kept as the text received; only the two rates are read
            // as doubles.
            trade_price =  data.getString("trade_price");
            pump_change_rate =  data.getDouble("pump_change_rate");
            volume =  data.getString("pump_trade_volume");
            change =  data.getString("change");
            change_rate =  data.getDouble("change_rate");
            change_price =  data.getString("change_price");
            market =  data.getString("market");
            candles = data.getJSONArray("candles");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
