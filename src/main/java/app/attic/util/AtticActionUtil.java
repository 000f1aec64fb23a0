/*
 * Holds one static helper that passes a tag and message to Android's debug log.
 */
package app.attic.util;

import android.util.Log;

public final class AtticActionUtil {
    private AtticActionUtil() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
