package app.sync;

import java.util.ArrayDeque;

/**
 * The routine actions waiting for the earbuds: once the device is ready, startNext runs them one
 * after the other. current is the queue in use.
 */
public final class TaskQueue {
    public static TaskQueue current;

    public final ArrayDeque<Runnable> actions = new ArrayDeque<>();
    public boolean running;

    public void startNext() {
        while (true) {
            Runnable next;
            synchronized (actions) {
                next = actions.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
