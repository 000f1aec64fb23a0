/*
 * Relays child additions and removals to the listener held in the layout's
 * mOnHierarchyChangeListener field and does nothing more when that field is null. The field is
 * read on each call, so a listener set later takes effect at once.
 */
package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Forwards hierarchy changes to the listener registered on the CoordinatorLayout.
 * A removal first notifies the layout itself that its children changed.
 */
public final class HierarchyChangeForwarder implements android.view.ViewGroup.OnHierarchyChangeListener {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public HierarchyChangeForwarder(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        android.view.ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        androidx.coordinatorlayout.widget.CoordinatorLayout clayout = coordinatorLayout;
        // onChildViewsChanged runs on the layout before the outside listener is called, and only
        // removals trigger it, not additions.
        clayout.onChildViewsChanged(2);
        android.view.ViewGroup.OnHierarchyChangeListener listener = clayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
