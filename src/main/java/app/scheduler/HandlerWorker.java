/*
 * Posts tasks to a Handler as messages tagged with this worker, so a() can mark the worker
 * disposed and drop every message it still has queued in one call.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends t7.b_2 {

    public final boolean async;
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final v7.b_2 b(t7.a_2 run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return x7.b_2.INSTANCE;
        } else {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, run);
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            // The tag is the token that removeCallbacksAndMessages(this) in a() matches on.
            obtain.obj = this;
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(obtain, unit.toMillis(delay));
            // Checked again after posting because a() may run on another thread between the first
            // check and the send, and its removal would then miss this message.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduledRunnable);
                return x7.b_2.INSTANCE;
            }
            return scheduledRunnable;
        }
    }

    @Override
    public final void a() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }
}
