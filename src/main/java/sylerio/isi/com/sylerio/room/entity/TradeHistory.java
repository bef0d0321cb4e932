/*
 * Plain row object for the trade_history table. Every column is a public field, and most also have
 * a getter and setter pair, so a row can be filled either way before it is stored.
 */
package sylerio.isi.com.sylerio.room.entity;

/**
 * One large trade seen on an exchange's trade stream (table trade_history). timestamp is the
 * trade's epoch milliseconds as text, ask_bid is "ASK" or "BID", and krw_volume, the traded amount
 * in won, is stored in the column named volume.
 */
public class TradeHistory {
    public long id;
    public String exchange;
    /**
     * Kept as text, so comparing or sorting it as a string matches numeric order only while every
     * value has the same number of digits.
     */
    public String timestamp;
    public String market;
    public double price_change_rate;
    /**
     * The getter and setter keep the krw_ name even though the column is named volume.
     */
    public double krw_volume;
    public String ask_bid;
    public double trade_price;

    public TradeHistory() {

    }

    /**
     * exchange is the only column with a setter and no getter, so it is read through the public
     * field.
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public double getPrice_change_rate() {
        return price_change_rate;
    }

    public void setPrice_change_rate(double price_change_rate) {
        this.price_change_rate = price_change_rate;
    }

    public double getKrw_volume() {
        return krw_volume;
    }

    public void setKrw_volume(double krw_volume) {
        this.krw_volume = krw_volume;
    }

    public String getAsk_bid() {
        return ask_bid;
    }

    public void setAsk_bid(String ask_bid) {
        this.ask_bid = ask_bid;
    }

    public double getTrade_price() {
        return trade_price;
    }

    public void setTrade_price(double trade_price) {
        this.trade_price = trade_price;
    }

    /**
     * Lists every field, id included, so a logged row can be matched to its stored row.
     */
    @Override
    public String toString() {
        return "TradeHistory{" +
                "id=" + id +
                ", exchange='" + exchange + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", market='" + market + '\'' +
                ", price_change_rate=" + price_change_rate +
                ", krw_volume=" + krw_volume +
                ", ask_bid='" + ask_bid + '\'' +
                ", trade_price=" + trade_price +
                '}';
    }
}
