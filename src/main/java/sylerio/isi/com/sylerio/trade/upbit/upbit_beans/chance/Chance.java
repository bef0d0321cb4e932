/*
 * Gson root for an order-chance response. Both fees arrive as strings, while market, bid_account
 * and ask_account are nested objects parsed into their own beans, whose toString output is nested
 * in this one.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

public class Chance {
    
    @SerializedName("bid_fee")
    public String bid_fee;

    @SerializedName("ask_fee")
    public String ask_fee;

    @SerializedName("market")
    public ChanceMarket market;

    @SerializedName("bid_account")
    public ChanceBidAccount bid_account;

    @SerializedName("ask_account")
    public ChanceAskAccount ask_account;

    public Chance() {

    }

    @Override
    public String toString() {
        return "Chance [bid_fee=" + bid_fee + ", ask_fee=" + ask_fee + ", market=" + market + ", bid_account=" + bid_account + ", ask_account=" + ask_account + "]";
    }
}
