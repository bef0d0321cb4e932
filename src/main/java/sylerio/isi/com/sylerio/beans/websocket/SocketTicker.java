package sylerio.isi.com.sylerio.beans.websocket;

/**
 * Ticker frame of the Upbit websocket, filled by Gson from the frame's keys. Only trade_price is a
 * double; the opening price and the 24h traded amount stay strings and are parsed by the caller.
 */
public class SocketTicker {
    String type;
    String code;
    double trade_price;
    String opening_price;
    String acc_trade_price_24h;

    public String getCode() {
        return code;
    }

    public double getTrade_price() {
        return trade_price;
    }

    public String getOpening_price() {
        return opening_price;
    }

    public String getAcc_trade_price_24h() {
        return acc_trade_price_24h;
    }

    @Override
    public String toString() {
        return "SocketTicker [type=" + type + ", code=" + code + ", trade_price=" + trade_price
                + ", opening_price=" + opening_price + ", acc_trade_price_24h=" + acc_trade_price_24h + "]";
    }
}
