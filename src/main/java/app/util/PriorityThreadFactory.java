/*
 * Creates PriorityThreads named and prioritized from the two fields, which are read at each call,
 * so set them before the executor needs a thread.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int threadPriority;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.threadPriority);
    }
}
