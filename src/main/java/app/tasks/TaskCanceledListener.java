package app.tasks;

/** Told that a task was canceled. */
public interface TaskCanceledListener {
    void onCanceled();
}
