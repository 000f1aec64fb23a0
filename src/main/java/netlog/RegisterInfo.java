package netlog;

import com.android.volley.VolleyLog;

import java.util.Locale;

/**
 * Network log lines: the message formatted in the US locale, prefixed with the thread.
 */
public final class RegisterInfo {
    private RegisterInfo() {
    }

    public static String buildMessage(String format, Object... args) {
        String message = args == null ? format : String.format(Locale.US, format, args);
        return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), message);
    }

    public static void debug(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
