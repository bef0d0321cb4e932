// Stand-in servers' request/response: one parsed HTTP/1.1 request and the means to answer it (a body with
// the Date header first, as the app reads header 0 as the server time) or to upgrade it to a WebSocket.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Exchange {

    /** GSON writes doubles plainly (95000000, not 9.5E7). */
    private static final TypeAdapter<Double> PLAIN_DOUBLE = new TypeAdapter<Double>() {
        @Override
        public void write(JsonWriter out, Double d) throws IOException {
            if (d == null) out.nullValue();
            else out.jsonValue(d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString(d.longValue()) : BigDecimal.valueOf(d).toPlainString());
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            return in.nextDouble();
        }
    };
    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Double.class, PLAIN_DOUBLE).registerTypeAdapter(double.class, PLAIN_DOUBLE).create();

    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    public final String method, path, host, version;
    public final int port;
    /** The caller's address, as the connection shows it. */
    public final String remoteAddress;
    /** Query parameters, decoded. */
    public final Map<String, String> query;
    /** The query string as sent (after '?', still encoded; "" when none). */
    public final String rawQuery;
    /** Request headers, names in lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    private final Map<String, String> replyHeaders = new LinkedHashMap<>();
    private final OutputStream out;
    private boolean answered;
    WebSocket webSocket;

    private Exchange(String method, String target, String version, Map<String, String> headers, byte[] body, OutputStream out, int port,
                     String remoteAddress) {
        this.method = method;
        this.remoteAddress = remoteAddress;
        this.version = version;
        this.headers = headers;
        this.body = body;
        this.out = out;
        this.port = port;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        this.rawQuery = q < 0 ? "" : target.substring(q + 1);
        this.query = parseForm(rawQuery);
        String h = headers.getOrDefault("host", "");
        this.host = (h.lastIndexOf(':') > h.lastIndexOf(']') ? h.substring(0, h.lastIndexOf(':')) : h).toLowerCase(Locale.ROOT);
    }

    /** Reads the next request on the connection, or null at its end. */
    static Exchange read(InputStream in, OutputStream out, int port, String remoteAddress) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] parts = line.split(" ");
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            // A header that is sent twice keeps only its last value here, whereas HTTP treats
            // repeated fields as one comma-separated list.
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            while (!readLine(in).isEmpty()) ;
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return new Exchange(parts[0], parts.length > 1 ? parts[1] : "/", parts.length > 2 ? parts[2] : "HTTP/1.0",
                headers, body.toByteArray(), out, port, remoteAddress);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A query parameter, else a form (x-www-form-urlencoded) body field. */
    public String param(String name) {
        String v = query.get(name);
        return v != null ? v : form().get(name);
    }

    public Map<String, String> form() {
        return parseForm(bodyText());
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Adds a header to the reply (before send). */
    public Exchange replyHeader(String name, String value) {
        replyHeaders.put(name, value);
        return this;
    }

    public void send(int status, String contentType, byte[] data) throws IOException {
        // Every status under 400 gets the reason phrase OK and every other status gets Error,
        // unlike HTTP servers, which send the phrase that belongs to the code, such as Not Found
        // for 404.
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status < 400 ? " OK" : " Error").append("\r\n");
        head.append("Date: ").append(HTTP_DATE.format(Instant.ofEpochMilli(StubServers.now()))).append("\r\n");
        head.append("Content-Type: ").append(contentType).append("\r\n");
        head.append("Content-Length: ").append(data.length).append("\r\n");
        for (Map.Entry<String, String> h : replyHeaders.entrySet()) head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        if (closeAfter()) head.append("Connection: close\r\n");
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.flush();
        answered = true;
    }

    public void send(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with value as JSON (maps, lists, numbers, strings; see GSON). */
    public void json(int status, Object value) throws IOException {
        send(status, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public void json(Object value) throws IOException {
        json(200, value);
    }

    public boolean isWebSocket() {
        return "websocket".equalsIgnoreCase(header("upgrade"));
    }

    /** Completes the WebSocket handshake; frames then go to the listener until the client closes. */
    public WebSocket upgrade(WebSocket.Listener listener) throws Exception {
        // The handshake checks neither that Sec-WebSocket-Key is present nor
        // Sec-WebSocket-Version, unlike a WebSocket server, which refuses such a request; a
        // missing key is hashed as the text null.
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                (header("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        String head = "HTTP/1.1 101 Switching Protocols\r\nDate: " + HTTP_DATE.format(Instant.ofEpochMilli(StubServers.now()))
                + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        answered = true;
        webSocket = new WebSocket(this, out, listener);
        return webSocket;
    }

    boolean answered() {
        return answered;
    }

    boolean closeAfter() {
        String c = header("connection");
        return c != null ? c.equalsIgnoreCase("close") : version.equals("HTTP/1.0");
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') sb.append((char) b);
        }
        return b == -1 && sb.length() == 0 ? null : sb.toString();
    }
}
