/*
 * Wraps one listener together with the executor it must run on. TaskQueue calls onComplete once
 * the task is complete, and the listener's type decides which outcomes reach it and how it is
 * dispatched.
 */
package app.tasks;

import app.dispatch.TaskRunnable;

import java.util.concurrent.Executor;

/**
 * Hands a completed task to one listener on its executor: a TaskSuccessListener always, a
 * TaskCompletionSink on success, a TaskFailureListener on failure, a TaskCanceledListener on cancel.
 */
public final class TaskCompletionForwarder {
    public final Object lock = new Object();
    public final Executor executor;
    public Object listener;

    public TaskCompletionForwarder(Executor executor, TaskSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionForwarder(Executor executor, TaskCompletionSink listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionForwarder(Executor executor, TaskFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionForwarder(Executor executor, TaskCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task task) {
        Object target;
        synchronized (lock) {
            // The listener is read under the lock, because the field is public and not final and
            // so can be reassigned.
            target = listener;
        }
        if (target instanceof TaskSuccessListener) {
            executor.execute(new TaskRunnable(this, 27, task));
        } else if (target instanceof TaskCompletionSink) {
            if (task.isSuccessful()) {
                executor.execute(new TaskRunnable(this, 29, task));
            }
        } else if (target instanceof TaskFailureListener) {
            // A failure is any unsuccessful task that was not canceled, so only a task whose
            // exception was set reaches this listener.
            if (!task.isSuccessful() && !task.canceled) {
                executor.execute(new TaskRunnable(this, 28, task));
            }
        } else if (target instanceof TaskCanceledListener && task.canceled) {
            // The cancel listener is called inside the executor's runnable, which re-reads the
            // field and holds the lock during the call, so a listener set to null in the meantime
            // is skipped.
            executor.execute(() -> {
                synchronized (lock) {
                    if (listener != null) {
                        ((TaskCanceledListener) listener).onCanceled();
                    }
                }
            });
        }
    }
}
