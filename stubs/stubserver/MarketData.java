// Stand-in exchanges' market state: the markets each exchange lists, with names, prices and 24h volume,
// loaded from stubs/data/markets.json (directory from -Dstubs.data, default stubs/data) and changed by
// setPrice/trade, so every stand-in answer computed from it moves. The stand-ins add, subtract and multiply
// prices and volumes with plus, minus and times, on the numbers' decimals, as an exchange sends them.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MarketData {

    /** Exchange keys used in markets.json and by the stand-ins. */
    public static final String UPBIT = "upbit", BITHUMB = "bithumb", BINANCE = "binance",
            BINANCE_FUTURE = "binance_future", BINANCE_US = "binance_us", KUCOIN = "kucoin", COINBASE = "coinbase";

    public static class Coin {
        public String korean_name, english_name, twitter;
    }

    /** One market of one exchange: base coin quoted in quote (KRW, BTC, USDT, ...). */
    public static class Market {
        public String exchange, base, quote;
        public boolean trading = true;
        /** Last price; open is the price 24h ago (the previous close); volume is the 24h base volume. */
        public double price, open, high, low, volume;
        /** Last trade: its volume, its side ("BID" buy / "ASK" sell) and its time (ms). */
        public double lastVolume;
        public String lastSide = "BID";
        public long tradeTime;

        /** 24h change as a ratio: 0.05 for +5%. */
        public double changeRate() {
            return open == 0 ? 0 : (price - open) / open;
        }

        /** 24h traded value in the quote currency. */
        public double quoteVolume() {
            return times(volume, price);
        }
    }

    private static class DataFile {
        double usd2krw;
        Map<String, Coin> coins;
        Map<String, List<Market>> exchanges;
    }

    private static MarketData instance;

    /** The KRW price of one USD (USDT), for KRW premiums. */
    public volatile double usd2krw;
    public final Map<String, Coin> coins;
    private final Map<String, List<Market>> exchanges = new LinkedHashMap<>();
    private final List<Consumer<Market>> listeners = new CopyOnWriteArrayList<>();

    private MarketData(DataFile file) {
        usd2krw = file.usd2krw;
        coins = file.coins;
        long now = StubServers.now();
        for (Map.Entry<String, List<Market>> e : file.exchanges.entrySet()) {
            for (Market m : e.getValue()) {
                m.exchange = e.getKey();
                if (m.high == 0) m.high = Math.max(m.open, m.price);
                if (m.low == 0) m.low = Math.min(m.open, m.price);
                m.tradeTime = now;
            }
            exchanges.put(e.getKey(), new CopyOnWriteArrayList<>(e.getValue()));
        }
    }

    /** The shared state, loaded on first use. */
    public static synchronized MarketData get() {
        if (instance == null) instance = new MarketData(readData("markets.json", DataFile.class));
        return instance;
    }

    /** Reads a JSON file of the stand-ins' data directory (-Dstubs.data, default stubs/data). */
    public static <T> T readData(String name, java.lang.reflect.Type type) {
        Path p = Path.of(System.getProperty("stubs.data", "stubs/data"), name);
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            return Exchange.GSON.fromJson(r, TypeToken.get(type).getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<Market> markets(String exchange) {
        return exchanges.getOrDefault(exchange, new ArrayList<>());
    }

    /** The market, or null when the exchange does not list it. */
    public Market market(String exchange, String base, String quote) {
        for (Market m : markets(exchange)) {
            if (m.base.equals(base) && m.quote.equals(quote)) return m;
        }
        return null;
    }

    /** Whether some exchange lists a market of the coin. */
    public boolean lists(String symbol) {
        for (List<Market> markets : exchanges.values()) {
            for (Market m : markets) {
                if (m.base.equals(symbol)) return true;
            }
        }
        return false;
    }

    public Coin coin(String symbol) {
        Coin c = coins.get(symbol);
        if (c != null) return c;
        c = new Coin();
        c.korean_name = symbol;
        c.english_name = symbol;
        return c;
    }

    /** A trade of volume base units at price: moves the price, high/low and 24h volume. */
    public Market trade(String exchange, String base, String quote, double price, double volume, boolean buy) {
        return trade(exchange, base, quote, price, volume, buy, StubServers.now());
    }

    /** The same, made at time (ms): a scripted series can lay trades across minutes without waiting. */
    public Market trade(String exchange, String base, String quote, double price, double volume, boolean buy, long time) {
        Market m = market(exchange, base, quote);
        if (m == null) throw new IllegalArgumentException(exchange + " lists no " + base + "/" + quote);
        synchronized (m) {
            m.price = price;
            m.high = Math.max(m.high, price);
            m.low = Math.min(m.low, price);
            m.volume = plus(m.volume, volume);
            m.lastVolume = volume;
            m.lastSide = buy ? "BID" : "ASK";
            m.tradeTime = time;
        }
        for (Consumer<Market> l : listeners) l.accept(m);
        return m;
    }

    public Market setPrice(String exchange, String base, String quote, double price) {
        return trade(exchange, base, quote, price, 0, true);
    }

    /** a + b on the decimals of the two, as an exchange adds prices or volumes: no binary remainder. */
    public static double plus(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a - b on the decimals of the two, as an exchange gives a price change: 216 - 204.7 is 11.3. */
    public static double minus(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a * b (a price times a volume or a rate) on the decimals of the two together, at most 8. */
    public static double times(double a, double b) {
        BigDecimal product = BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
        return (product.scale() > 8 ? product.setScale(8, RoundingMode.HALF_UP) : product).doubleValue();
    }

    /** Called after every trade/setPrice (e.g. to push it to open WebSockets). */
    public void addListener(Consumer<Market> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<Market> listener) {
        listeners.remove(listener);
    }
}
