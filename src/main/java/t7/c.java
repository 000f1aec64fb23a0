package t7;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/**
 * RxJava's Scheduler under the short name: a() makes a worker, c() schedules a task directly.
 */
public abstract class c extends Scheduler {

    public abstract b_2 a();

    public abstract v7.b_2 c(Runnable run, long delay, TimeUnit unit);

    @Override
    public Scheduler.Worker createWorker() {
        return a();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return Disposables.fromAction(c(run, delay, unit)::a);
    }
}
