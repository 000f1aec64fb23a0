package cancelling;

import cancelable.Cancelable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A slot for one Cancelable (such as a scheduled task); cancelling the slot cancels what it holds
 * now and anything put into it later.
 */
public final class CancelableSlot extends AtomicReference implements Cancelable {
    @Override
    public void cancel() {
        CancelState.cancel(this);
    }
}
