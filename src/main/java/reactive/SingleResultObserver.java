package reactive;

import cancelable.Cancelable;

/**
 * Receives the one result of a single-value source: first the handle to cancel it, then either
 * the value or the error.
 */
public interface SingleResultObserver {
    void onSubscribe(Cancelable cancelable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
