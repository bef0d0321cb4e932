// Stand-in for Upbit's public REST API (https://api.upbit.com/v1/): market/all, ticker?markets= and
// candles (minutes/{n}, days, weeks, months), computed from MarketData's "upbit" markets and their
// PriceTape (codes are QUOTE-BASE, e.g. KRW-BTC); its websocket (wss://api.upbit.com/websocket/v1:
// ticker, trade and orderbook as binary frames of UTF-8 JSON, a snapshot on subscribe, then every
// trade); and the market caps of https://crix-api-cdn.upbit.com/v1/crix/marketcap (price times the
// circulating supply of stubs/data/upbit-supply.json).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UpbitPublic {

    static final String HOST = "api.upbit.com";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd"), TIME = DateTimeFormatter.ofPattern("HHmmss");
    private static final ZoneId KST = ZoneId.of("Asia/Seoul");

    static void install() {
        StubServers.register(HOST, "/v1/market/all", ex -> ex.json(marketAll()));
        StubServers.register(HOST, "/v1/ticker", UpbitPublic::ticker);
        StubServers.register(HOST, "/v1/candles/", UpbitPublic::candles);
        StubServers.register(HOST, "/websocket/v1", UpbitPublic::websocket);
        StubServers.register("crix-api-cdn.upbit.com", "/v1/crix/marketcap", ex -> ex.json(marketcap()));
        PriceTape.get();
        MarketData.get().addListener(UpbitPublic::push);
    }

    static List<Map<String, Object>> marketAll() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.UPBIT)) {
            MarketData.Coin c = MarketData.get().coin(m.base);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("market", code(m));
            item.put("korean_name", c.korean_name);
            item.put("english_name", c.english_name);
            list.add(item);
        }
        return list;
    }

    static void ticker(Exchange ex) throws Exception {
        String markets = ex.param("markets");
        if (markets == null || markets.isEmpty()) {
            ex.json(400, error(400, "markets is required"));
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : markets.split(",")) {
            String[] qb = code.trim().split("-");
            MarketData.Market m = qb.length == 2 ? MarketData.get().market(MarketData.UPBIT, qb[1], qb[0]) : null;
            if (m == null) {
                ex.json(404, error(404, "Code not found"));
                return;
            }
            list.add(ticker(m));
        }
        ex.json(list);
    }

    public static String code(MarketData.Market m) {
        return m.quote + "-" + m.base;
    }

    /** Upbit's ticker object for the market (REST ticker; the websocket ticker has the same fields). */
    public static Map<String, Object> ticker(MarketData.Market m) {
        Map<String, Object> t = new LinkedHashMap<>();
        synchronized (m) {
            Instant at = Instant.ofEpochMilli(m.tradeTime);
            double diff = MarketData.minus(m.price, m.open);
            t.put("market", code(m));
            t.put("trade_date", DATE.format(at.atZone(ZoneOffset.UTC)));
            t.put("trade_time", TIME.format(at.atZone(ZoneOffset.UTC)));
            t.put("trade_date_kst", DATE.format(at.atZone(KST)));
            t.put("trade_time_kst", TIME.format(at.atZone(KST)));
            t.put("trade_timestamp", m.tradeTime);
            t.put("opening_price", m.open);
            t.put("high_price", m.high);
            t.put("low_price", m.low);
            t.put("trade_price", m.price);
            // Upbit gives the previous day's closing price here. This stub reuses the opening
            // price, so every change field is measured from the open, not from a prior close.
            t.put("prev_closing_price", m.open);
            t.put("change", diff > 0 ? "RISE" : diff < 0 ? "FALL" : "EVEN");
            t.put("change_price", Math.abs(diff));
            t.put("change_rate", Math.abs(m.changeRate()));
            t.put("signed_change_price", diff);
            t.put("signed_change_rate", m.changeRate());
            t.put("trade_volume", m.lastVolume);
            t.put("acc_trade_price", m.quoteVolume());
            // On Upbit the _24h totals cover a rolling 24 hours, while the plain totals run from
            // 00:00 UTC. This stub gives both fields the same values.
            t.put("acc_trade_price_24h", m.quoteVolume());
            t.put("acc_trade_volume", m.volume);
            t.put("acc_trade_volume_24h", m.volume);
            // Upbit reports the 52-week high and low with the dates they were reached. This stub
            // gives the current high and low, dated with the last trade.
            t.put("highest_52_week_price", m.high);
            t.put("highest_52_week_date", DATE.format(at.atZone(KST)));
            t.put("lowest_52_week_price", m.low);
            t.put("lowest_52_week_date", DATE.format(at.atZone(KST)));
            t.put("timestamp", StubServers.now());
        }
        return t;
    }

    // ---- candles ----

    private static final DateTimeFormatter CANDLE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), TRADE_TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** candles/minutes/{n}, candles/days, candles/weeks, candles/months ?market=&count= (newest first). */
    static void candles(Exchange ex) throws Exception {
        String unit = ex.path.substring("/v1/candles/".length());
        String code = ex.param("market");
        String[] qb = code == null ? new String[0] : code.split("-");
        MarketData.Market m = qb.length == 2 ? MarketData.get().market(MarketData.UPBIT, qb[1], qb[0]) : null;
        int minutes = 0;
        if (unit.startsWith("minutes/")) {
            minutes = Integer.parseInt(unit.substring("minutes/".length()));
            if (!List.of(1, 3, 5, 10, 15, 30, 60, 240).contains(minutes)) {
                ex.json(404, error(404, "Not Found"));
                return;
            }
        } else if (!List.of("days", "weeks", "months").contains(unit)) {
            ex.json(404, error(404, "Not Found"));
            return;
        }
        if (m == null) {
            ex.json(404, error(404, "Code not found"));
            return;
        }
        // Upbit also takes a to parameter to page back through older candles. This stub ignores it
        // and always ends at the newest candle.
        int count = Math.min(200, ex.param("count") == null ? 1 : Integer.parseInt(ex.param("count")));
        ex.json(candles(m, unit, minutes, count));
    }

    /** The market's candles of the unit from its tape: newest first, at most count. */
    public static List<Map<String, Object>> candles(MarketData.Market m, String unit, int minutes, int count) {
        List<Map<String, Object>> ascending = new ArrayList<>();
        Map<String, Object> c = null;
        long bucket = Long.MIN_VALUE;
        double acc = 0, accVolume = 0, prevClose = m.open;
        for (PriceTape.Tick t : PriceTape.get().since(m, 0)) {
            ZonedDateTime utc = Instant.ofEpochMilli(t.time).atZone(ZoneOffset.UTC);
            ZonedDateTime start = minutes > 0 ? Instant.ofEpochMilli(t.time / (minutes * 60000L) * (minutes * 60000L)).atZone(ZoneOffset.UTC)
                    : unit.equals("days") ? utc.truncatedTo(ChronoUnit.DAYS)
                    : unit.equals("weeks") ? utc.truncatedTo(ChronoUnit.DAYS).with(DayOfWeek.MONDAY)
                    : utc.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
            if (start.toInstant().toEpochMilli() != bucket) {
                if (c != null) prevClose = (double) c.get("trade_price");
                bucket = start.toInstant().toEpochMilli();
                acc = 0;
                accVolume = 0;
                c = new LinkedHashMap<>();
                c.put("market", code(m));
                c.put("candle_date_time_utc", CANDLE_TIME.format(start));
                c.put("candle_date_time_kst", CANDLE_TIME.format(start.withZoneSameInstant(KST)));
                c.put("opening_price", t.price);
                c.put("high_price", t.price);
                c.put("low_price", t.price);
                ascending.add(c);
            }
            acc = MarketData.plus(acc, MarketData.times(t.price, t.volume));
            accVolume = MarketData.plus(accVolume, t.volume);
            c.put("high_price", Math.max((double) c.get("high_price"), t.price));
            c.put("low_price", Math.min((double) c.get("low_price"), t.price));
            c.put("trade_price", t.price);
            c.put("timestamp", t.time);
            c.put("candle_acc_trade_price", acc);
            c.put("candle_acc_trade_volume", accVolume);
            if (minutes > 0) {
                c.put("unit", minutes);
            } else if (unit.equals("days")) {
                c.put("prev_closing_price", prevClose);
                c.put("change_price", MarketData.minus(t.price, prevClose));
                c.put("change_rate", prevClose == 0 ? 0 : (t.price - prevClose) / prevClose);
            } else {
                c.put("first_day_of_period", DAY.format(start));
            }
        }
        List<Map<String, Object>> newest = new ArrayList<>();
        for (int i = ascending.size() - 1; i >= 0 && newest.size() < count; i--) newest.add(ascending.get(i));
        return newest;
    }

    // ---- market caps ----

    private static Map<String, Double> supply;

    static synchronized List<Map<String, Object>> marketcap() {
        if (supply == null) supply = MarketData.readData("upbit-supply.json", new TypeToken<Map<String, Double>>() { }.getType());
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.UPBIT)) {
            if (!m.quote.equals("KRW")) continue;
            MarketData.Coin coin = MarketData.get().coin(m.base);
            Double circulating = supply.get(m.base);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("symbol", m.base);
            item.put("koreanName", coin.korean_name);
            item.put("englishName", coin.english_name);
            item.put("currencyCode", "KRW");
            item.put("price", m.price);
            item.put("marketCap", circulating == null ? null : MarketData.times(m.price, circulating));
            item.put("circulatingSupply", circulating);
            item.put("lastUpdated", StubServers.now());
            list.add(item);
        }
        return list;
    }

    // ---- websocket ----

    /** Open sockets and what each subscribed: type (ticker, trade, orderbook) to codes. */
    private static final Map<WebSocket, Map<String, Set<String>>> sockets = new ConcurrentHashMap<>();

    static void websocket(Exchange ex) throws Exception {
        if (!ex.isWebSocket()) {
            ex.json(400, error("INVALID_REQUEST", "websocket only"));
            return;
        }
        ex.upgrade(new WebSocket.Listener() {
            @Override
            public void onText(WebSocket ws, String text) throws Exception {
                subscribe(ws, text);
            }

            @Override
            public void onBinary(WebSocket ws, byte[] data) throws Exception {
                subscribe(ws, new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void onClose(WebSocket ws) {
                sockets.remove(ws);
            }
        });
    }

    /** [{"ticket":..},{"type":..,"codes":[..],"isOnlyRealtime":..},...]: adds the types, sends their snapshots. */
    private static void subscribe(WebSocket ws, String text) throws IOException {
        Map<String, Set<String>> subs = new ConcurrentHashMap<>();
        List<Map<String, Object>> snapshots = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("type")) continue;
                String type = o.get("type").getAsString();
                if (!List.of("ticker", "trade", "orderbook").contains(type)) throw new IllegalArgumentException(type);
                Set<String> codes = ConcurrentHashMap.newKeySet();
                for (JsonElement code : o.getAsJsonArray("codes")) codes.add(code.getAsString().toUpperCase());
                subs.put(type, codes);
                // Upbit also reads isOnlySnapshot, which sends the snapshot and then no updates,
                // and a format field. This stub ignores both, so such a type still receives
                // realtime frames in the default field layout.
                if (o.has("isOnlyRealtime") && o.get("isOnlyRealtime").getAsBoolean()) continue;
                for (String code : codes) {
                    String[] qb = code.split("-");
                    MarketData.Market m = qb.length == 2 ? MarketData.get().market(MarketData.UPBIT, qb[1], qb[0]) : null;
                    Map<String, Object> frame = m == null ? null : frame(type, m, "SNAPSHOT");
                    if (frame != null) snapshots.add(frame);
                }
            }
        } catch (RuntimeException e) {
            ws.sendBinary(Exchange.GSON.toJson(error("INVALID_REQUEST", "WRONG_FORMAT")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        sockets.put(ws, subs);
        for (Map<String, Object> frame : snapshots) ws.sendBinary(Exchange.GSON.toJson(frame).getBytes(StandardCharsets.UTF_8));
    }

    /** Every trade goes to the sockets subscribed to its market. */
    static void push(MarketData.Market m) {
        if (!m.exchange.equals(MarketData.UPBIT)) return;
        for (Map.Entry<WebSocket, Map<String, Set<String>>> s : sockets.entrySet()) {
            for (Map.Entry<String, Set<String>> sub : s.getValue().entrySet()) {
                if (!sub.getValue().contains(code(m))) continue;
                Map<String, Object> frame = frame(sub.getKey(), m, "REALTIME");
                try {
                    if (frame != null) s.getKey().sendBinary(Exchange.GSON.toJson(frame).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    sockets.remove(s.getKey());
                }
            }
        }
    }

    /** Sockets now subscribed to type for the code (a test waits for the app's subscription). */
    public static int subscribed(String type, String code) {
        int n = 0;
        for (Map<String, Set<String>> subs : sockets.values()) {
            if (subs.getOrDefault(type, Set.of()).contains(code)) n++;
        }
        return n;
    }

    /** The websocket frame of the type for the market; null for a trade frame when no trade has volume. */
    static Map<String, Object> frame(String type, MarketData.Market m, String streamType) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("code", code(m));
        synchronized (m) {
            Instant at = Instant.ofEpochMilli(m.tradeTime);
            switch (type) {
                case "ticker":
                    Map<String, Object> t = ticker(m);
                    t.remove("market");
                    f.putAll(t);
                    f.put("ask_bid", m.lastSide);
                    break;
                case "trade":
                    if (m.lastVolume <= 0) return null;
                    double diff = MarketData.minus(m.price, m.open);
                    f.put("timestamp", StubServers.now());
                    f.put("trade_date", DAY.format(at.atZone(ZoneOffset.UTC)));
                    f.put("trade_time", TRADE_TIME.format(at.atZone(ZoneOffset.UTC)));
                    f.put("trade_timestamp", m.tradeTime);
                    f.put("trade_price", m.price);
                    f.put("trade_volume", m.lastVolume);
                    f.put("ask_bid", m.lastSide);
                    f.put("prev_closing_price", m.open);
                    f.put("change", diff > 0 ? "RISE" : diff < 0 ? "FALL" : "EVEN");
                    f.put("change_price", Math.abs(diff));
                    f.put("sequential_id", m.tradeTime * 1000);
                    break;
                default:
                    // 15 levels a tick apart around the last price; sizes fall off from a share of the 24h volume
                    double tick = tickSize(m), askSize = 0, bidSize = 0;
                    // Upbit's orderbook frames carry the live book. Here prices and sizes come
                    // only from the last price, the volume and the tick size, so orders placed
                    // through UpbitTrade never show in them.
                    List<Map<String, Object>> units = new ArrayList<>();
                    for (int k = 1; k <= 15; k++) {
                        Map<String, Object> u = new LinkedHashMap<>();
                        double size = Math.round(m.volume / 10000 / k * 1e8) / 1e8;
                        double away = MarketData.times(k, tick);
                        u.put("ask_price", MarketData.plus(m.price, away));
                        u.put("bid_price", MarketData.minus(m.price, away));
                        u.put("ask_size", size);
                        u.put("bid_size", size);
                        askSize = MarketData.plus(askSize, size);
                        bidSize = MarketData.plus(bidSize, size);
                        units.add(u);
                    }
                    f.put("timestamp", StubServers.now());
                    f.put("total_ask_size", askSize);
                    f.put("total_bid_size", bidSize);
                    f.put("orderbook_units", units);
            }
        }
        f.put("stream_type", streamType);
        return f;
    }

    /** Upbit's price unit for the market's price (KRW markets), or one satoshi (BTC markets). */
    static double tickSize(MarketData.Market m) {
        if (!m.quote.equals("KRW")) return 0.00000001;
        double p = m.price;
        return p >= 2000000 ? 1000 : p >= 1000000 ? 500 : p >= 500000 ? 100 : p >= 100000 ? 50 : p >= 10000 ? 10
                : p >= 1000 ? 1 : p >= 100 ? 1 : p >= 10 ? 0.1 : p >= 1 ? 0.01 : 0.001;
    }

    /** Upbit's error body: {"error":{"name":..,"message":..}}. */
    public static Map<String, Object> error(Object name, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("name", name);
        e.put("message", message);
        return Map.of("error", e);
    }
}
