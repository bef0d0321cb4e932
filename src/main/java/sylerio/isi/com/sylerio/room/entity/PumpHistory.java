/*
 * Holds one price-alert record for a single exchange, filled from a JSON object whose keys depend
 * on that exchange. The constructor reads the keys for "upbit", the three binance variants,
 * "bithumb" or "kucoin", and sets the fields for that exchange; fields used by other exchanges
 * keep their defaults (null or 0). update() later refreshes the changing quote fields of the same
 * object from a newer JSON object, switching on the stored exchange. In update(), pump_change_rate
 * is merged with the new value instead of overwritten. Because update() switches on exchange,
 * exchange must be set, by the constructor or setExchange, before update() is called.
 */
package sylerio.isi.com.sylerio.room.entity;

import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HISTORY_TYPE_INDICATOR comes from the Constant interface. Getters and setters exist only for the
 * id, the shared fields and the upbit fields; the binance and bithumb fields are reached directly
 * as public fields.
 */
public class PumpHistory implements Serializable, Constant {
    /**
     * Neither constructor sets this; it changes only through setId or direct assignment.
     */
    public long id;

    // upbit fields
    public int history_type;
    /**
     * Chooses the parse branch in the constructor and the merge branch in update(). An unlisted
     * value matches no case, so only exchange and timestamp get set; a null value makes the switch
     * throw NullPointerException.
     */
    public String exchange;
    public String market;
    public String market_name;
    /**
     * Derived differently per exchange: upbit takes the part after the dash in market, binance and
     * kucoin copy name, and bithumb strips the quote suffix from market.
     */
    public String symbol;
    public String candle_acc_trade_volume;
    public double close_price;
    public String update_time;
    public String clip_time;
    public long krw_volume_raw;
    public String trade_price;
    public String krw_price;
    public String pump_trade_volume;
    /**
     * The constructor sets this from JSON, and update() then keeps the larger or smaller of the
     * stored and incoming values, so it tracks an extreme rather than the latest figure.
     */
    public double pump_change_rate;
    public String change;
    public String change_rate;
    public String change_price;
    public String indicator_config;
    public String indicator_value;

    // binance fields
    public String c;
    public String v;
    public String n;
    public String c_krw;
    public String q_krw;
    public String Q_krw;
    public String name;

    // bithumb fields
    public String chgRate;
    public String chgAmt;
    public String buyVolume;
    public String sellVolume;
    public double volumePower;

    public int alarm_count;
    /**
     * Wall-clock milliseconds taken when the object is parsed; update() leaves it unchanged.
     */
    public long timestamp;

    public PumpHistory() {

    }

