package timefmt;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** What goes into the log: times as local date and time, and message bodies hidden on user builds. */
public final class Redactor {
    private Redactor() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }

    /** The text itself, except on user builds, where only its length is logged. */
    public static String redact(String text) {
        if (text == null || !"user".equals(Build.TYPE)) {
            return text;
        }
        return "(" + text.length() + " chars)";
    }
}
