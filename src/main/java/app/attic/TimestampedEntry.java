package app.attic;

import app.accessory.auth.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedEntry {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    public Object value;
    public long timeMillis;

    /**
     * The static SimpleDateFormat is shared by all entries and is not thread-safe, so formatting
     * locks on it.
     */
    @Override
    public final synchronized String toString() {
        String formatted;
        synchronized (dateFormat) {
            formatted = dateFormat.format(Long.valueOf(timeMillis));
        }
        return DeviceUtil.toReadableString(value) + " [" + formatted + "]";
    }
}
