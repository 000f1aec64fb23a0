package h3;

import android.os.Bundle;

/**
 * Reads the flags of a pushed message: r() tells a message the system shows as a notification
 * (it carries the notification flag "1") from a data-only one.
 */
public final class o_2 {

    public static boolean r(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
