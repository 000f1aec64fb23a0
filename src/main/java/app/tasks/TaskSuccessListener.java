package app.tasks;

/** Told when a task completes, whatever its outcome. */
public interface TaskSuccessListener {
    void onComplete(Task task);
}
