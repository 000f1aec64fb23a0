package app.tasks;

import java.util.concurrent.Callable;

/** Runs a callable on an executor and completes its task with the value or the exception. */
public final class TaskRunnable implements Runnable {
    private final Task task;
    private final int kind;
    private final Callable callable;

    public TaskRunnable(Task task, int kind, Callable callable) {
        this.task = task;
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable th) {
            task.setException(new RuntimeException(th));
        }
    }
}
