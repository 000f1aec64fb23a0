package app.scheduler;

import android.os.Handler;

public final class ScheduledRunnable implements Runnable, v7.b_2 {

    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void a() {
        // Cancels only a task still pending; once it has run, removal has no effect.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } catch (Throwable th) {
            // Throwables from the task are passed to RxJavaPlugins.onError instead of escaping the handler's
            // dispatch.
            io.reactivex.plugins.RxJavaPlugins.onError(th);
        }
    }
}
