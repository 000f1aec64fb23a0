package com.samsung.accessory.hearablemgr.module.home;

import android.animation.TimeInterpolator;

// Stays at 0 until the input passes the threshold, then rises linearly to 1.
public final class ThresholdInterpolator implements TimeInterpolator {
    /**
     * The default of 0 makes this the identity curve. At 1 the division makes every output 0.
     */
    public float threshold;

    public ThresholdInterpolator() {
        super();
    }

    @Override
    public final float getInterpolation(float input) {
        // Example: with threshold 0.5, input 0.75 gives (0.75 − 0.5) / 0.5 = 0.5.
        float param = (input - this.threshold) / (1f - this.threshold);
        if(param > 0f) {
            return param;
        }

        return 0f;
    }
}
