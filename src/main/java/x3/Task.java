/*
 * A result that completes once and that later work chains onto. complete() records a value or
 * exception, then runs each continuation that j() queued. Each continuation is wrapped by j() to
 * run on its executor. That run completes a further task from the continuation's value, its
 * exception, or the outcome of a task it returns.
 */
package x3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of a piece of work that completes later: i() whether it succeeded, f() its result,
 * j() runs a continuation on an executor once it is complete and gives the continuation's task.
 */
public class Task {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean i() {
        return complete && exception == null;
    }

    public synchronized Object f() {
        // Before completion this returns null rather than throwing.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task j(Executor executor, Continuation continuation) {
        h_2 next = new h_2();
        Runnable run = () -> executor.execute(() -> {
            Object value;
            try {
                value = continuation.then(this);
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            // A returned task is followed to its own outcome, running the follow-up directly on
            // its completing thread.
            if (value instanceof Task) {
                ((Task) value).j(Runnable::run, done -> {
                    next.complete(done.result, done.exception);
                    return null;
                });
            } else {
                next.e(value);
            }
        });
        // Checked under the lock so a continuation added while complete() runs is never lost. If
        // already complete, it runs at once outside the lock.
        synchronized (this) {
            if (!complete) {
                pending.add(run);
                return next.a;
            }
        }
        run.run();
        return next.a;
    }

    synchronized boolean complete(Object value, Exception failure) {
        // Only the first call records an outcome; later calls change nothing and return false.
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = failure;
        for (Runnable run : pending) {
            run.run();
        }
        pending.clear();
        return true;
    }
}
