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

    public void setEnabledSeekBar(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.4f);
    }
}
