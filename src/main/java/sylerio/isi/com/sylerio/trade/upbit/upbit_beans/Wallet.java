/*
 * Gson bean for one currency's wallet status, filled from the currency, wallet_state and message
 * keys; the no-arg constructor lets Gson build it, and toString prints all three.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

public class Wallet {


    @SerializedName("currency")
    public String currency;

    @SerializedName("wallet_state")
    public String wallet_state;

    @SerializedName("message")
    public String message;


    public Wallet() {

    }

    @Override
    public String toString() {
        return "Wallet{" +
                "currency='" + currency + '\'' +
                ", wallet_state=" + wallet_state +
                ", message=" + message +
                '}';
    }
}
