package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

/**
 * ask_account block of Chance. The amounts stay strings, so parse them before any arithmetic.
 */
public class ChanceAskAccount {

    @SerializedName("currency")
    public String currency;

    @SerializedName("balance")
    public String balance;

    @SerializedName("locked")
    public String locked;

    @SerializedName("avg_buy_price")
    public String avg_buy_price;

    public ChanceAskAccount() {
    }

    @Override
    public String toString() {
        return "ChanceAskAccount [currency=" + currency + ", balance=" + balance + ", locked=" + locked
                + ", avg_buy_price=" + avg_buy_price + "]";
    }
}
