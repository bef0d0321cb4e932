/*
 * Holds KRW totals as primitive doubles and per-currency amounts as boxed Doubles; toString
 * reports only the three KRW fields.
 */
package sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans;

public class Balance {
    public double total_krw;
    public double in_use_krw;
    public double available_krw;
    /**
     * These boxed fields stay null until assigned, while the KRW fields above default to 0.
     */
    public Double total_currency;
    public Double in_use_currency;
    public Double available_currency;
    public Double xcoin_last_currency;

    public Balance() {
    }

    @Override
    public String toString() {
        return "Balance{" +
                "total_krw=" + total_krw +
                ", in_use_krw=" + in_use_krw +
                ", available_krw=" + available_krw +
                '}';
    }
}
