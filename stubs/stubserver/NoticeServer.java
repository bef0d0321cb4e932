// Stand-in for the app's notice server (https://notice-server.example/, the socket.io feed BotService reads):
// Engine.IO v4 over long-polling only (handshake "0{sid,upgrades:[],pingInterval,pingTimeout}", client packets
// POSTed, a GET held until there is something to send or, after pingInterval, a ping "2" that the client answers
// with "3"), carrying socket.io packets (40 connect -> 40{"sid"}, 41 disconnect, 42 event). emit() sends an event
// to every connected client, notice() builds a new_notice payload from MarketData's prices, and received()
// lists the events the clients sent (e.g. pong1).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NoticeServer {

    static final String HOST = "notice-server.example";
    static final long PING_INTERVAL = 25000, PING_TIMEOUT = 20000;
    private static final String TEXT = "text/plain; charset=UTF-8", SEPARATOR = "\u001e";
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private static final List<String> received = new CopyOnWriteArrayList<>();
    /** The wallet state notice() reports per symbol ("w"); "working" when not set. */
    public static final Map<String, String> walletStates = new ConcurrentHashMap<>();

    private static class Session {
        final String sid = UUID.randomUUID().toString();
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean connected, closed;
        volatile long seen = StubServers.now();
    }

    static void install() {
        StubServers.register(HOST, "/socket.io/", NoticeServer::handle);
    }

    static void handle(Exchange ex) throws Exception {
        if (!"4".equals(ex.query.get("EIO")) || !"polling".equals(ex.query.get("transport"))) {
            ex.json(400, Map.of("code", 0, "message", "Transport unknown"));
            return;
        }
        if (!ex.query.containsKey("sid")) {
            Session s = new Session();
            sessions.put(s.sid, s);
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("sid", s.sid);
            open.put("upgrades", List.of());
            open.put("pingInterval", PING_INTERVAL);
            open.put("pingTimeout", PING_TIMEOUT);
            open.put("maxPayload", 1000000);
            ex.send(200, TEXT, "0" + Exchange.GSON.toJson(open));
            return;
        }
        Session s = sessions.get(ex.query.get("sid"));
        if (s == null) {
            ex.json(400, Map.of("code", 1, "message", "Session ID unknown"));
            return;
        }
        s.seen = StubServers.now();
        if (ex.method.equals("POST")) {
            for (String packet : ex.bodyText().split(SEPARATOR)) receive(s, packet);
            ex.send(200, TEXT, "ok");
            return;
        }
        String first = s.closed ? "6" : s.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
        StringBuilder body = new StringBuilder(first == null ? "2" : first);
        for (String next; (next = s.out.poll()) != null; ) body.append(SEPARATOR).append(next);
        s.seen = StubServers.now();
        ex.send(200, TEXT, body.toString());
    }

    private static void receive(Session s, String packet) {
        if (packet.equals("1")) {
            s.closed = true;
            sessions.remove(s.sid);
            s.out.offer("6");
        } else if (packet.startsWith("40")) {
            s.connected = true;
            s.out.offer("40" + Exchange.GSON.toJson(Map.of("sid", UUID.randomUUID().toString())));
        } else if (packet.startsWith("41")) {
            s.connected = false;
        } else if (packet.startsWith("42")) {
            JsonArray event = JsonParser.parseString(packet.substring(2)).getAsJsonArray();
            received.add(event.get(0).getAsString());
        }
    }

    /** Sends the event with its arguments (as JSON) to every connected client. */
    public static void emit(String event, Object... args) {
        List<Object> packet = new ArrayList<>();
        packet.add(event);
        packet.addAll(Arrays.asList(args));
        String text = "42" + Exchange.GSON.toJson(packet);
        long stale = StubServers.now() - PING_INTERVAL - PING_TIMEOUT;
        for (Session s : sessions.values()) {
            if (s.seen < stale) sessions.remove(s.sid);
            else if (s.connected) s.out.offer(text);
        }
    }

    /** Clients connected to the namespace now. */
    public static int connectedClients() {
        int n = 0;
        for (Session s : sessions.values()) if (s.connected && !s.closed) n++;
        return n;
    }

    /** The names of the events the clients have sent, oldest first. */
    public static List<String> received() {
        return new ArrayList<>(received);
    }

    /**
     * A new_notice payload: {exchange, title, price: {upbit: {e, m, s, w, p}, bithumb: {...}}, price2: [the
     * same entries]} with the symbol's KRW market on each exchange that lists it, at its current price.
     */
    public static Map<String, Object> notice(String exchange, String title, String symbol) {
        Map<String, Object> price = new LinkedHashMap<>();
        for (String ex : new String[]{MarketData.UPBIT, MarketData.BITHUMB}) {
            MarketData.Market m = MarketData.get().market(ex, symbol, "KRW");
            if (m == null) continue;
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("e", ex);
            q.put("m", ex.equals(MarketData.UPBIT) ? UpbitPublic.code(m) : symbol + "_KRW");
            q.put("s", symbol);
            q.put("w", walletStates.getOrDefault(symbol, "working"));
            synchronized (m) {
                q.put("p", m.price);
            }
            price.put(ex, q);
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("exchange", exchange);
        notice.put("title", title);
        notice.put("price", price);
        notice.put("price2", new ArrayList<>(price.values()));
        return notice;
    }
}
