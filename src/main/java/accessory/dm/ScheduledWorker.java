/*
 * Runs each scheduled Task on a shared ScheduledExecutorService and tracks every accepted task in
 * one DisposableGroup, so a single dispose call cancels them all. Once disposed, schedule hands
 * back the no-op EmptyDisposable instead of submitting.
 */
package accessory.dm;

import app.analytics.AtticHelper;

import disposables.Disposable;
import disposables.DisposableGroup;

import noop.EmptyDisposable;

import reactive.Task;
import reactive.Worker;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends Worker {

  public final ScheduledExecutorService executor;
  public final DisposableGroup tasks;
  public volatile boolean disposed;

    public ScheduledWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.tasks = new DisposableGroup(0);
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    @Override
    public final Disposable schedule(Task task, TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledTask run = new ScheduledTask(task, this.tasks);
        // The task joins the group before submission, so a dispose that races with the submit
        // still reaches it.
        this.tasks.add(run);
        try {
            run.setFuture(this.executor.submit((Callable) run));
            return run;
        } catch (RejectedExecutionException ex) {
            // A rejected submission disposes the whole worker, so later schedule calls return
            // early.
            dispose();
            AtticHelper.reportUncaughtError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }
}
