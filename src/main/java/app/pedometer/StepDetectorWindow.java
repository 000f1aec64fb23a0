/*
 * Holds a yaw history list plus positive and negative counters with fixed thresholds; the
 * constructor only sets the starting values.
 */
package app.pedometer;

import java.util.LinkedList;

public final class StepDetectorWindow {
    public final LinkedList history;
    public final int windowSize = 200;
    /**
     * With a window of 200, this works out to (int)(0.8 × 200) = 160.
     */
    public final int countThreshold = (int)(0.8F * (float) windowSize);
    public final float angleThreshold = 0.05F;
    public float lastYaw;
    public int positiveCount;
    public int negativeCount;

    public StepDetectorWindow() {
        this.history = new LinkedList();
        this.lastYaw = 400.0F;
        this.positiveCount = 0;
        this.negativeCount = 0;
        this.history.clear();
    }
}
