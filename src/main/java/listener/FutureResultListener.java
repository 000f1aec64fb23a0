package listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CompletableFuture;

/**
 * Hands a task's outcome to a future that a caller waits on: its result, or its failure.
 */
public final class FutureResultListener implements OnCompleteListener {
    public final CompletableFuture future;

    public FutureResultListener(CompletableFuture future) {
        this.future = future;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            future.complete(task.getResult());
        } else {
            future.completeExceptionally(task.getException() != null ? task.getException() : new IllegalStateException("task failed"));
        }
    }
}
