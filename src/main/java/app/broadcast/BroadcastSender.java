/*
 * Static helpers: three alias methods send an Intent carrying only the action through ErrorLogger,
 * and the rest build strings or write debug lines via Logger2. No state is kept beyond the
 * constant method table.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;

import app.accessory.auth.ErrorLogger;
import app.log2.Logger2;

/**
 * Sends the app's broadcasts by action, and builds the short messages and names the callers log.
 */
public final class BroadcastSender {
    /**
     * Indexed by method type minus one; see wrap.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private BroadcastSender() {
    }

    public static void send(String action, Context context) {
        ErrorLogger.sendBroadcast(context, new Intent(action));
    }

    public static void sendBroadcast(String action, Context context) {
        send(action, context);
    }

    public static void sendAction(String action, Context context) {
        send(action, context);
    }

    /** A value that reaches here has a type the caller cannot use. */
    public static void send(Object value) {
        if (value != null) {
            // Any non-null value throws with its class name; null returns quietly.
            throw new ClassCastException(value.getClass().getName());
        }
    }

    /** The HTTP method of a coded method type (1 GET, 2 POST, 3 PUT, 4 DELETE). */
    public static String wrap(int methodType) {
        // Valid types are 1 to 4: wrap(2) reads METHODS[1], which is POST; 0 or 5 throws
        // ArrayIndexOutOfBoundsException.
        return METHODS[methodType - 1];
    }

    public static StringBuilder buildMessage(int value, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        // The builder is returned open so callers keep appending: buildMessage(5, "id=", ", ")
        // holds "id=5, ".
        return sb;
    }

    public static StringBuilder buildLogMessage(String prefix, String value, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }

    public static String joinInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the caller's builder, changing it, and returns its whole content, not just the
     * two parts.
     */
    public static String appendTo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return appendTo(sb, first, second);
    }

    public static String toIdString(int value, String prefix) {
        return prefix + value;
    }

    public static String labelOf(int code) {
        return String.valueOf(code);
    }

    /**
     * Like labelOf, gives the code's decimal digits, e.g. 12 gives "12".
     */
    public static String configTypeName(int code) {
        return String.valueOf(code);
    }

    /** Separators of the query-string forms: 1 is "&" and "=", any other "," and ":". */
    public static String getEntrySeparator(int separatorType) {
        // Only 1 selects the query form; 0 or any other code falls to the comma form.
        return separatorType == 1 ? "&" : ",";
    }

    public static String getKeyValueSeparator(int separatorType) {
        return separatorType == 1 ? "=" : ":";
    }

    public static void trace(int value, String prefix) {
        Logger2.debug(prefix + value);
    }

    public static void logResult(int value, String prefix) {
        Logger2.debug(prefix + value);
    }

    public static void logValue(int value, String prefix) {
        Logger2.debug(prefix + value);
    }

    public static void logWithPrefix(int value, String prefix) {
        Logger2.debug(prefix + value);
    }

    /**
     * Unlike the other loggers, puts " : " between name and value: send(3, "retry") logs "retry :
     * 3".
     */
    public static void send(int value, String name) {
        Logger2.debug(name + " : " + value);
    }

    public static void sendValue(int value, String prefix) {
        Logger2.debug(prefix + value);
    }
}
