package app.log2;

import android.util.Log;

import app.logging.LogSink;
import logfile.LogWriter;

/**
 * The device-management client's log: each line goes to the platform log under one tag, prefixed
 * with the calling class and method, and through the writer into the rotating log files once
 * their config is set.
 */
public final class Logger2 {
    public static final String TAG = "DmClient";
    /** Names the rotating log files by their index. */
    public static final String fileNameFormat = "dm_log_%d.txt";
    public static final LogWriter writer = new LogWriter(TAG);
    public static LogSink delegate = writer;

    private static void write(int priority, String message) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String caller = "";
        for (int i = 1; i < stack.length; i++) {
            String cls = stack[i].getClassName();
            if (!cls.equals(Logger2.class.getName()) && !cls.startsWith("java.lang.Thread")
                    && !cls.startsWith("dalvik.")) {
                caller = "[" + cls.substring(cls.lastIndexOf('.') + 1) + "." + stack[i].getMethodName() + "] ";
                break;
            }
        }
        writer.write(priority, caller + message);
    }

    public static void verbose(String message) {
        write(Log.VERBOSE, message);
    }

    public static void debug(String message) {
        write(Log.DEBUG, message);
    }

    public static void d(String message) {
        write(Log.DEBUG, message);
    }

    public static void log(String message) {
        write(Log.DEBUG, message);
    }

    public static void logDebug(String message) {
        write(Log.DEBUG, message);
    }

    /** Detail lines (headers, bodies) stay out of the files. */
    public static void detail(String message) {
        Log.v(TAG, message);
    }

    /** Logs a value that may carry personal data (a digest, a MAC): at the lowest priority. */
    public static void secure(String message) {
        write(Log.VERBOSE, message);
    }

    public static void info(String message) {
        write(Log.INFO, message);
    }

    public static void logInfo(String message) {
        write(Log.INFO, message);
    }

    public static void warn(String message) {
        write(Log.WARN, message);
    }

    public static void warning(String message) {
        write(Log.WARN, message);
    }

    public static void logWarning(String message) {
        write(Log.WARN, message);
    }

    public static void error(String message) {
        write(Log.ERROR, message);
    }

    public static void logError(String message) {
        write(Log.ERROR, message);
    }

    public static void error(Throwable e) {
        write(Log.ERROR, Log.getStackTraceString(e));
    }

    public static void exception(Throwable e) {
        write(Log.ERROR, Log.getStackTraceString(e));
    }

    public static void logError(Throwable e) {
        write(Log.ERROR, Log.getStackTraceString(e));
    }

    public static void logException(Throwable e) {
        write(Log.ERROR, Log.getStackTraceString(e));
    }
}
