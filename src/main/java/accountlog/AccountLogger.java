/*
 * Logs account errors at error level under one shared tag, with the caller's tag in brackets
 * before the message.
 */
package accountlog;

import android.util.Log;

/**
 * The account code's log.
 */
public final class AccountLogger {
    private static final String TAG = "SA_SDK";

    private AccountLogger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(TAG, "[" + tag + "] " + message, throwable);
    }
}
