// Stand-in for Bithumb's public REST API (https://api.bithumb.com/public/): ticker/ALL (ALL_KRW, ALL_BTC)
// and ticker/{coin} or ticker/{coin}_{quote}, computed from MarketData's "bithumb" markets; and its
// websocket (wss://pubwss.bithumb.com/pub/ws): "Connected Successfully" first, then for each filter
// ({"type":"ticker"|"transaction","symbols":[..],"tickTypes":[..]}) a ticker and a transaction frame
// per trade, with times in KST and the period figures taken from the market's PriceTape.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BithumbPublic {

    static final String HOST = "api.bithumb.com";

    static void install() {
        StubServers.register(HOST, "/public/ticker/", BithumbPublic::ticker);
        StubServers.register("pubwss.bithumb.com", "/pub/ws", BithumbPublic::websocket);
        PriceTape.get();
        MarketData.get().addListener(BithumbPublic::push);
    }

    static void ticker(Exchange ex) throws Exception {
        String[] arg = ex.path.substring("/public/ticker/".length()).toUpperCase().split("_");
        String quote = arg.length > 1 ? arg[1] : "KRW";
        Map<String, Object> data = new LinkedHashMap<>();
        if (arg[0].equals("ALL")) {
            for (MarketData.Market m : MarketData.get().markets(MarketData.BITHUMB)) {
                if (m.quote.equals(quote)) data.put(m.base, ticker(m));
            }
        } else {
            MarketData.Market m = MarketData.get().market(MarketData.BITHUMB, arg[0], quote);
            if (m != null) data = ticker(m);
        }
        if (data.isEmpty()) {
            ex.json(Map.of("status", "5500", "message", "Invalid Parameter"));
            return;
        }
        data.put("date", Long.toString(StubServers.now()));
        ex.json(Map.of("status", "0000", "data", data));
    }

    /** Bithumb's ticker fields for one market; Bithumb sends every number as a string. */
    public static Map<String, Object> ticker(MarketData.Market m) {
        Map<String, Object> t = new LinkedHashMap<>();
        synchronized (m) {
            t.put("opening_price", text(m.open));
            t.put("closing_price", text(m.price));
            t.put("min_price", text(m.low));
            t.put("max_price", text(m.high));
            t.put("units_traded", text(m.volume));
            t.put("acc_trade_value", text(m.quoteVolume()));
            // Bithumb reports the 24H fields over the last 24 hours and the other totals since
            // midnight KST, with prev_closing_price as the previous day's close. This stub fills
            // both sets from the same market figures and uses the opening price as the previous
            // close.
            t.put("prev_closing_price", text(m.open));
            t.put("units_traded_24H", text(m.volume));
            t.put("acc_trade_value_24H", text(m.quoteVolume()));
            t.put("fluctate_24H", text(MarketData.minus(m.price, m.open)));
            t.put("fluctate_rate_24H", text(Math.round(m.changeRate() * 10000) / 100.0));
        }
        return t;
    }

    // ---- websocket ----

    private static final ZoneId KST = ZoneId.of("Asia/Seoul");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd"), TIME = DateTimeFormatter.ofPattern("HHmmss"),
            CONT_DTM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
    private static final Map<String, Long> TICK_TYPES = Map.of("30M", 1800000L, "1H", 3600000L, "12H", 43200000L, "24H", 86400000L, "MID", 0L);

    /** Open sockets and their filters: type to symbols, and "tickTypes" to the ticker's periods. */
    private static final Map<WebSocket, Map<String, Set<String>>> sockets = new ConcurrentHashMap<>();

    static void websocket(Exchange ex) throws Exception {
        if (!ex.isWebSocket()) {
            ex.json(400, Map.of("status", "5100", "resmsg", "Bad Request"));
            return;
        }
        WebSocket ws = ex.upgrade(new WebSocket.Listener() {
            @Override
            public void onText(WebSocket ws, String text) throws Exception {
                filter(ws, text);
            }

            @Override
            public void onClose(WebSocket ws) {
                sockets.remove(ws);
            }
        });
        sockets.put(ws, new ConcurrentHashMap<>());
        ws.sendText(Exchange.GSON.toJson(status("0000", "Connected Successfully")));
    }

    private static void filter(WebSocket ws, String text) throws IOException {
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            String type = o.get("type").getAsString();
            if (!type.equals("ticker") && !type.equals("transaction")) throw new IllegalArgumentException(type);
            Set<String> symbols = ConcurrentHashMap.newKeySet();
            for (JsonElement e : o.getAsJsonArray("symbols")) symbols.add(e.getAsString().toUpperCase());
            Set<String> tickTypes = ConcurrentHashMap.newKeySet();
            if (type.equals("ticker")) {
                for (JsonElement e : o.getAsJsonArray("tickTypes")) {
                    if (!TICK_TYPES.containsKey(e.getAsString())) throw new IllegalArgumentException(e.getAsString());
                    tickTypes.add(e.getAsString());
                }
            }
            Map<String, Set<String>> subs = sockets.computeIfAbsent(ws, k -> new ConcurrentHashMap<>());
            subs.put(type, symbols);
            if (type.equals("ticker")) subs.put("tickTypes", tickTypes);
        } catch (RuntimeException e) {
            ws.sendText(Exchange.GSON.toJson(status("5100", "Invalid Filter Syntax")));
            return;
        }
        ws.sendText(Exchange.GSON.toJson(status("0000", "Filter Registered Successfully")));
    }

    /** Every trade: a transaction frame, then a ticker frame per period, to the sockets filtering its symbol. */
    static void push(MarketData.Market m) {
        if (!m.exchange.equals(MarketData.BITHUMB)) return;
        String symbol = m.base + "_" + m.quote;
        for (Map.Entry<WebSocket, Map<String, Set<String>>> s : sockets.entrySet()) {
            Map<String, Set<String>> subs = s.getValue();
            try {
                if (subs.getOrDefault("transaction", Set.of()).contains(symbol) && m.lastVolume > 0) {
                    s.getKey().sendText(Exchange.GSON.toJson(transaction(m, symbol)));
                }
                if (subs.getOrDefault("ticker", Set.of()).contains(symbol)) {
                    for (String tickType : subs.getOrDefault("tickTypes", Set.of())) {
                        s.getKey().sendText(Exchange.GSON.toJson(tickerFrame(m, symbol, tickType)));
                    }
                }
            } catch (IOException e) {
                sockets.remove(s.getKey());
            }
        }
    }

    /** Sockets now filtering type for the symbol (a test waits for the app's filters). */
    public static int subscribed(String type, String symbol) {
        int n = 0;
        for (Map<String, Set<String>> subs : sockets.values()) {
            if (subs.getOrDefault(type, Set.of()).contains(symbol)) n++;
        }
        return n;
    }

    /** Closes every socket from the server's side, as a dropped connection ends it for the app. */
    public static int dropSockets() throws IOException {
        int n = 0;
        for (WebSocket ws : sockets.keySet()) {
            sockets.remove(ws);
            ws.close();
            n++;
        }
        return n;
    }

    static Map<String, Object> transaction(MarketData.Market m, String symbol) {
        Map<String, Object> order = new LinkedHashMap<>();
        synchronized (m) {
            ZonedDateTime at = Instant.ofEpochMilli(m.tradeTime).atZone(KST);
            order.put("symbol", symbol);
            // 1: a sell filled, 2: a buy filled
            order.put("buySellGb", m.lastSide.equals("BID") ? "2" : "1");
            order.put("contPrice", text(m.price));
            order.put("contQty", text(m.lastVolume));
            order.put("contAmt", text(MarketData.times(m.price, m.lastVolume)));
            order.put("contDtm", CONT_DTM.format(at));
            order.put("updn", m.price >= m.open ? "up" : "dn");
        }
        return Map.of("type", "transaction", "content", Map.of("list", List.of(order)));
    }

    /** The ticker of the period (MID: since midnight KST, else the last 30M..24H) at the last trade. */
    static Map<String, Object> tickerFrame(MarketData.Market m, String symbol, String tickType) {
        Map<String, Object> c = new LinkedHashMap<>();
        synchronized (m) {
            ZonedDateTime at = Instant.ofEpochMilli(m.tradeTime).atZone(KST);
            long from = tickType.equals("MID") ? at.truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli() : m.tradeTime - TICK_TYPES.get(tickType);
            List<PriceTape.Tick> ticks = PriceTape.get().since(m, from);
            boolean day = tickType.equals("MID") || tickType.equals("24H");
            double open = day || ticks.isEmpty() ? m.open : ticks.get(0).price, high = open, low = open, volume = 0, value = 0, buy = 0, sell = 0;
            for (PriceTape.Tick t : ticks) {
                high = Math.max(high, t.price);
                low = Math.min(low, t.price);
                volume = MarketData.plus(volume, t.volume);
                value = MarketData.plus(value, MarketData.times(t.volume, t.price));
                if (t.buy) buy = MarketData.plus(buy, t.volume);
                else sell = MarketData.plus(sell, t.volume);
            }
            c.put("symbol", symbol);
            c.put("tickType", tickType);
            c.put("date", DATE.format(at));
            c.put("time", TIME.format(at));
            c.put("openPrice", text(open));
            c.put("closePrice", text(m.price));
            c.put("lowPrice", text(low));
            c.put("highPrice", text(high));
            c.put("value", text(value));
            c.put("volume", text(volume));
            c.put("sellVolume", text(sell));
            c.put("buyVolume", text(buy));
            c.put("prevClosePrice", text(m.open));
            c.put("chgRate", text(Math.round((m.price - open) / open * 10000) / 100.0));
            c.put("chgAmt", text(MarketData.minus(m.price, open)));
            // buying over selling volume in percent (capped at 500 as a screen would show it)
            c.put("volumePower", text(sell == 0 ? (buy > 0 ? 500 : 100) : Math.min(500, Math.round(buy / sell * 10000) / 100.0)));
        }
        return Map.of("type", "ticker", "content", c);
    }

    static Map<String, Object> status(String status, String resmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("resmsg", resmsg);
        return m;
    }

    public static String text(double d) {
        return BigDecimal.valueOf(d).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
