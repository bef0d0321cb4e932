// Stand-in for KuCoin's public REST API (https://api.kucoin.com/): api/v1/symbols, computed from
// MarketData's "kucoin" markets (symbols are BASE-QUOTE, e.g. BTC-USDT); api/v1/bullet-public, which
// issues a token for its websocket (wss://ws-api-spot.kucoin.com/?token=): a welcome first, pong for
// ping, and after a subscribe to /market/candles:<symbol>_<type>,... each trade on a subscribed market
// sends its current candle from the market's PriceTape, {"type":"message",..,"data":{"symbol","candles"}}.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class KucoinPublic {

    static final String HOST = "api.kucoin.com", WS_HOST = "ws-api-spot.kucoin.com";
    static final long PING_INTERVAL = 18000;

    static void install() {
        StubServers.register(HOST, "/api/v1/symbols", ex -> ex.json(Map.of("code", "200000", "data", symbols())));
        StubServers.register(HOST, "/api/v1/bullet-public", KucoinPublic::bullet);
        StubServers.register(WS_HOST, "/", KucoinPublic::websocket);
        PriceTape.get();
        MarketData.get().addListener(KucoinPublic::push);
    }

    /**
     * Each symbol carries only seven fields, unlike KuCoin's list, which also gives sizes,
     * increments and limits such as baseMinSize and priceIncrement.
     */
    static List<Map<String, Object>> symbols() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.KUCOIN)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("symbol", symbol(m));
            s.put("name", symbol(m));
            s.put("baseCurrency", m.base);
            s.put("quoteCurrency", m.quote);
            s.put("feeCurrency", m.quote);
            s.put("market", m.quote.equals("USDT") ? "USDS" : m.quote);
            s.put("enableTrading", m.trading);
            list.add(s);
        }
        return list;
    }

    public static String symbol(MarketData.Market m) {
        return m.base + "-" + m.quote;
    }

    // ---- websocket ----

    /** Tokens issued by bullet-public. */
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Open sockets and their candle topics ("BTC-USDT_1min"). */
    private static final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();

    static void bullet(Exchange ex) throws Exception {
        if (!ex.method.equals("POST")) {
            ex.json(405, Map.of("code", "405", "msg", "Method Not Allowed"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("endpoint", "wss://" + WS_HOST + "/");
        server.put("encrypt", true);
        server.put("protocol", "websocket");
        // pingInterval and pingTimeout are only announced: this class closes no socket for a
        // missing ping, unlike KuCoin, which drops a connection left silent past the timeout;
        // dropConnections does that by hand.
        server.put("pingInterval", PING_INTERVAL);
        server.put("pingTimeout", 10000);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("instanceServers", List.of(server));
        ex.json(Map.of("code", "200000", "data", data));
    }

    static void websocket(Exchange ex) throws Exception {
        if (!ex.isWebSocket() || !tokens.contains(ex.query.getOrDefault("token", ""))) {
            ex.json(401, Map.of("code", "401", "msg", "token is invalid"));
            return;
        }
        WebSocket ws = ex.upgrade(new WebSocket.Listener() {
            @Override
            public void onText(WebSocket ws, String text) throws Exception {
                message(ws, text);
            }

            @Override
            public void onClose(WebSocket ws) {
                sockets.remove(ws);
            }
        });
        sockets.put(ws, ConcurrentHashMap.newKeySet());
        ws.sendText(Exchange.GSON.toJson(Map.of("id", ex.query.getOrDefault("connectId", UUID.randomUUID().toString()), "type", "welcome")));
    }

    /** ping, subscribe and unsubscribe ({"id","type","topic","privateChannel","response"}). */
    private static void message(WebSocket ws, String text) throws IOException {
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        String id = o.has("id") ? o.get("id").getAsString() : "";
        String type = o.has("type") ? o.get("type").getAsString() : "";
        if (type.equals("ping")) {
            ws.sendText(Exchange.GSON.toJson(Map.of("id", id, "type", "pong")));
            return;
        }
        String topic = o.has("topic") ? o.get("topic").getAsString() : "";
        // Any topic outside /market/candles: gets this 404 error, unlike KuCoin, which also serves
        // topics such as /market/ticker:.
        if (!(type.equals("subscribe") || type.equals("unsubscribe")) || !topic.startsWith("/market/candles:")) {
            ws.sendText(Exchange.GSON.toJson(Map.of("id", id, "type", "error", "code", 404, "data", "topic " + topic + " is not found")));
            return;
        }
        Set<String> subs = sockets.get(ws);
        for (String t : topic.substring("/market/candles:".length()).split(",")) {
            if (type.equals("subscribe")) subs.add(t);
            else subs.remove(t);
        }
        if (o.has("response") && o.get("response").getAsBoolean()) ws.sendText(Exchange.GSON.toJson(Map.of("id", id, "type", "ack")));
    }

    /** A trade sends the market's current candle to each socket subscribed to it, per candle type. */
    static void push(MarketData.Market m) {
        if (!m.exchange.equals(MarketData.KUCOIN)) return;
        for (Map.Entry<WebSocket, Set<String>> s : sockets.entrySet()) {
            for (String topic : s.getValue()) {
                if (!topic.startsWith(symbol(m) + "_")) continue;
                String type = topic.substring(symbol(m).length() + 1);
                String unit = type.replaceAll("^\\d+", "");
                BinancePublic.Candle c = BinancePublic.Candle.of(m, unit.equals("min") ? "m" : unit.substring(0, 1), Integer.parseInt(type.substring(0, type.length() - unit.length())));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("symbol", symbol(m));
                data.put("candles", List.of(Long.toString(c.start / 1000), BinancePublic.num(c.open), BinancePublic.num(c.close),
                        BinancePublic.num(c.high), BinancePublic.num(c.low), BinancePublic.num(c.volume), BinancePublic.num(c.quoteVolume)));
                data.put("time", StubServers.now() * 1_000_000);
                Map<String, Object> frame = new LinkedHashMap<>();
                frame.put("type", "message");
                frame.put("topic", "/market/candles:" + topic);
                frame.put("subject", "trade.candles.update");
                frame.put("data", data);
                try {
                    s.getKey().sendText(Exchange.GSON.toJson(frame));
                } catch (IOException e) {
                    sockets.remove(s.getKey());
                }
            }
        }
    }

    /** Sockets now subscribed to the symbol's candles (a test waits for the app's subscription). */
    public static int subscribed(String symbol) {
        int n = 0;
        for (Set<String> subs : sockets.values()) {
            for (String t : subs) {
                if (t.startsWith(symbol + "_")) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** Closes every websocket, as KuCoin does when a connection times out. */
    public static void dropConnections() throws IOException {
        for (WebSocket ws : sockets.keySet()) {
            sockets.remove(ws);
            ws.close();
        }
    }
}
