/*
 * Holds mutable timing fields for a retry schedule, plus a fixed kind that getDelay maps to one of
 * two constant delays.
 */
package app.broadcast;

public final class BackoffPolicy {
    public long lastTime;
    public long startTime;
    public long totalTime;
    public long retryTime;
    public final int kind;
    public long lastDelay;

    public BackoffPolicy(int kind) {
        this.kind = kind;
        // Starts at -1, a value getDelay never returns.
        lastDelay = -1L;
    }

    // Kind 0 uses the longer delay.
    public final long getDelay() {
        switch (kind) {
            case 0:
                return 500L;
            default:
                return 100L;
        }
    }
}
