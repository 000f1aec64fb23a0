package app.pedometer;

import java.util.LinkedList;

public final class StepDetectorWindow {
    public final LinkedList history;
    public final int windowSize = 200;
    /**
     * 80% of the window: 0.8 × 200 = 160 samples.
     */
    public final int minSamples = (int)(0.8F * (float) windowSize);
    public final float stepThreshold = 0.05F;
    public float maxAmplitude;
    public int windowCount;
    public int stepsDetected;

    public StepDetectorWindow() {
        this.history = new LinkedList();
        this.maxAmplitude = 400.0F;
        this.windowCount = 0;
        this.stepsDetected = 0;
        this.history.clear();
    }
}
