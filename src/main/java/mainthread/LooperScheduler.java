package mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cancelable.Cancelable;
import reactive.TaskScheduler;

/**
 * Runs tasks on the thread of one Looper.
 */
public final class LooperScheduler extends TaskScheduler {
    private final Handler handler;

    public LooperScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public Cancelable schedule(Runnable task) {
        // Each task gets its own token, so cancelling removes this task only.
        final Object token = new Object();
        Message message = Message.obtain(handler, task);
        message.obj = token;
        handler.sendMessage(message);
        return () -> handler.removeCallbacksAndMessages(token);
    }
}
