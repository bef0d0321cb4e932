// Stand-in exchanges' trading accounts (for UpbitTrade and BithumbTrade): an account's keys, its balances
// (free and locked, with the average buy price) and its orders. An order fills at once against MarketData's
// current price when it can (a market order always, a limit order when its price reaches the market); a
// limit order left open locks its funds until it fills on a later price move or is cancelled.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TradeAccount {

    /** Why an order was refused: the protocol stand-ins answer each in their exchange's words. */
    public static class Refused extends Exception {
        public static final String NO_MARKET = "no_market", INVALID = "invalid", UNDER_MIN = "under_min",
                INSUFFICIENT = "insufficient";
        public final String reason;

        Refused(String reason) {
            super(reason);
            this.reason = reason;
        }
    }

    public static class Order {
        public final String id, base, quote, side, type;
        /** price: the limit price, or the quote amount to spend for a "price" (market buy) order; volume: base units. */
        public final double price, volume;
        public final long created = StubServers.now();
        /** wait, done or cancel. */
        public String state = "wait";
        public double executedVolume, executedPrice, paidFee, reserved;

        Order(String id, String base, String quote, String side, String type, double price, double volume) {
            this.id = id;
            this.base = base;
            this.quote = quote;
            this.side = side;
            this.type = type;
            this.price = price;
            this.volume = volume;
        }

        public boolean isBid() {
            return side.equals("bid");
        }
    }

    private static final Map<String, TradeAccount> accounts = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong();

    static {
        MarketData.get().addListener(TradeAccount::priceMoved);
    }

    public final String exchange, accessKey, secretKey;
    final double fee;
    /** currency -> {free, locked, average buy price} */
    private final Map<String, double[]> wallet = new TreeMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> nonces = new HashSet<>();

    private TradeAccount(String exchange, String accessKey, String secretKey, double fee) {
        this.exchange = exchange;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.fee = fee;
    }

    /** A new empty account (replacing any with the same exchange and access key). */
    static TradeAccount create(String exchange, String accessKey, String secretKey, double fee) {
        TradeAccount a = new TradeAccount(exchange, accessKey, secretKey, fee);
        accounts.put(exchange + " " + accessKey, a);
        return a;
    }

    static TradeAccount find(String exchange, String accessKey) {
        return accessKey == null ? null : accounts.get(exchange + " " + accessKey);
    }

    public synchronized TradeAccount deposit(String currency, double amount) {
        entry(currency)[0] = round(entry(currency)[0] + amount);
        return this;
    }

    /** The free (orderable) balance. */
    public synchronized double balance(String currency) {
        return entry(currency)[0];
    }

    public synchronized double locked(String currency) {
        return entry(currency)[1];
    }

    public synchronized double avgBuyPrice(String currency) {
        return entry(currency)[2];
    }

    /** Currencies held (free or locked). */
    public synchronized List<String> currencies() {
        List<String> list = new ArrayList<>();
        wallet.forEach((c, e) -> {
            if (e[0] > 0 || e[1] > 0) list.add(c);
        });
        return list;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized Order order(String id) {
        return id == null ? null : orders.get(id);
    }

    /** False when the nonce was used before by this account. */
    synchronized boolean useNonce(String nonce) {
        return nonces.add(nonce);
    }

    /** Places an order, locks what it needs and fills it as far as the current price allows. */
    synchronized Order place(String base, String quote, String side, String type, double price, double volume, double minTotal) throws Refused {
        double market = price(base, quote);
        boolean bid = side.equals("bid");
        boolean valid = type.equals("limit") ? price > 0 && volume > 0
                : type.equals("price") ? bid && price > 0 : type.equals("market") && volume > 0;
        if (!valid || !(bid || side.equals("ask"))) throw new Refused(Refused.INVALID);
        double total = type.equals("price") ? price : volume * (type.equals("limit") ? price : market);
        if (total < minTotal) throw new Refused(Refused.UNDER_MIN);
        double need = bid ? round(total * (1 + fee)) : round(volume);
        double[] from = entry(bid ? quote : base);
        if (from[0] < need) throw new Refused(Refused.INSUFFICIENT);
        from[0] = round(from[0] - need);
        from[1] = round(from[1] + need);
        Order o = new Order(String.valueOf(ids.incrementAndGet()), base, quote, side, type, price, round(volume));
        o.reserved = need;
        orders.put(o.id, o);
        fill(o, market);
        return o;
    }

    /** Cancels an open order and frees what it locked; false when the order is not open. */
    synchronized boolean cancel(Order o) {
        if (o == null || !o.state.equals("wait")) return false;
        double[] from = entry(o.isBid() ? o.quote : o.base);
        from[1] = round(from[1] - o.reserved);
        from[0] = round(from[0] + o.reserved);
        o.reserved = 0;
        o.state = "cancel";
        return true;
    }

    private void fill(Order o, double market) {
        if (!o.state.equals("wait") || (o.type.equals("limit") && (o.isBid() ? o.price < market : o.price > market))) return;
        double volume = o.type.equals("price") ? round(o.price / market) : o.volume;
        double funds = MarketData.times(volume, market), paid = round(funds * fee);
        double[] q = entry(o.quote), b = entry(o.base);
        if (o.isBid()) {
            q[1] = round(q[1] - o.reserved);
            q[0] = round(q[0] + o.reserved - funds - paid);
            b[2] = ((b[0] + b[1]) * b[2] + funds) / (b[0] + b[1] + volume);
            b[0] = round(b[0] + volume);
        } else {
            b[1] = round(b[1] - o.reserved);
            q[0] = round(q[0] + funds - paid);
        }
        o.reserved = 0;
        o.executedVolume = volume;
        o.executedPrice = market;
        o.paidFee = paid;
        o.state = "done";
    }

    private static void priceMoved(MarketData.Market m) {
        for (TradeAccount a : accounts.values()) {
            if (!a.exchange.equals(m.exchange)) continue;
            synchronized (a) {
                for (Order o : a.orders.values()) {
                    if (o.base.equals(m.base) && o.quote.equals(m.quote)) a.fill(o, m.price);
                }
            }
        }
    }

    /** The market's current price. */
    double price(String base, String quote) throws Refused {
        MarketData.Market m = MarketData.get().market(exchange, base, quote);
        if (m == null) throw new Refused(Refused.NO_MARKET);
        synchronized (m) {
            return m.price;
        }
    }

    private double[] entry(String currency) {
        return wallet.computeIfAbsent(currency, c -> new double[3]);
    }

    static double round(double d) {
        return BigDecimal.valueOf(d).setScale(8, RoundingMode.HALF_EVEN).doubleValue();
    }
}
