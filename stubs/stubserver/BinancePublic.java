// Stand-in for Binance's public REST APIs: exchangeInfo of spot (https://api1.binance.com/api/v3/),
// USD-M futures (https://fapi.binance.com/fapi/v1/) and Binance US (https://api.binance.us/api/v3/),
// computed from MarketData's "binance", "binance_future" and "binance_us" markets; and their combined
// kline streams (wss://stream.binance.com:9443, wss://fstream.binance.com, wss://stream.binance.us:9443,
// /stream?streams=<symbol>@kline_<interval>/...): each trade on a subscribed market sends its current
// candle, computed from the market's PriceTape, as {"stream":..,"data":{"e":"kline",..,"s":..,"k":{..}}}.
package stubserver;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BinancePublic {

    static void install() {
        StubServers.register("api1.binance.com", "/api/v3/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE)));
        StubServers.register("fapi.binance.com", "/fapi/v1/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE_FUTURE)));
        StubServers.register("api.binance.us", "/api/v3/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE_US)));
        StubServers.register("stream.binance.com", "/stream", ex -> stream(ex, MarketData.BINANCE));
        StubServers.register("fstream.binance.com", "/stream", ex -> stream(ex, MarketData.BINANCE_FUTURE));
        StubServers.register("stream.binance.us", "/stream", ex -> stream(ex, MarketData.BINANCE_US));
        PriceTape.get();
        MarketData.get().addListener(BinancePublic::push);
    }

    static Map<String, Object> exchangeInfo(String exchange) {
        List<Map<String, Object>> symbols = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(exchange)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("symbol", symbol(m));
            if (exchange.equals(MarketData.BINANCE_FUTURE)) {
                s.put("pair", symbol(m));
                s.put("contractType", "PERPETUAL");
            }
            s.put("status", m.trading ? "TRADING" : "BREAK");
            s.put("baseAsset", m.base);
            s.put("quoteAsset", m.quote);
            symbols.add(s);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("timezone", "UTC");
        info.put("serverTime", StubServers.now());
        info.put("symbols", symbols);
        return info;
    }

    public static String symbol(MarketData.Market m) {
        return m.base + m.quote;
    }

    // ---- kline streams ----

    /** One kline stream of a socket: its name, market and interval. */
    private static class Kline {
        final String name, interval;
        final MarketData.Market market;

        Kline(String name, MarketData.Market market, String interval) {
            this.name = name;
            this.market = market;
            this.interval = interval;
        }
    }

    /** Open sockets and their kline streams. */
    private static final Map<WebSocket, List<Kline>> sockets = new ConcurrentHashMap<>();

    static void stream(Exchange ex, String exchange) throws Exception {
        List<Kline> klines = new ArrayList<>();
        for (String name : ex.query.getOrDefault("streams", "").split("/")) {
            int at = name.indexOf("@kline_");
            if (at < 0) continue;
            for (MarketData.Market m : MarketData.get().markets(exchange)) {
                if (symbol(m).equalsIgnoreCase(name.substring(0, at))) klines.add(new Kline(name, m, name.substring(at + 7)));
            }
        }
        if (!ex.isWebSocket() || klines.isEmpty()) {
            ex.json(400, Map.of("code", -1121, "msg", "Invalid symbol."));
            return;
        }
        WebSocket ws = ex.upgrade(new WebSocket.Listener() {
            @Override
            public void onClose(WebSocket ws) {
                sockets.remove(ws);
            }
        });
        sockets.put(ws, klines);
    }

    /** A trade sends the market's current candle to every socket with a stream of it. */
    static void push(MarketData.Market m) {
        for (Map.Entry<WebSocket, List<Kline>> s : sockets.entrySet()) {
            for (Kline k : s.getValue()) {
                if (k.market != m) continue;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("e", "kline");
                data.put("E", StubServers.now());
                data.put("s", symbol(m));
                data.put("k", kline(m, k.interval));
                try {
                    s.getKey().sendText(Exchange.GSON.toJson(Map.of("stream", k.name, "data", data)));
                } catch (IOException e) {
                    sockets.remove(s.getKey());
                }
            }
        }
    }

    /** Binance's kline object of the market's current candle (numbers as strings, as Binance sends them). */
    static Map<String, Object> kline(MarketData.Market m, String interval) {
        Candle c = Candle.of(m, interval.substring(interval.length() - 1), Integer.parseInt(interval.substring(0, interval.length() - 1)));
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("t", c.start);
        k.put("T", c.end - 1);
        k.put("s", symbol(m));
        k.put("i", interval);
        k.put("o", num(c.open));
        k.put("c", num(c.close));
        k.put("h", num(c.high));
        k.put("l", num(c.low));
        k.put("v", num(c.volume));
        k.put("n", c.trades);
        k.put("x", false);
        k.put("q", num(c.quoteVolume));
        k.put("V", num(c.takerVolume));
        k.put("Q", num(c.takerQuoteVolume));
        k.put("B", "0");
        return k;
    }

    static String num(double d) {
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** Sockets now streaming the market's klines (a test waits for the app's connection). */
    public static int subscribed(String exchange, String symbol) {
        int n = 0;
        for (List<Kline> klines : sockets.values()) {
            for (Kline k : klines) {
                if (k.market.exchange.equals(exchange) && symbol(k.market).equals(symbol)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** Closes every stream socket of the exchange, as Binance does at its 24-hour limit. */
    public static void dropConnections(String exchange) throws IOException {
        for (Map.Entry<WebSocket, List<Kline>> s : sockets.entrySet()) {
            if (s.getValue().get(0).market.exchange.equals(exchange)) {
                sockets.remove(s.getKey());
                s.getKey().close();
            }
        }
    }

    /**
     * One candle of a market from its PriceTape: the interval (n units of m, h, d, w or M, in UTC)
     * that holds the market's last trade. It opens at the last price before it or before its first trade (a
     * price with no volume is no trade; the first trade's when the tape has none) and takes in every trade
     * of the interval.
     */
    static class Candle {
        long start, end;
        double open, close, high, low, volume, quoteVolume, takerVolume, takerQuoteVolume;
        int trades;

        static Candle of(MarketData.Market m, String unit, int n) {
            Candle c = new Candle();
            ZonedDateTime at;
            synchronized (m) {
                at = Instant.ofEpochMilli(m.tradeTime).atZone(ZoneOffset.UTC);
            }
            ZonedDateTime start;
            switch (unit) {
                case "M":
                    start = at.toLocalDate().withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC);
                    c.end = start.plusMonths(n).toInstant().toEpochMilli();
                    break;
                case "w":
                    start = at.toLocalDate().with(java.time.DayOfWeek.MONDAY).atStartOfDay(ZoneOffset.UTC);
                    c.end = start.plusWeeks(n).toInstant().toEpochMilli();
                    break;
                default:
                    long size = n * (unit.equals("m") ? 60_000L : unit.equals("h") ? 3_600_000L : 86_400_000L);
                    start = Instant.ofEpochMilli(at.toInstant().toEpochMilli() / size * size).atZone(ZoneOffset.UTC);
                    c.end = start.toInstant().toEpochMilli() + size;
            }
            c.start = start.toInstant().toEpochMilli();
            c.open = Double.NaN;
            boolean first = true;
            for (PriceTape.Tick t : PriceTape.get().since(m, 0)) {
                if (t.time >= c.end) break;
                if (t.time < c.start || first && t.volume == 0) {
                    c.open = t.price;
                    continue;
                }
                if (first) {
                    if (Double.isNaN(c.open)) c.open = t.price;
                    c.high = c.low = c.open;
                    first = false;
                }
                c.high = Math.max(c.high, t.price);
                c.low = Math.min(c.low, t.price);
                c.close = t.price;
                c.volume = MarketData.plus(c.volume, t.volume);
                c.quoteVolume = MarketData.plus(c.quoteVolume, MarketData.times(t.volume, t.price));
                if (t.buy) {
                    c.takerVolume = MarketData.plus(c.takerVolume, t.volume);
                    c.takerQuoteVolume = MarketData.plus(c.takerQuoteVolume, MarketData.times(t.volume, t.price));
                }
                if (t.volume > 0) c.trades++;
            }
            return c;
        }
    }
}
