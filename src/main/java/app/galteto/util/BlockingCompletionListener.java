/*
 * All four callbacks count down the same latch, so a thread waiting on it is released by whichever
 * callback arrives first. Because the count starts at one, later calls find it already at zero and
 * change nothing, and onComplete followed by onSuccess for the same task opens it only once.
 */
package app.galteto.util;

import app.tasks.Task;
import app.tasks.TaskCanceledListener;
import app.tasks.TaskCompletionSink;
import app.tasks.TaskFailureListener;
import app.tasks.TaskSuccessListener;

import java.util.concurrent.CountDownLatch;

/** Opens its latch the first time the task it listens to completes, fails or is canceled. */
public final class BlockingCompletionListener implements TaskSuccessListener, TaskCompletionSink, TaskFailureListener, TaskCanceledListener {
    /**
     * The count of one is why a single callback of any kind opens the latch.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
