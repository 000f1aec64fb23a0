package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the log.
 */
public final class Redactor {
    private Redactor() {
    }

    /** The time in milliseconds as local date and time, for example "2024-05-01 13:45:00". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
