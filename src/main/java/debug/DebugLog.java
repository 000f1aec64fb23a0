package debug;

import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.torritix.AccessoryType;

/**
 * Builds and writes the app's debug log lines: a prefix or builder, a value, and the tag to log
 * under; the names of int-coded states; and the log-and-return helpers of the receivers.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins the parts in order, for log lines and keys. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** The text after the first separator, or the whole text without one. */
    public static String substringAfter(String separator, String text) {
        int index = text.indexOf(separator);
        return index < 0 ? text : text.substring(index + separator.length());
    }

    public static void log(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logString(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logText(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logConcat(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logWithPrefix(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logValue(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logWithValue(String prefix, String tag, String value) {
        Log.d(tag, prefix + value);
    }

    public static void logValue(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logBoolean(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logFlag(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logResult(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logWithBoolean(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logWithValue(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logInt(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logDebug(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logIntMessage(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logState(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logValueWithTag(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithInt(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithPosition(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static void log(StringBuilder sb, int value, String tag) {
        appendAndLog(sb, value, tag);
    }

    public static void logAppended(StringBuilder sb, int value, String tag) {
        appendAndLog(sb, value, tag);
    }

    public static void logWithValue(StringBuilder sb, int value, String tag) {
        appendAndLog(sb, value, tag);
    }

    /** Appends each part to the builder. */
    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    /** Logs the builder with the detail appended, and starts the next line with the prefix. */
    public static StringBuilder appendDetail(StringBuilder sb, String detail, String tag, String prefix) {
        sb.append(detail);
        Log.d(tag, sb.toString());
        return new StringBuilder(prefix);
    }

    public static void logError(String prefix, String tag, Throwable e) {
        Log.e(tag, prefix + e);
    }

    public static void logException(String prefix, String tag, Throwable e) {
        Log.e(tag, prefix + e, e);
    }

    /** Logs the builder with the intent's action appended, and returns the action ("" without). */
    public static String logAction(Intent intent, StringBuilder sb, String tag) {
        String action = intent.getAction() == null ? "" : intent.getAction();
        sb.append(action);
        Log.d(tag, sb.toString());
        return action;
    }

    public static String logAndGetAction(Intent intent, StringBuilder sb, String tag) {
        return logAction(intent, sb, tag);
    }

    public static String describeIntent(Intent intent, StringBuilder sb, String tag) {
        return logAction(intent, sb, tag);
    }

    public static String appendActionAndLog(Intent intent, StringBuilder sb, String tag) {
        return logAction(intent, sb, tag);
    }

    /** The name of an accessory type code (1 EARBUDS, 2 BAND, 3 RING). */
    public static String accessoryTypeName(int code) {
        return AccessoryType.values()[code - 1].name();
    }

    /** Names of the int-coded states whose constants are not named in the code: the code itself. */
    public static String stateName(int code) {
        return String.valueOf(code);
    }

    public static String nameOf(int code) {
        return String.valueOf(code);
    }

    public static String autoUpdateName(int code) {
        return String.valueOf(code);
    }

    /** A work state is finished once it succeeded (3), failed (4) or was cancelled (6). */
    public static boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    /** Sends the earbuds a message of the given id with one byte (a setting's new value). */
    public static boolean sendByteMessage(byte messageId, byte value, com.samsung.accessory.hearablemgr.core.service.CoreServiceController controller) {
        return controller.sendMessage(new app.command.message.NoiseControlMessage(messageId, value, 5));
    }
}
