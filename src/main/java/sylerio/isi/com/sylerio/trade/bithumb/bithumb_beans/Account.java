/*
 * Plain data holder for one exchange account's currencies, fee, balance and creation time. Its
 * toString prints all six fields for logging and wraps created and balance in single quotes.
 */
package sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans;

public class Account {
    public long created; //등록 시각
    public String account_id;
    public String order_currency; //주문 통화
    public String payment_currency; //결제 통화
    public double trade_fee; //거래 수수료(수수료가 없을 시 0 반환)
    public double balance;

    public Account() {
    }

    @Override
    public String toString() {
        return "Account{" +
                "created='" + created + '\'' +
                ", account_id=" + account_id +
                ", order_currency=" + order_currency +
                ", payment_currency=" + payment_currency +
                ", trade_fee=" + trade_fee +
                ", balance='" + balance + '\'' +
                '}';
    }
}
