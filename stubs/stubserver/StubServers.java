// Stand-in for the internet the app talks to: one small HTTP/1.1 (+ WebSocket) server on 127.0.0.1, TLS on
// 443 and 9443 and plain on 80, that hands each request to the handler registered for its Host (and path).
// The JVM points every host the app names here: -Djdk.net.hosts.file=stubs/hosts and
// -Djavax.net.ssl.trustStore=target/stubs/truststore.p12 (made by tools/stub-cert.sh).
package stubserver;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {

    /** Answers one request: reply with ex.send/ex.json, or ex.upgrade for a WebSocket. */
    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    public static final String PASSWORD = "stubpass";
    private static final String RUNNING = "stubserver.running";      // a Runnable that stops the running set
    private static final Map<String, Map<String, Handler>> routes = new ConcurrentHashMap<>();
    private static StubServers running;

    private final List<ServerSocket> listeners = new ArrayList<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    /**
     * Starts the servers once (later calls return the running set) with the stand-ins of StandIns.
     * A set started by another class loader in this JVM (another Robolectric sandbox) is stopped first.
     */
    public static synchronized StubServers start() throws Exception {
        if (running != null) return running;
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof Runnable) ((Runnable) other).run();
        StandIns.install();
        StubServers s = new StubServers();
        // the first provider's TLS: Conscrypt when Robolectric has installed it (SunJSSE's server side then
        // fails on Conscrypt's EC parameters), else SunJSSE
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs/keystore.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress local = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        try {
            s.listen(tls.getServerSocketFactory().createServerSocket(443, 50, local), 443);
            s.listen(tls.getServerSocketFactory().createServerSocket(9443, 50, local), 9443);
            s.listen(new ServerSocket(80, 50, local), 80);
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        running = s;
        System.getProperties().put(RUNNING, (Runnable) s::stop);
        return s;
    }

    /** Serves host (optionally "host:port") under the path prefix; the longest matching prefix wins. */
    public static void register(String host, String pathPrefix, Handler handler) {
        routes.computeIfAbsent(host, h -> new ConcurrentHashMap<>()).put(pathPrefix, handler);
    }

    public static void register(String host, Handler handler) {
        register(host, "/", handler);
    }

    public synchronized void stop() {
        for (ServerSocket l : listeners) close(l);
        for (Socket c : sockets) close(c);
        synchronized (StubServers.class) {
            if (running == this) running = null;
        }
        System.getProperties().remove(RUNNING);
    }

    /** Command-line start: java -cp ... stubserver.StubServers (from the project directory). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub servers on 127.0.0.1:443, :9443 (TLS) and :80; hosts: " + routes.keySet());
        Thread.currentThread().join();
    }

    /** Milliseconds now, the time every stand-in answers with. */
    public static long now() {
        return System.currentTimeMillis();
    }

    private void listen(ServerSocket server, int port) {
        listeners.add(server);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket c = server.accept();
                    sockets.add(c);
                    Thread w = new Thread(() -> serve(c, port), "stub-conn-" + port);
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    // closed by stop(), or one failed accept
                }
            }
        }, "stub-accept-" + port);
        t.setDaemon(true);
        t.start();
    }

    /** One connection: requests one after another (keep-alive) until close or a WebSocket ends. */
    private void serve(Socket c, int port) {
        try (Socket socket = c) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            Exchange ex;
            while ((ex = Exchange.read(in, socket.getOutputStream(), port, socket.getInetAddress().getHostAddress())) != null) {
                dispatch(ex);
                if (ex.webSocket != null) {
                    ex.webSocket.readLoop(in);
                    break;
                }
                if (ex.closeAfter()) break;
            }
        } catch (Exception e) {
            // client went away
        } finally {
            sockets.remove(c);
        }
    }

    private void dispatch(Exchange ex) throws IOException {
        Handler h = find(ex.host + ":" + ex.port, ex.path);
        if (h == null) h = find(ex.host, ex.path);
        try {
            if (h != null) h.handle(ex);
        } catch (Exception e) {
            if (!ex.answered()) ex.json(500, Map.of("error", String.valueOf(e)));
        }
        if (!ex.answered()) ex.json(404, Map.of("error", "no stand-in for " + ex.host + ex.path));
    }

    private static Handler find(String host, String path) {
        Map<String, Handler> byPrefix = routes.get(host);
        if (byPrefix == null) return null;
        String best = null;
        for (String prefix : byPrefix.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        return best == null ? null : byPrefix.get(best);
    }

    static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
