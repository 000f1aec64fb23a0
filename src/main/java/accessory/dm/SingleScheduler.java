/*
 * Scheduler that runs all work on one pooled thread. That thread's priority comes from a system
 * property. Workers and direct tasks share the executor held in an AtomicReference.
 */
package accessory.dm;

import app.analytics.AtticHelper;

import app.util.Preconditions;

import disposables.Disposable;

import noop.EmptyDisposable;

import reactive.Scheduler;
import reactive.Worker;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final PriorityThreadFactory THREAD_FACTORY;
    public final AtomicReference executor = new AtomicReference();

    static {
        ScheduledExecutorService ses = Executors.newScheduledThreadPool(0);
        ses.shutdown();
        // Reads rx2.single-priority, defaulting to NORM_PRIORITY, and clamps it to
        // MIN_PRIORITY..MAX_PRIORITY; for example 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY).intValue()));
        THREAD_FACTORY = new PriorityThreadFactory(priority, "RxSingleScheduler", true);
    }

  public SingleScheduler() {
    boolean purge = DmPurgeScheduler.purgeEnabled;
    // A core size of 1 means tasks submitted from every worker and from scheduleDirect run one
    // after another on the same thread.
    ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
    // Only when purging is enabled is a ScheduledThreadPoolExecutor recorded in
    // DmPurgeScheduler.executors.
    if (DmPurgeScheduler.purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
      ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
      DmPurgeScheduler.executors.put(e, exec);
    }
    // Publishes the executor that createWorker and scheduleDirect later read with get.
    this.executor.lazySet(exec);
  }

    @Override
    public final Worker createWorker() {
        // Each worker gets its own task group but the same executor, so disposing one worker
        // leaves the others running.
        return new ScheduledWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, TimeUnit unit) {
        Object done = DirectTask.DONE;
        Preconditions.requireNonNull(run, "run is null");
        DirectTask task = new DirectTask(run);
        try {
            // The task keeps the Future so the returned disposable can act on the submitted work.
            task.setFuture(((ScheduledExecutorService) this.executor.get()).submit(task));
            return task;
        } catch (RejectedExecutionException ex) {
            // Unlike the worker path, a rejection here only reports the error and disposes
            // nothing.
            AtticHelper.reportUncaughtError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }
}
