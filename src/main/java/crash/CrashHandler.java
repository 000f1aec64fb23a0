package crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import diag.DiagConfig;

/**
 * Reports an uncaught exception when the user agreed: its stack trace goes to the app's
 * "crash" folder; then the handler that was the default before gets it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler next;
    private final DiagConfig config;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler next, DiagConfig config) {
        this.context = context;
        this.next = next;
        this.config = config;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (config != null && config.agreed) {
            File file = new File(context.getDir("crash", Context.MODE_PRIVATE), "crash_" + System.currentTimeMillis() + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                out.println("thread: " + thread.getName());
                throwable.printStackTrace(out);
            } catch (IOException e) {
                Log.e("DIAGMON_SDK", "crash report not written : " + e);
            }
        }
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
