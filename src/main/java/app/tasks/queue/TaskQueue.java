/*
 * Queues forwarders under a lock, with the deque created on the first add, and drains them one at
 * a time in flush, calling each one outside the lock.
 */
package app.tasks.queue;

import app.tasks.Task;
import app.tasks.TaskCompletionForwarder;

import java.util.ArrayDeque;

/** The listeners of one task, waiting for it to complete; flush hands each the task once. */
public final class TaskQueue {
    private final Object lock = new Object();
    private ArrayDeque<TaskCompletionForwarder> queue;
    private boolean flushing;

    public void add(TaskCompletionForwarder forwarder) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(forwarder);
        }
    }

    public void flush(Task task) {
        synchronized (lock) {
            // No queue means no listener was ever added. If another flush is already running, its
            // loop polls any forwarders added in the meantime, so none is missed and none is
            // delivered twice.
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskCompletionForwarder next;
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    flushing = false;
                    return;
                }
            }
            next.onComplete(task);
        }
    }
}
