package sylerio.isi.com.sylerio.beans.websocket;

/**
 * Trade frame of the Upbit websocket, filled by Gson from the frame's keys: the fields of
 * beans.Trade, plus the price formatting the trade list binds.
 */
public class Trade extends sylerio.isi.com.sylerio.beans.Trade {

    /**
     * Same rule as OrderBook.parsePrice: markets whose code starts with "BTC-" get eight decimals,
     * others two decimals below 100 and none from 100 up. getCode() must not be null.
     */
    public String parsePrice(double price) {
        if (this.getCode().split("-")[0].equals("BTC")) {
            return String.format("%.8f", price);
        } else {
            if (price < 100)
                return String.format("%.2f", price);
            else
                return String.format("%.0f", price);
        }
    }
}
