/*
 * Maps RxJava's worker calls onto two hooks. schedule wraps the Runnable as an a_2 and passes it
 * to b, and dispose sets the flag that isDisposed reports before calling a.
 */
package t7;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

/**
 * RxJava's Scheduler.Worker under the short name: b() schedules a task, a() disposes the worker.
 */
public abstract class b_2 extends Scheduler.Worker {
    private volatile boolean workerDisposed;

    public abstract v7.b_2 b(a_2 run, long delay, TimeUnit unit);

    public abstract void a();

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        v7.b_2 handle = b(run::run, delay, unit);
        // When b returns the shared x7.b_2.INSTANCE, an empty disposable is returned. Otherwise,
        // disposing the result calls the handle's a().
        return handle == x7.b_2.INSTANCE ? EmptyDisposable.INSTANCE : Disposables.fromAction(handle::a);
    }

    @Override
    public void dispose() {
        workerDisposed = true;
        a();
    }

    @Override
    public boolean isDisposed() {
        return workerDisposed;
    }
}
