// Stand-in servers' WebSocket side (RFC 6455): sends unmasked text/binary frames, reads the client's masked
// frames (text, binary, continuation, ping -> pong, close) and hands messages to a Listener.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class WebSocket {

    public interface Listener {
        default void onText(WebSocket ws, String text) throws Exception {
        }

        default void onBinary(WebSocket ws, byte[] data) throws Exception {
        }

        default void onClose(WebSocket ws) {
        }
    }

    /** The handshake request (path, query, headers). */
    public final Exchange request;
    private final OutputStream out;
    private final Listener listener;
    private volatile boolean open = true;

    WebSocket(Exchange request, OutputStream out, Listener listener) {
        this.request = request;
        this.out = out;
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void sendText(String text) throws IOException {
        frame(0x1, text.getBytes(StandardCharsets.UTF_8));
    }

    public void sendBinary(byte[] data) throws IOException {
        frame(0x2, data);
    }

    /** Sends a close frame; the connection ends when the client answers it. */
    public void close() throws IOException {
        if (open) frame(0x8, new byte[]{0x03, (byte) 0xE8});
        open = false;
    }

    private synchronized void frame(int opcode, byte[] data) throws IOException {
        if (!open) throw new IOException("websocket closed");
        out.write(0x80 | opcode);
        if (data.length < 126) {
            out.write(data.length);
        } else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)));
        }
        out.write(data);
        out.flush();
    }

    /** Runs on the connection's thread after the handshake, until close or end of stream. */
    void readLoop(InputStream in) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        try {
            while (true) {
                int b0 = next(in), b1 = next(in);
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) len = (next(in) << 8) | next(in);
                else if (len == 127) for (int i = 0; i < 8; i++) len = (len << 8) | next(in);
                // RFC 6455 requires a server to close the connection when a client frame arrives
                // unmasked. This stub accepts unmasked frames and reads their payload as it is.
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (data.length < len) throw new EOFException();
                if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];

                if (opcode == 0x8) {
                    if (open) frame(0x8, data);
                    break;
                } else if (opcode == 0x9) {
                    frame(0xA, data);
                } else if (opcode == 0x1 || opcode == 0x2 || opcode == 0x0) {
                    if (opcode != 0x0) messageOpcode = opcode;
                    message.write(data);
                    if ((b0 & 0x80) != 0) {
                        byte[] whole = message.toByteArray();
                        message.reset();
                        if (messageOpcode == 0x1) listener.onText(this, new String(whole, StandardCharsets.UTF_8));
                        else listener.onBinary(this, whole);
                    }
                }
            }
        } catch (Exception e) {
            // connection dropped
        } finally {
            open = false;
            listener.onClose(this);
        }
    }

    private static int next(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        return b;
    }
}
