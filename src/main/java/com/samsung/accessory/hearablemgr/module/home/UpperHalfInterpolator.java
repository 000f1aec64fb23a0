package com.samsung.accessory.hearablemgr.module.home;

import android.animation.TimeInterpolator;

// Stays at 0 for the first half, then runs linearly from 0 to 1
public final class UpperHalfInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float input) {
        float progress = (input - 0.5f) / 0.5f;
        // Worked values: an input of 0.75 gives 0.5 and 1.0 gives 1. Inputs up to 0.5, and NaN,
        // give 0.
        return !(progress > 0.0f) ? 0.0f : progress;
    }
}
