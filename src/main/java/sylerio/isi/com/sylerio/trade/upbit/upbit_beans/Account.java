package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson bean for one entry of the accounts reply. The exchange sends the amounts as numeric
 * strings, which Gson reads into the doubles; a missing key leaves 0.0.
 */
public class Account {

    @SerializedName("currency")
    public String currency;

    @SerializedName("balance")
    public double balance;

    @SerializedName("locked")
    public double locked;

    @SerializedName("avg_buy_price")
    public double avg_buy_price;

    public Account() {

    }

    @Override
    public String toString() {
        return "Account{" +
                "currency='" + currency + '\'' +
                ", balance=" + balance +
                ", locked=" + locked +
                ", avg_buy_price=" + avg_buy_price +
                '}';
    }
}
