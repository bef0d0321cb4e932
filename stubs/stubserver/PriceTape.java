// Stand-in exchanges' trade tapes: each market's open (its price 24 hours earlier) and its current price at
// its last trade time (both with no volume), then every trade made on MarketData (its time, price, volume
// and side), kept per market in time order, so that candles and the websockets' volume figures are
// computed from the same series of prices that moved the tickers.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PriceTape {

    /** One trade on the tape. */
    public static class Tick {
        public final long time;
        public final double price, volume;
        public final boolean buy;

        Tick(long time, double price, double volume, boolean buy) {
            this.time = time;
            this.price = price;
            this.volume = volume;
            this.buy = buy;
        }
    }

    private static PriceTape instance;
    private final Map<String, List<Tick>> tapes = new ConcurrentHashMap<>();

    /** The tape, listening to MarketData from its first use on. */
    public static synchronized PriceTape get() {
        if (instance == null) {
            instance = new PriceTape();
            // each market's tape starts with its open, the price 24 hours before its last trade, and its
            // current price at that trade
            for (String exchange : new String[]{MarketData.UPBIT, MarketData.BITHUMB, MarketData.BINANCE,
                    MarketData.BINANCE_FUTURE, MarketData.BINANCE_US, MarketData.KUCOIN}) {
                for (MarketData.Market m : MarketData.get().markets(exchange)) {
                    synchronized (m) {
                        instance.add(m, new Tick(m.tradeTime - 86400000L, m.open, 0, true));
                        instance.add(m, new Tick(m.tradeTime, m.price, 0, true));
                    }
                }
            }
            MarketData.get().addListener(instance::record);
        }
        return instance;
    }

    private void record(MarketData.Market m) {
        Tick t;
        synchronized (m) {
            t = new Tick(m.tradeTime, m.price, m.lastVolume, m.lastSide.equals("BID"));
        }
        add(m, t);
    }

    private void add(MarketData.Market m, Tick t) {
        List<Tick> tape = tapes.computeIfAbsent(key(m.exchange, m.base, m.quote), k -> new ArrayList<>());
        synchronized (tape) {
            int i = tape.size();
            while (i > 0 && tape.get(i - 1).time > t.time) i--;
            tape.add(i, t);
        }
    }

    /** The market's trades from time on (inclusive), oldest first. */
    public List<Tick> since(MarketData.Market m, long time) {
        List<Tick> tape = tapes.get(key(m.exchange, m.base, m.quote));
        List<Tick> out = new ArrayList<>();
        if (tape == null) return out;
        synchronized (tape) {
            for (Tick t : tape) {
                if (t.time >= time) out.add(t);
            }
        }
        return out;
    }

    private static String key(String exchange, String base, String quote) {
        return exchange + ":" + base + "/" + quote;
    }
}
