/*
 * Makes a page's view the only child of its frame container, detaching the view from any earlier
 * parent first.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Helpers of the paging adapter; n() moves a page's view into its container.
 */
public final class c {

    public static void n(View view, FrameLayout container) {
        // A container with more than one child breaks the one-view rule and fails fast.
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // A view can have only one parent, and addView throws otherwise.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
