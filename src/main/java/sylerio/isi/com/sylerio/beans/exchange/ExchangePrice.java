/*
 * Pairs a symbol and a favorite flag with two JSON quote objects and derives a percentage gap
 * between them in getKp. Nothing is cached: each call re-reads the current objects, so swapping
 * one through a setter changes the next result.
 */
package sylerio.isi.com.sylerio.beans.exchange;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangePrice {
    JSONObject upbit_krw;
    JSONObject binance_usdt;
    String symbol;
    Double kp;
    boolean favorite;

    public ExchangePrice(String symbol, JSONObject upbit_krw, JSONObject binance_usdt, boolean favorite) {
        this.symbol = symbol;
        this.upbit_krw = upbit_krw;
        this.binance_usdt = binance_usdt;
        this.favorite = favorite;
    }


    /**
     * Returns null if either object is missing or its key holds no number; otherwise (c - c_k) /
     * c_k * 100, e.g. c 1100 and c_k 1000 give 10.0. A zero c_k gives Infinity or NaN, not null.
     */
    public Double getKp() {
        if (upbit_krw == null || binance_usdt == null) {
            return null;
        } else {
            double upbit;
            try {
                upbit = upbit_krw.getDouble("c");
                double binance = binance_usdt.getDouble("c_k");
                return (upbit - binance) / binance * 100;
            } catch (JSONException e) {
                // The error is only printed, and control falls through to the null return below.
                e.printStackTrace();
            }
            return null;
        }
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public JSONObject getUpbit_krw() {
        return upbit_krw;
    }

    public void setUpbit_krw(JSONObject upbit_krw) {
        this.upbit_krw = upbit_krw;
    }

    public JSONObject getBinance_usdt() {
        return binance_usdt;
    }

    public void setBinance_usdt(JSONObject binance_usdt) {
        this.binance_usdt = binance_usdt;
    }
}
