package accessory.link;

import cancelable.Cancelable;
import cancelling.CancelState;
import cancelling.CancelableSlot;
import reactive.SingleResultObserver;

import java.util.concurrent.Callable;

/**
 * A single-value source: each subscriber gets the result of the call (made on the subscribing
 * thread), or its error, unless it cancelled first.
 */
public final class RegisterInfo {
    public final int kind;
    public final Callable source;

    public RegisterInfo(int kind, Callable source) {
        this.kind = kind;
        this.source = source;
    }

    public void subscribe(SingleResultObserver observer) {
        CancelableSlot slot = new CancelableSlot();
        observer.onSubscribe(slot);
        Object value;
        try {
            value = source.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (slot.get() != CancelState.DISPOSED) {
                observer.onError(e);
            }
            return;
        }
        if (slot.get() != CancelState.DISPOSED) {
            observer.onSuccess(value);
        }
    }
}
