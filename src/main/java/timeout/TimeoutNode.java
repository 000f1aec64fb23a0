package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One pending timeout in the watchdog's list, sorted by timeoutAt; head is the list's fixed first
 * node. The watchdog waits on condition while the list is empty, at most idleTimeoutMillis.
 */
public class TimeoutNode {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static final TimeoutNode head = new TimeoutNode();

    public TimeoutNode next;
    public long timeoutAt;
}
