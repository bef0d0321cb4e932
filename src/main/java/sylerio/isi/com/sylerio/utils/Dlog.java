/*
 * Builds log messages tagged with the calling file and method; the level methods v, d, i, e and w
 * have empty bodies, so calls to them do nothing.
 */
package sylerio.isi.com.sylerio.utils;

public class Dlog {

    final static String TAG = "KBELL";

    public static String buildLogMsg(String message) {
        // The fixed index 4 names one frame of the current stack, so adding a call level between
        // the caller and here changes which method is named.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(ste.getFileName().replace(".java", ""));
        sb.append("::");
        sb.append(ste.getMethodName());
        sb.append("]");
        sb.append(message);
        return sb.toString();

    }

    public static final void v(final String message) {
    }

    public static final void d(final String message) {
    }

    public static final void i(final String message) {
    }

    public static final void e(final String message) {
    }

    public static final void w(final String message) {
    }
}
