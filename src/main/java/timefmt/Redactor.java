package timefmt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times for the log, as local date and time. */
public final class Redactor {
    private Redactor() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
