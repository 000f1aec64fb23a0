package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes a time in milliseconds as local date and time text for the update agent's logs. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
