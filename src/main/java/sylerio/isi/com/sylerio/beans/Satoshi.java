/*
 * Associates an exchange name string with one ExchangeItem, both given at construction and
 * replaceable through setters. toString embeds the item's own toString, so its output depends on
 * ExchangeItem.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.beans.exchange.ExchangeItem;

public class Satoshi {
    String exchange;
    ExchangeItem exchangeItem;

    /**
     * Stores both references as given, with no null checks.
     */
    public Satoshi(String exchange, ExchangeItem exchangeItem){
        this.exchange = exchange;
        this.exchangeItem = exchangeItem;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public ExchangeItem getExchangeItem() {
        return exchangeItem;
    }

    public void setExchangeItem(ExchangeItem exchangeItem) {
        this.exchangeItem = exchangeItem;
    }

    @Override
    public String toString() {
        return "Satoshi{" +
                "exchange='" + exchange + '\'' +
                ", exchangeItem=" + exchangeItem +
                '}';
    }
}
