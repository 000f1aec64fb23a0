package app.accessory.auth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on a thread of its own: the messages it gets are handed, on that thread, to the
 * callback set on it (none are handled before one is set).
 */
public final class WorkerThread extends Handler {
    public Handler.Callback callback;

    public WorkerThread(Looper looper) {
        super(looper);
    }

    /** Starts a thread of the given name and gives a handler on it. */
    public static WorkerThread create(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new WorkerThread(thread.getLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback current = callback;
        if (current != null) {
            current.handleMessage(msg);
        }
    }
}
