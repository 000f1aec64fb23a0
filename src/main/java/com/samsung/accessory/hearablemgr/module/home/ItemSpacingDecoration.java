package com.samsung.accessory.hearablemgr.module.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import r0.G_2;
import r0.Y_2;

public final class ItemSpacingDecoration extends G_2 {

    // Fields
    public final int spacing;

    // Constructor
    public ItemSpacingDecoration(int i) {
        spacing = i;
    }

    // Overrides G_2
    @Override
    public final void a(Rect rect, View view, RecyclerView recyclerView) {
        // Position of the item, -1 if it has no holder or owner
        Y_2 holder = RecyclerView.V(view);
        int position = -1;
        if (holder != null) {
            RecyclerView owner = holder.r;
            if (owner != null) {
                position = owner.R(holder);
            }
        }
        // No spacing below the last item
        if (position < recyclerView.getAdapter().a() - 1) {
            rect.bottom = spacing;
        }
    }
}
