/*
 * Gson bean for the ask-side limits of a ChanceMarket. Currency, price_unit and min_total all stay
 * strings, so callers must parse any number before comparing.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

public class ChanceMarketAsk {

    @SerializedName("currency")
    public String currency;

    @SerializedName("price_unit")
    public String price_unit;

    @SerializedName("min_total")
    public String min_total;

    public ChanceMarketAsk() {
    }

    @Override
    public String toString() {
        return "ChanceMarketAsk [currency=" + currency + ", price_unit=" + price_unit
                + ", min_total=" + min_total + "]";
    }


}
