package app.clock;

import android.os.SystemClock;

public final class Clock {
    // 0 reads time since boot; any other value reads wall-clock time.
    public final int clockType;

    public Clock(int clockType) {
        this.clockType = clockType;
    }

    /**
     * Boot time keeps increasing across wall-clock changes; other types follow the adjustable
     * system time.
     */
    public final long now() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
