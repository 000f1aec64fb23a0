/*
 * Thread that sets its own Android thread priority once it starts running, since setThreadPriority
 * without a thread id affects the calling thread.
 */
package app.util;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
