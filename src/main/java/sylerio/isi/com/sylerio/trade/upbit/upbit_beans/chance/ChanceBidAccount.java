package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

/**
 * bid_account block of Chance. The amounts stay strings, so parse them before any arithmetic.
 */
public class ChanceBidAccount {

    @SerializedName("currency")
    public String currency;

    @SerializedName("balance")
    public String balance;

    @SerializedName("locked")
    public String locked;

    @SerializedName("avg_buy_price")
    public String avg_buy_price;

    public ChanceBidAccount() {
    }

    @Override
    public String toString() {
        return "ChanceBidAccount [currency=" + currency + ", balance=" + balance + ", locked=" + locked
                + ", avg_buy_price=" + avg_buy_price + "]";
    }
}
