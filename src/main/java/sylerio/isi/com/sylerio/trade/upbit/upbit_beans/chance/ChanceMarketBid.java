/*
 * Gson bean for the bid-side limits of a ChanceMarket, shaped like ChanceMarketAsk, with currency,
 * price_unit and min_total kept as unparsed strings from the JSON.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

public class ChanceMarketBid {

    @SerializedName("currency")
    public String currency;

    @SerializedName("price_unit")
    public String price_unit;

    @SerializedName("min_total")
    public String min_total;

    public ChanceMarketBid() {
    }

    @Override
    public String toString() {
        return "ChanceMarketBid [currency=" + currency + ", price_unit=" + price_unit
                + ", min_total=" + min_total + "]";
    }


}
