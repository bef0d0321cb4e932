package sylerio.isi.com.sylerio.beans.websocket;

/**
 * One price level of an Upbit order book frame (an element of orderbook_units). Prices are
 * doubles and sizes stay strings, as OrderBook.getOrderBookUnitItems reads them.
 */
public class OrderBookUnit {
    double ask_price;
    double bid_price;
    String ask_size;
    String bid_size;

    public double getAsk_price() {
        return ask_price;
    }

    public double getBid_price() {
        return bid_price;
    }

    public String getAsk_size() {
        return ask_size;
    }

    public String getBid_size() {
        return bid_size;
    }

    @Override
    public String toString() {
        return "OrderBookUnit [ask_price=" + ask_price + ", bid_price=" + bid_price + ", ask_size=" + ask_size
                + ", bid_size=" + bid_size + "]";
    }
}
