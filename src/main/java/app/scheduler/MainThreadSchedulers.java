/*
 * Holds one shared HandlerScheduler that posts onto the main thread's Looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSchedulers {
    public static final HandlerScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
