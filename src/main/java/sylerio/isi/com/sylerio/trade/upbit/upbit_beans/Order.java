package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson bean for an order reply. side is "bid" or "ask"; state is e.g. "wait", "done" or "cancel".
 * price is absent or null for market orders and then stays 0.0.
 */
public class Order {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("side")
    public String side;

    @SerializedName("state")
    public String state;

    @SerializedName("market")
    public String market;

    @SerializedName("price")
    public double price;

    @SerializedName("volume")
    public double volume;

    @SerializedName("remaining_volume")
    public double remaining_volume;

    public Order() {

    }

    @Override
    public String toString() {
        return "Order{" +
                "uuid='" + uuid + '\'' +
                ", side='" + side + '\'' +
                ", state='" + state + '\'' +
                ", market='" + market + '\'' +
                ", price=" + price +
                ", volume=" + volume +
                ", remaining_volume=" + remaining_volume +
                '}';
    }
}
