package com.samsung.accessory.hearablemgr.module.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    // Fields
    public final int spacing;

    // Constructor
    public ItemSpacingDecoration(int i) {
        spacing = i;
    }

    // Overrides RecyclerView.ItemDecoration
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position of the item, -1 if it has no holder or owner
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position = -1;
        if (holder != null) {
            position = holder.getAbsoluteAdapterPosition();
        }
        // No spacing below the last item
        if (position < recyclerView.getAdapter().getItemCount() - 1) {
            rect.bottom = spacing;
        }
    }
}
