/*
 * Static logging helpers that send every message under one fixed Android log tag, with the
 * caller's tag shown as a bracketed prefix in the text.
 */
package account.profile;

import android.os.Build;
import android.util.Log;

import debug.DebugLog;

public abstract class AtticLog {
    public static final boolean isDebug = "eng".equalsIgnoreCase(Build.TYPE);

    public static String prefixed(String tag) {
        return DebugLog.concat("[", tag, "] ");
    }

    public static void debug(String tag, String message) {
        // isDebug is fixed once from Build.TYPE when the class loads, so only eng builds emit
        // debug lines.
        if (isDebug) {
            Log.d("Attic_ElsaNor(B)", prefixed(tag) + message);
        }
    }

    public static void error(String tag, String message) {
        Log.e("Attic_ElsaNor(B)", prefixed(tag) + message);
    }

    public static void info(String tag, String message) {
        Log.i("Attic_ElsaNor(B)", prefixed(tag) + message);
    }
}
