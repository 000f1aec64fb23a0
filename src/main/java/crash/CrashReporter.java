package crash;

import android.content.Context;
import android.util.Log;

import diag.DiagConfig;

/**
 * The state of diagnostic crash reporting: the configuration (type 1 none yet, 2 the default one,
 * 3 custom logging), whether uncaught exceptions are reported, and the handler that was the
 * default before.
 */
public final class CrashReporter {
    private static final String TAG = "DIAGMON_SDK";
    public static int configType = 1;
    public static DiagConfig config;
    public static boolean uncaughtEnabled;
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static Context context;
    public static String serviceId;

    private CrashReporter() {
    }

    public static void prepare(Context appContext, String id) {
        context = appContext;
        serviceId = id;
    }

    public static void onConfigured() {
        logInfo("configured for " + serviceId + ", agreed : " + (config != null && config.agreed));
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
