package app.tasks;

/** Told the result of a task that succeeded. */
public interface TaskCompletionSink {
    void onSuccess(Object result);
}
