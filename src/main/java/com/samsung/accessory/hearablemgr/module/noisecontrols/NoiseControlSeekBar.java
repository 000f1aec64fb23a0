package com.samsung.accessory.hearablemgr.module.noisecontrols;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SeslSeekBar;

/**
 * The level bar of the noise controls card; setEnabledSeekBar turns it on or off and dims it while
 * off.
 */
public class NoiseControlSeekBar extends SeslSeekBar {

    public NoiseControlSeekBar(Context context) {
        super(context);
    }

    public NoiseControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False while a mode change animates: the mode buttons wait for it. */
    public boolean interactive = true;

    public void setEnabledSeekBar(boolean enabled) {
        interactive = enabled;
        setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void setProgressWithAnimation(int progress) {
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(200);
        animator.start();
    }
}
