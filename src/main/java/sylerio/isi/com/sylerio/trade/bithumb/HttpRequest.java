package sylerio.isi.com.sylerio.trade.bithumb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Small fluent wrapper over HttpURLConnection for BithumbClient: set the timeout and headers, send
 * a url-encoded form, then read the status and body. I/O failures are rethrown unchecked as
 * UncheckedIOException, since the callers catch none.
 */
public class HttpRequest {

    private final HttpURLConnection connection;

    public HttpRequest(CharSequence url, String method) {
        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static HttpRequest get(CharSequence url) {
        return new HttpRequest(url, "GET");
    }

    public HttpRequest readTimeout(int timeout) {
        connection.setReadTimeout(timeout);
        return this;
    }

    /**
     * Must come before form(), which sends the request.
     */
    public HttpRequest headers(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return this;
    }

    /**
     * Writes the entries as an application/x-www-form-urlencoded UTF-8 body, in the map's
     * iteration order (the same order BithumbClient signs them in).
     */
    public HttpRequest form(Map<String, String> values) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> value : values.entrySet()) {
                if (body.length() > 0)
                    body.append('&');
                body.append(URLEncoder.encode(value.getKey(), "UTF-8"));
                body.append('=');
                if (value.getValue() != null)
                    body.append(URLEncoder.encode(value.getValue(), "UTF-8"));
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int code() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * True for any 2xx status.
     */
    public boolean ok() {
        int code = code();
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    /**
     * The response text as UTF-8. For an error status the error body is read instead, and an
     * error status without a body gives "".
     */
    public String body() {
        try {
            InputStream in = code() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            if (in == null)
                return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public HttpRequest disconnect() {
        connection.disconnect();
        return this;
    }
}
