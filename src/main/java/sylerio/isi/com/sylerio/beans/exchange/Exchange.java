/*
 * Holds one exchange name with a map from keys to ExchangeItem records. The constructor and
 * setData keep the given map reference itself, so later changes made to that map elsewhere show
 * through getData.
 */
package sylerio.isi.com.sylerio.beans.exchange;

import java.util.Map;

public class Exchange {
    String exchange;
    Map<String, ExchangeItem> data;

    public Exchange(String exchange, Map<String, ExchangeItem> data) {
        this.exchange = exchange;
        this.data = data;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public Map<String, ExchangeItem> getData() {
        return data;
    }

    public void setData(Map<String, ExchangeItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Exchange{" +
                "exchange='" + exchange + '\'' +
                ", data=" + data +
                '}';
    }
}
