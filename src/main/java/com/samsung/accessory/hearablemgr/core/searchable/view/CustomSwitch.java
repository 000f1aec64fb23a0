/*
 * A switch that cannot be made clickable while it is disabled: a request to make a disabled switch
 * clickable is stored as not clickable.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class CustomSwitch extends SwitchCompat {
    public CustomSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setClickable(boolean clickable) {
        super.setClickable(clickable && isEnabled());
    }
}
