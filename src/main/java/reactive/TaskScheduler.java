package reactive;

import cancelable.Cancelable;

/**
 * Runs tasks on its own thread or threads; each scheduled task can be cancelled before it runs.
 */
public abstract class TaskScheduler {
    public abstract Cancelable schedule(Runnable task);
}
