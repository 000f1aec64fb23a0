/*
 * Holds one outcome, set once as a value, an exception or a cancel under a private lock, and
 * passes it to listeners through listenerQueue. Each setter marks the task complete and then
 * flushes the queue. Each add call queues a TaskCompletionForwarder and calls notifyListeners,
 * which flushes only when the task is already complete. A listener added before completion
 * therefore waits for the setter's flush, and one added later is handed on by its own add call.
 */
package app.tasks;

import app.tasks.queue.TaskQueue;

import java.util.concurrent.Executor;

/**
 * A result that arrives later: set once, as a value, an exception or a cancel; the listeners in
 * listenerQueue get it when it does, or at once when they come after it.
 */
public class Task {
    private final Object lock = new Object();
    public final TaskQueue listenerQueue = new TaskQueue();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            // Canceled and failed tasks both count as unsuccessful here; TaskCompletionForwarder
            // tells them apart through canceled.
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            // The checks run in order: an incomplete task throws first, then a canceled one, then
            // a failed one, whose exception becomes the cause of the thrown IllegalStateException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        // The queue is flushed after the lock is released, so listener code never runs while this
        // task's lock is held.
        listenerQueue.flush(this);
    }

    public void setException(Exception failure) {
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        listenerQueue.flush(this);
    }

    /**
     * Unlike the other setters, a second completion here returns false instead of throwing.
     */
    public boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
        return true;
    }

    public Task addSuccessListener(Executor executor, TaskCompletionSink listener) {
        listenerQueue.add(new TaskCompletionForwarder(executor, listener));
        // If the task is already complete, the new listener is handed the task at once instead of
        // waiting in the queue.
        notifyListeners();
        return this;
    }

    public Task addCompletionListener(Executor executor, TaskSuccessListener listener) {
        listenerQueue.add(new TaskCompletionForwarder(executor, listener));
        notifyListeners();
        return this;
    }

    /** Delivers to the listeners waiting in the queue if the task is already complete. */
    public void notifyListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }
}
