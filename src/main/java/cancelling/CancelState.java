package cancelling;

import cancelable.Cancelable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Operations on a slot that holds the current Cancelable of a chain. DISPOSED marks a slot whose
 * chain was cancelled: anything put into it later is cancelled at once.
 */
public enum CancelState implements Cancelable {
    DISPOSED;

    @Override
    public void cancel() {
    }

    /** Marks the slot cancelled and cancels what it held; true if this call did it. */
    public static boolean cancel(AtomicReference slot) {
        Object current = slot.get();
        if (current != DISPOSED) {
            current = slot.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Cancelable) current).cancel();
                }
                return true;
            }
        }
        return false;
    }

    /** Puts next into the slot without cancelling what it replaces; false (and next cancelled) if the slot was cancelled. */
    public static boolean replace(AtomicReference slot, Cancelable next) {
        while (true) {
            Object current = slot.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.cancel();
                }
                return false;
            }
            if (slot.compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
