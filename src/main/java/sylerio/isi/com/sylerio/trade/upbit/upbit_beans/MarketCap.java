/*
 * Gson bean that pairs a symbol with a numeric market cap, read from the keys symbol and
 * marketCap; toString prints both fields.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

public class MarketCap {
    @SerializedName("symbol")
    public String symbol;

    @SerializedName("marketCap")
    public double marketCap;

    public MarketCap() {
    }

    @Override
    public String toString() {
        return "MarketCap{" +
                "symbol='" + symbol + '\'' +
                ", marketCap=" + marketCap +
                '}';
    }


}
