/*
 * One row of one order book side, as built by OrderBook.getOrderBookUnitItems. It holds the price,
 * the size as text, the percent change from a base price as text, the side, and a max_size that is
 * the same for every row from one call.
 */
package sylerio.isi.com.sylerio.beans.websocket;

public class OrderBookItem {
    /**
     * These match the literal strings "ask" and "bid" that getOrderBookUnitItems passes as the
     * type.
     */
    public static final String TYPE_ASK = "ask";
    public static final String TYPE_BID = "bid";

    double price;
    String size;
    String chgrate;
    String type;

    double max_size;

    public OrderBookItem(double price, String size, String chgrate, double max_size, String type) {
        this.price = price;
        this.size = size;
        this.chgrate = chgrate;
        this.max_size = max_size;
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getChgrate() {
        return chgrate;
    }

    /**
     * Adds the percent sign to the stored text, so "1.00" becomes "1.00%".
     */
    public String getChgrateStr()
    {
        return chgrate + "%";
    }

    public void setChgrate(String chgrate) {
        this.chgrate = chgrate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMax_size() {
        return max_size;
    }

    public void setMax_size(double max_size) {
        this.max_size = max_size;
    }

    /**
     * max_size is left out of this text.
     */
    @Override
    public String toString() {
        return "OrderBookUnitItem{" +
                "price='" + price + '\'' +
                ", size='" + size + '\'' +
                ", chgrate='" + chgrate + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

}
