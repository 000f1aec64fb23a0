package com.samsung.accessory.hearablemgr.module.home;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * scrollEnabled starts false, so the list cannot scroll until a caller sets it.
 */
public final class ScrollControlLayoutManager extends LinearLayoutManager {

    // Fields
    public boolean scrollEnabled;

    // Overrides LinearLayoutManager; scrolling is allowed only while scrollEnabled is set
    @Override
    public final boolean p() {
        return scrollEnabled && super.p();
    }

    // Constructor
    public ScrollControlLayoutManager(int i) {
        super(i);
    }
}