    /**
     * Every key read with get* is required, and a missing key throws JSONException out of the
     * constructor. For upbit, the market "KRW-BTC" splits into market_name "KRW" and symbol "BTC".
     * A market with no dash has no split[1], so ArrayIndexOutOfBoundsException is thrown instead.
     */
    public PumpHistory(String exchange, JSONObject json) throws JSONException {
        this.exchange = exchange;

        switch (this.exchange) {
            case "upbit":
                history_type = json.getInt("history_type");

                market = json.getString("market");
                String[] split = market.split("-");
                market_name = split[0];
                symbol = split[1];

                candle_acc_trade_volume = json.getString("candle_acc_trade_volume");
                close_price = json.getDouble("close_price");
                update_time = json.getString("update_time");
                clip_time = json.getString("clip_time");
                krw_volume_raw = json.getLong("krw_volume_raw");
                trade_price = json.getString("trade_price");
                krw_price = json.getString("krw_price");
                pump_trade_volume = json.getString("pump_trade_volume");
                change = json.getString("change");
                change_rate = json.getString("change_rate");
                pump_change_rate = json.getDouble("pump_change_rate");
                change_price = json.getString("change_price");

                // The indicator objects are stored as their JSON text and are read only for
                // indicator-type records; other history types leave both fields null.
                if (history_type == HISTORY_TYPE_INDICATOR) {
                    indicator_config = json.getJSONObject("indicator_config").toString();
                    indicator_value = json.getJSONObject("indicator_value").toString();
                }
                break;
            case "binance":
            case "binance_us":
            case "binance_future":
                update_time = json.getString("update_time");
                market = json.getString("market");
                // Chained assignment: symbol and name get the same string.
                symbol = name = json.getString("name");
                c = json.getString("c");
                v = json.getString("v");
                n = json.getString("n");
                c_krw = json.getString("c_krw");
                q_krw = json.getString("q_krw");
                Q_krw = json.getString("Q_krw");
                pump_change_rate = json.getDouble("pump_change_rate");
                market_name = json.getString("market_name");
                break;
            case "bithumb":
                update_time = json.getString("update_time");

                market = json.getString("market");
                // For example, "ETH_KRW" becomes "ETH" and "ETH_BTC" becomes "ETH". replace
                // removes every occurrence of each suffix, not only a trailing one.
                symbol = market.replace("_KRW", "").replace("_BTC", "");
                krw_price = json.getString("krw_price");
                trade_price = json.getString("trade_price");
                pump_trade_volume = json.getString("pump_trade_volume");
                pump_change_rate = json.getDouble("pump_change_rate");
                chgRate = json.getString("chgRate");
                chgAmt = json.getString("chgAmt");
                buyVolume = json.getString("buyVolume");
                sellVolume = json.getString("sellVolume");
                volumePower = json.getDouble("volumePower");
                break;
            case "kucoin":
                update_time = json.getString("update_time");
                market = json.getString("market");
                symbol = name = json.getString("name");
                c = json.getString("c");
                n = json.getString("n");
                c_krw = json.getString("c_krw");
                q_krw = json.getString("q_krw");
                pump_change_rate = json.getDouble("pump_change_rate");
                market_name = json.getString("market_name");
                break;
        }
        // This is reached only after every key read above has succeeded, because any failure
        // throws first.
        timestamp = System.currentTimeMillis();
    }

