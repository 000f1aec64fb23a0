/*
 * Thin wrappers over android.util.Log that join a prefix and a value into one message: all methods
 * log at debug level except logWithException, which logs at error level.
 */
package logging;

import android.util.Log;

/** Writes "prefix + value" to the debug log under a tag. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logFlag(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logBoolean(String prefix, String tag, boolean value) {
        logFlag(prefix, tag, value);
    }

    /**
     * The value comes first here, unlike the other overloads.
     */
    public static void logWithNumber(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithValue(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /**
     * Appends to the caller's builder, so the builder still holds the value afterwards.
     */
    public static void logWithValue(StringBuilder prefix, int value, String tag) {
        Log.d(tag, prefix.append(value).toString());
    }

    public static void logWithException(String prefix, String tag, Throwable throwable) {
        Log.e(tag, prefix + throwable);
    }
}
