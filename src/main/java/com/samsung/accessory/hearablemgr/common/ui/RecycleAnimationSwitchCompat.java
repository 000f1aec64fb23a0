/*
 * Subclasses SwitchCompat without changing its behaviour; each constructor passes its arguments
 * straight to the parent.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The switch of a card row (SwitchItemHolder.toggleSwitch).
 */
public class RecycleAnimationSwitchCompat extends SwitchCompat {

    public RecycleAnimationSwitchCompat(Context context) {
        super(context);
    }

    /**
     * Inflating the switch from a layout file calls this constructor.
     */
    public RecycleAnimationSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
