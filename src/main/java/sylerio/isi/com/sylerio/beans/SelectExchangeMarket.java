package sylerio.isi.com.sylerio.beans;

/**
 * One market of a coin on one exchange, e.g. ("upbit", "KRW-ETH") or ("bithumb", "ETH_KRW").
 */
public class SelectExchangeMarket {
    String exchange;
    String market;

    public SelectExchangeMarket(String exchange, String market) {
        this.exchange = exchange;
        this.market = market;
    }

    public String getExchange() {
        return exchange;
    }

    public String getMarket() {
        return market;
    }

    @Override
    public String toString() {
        return "SelectExchangeMarket{" +
                "exchange='" + exchange + '\'' +
                ", market='" + market + '\'' +
                '}';
    }
}
