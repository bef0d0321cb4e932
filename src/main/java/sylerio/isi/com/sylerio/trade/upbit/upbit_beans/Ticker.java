package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson bean for one entry of the ticker reply: the market code and its last trade price.
 */
public class Ticker {

    @SerializedName("market")
    public String market;

    @SerializedName("trade_price")
    public double trade_price;

    public Ticker() {

    }

    @Override
    public String toString() {
        return "Ticker{" +
                "market='" + market + '\'' +
                ", trade_price=" + trade_price +
                '}';
    }
}
