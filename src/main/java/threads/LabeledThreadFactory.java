/*
 * Creates threads through the executors' default factory and gives each one the same label as its
 * name.
 */
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Makes the default threads, each named by the label given. */
public final class LabeledThreadFactory implements ThreadFactory {
    private final String label;
    private final ThreadFactory base = Executors.defaultThreadFactory();

    public LabeledThreadFactory(String label) {
        this.label = label;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = base.newThread(runnable);
        // Replaces the default "pool-N-thread-M" name, so every thread from this factory carries
        // the label.
        thread.setName(label);
        return thread;
    }
}
