/*
 * A FrameLayout that reports itself to accessibility services as a SeekBar and passes
 * accessibility actions the framework does not consume to a SelectionFilter. The constructor
 * installs a ScrollAccessibilityDelegate on the root view through ViewTagStore.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import app.ui.adapters.ScrollAccessibilityDelegate;

import ui.view.SelectionFilter;

import R.ViewTagStore;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class AccessibilitySeekBarLayout extends FrameLayout {

    public SelectionFilter accessibilityActionListener;

    public AccessibilitySeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0 ,0);
        ScrollAccessibilityDelegate accessibilityDelegate = new ScrollAccessibilityDelegate(1);
        ViewTagStore.setAccessibilityDelegate(getRootView(), accessibilityDelegate);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SeekBar.class.getName();
    }

    @Override
    public final boolean performAccessibilityAction(int action, Bundle arguments) {
        // The framework handles the action first. The listener is asked only when the default
        // implementation returns false, and with no listener set the action is reported as
        // unhandled.
        if (super.performAccessibilityAction(action, arguments)) {
            return true;
        }
        return accessibilityActionListener != null && accessibilityActionListener.accept(action);
    }

    public void setOnPerformAccessibilityActionListener(SelectionFilter listener) {
        accessibilityActionListener = listener;
    }
}
