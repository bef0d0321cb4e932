package sylerio.isi.com.sylerio.beans.websocket;

/**
 * Trade frame of the Upbit websocket, filled by Gson from the frame's keys. trade_volume and
 * trade_timestamp (epoch milliseconds) stay strings; ask_bid is "ASK" or "BID".
 */
public class Trade {
    String type;
    String code;
    double trade_price;
    String trade_volume;
    String ask_bid;
    String trade_timestamp;

    public String getCode() {
        return code;
    }

    public double getTrade_price() {
        return trade_price;
    }

    public String getTrade_volume() {
        return trade_volume;
    }

    public String getAsk_bid() {
        return ask_bid;
    }

    public String getTrade_timestamp() {
        return trade_timestamp;
    }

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

    @Override
    public String toString() {
        return "Trade [type=" + type + ", code=" + code + ", trade_price=" + trade_price + ", trade_volume="
                + trade_volume + ", ask_bid=" + ask_bid + ", trade_timestamp=" + trade_timestamp + "]";
    }
}
