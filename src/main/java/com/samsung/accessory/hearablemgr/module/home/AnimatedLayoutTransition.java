/*
 * Sets durations and easing per layout-change type. Siblings shifting around an added or removed
 * view move for 600 ms on a cubic curve, added views animate for 600 ms, and removed views animate
 * linearly for 300 ms.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.LayoutTransition;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class AnimatedLayoutTransition extends LayoutTransition {
    public AnimatedLayoutTransition() {
        super();
        this.setDuration(0, 600L);
        this.setInterpolator(0, PathInterpolatorCompat.create(0.33f, 0f, 0.3f, 1f));
        this.setDuration(1, 600L);
        this.setInterpolator(1, PathInterpolatorCompat.create(0.33f, 0f, 0.3f, 1f));
        this.setDuration(2, 600L);
        ThresholdInterpolator interpolator = new ThresholdInterpolator();
        // With 0.5, added views hold their start state for the first 300 ms, then progress
        // linearly over the last 300 ms.
        interpolator.threshold = 0.5f;
        this.setInterpolator(2, interpolator);
        this.setDuration(3, 300L);
        this.setInterpolator(3, new LinearInterpolator());
    }
}