    /**
     * Overwrites only the quote fields; market, symbol, update_time and history_type stay as the
     * constructor set them. With a stored rate of 5.2 and an incoming rate of 7.0, xReplace true
     * keeps 7.0 and false keeps 5.2. If a key is missing, the fields assigned before it keep their
     * new values and the later fields keep their old ones.
     */
    public void update(JSONObject json, boolean xReplace) {
        try {
            switch (exchange) {
                case "upbit":
                    candle_acc_trade_volume = json.getString("candle_acc_trade_volume");
                    close_price = json.getDouble("close_price");
                    krw_volume_raw = json.getLong("krw_volume_raw");
                    trade_price = json.getString("trade_price");
                    krw_price = json.getString("krw_price");
                    pump_trade_volume = json.getString("pump_trade_volume");
                    if (xReplace) {
                        pump_change_rate = Math.max(pump_change_rate, json.getDouble("pump_change_rate"));
                    } else {
                        pump_change_rate = Math.min(pump_change_rate, json.getDouble("pump_change_rate"));
                    }
                    change = json.getString("change");
                    change_rate = json.getString("change_rate");
                    change_price = json.getString("change_price");
                    break;
                case "binance":
                case "binance_us":
                case "binance_future":
                    c = json.getString("c");
                    v = json.getString("v");
                    n = json.getString("n");
                    c_krw = json.getString("c_krw");
                    q_krw = json.getString("q_krw");
                    Q_krw = json.getString("Q_krw");
                    if (xReplace) {
                        pump_change_rate = Math.max(pump_change_rate, json.getDouble("pump_change_rate"));
                    } else {
                        pump_change_rate = Math.min(pump_change_rate, json.getDouble("pump_change_rate"));
                    }
                    break;
                // A bithumb record is left completely unchanged by update().
                case "bithumb":
                    break;
                case "kucoin":
                    c = json.getString("c");
                    n = json.getString("n");
                    c_krw = json.getString("c_krw");
                    q_krw = json.getString("q_krw");
                    if (xReplace) {
                        pump_change_rate = Math.max(pump_change_rate, json.getDouble("pump_change_rate"));
                    } else {
                        pump_change_rate = Math.min(pump_change_rate, json.getDouble("pump_change_rate"));
                    }
                    break;
            }
        } catch (JSONException e) {
            // The exception is logged and swallowed, so the caller gets no sign that the refresh
            // stopped partway.
            Dlog.e(e.getMessage());
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCandle_acc_trade_volume() {
        return candle_acc_trade_volume;
    }

    public void setCandle_acc_trade_volume(String candle_acc_trade_volume) {
        this.candle_acc_trade_volume = candle_acc_trade_volume;
    }

    public double getClose_price() {
        return close_price;
    }

    public void setClose_price(double close_price) {
        this.close_price = close_price;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getClip_time() {
        return clip_time;
    }

    public void setClip_time(String clip_time) {
        this.clip_time = clip_time;
    }

    public long getKrw_volume_raw() {
        return krw_volume_raw;
    }

    public void setKrw_volume_raw(long krw_volume_raw) {
        this.krw_volume_raw = krw_volume_raw;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public void setTrade_price(String trade_price) {
        this.trade_price = trade_price;
    }

    public String getKrw_price() {
        return krw_price;
    }

    public void setKrw_price(String krw_price) {
        this.krw_price = krw_price;
    }

    public String getPump_trade_volume() {
        return pump_trade_volume;
    }

    public void setPump_trade_volume(String pump_trade_volume) {
        this.pump_trade_volume = pump_trade_volume;
    }

    public double getPump_change_rate() {
        return pump_change_rate;
    }

    public void setPump_change_rate(double pump_change_rate) {
        this.pump_change_rate = pump_change_rate;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChange_rate() {
        return change_rate;
    }

    public void setChange_rate(String change_rate) {
        this.change_rate = change_rate;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public int getHistory_type() {
        return history_type;
    }

    public void setHistory_type(int history_type) {
        this.history_type = history_type;
    }

    public String getIndicator_config() {
        return indicator_config;
    }

    public void setIndicator_config(String indicator_config) {
        this.indicator_config = indicator_config;
    }

    public String getIndicator_value() {
        return indicator_value;
    }

    public void setIndicator_value(String indicator_value) {
        this.indicator_value = indicator_value;
    }

    @Override
    public String toString() {
        // Prints every field of every exchange, so fields that were never set appear as null or 0.
        return "PumpHistory{" +
                "id=" + id +
                ", history_type=" + history_type +
                ", exchange='" + exchange + '\'' +
                ", market='" + market + '\'' +
                ", market_name='" + market_name + '\'' +
                ", symbol='" + symbol + '\'' +
                ", candle_acc_trade_volume='" + candle_acc_trade_volume + '\'' +
                ", close_price=" + close_price +
                ", update_time='" + update_time + '\'' +
                ", clip_time='" + clip_time + '\'' +
                ", krw_volume_raw=" + krw_volume_raw +
                ", trade_price='" + trade_price + '\'' +
                ", krw_price='" + krw_price + '\'' +
                ", pump_trade_volume='" + pump_trade_volume + '\'' +
                ", pump_change_rate=" + pump_change_rate +
                ", change='" + change + '\'' +
                ", change_rate='" + change_rate + '\'' +
                ", change_price='" + change_price + '\'' +
                ", indicator_config='" + indicator_config + '\'' +
                ", indicator_value='" + indicator_value + '\'' +
                ", chgRate='" + chgRate + '\'' +
                ", chgAmt='" + chgAmt + '\'' +
                ", buyVolume='" + buyVolume + '\'' +
                ", sellVolume='" + sellVolume + '\'' +
                ", volumePower=" + volumePower +
                ", name='" + name + '\'' +
                ", c='" + c + '\'' +
                ", v='" + v + '\'' +
                ", n='" + n + '\'' +
                ", c_krw='" + c_krw + '\'' +
                ", q_krw='" + q_krw + '\'' +
                ", Q_krw='" + Q_krw + '\'' +
                '}';
    }
}
