package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import app.log.DeviceUtils;

/**
 * Runs timeoutAction once after a fixed 7 s, unless it is cancelled or interrupted first.
 */
public final class TimeoutThread extends Thread {
    public final Runnable timeoutAction; // Action to be executed once the timeout happens
    public final String threadTag; // Helper to identify timer thread for debugging
    public final long timeoutMillis; // Time to wait until timeout action is executed

    /**
     * Write this while holding the thread's own lock, matching the locked read in run().
     */
    public boolean cancelled; // Set this to true to prevent timeout action from being executed

    public TimeoutThread(Runnable action) {
        this.timeoutMillis = 7000; // 7 seconds
        this.timeoutAction = action;
        this.threadTag = Integer.toHexString(hashCode());
    }

    @Override
    public final void run() {
        DeviceUtils.logDebugOrInfo("Attic_TimeoutThread", formatMessage("run()"));
        try {
            Thread.sleep(timeoutMillis);
            boolean isCancelled;
            /* Use lock to check cancelled state reliably */
            synchronized (this) {
                // The flag is checked only after the full sleep. Cancelling after this check does
                // not stop the action.
                isCancelled = cancelled;
            }
            if (!isCancelled) {
                Log.e("Attic_TimeoutThread", formatMessage("timeout()"));
                timeoutAction.run();
            } else {
                Log.w("Attic_TimeoutThread", formatMessage("run() : cancelled"));
            }
        } catch (InterruptedException ignored) {
            // An interrupt ends the wait without running the action.
            Log.w("Attic_TimeoutThread", formatMessage("run() : Interrupted"));
        }
        DeviceUtils.logDebugOrInfo("Attic_TimeoutThread", formatMessage("run()_end"));
    }

    public final String formatMessage(String message) {
        return "[" + threadTag + "] " + message;
    }
}
