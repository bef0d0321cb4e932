// Stand-in for Upbit's public REST API (https://api.upbit.com/v1/): market/all and ticker?markets=,
// computed from MarketData's "upbit" markets (codes are QUOTE-BASE, e.g. KRW-BTC).
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpbitPublic {

    static final String HOST = "api.upbit.com";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd"), TIME = DateTimeFormatter.ofPattern("HHmmss");
    private static final ZoneId KST = ZoneId.of("Asia/Seoul");

    static void install() {
        StubServers.register(HOST, "/v1/market/all", ex -> ex.json(marketAll()));
        StubServers.register(HOST, "/v1/ticker", UpbitPublic::ticker);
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
            double diff = m.price - m.open;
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
            t.put("prev_closing_price", m.open);
            t.put("change", diff > 0 ? "RISE" : diff < 0 ? "FALL" : "EVEN");
            t.put("change_price", Math.abs(diff));
            t.put("change_rate", Math.abs(m.changeRate()));
            t.put("signed_change_price", diff);
            t.put("signed_change_rate", m.changeRate());
            t.put("trade_volume", m.lastVolume);
            t.put("acc_trade_price", m.quoteVolume());
            t.put("acc_trade_price_24h", m.quoteVolume());
            t.put("acc_trade_volume", m.volume);
            t.put("acc_trade_volume_24h", m.volume);
            t.put("highest_52_week_price", m.high);
            t.put("highest_52_week_date", DATE.format(at.atZone(KST)));
            t.put("lowest_52_week_price", m.low);
            t.put("lowest_52_week_date", DATE.format(at.atZone(KST)));
            t.put("timestamp", StubServers.now());
        }
        return t;
    }

    /** Upbit's error body: {"error":{"name":..,"message":..}}. */
    public static Map<String, Object> error(Object name, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("name", name);
        e.put("message", message);
        return Map.of("error", e);
    }
}
