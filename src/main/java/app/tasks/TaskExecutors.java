package app.tasks;

import app.executor.TaskExecutor;

/** The executors task listeners run on when the caller names none. */
public final class TaskExecutors {
    /** Runs each listener at once, on the thread that completes the task. */
    public static final TaskExecutor direct = Runnable::run;
    public static final TaskExecutor immediate = direct;

    private TaskExecutors() {
    }
}
