/*
 * Runs tasks on the given Android Handler. c posts a single delayed task directly, while a() hands
 * out HandlerWorker instances that share the same Handler and post messages that are not
 * asynchronous.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends t7.c {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final t7.b_2 a() {
        return new HandlerWorker(this.handler, false);
    }

    @Override
    public final v7.b_2 c(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            // The returned ScheduledRunnable is both the posted callback and the handle whose a()
            // removes it from the Handler's queue.
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            Handler handler = this.handler;
            // Unlike HandlerWorker, the message is untagged and never asynchronous, so a worker's
            // a() cannot remove it.
            handler.sendMessageDelayed(Message.obtain(handler, scheduledRunnable), unit.toMillis(delay));
            return scheduledRunnable;
        }
    }
}
