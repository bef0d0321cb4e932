/*
 * Holds one executed trade as plain fields with getters and setters. Most values are Strings. Only
 * trade_price and the four extra figures are doubles, so values such as trade_volume and
 * prev_closing_price must be parsed before any arithmetic.
 */
package sylerio.isi.com.sylerio.beans;

public class Trade {
    // 체결 타입
    String type;
    // 체결 마켓 코드
    String code;
    // 타임스탬프
    String timestamp;
    // 체결 일자
    String trade_date;
    // 체결 시각
    String trade_time;
    /**
     * Kept as a String like timestamp, so comparing trade times compares text unless the caller
     * parses the value.
     */
    String trade_timestamp;
    // 체결 가격
    double trade_price;
    // 체결 양
    String trade_volume;
    // 매수/매도 구분
    String ask_bid;
    // 전일 종가
    String prev_closing_price;
    // 전일 대비
    String change;
    // 전일 대비 가격
    String change_price;
    // 체결 번호
    String sequential_id;
    // 스트림 타입
    String stream_type;

    /**
     * Neither price_count nor the change-rate and volume doubles below are computed from the other
     * fields. Each stays 0.0 until its setter is called.
     */
    double price_count;

    // 상승률
    double price_change_rate;

    // KRW 볼륨
    double krw_volume;
    // USD 볼륨
    double usd_volume;


    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getTrade_date() {
        return trade_date;
    }
    public void setTrade_date(String trade_date) {
        this.trade_date = trade_date;
    }
    public String getTrade_time() {
        return trade_time;
    }
    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }
    public String getTrade_timestamp() {
        return trade_timestamp;
    }
    public void setTrade_timestamp(String trade_timestamp) {
        this.trade_timestamp = trade_timestamp;
    }
    public double getTrade_price() {
        return trade_price;
    }
    public void setTrade_price(double trade_price) {
        this.trade_price = trade_price;
    }
    /**
     * Returned as the raw String, so it must be parsed, e.g. with Double.parseDouble, before it is
     * combined with trade_price.
     */
    public String getTrade_volume() {
        return trade_volume;
    }
    public void setTrade_volume(String trade_volume) {
        this.trade_volume = trade_volume;
    }
    public String getAsk_bid() {
        return ask_bid;
    }
    public void setAsk_bid(String ask_bid) {
        this.ask_bid = ask_bid;
    }
    public String getPrev_closing_price() {
        return prev_closing_price;
    }
    public void setPrev_closing_price(String prev_closing_price) {
        this.prev_closing_price = prev_closing_price;
    }
    /**
     * change is a String code, not a number; change_price holds the amount separately, also as a
     * String.
     */
    public String getChange() {
        return change;
    }
    public void setChange(String change) {
        this.change = change;
    }
    public String getChange_price() {
        return change_price;
    }
    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }
    public String getSequential_id() {
        return sequential_id;
    }
    public void setSequential_id(String sequential_id) {
        this.sequential_id = sequential_id;
    }
    public String getStream_type() {
        return stream_type;
    }
    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public double getKrw_volume() {
        return krw_volume;
    }

    public void setKrw_volume(double krw_volume) {
        this.krw_volume = krw_volume;
    }

    public double getUsd_volume() {
        return usd_volume;
    }

    public void setUsd_volume(double usd_volume) {
        this.usd_volume = usd_volume;
    }

    public double getPrice_count() {
        return price_count;
    }
    public void setPrice_count(double price_count) {
        this.price_count = price_count;
    }
    public double getPrice_change_rate() {
        return price_change_rate;
    }
    public void setPrice_change_rate(double price_change_rate) {
        this.price_change_rate = price_change_rate;
    }
    /**
     * Prints the fourteen String and trade_price fields but leaves out price_count,
     * price_change_rate, krw_volume and usd_volume, so those never show in this output.
     */
    @Override
    public String toString() {
        return "Trade [type=" + type + ", code=" + code + ", timestamp=" + timestamp + ", trade_date=" + trade_date
                + ", trade_time=" + trade_time + ", trade_timestamp=" + trade_timestamp + ", trade_price="
                + trade_price + ", trade_volume=" + trade_volume + ", ask_bid=" + ask_bid + ", prev_closing_price="
                + prev_closing_price + ", change=" + change + ", change_price=" + change_price + ", sequential_id="
                + sequential_id + ", stream_type=" + stream_type + "]";
    }

}
