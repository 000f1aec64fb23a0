package app.accessory.auth;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once, delay ms after the last schedule(): each schedule() drops the pending run, so
 * a burst of calls (a seek bar drag) runs the task once when it settles.
 */
public final class DelayedTask {
    public final Runnable task;
    public final long delay;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(Runnable task, long delay) {
        this.task = task;
        this.delay = delay;
    }

    public void schedule() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }
}
