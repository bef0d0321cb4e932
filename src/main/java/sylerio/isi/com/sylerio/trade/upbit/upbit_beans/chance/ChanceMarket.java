/*
 * Gson bean for the market block nested in Chance. It holds its id, name, state and a max_total
 * string, the allowed order types and sides as string lists, and separate bid and ask limit
 * objects; toString prints every field and calls the nested beans' toString in turn.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChanceMarket {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("order_types")
    public List<String> order_types;

    @SerializedName("order_sides")
    public List<String> order_sides;

    @SerializedName("bid")
    public ChanceMarketBid bid;

    @SerializedName("ask")
    public ChanceMarketAsk ask;

    @SerializedName("max_total")
    public String max_total;

    @SerializedName("state")
    public String state;

    public ChanceMarket() {
    }

    @Override
    public String toString() {
        return "ChanceMarket [id=" + id + ", name=" + name + ", order_types=" + order_types
                + ", order_sides=" + order_sides + ", bid=" + bid + ", ask=" + ask + ", max_total="
                + max_total + ", state=" + state + "]";
    }
}
