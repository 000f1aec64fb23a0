package app.attic;

import app.accessory.auth.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedEntry {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    public Object value;
    public long timeMillis;

    /**
     * Synchronized because the static SimpleDateFormat is shared by all entries and is not
     * thread-safe.
     */
    @Override
    public final synchronized String toString() {
        return DeviceUtil.toReadableString(value) + " [" + dateFormat.format(Long.valueOf(timeMillis)) + "]";
    }
}
