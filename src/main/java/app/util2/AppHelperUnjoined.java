package app.util2;

import android.content.Context;

import app.main.ContextSupplier;
import cache.ProxySource;
import http.DefaultClock;
import network.NetworkExecutor;
import pool.PoolMonitor;
import pool.PoolWorker;
import pool.ThreadPool;

/*
 * Left out of the build (exclude line in pom.xml): the optimiser merged this method into
 * AppHelper and nothing calls it. It is a copy of the HTTP library's request-queue start that
 * reaches into the queue's private dispatchers, cache and delivery; the app makes its queues with
 * the real library. Its lines are kept here unchanged.
 */
public abstract class AppHelperUnjoined {

public static ThreadPool createTaskPool(Context context) {
    NetworkExecutor network = new NetworkExecutor(new DefaultClock());
    Context applicationContext = context.getApplicationContext();
    ContextSupplier supplier = new ContextSupplier(applicationContext, 23);
    ThreadPool pool = new ThreadPool(new ProxySource(supplier), network);

    // Stop any running dispatchers before starting fresh ones
    PoolMonitor monitor = pool.monitor;
    // Old dispatchers are stopped first so they are not left running beside the replacements; each
    // worker is flagged and interrupted.
    if (monitor != null) {
        monitor.quit();
    }
    for (PoolWorker worker : pool.workers) {
        if (worker != null) {
            worker.quit = true;
            worker.interrupt();
        }
    }

    pool.monitor = new PoolMonitor(pool.cacheQueue, pool.networkQueue, pool.cache, pool.delivery);
    pool.monitor.start();
    // Every slot of the workers array gets a newly started worker, after the monitor has started.
    for (int i = 0; i < pool.workers.length; i++) {
        PoolWorker worker = new PoolWorker(pool.networkQueue, pool.network, pool.cache, pool.delivery);
        pool.workers[i] = worker;
        worker.start();
    }
    return pool;
}
}
