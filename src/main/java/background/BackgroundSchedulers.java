package background;

import cancelable.Cancelable;
import reactive.TaskScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The scheduler for blocking work (service calls, files): a pool of background threads that grows
 * as needed.
 */
public final class BackgroundSchedulers {
    public static final TaskScheduler pool = new PoolScheduler(Executors.newCachedThreadPool(task -> {
        // Daemon threads, so pending work never keeps the process alive.
        Thread thread = new Thread(task, "background-pool");
        thread.setDaemon(true);
        return thread;
    }));

    private BackgroundSchedulers() {
    }

    static final class PoolScheduler extends TaskScheduler {
        private final ExecutorService executor;

        PoolScheduler(ExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Cancelable schedule(Runnable task) {
            final Future<?> future = executor.submit(task);
            return () -> future.cancel(true);
        }
    }
}
