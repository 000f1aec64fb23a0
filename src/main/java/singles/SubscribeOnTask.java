package singles;

import accessory.link.RegisterInfo;
import cancelable.Cancelable;
import cancelling.CancelState;
import cancelling.CancelableSlot;
import reactive.SingleResultObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to a source when run (on the scheduler's thread) and passes its result on. task
 * holds the scheduled run, so cancelling also stops a run that has not started.
 */
public final class SubscribeOnTask extends AtomicReference implements SingleResultObserver, Cancelable, Runnable {
    public final SingleResultObserver downstream;
    public final RegisterInfo source;
    public final CancelableSlot task = new CancelableSlot();

    public SubscribeOnTask(SingleResultObserver downstream, RegisterInfo source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(this);
    }

    @Override
    public void onSubscribe(Cancelable upstream) {
        CancelState.replace(this, upstream);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void cancel() {
        CancelState.cancel(this);
        task.cancel();
    }
}
