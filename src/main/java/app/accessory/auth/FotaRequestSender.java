package app.accessory.auth;

import android.os.Handler;

/**
 * The timeouts of the answers awaited from the earbuds, one per message id, on a handler: when
 * an answer does not come in time, the handler gets a message whose what is its id.
 */
public final class FotaRequestSender {
    public final Handler handler;

    public FotaRequestSender(Handler handler) {
        this.handler = handler;
    }

    /** Arms the timeout of the answer msgId: the handler gets msgId after delayMs unless cancelled. */
    public void schedule(int msgId, long delayMs) {
        handler.removeMessages(msgId);
        handler.sendEmptyMessageDelayed(msgId, delayMs);
    }

    public void cancel(int msgId) {
        handler.removeMessages(msgId);
    }

    /** Cancels every armed timeout. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}
