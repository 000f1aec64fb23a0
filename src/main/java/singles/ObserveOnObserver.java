package singles;

import cancelable.Cancelable;
import cancelling.CancelState;
import reactive.SingleResultObserver;
import reactive.TaskScheduler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the result of a single-value source on to its observer on the thread of a scheduler.
 * The slot holds the upstream until the result comes, then the scheduled delivery.
 */
public final class ObserveOnObserver extends AtomicReference implements SingleResultObserver, Cancelable, Runnable {
    public final SingleResultObserver downstream;
    public final TaskScheduler scheduler;
    public Object value;
    public Throwable error;

    public ObserveOnObserver(SingleResultObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Cancelable upstream) {
        if (CancelState.replace(this, upstream)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        CancelState.replace(this, scheduler.schedule(this));
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        CancelState.replace(this, scheduler.schedule(this));
    }

    @Override
    public void run() {
        Throwable failure = error;
        if (failure != null) {
            downstream.onError(failure);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void cancel() {
        CancelState.cancel(this);
    }
}
