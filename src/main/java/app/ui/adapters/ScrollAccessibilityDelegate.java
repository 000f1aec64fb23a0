/*
 * Supplies accessibility behaviour for a view, with kind choosing it: 0 adds a click action, 1
 * marks the node scrollable with forward and backward actions, 2 makes a NestedScrollView host
 * report itself as a ScrollView with its scroll position, range and paging actions, 3 detaches
 * children hidden from accessibility, and 4 or any other value clears collection info. Only kind 2
 * changes events and performed actions; every other kind defers to the base class there. The
 * scrollRange helper feeds every range check of kind 2.
 */
package app.ui.adapters;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.core.widget.NestedScrollView;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ScrollAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 2: {
                super.onInitializeAccessibilityEvent(host, event);
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                // An event counts as scrollable only when the child is taller than the padded
                // viewport.
                event.setScrollable(scrollRange(nestedScrollView) > 0);
                event.setScrollX(nestedScrollView.getScrollX());
                event.setScrollY(nestedScrollView.getScrollY());
                AccessibilityRecordCompat.setMaxScrollX(event, nestedScrollView.getScrollX());
                AccessibilityRecordCompat.setMaxScrollY(event, scrollRange(nestedScrollView));
            }
            return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.addAction(AccessibilityActionCompat.ACTION_CLICK);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setScrollable(true);
                info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.setClassName(ScrollView.class.getName());
                // A disabled scroll view keeps its class name but offers no scroll state or
                // actions.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = scrollRange(nestedScrollView);
                    if (scrollRange > 0) {
                        info.setScrollable(true);
                        // Backward and up are offered only when the view is not at the top, and
                        // forward and down only while it is above the bottom; at scrollY 0 with a
                        // range of 1600, only forward and down appear.
                        if (nestedScrollView.getScrollY() > 0) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, info);
                // A drawer child hidden from accessibility is cut off from its parent.
                if (!includeChildForAccessibility(view)) {
                    info.setParent(null);
                    return;
                }
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setCollectionInfo(null);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 2:
                // Base handling runs first; only actions it leaves unhandled are paged here, and
                // nothing moves while the view is disabled.
                boolean performAccessibilityAction = super.performAccessibilityAction(view, action, bundle);
                if (performAccessibilityAction) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // Pages by the on-screen height: when the view has no transform and is at least
                // partly visible, its clipped visible rectangle replaces the full height.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 and 8192 are the platform ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD
                // values. A page is the height minus padding: with height 1000, 50 padding on each
                // side and range 1500, forward from scrollY 200 goes to 1100, the next step is
                // clamped to 1500, and at 1500 it returns false because nothing moved.
                if (action == 4096) {
                    int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int min = Math.min(nestedScrollView.getScrollY() + height2, scrollRange(nestedScrollView));
                    if (min != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, min);
                        return true;
                    }
                    return false;
                } else if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                    int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    // Backward and up clamp at 0, so from scrollY 500 with a 900 page the view
                    // moves to 0; at 0 the action reports false.
                    int max = Math.max(nestedScrollView.getScrollY() - height3, 0);
                    if (max != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, max);
                        return true;
                    }
                    return false;
                } else if (action == android.R.id.accessibilityActionScrollDown) {
                    // Scroll down pages exactly like scroll forward.
                    int height4 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int min2 = Math.min(nestedScrollView.getScrollY() + height4, scrollRange(nestedScrollView));
                    if (min2 != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, min2);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }

    /** How far the scroll view's child reaches below its visible height. */
    private static int scrollRange(NestedScrollView scrollView) {
        // With no child there is nothing to scroll. Otherwise the range is the first child's
        // height minus the padded viewport, floored at 0: a 2400 child in a 1000-high view with
        // 100 padding on each side gives 2400 - 800 = 1600.
        if (scrollView.getChildCount() == 0) {
            return 0;
        }
        View child = scrollView.getChildAt(0);
        return Math.max(0, child.getHeight() - (scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom()));
    }

    /**
     * A child counts only if it neither hides itself nor hides its descendants from accessibility;
     * auto and yes both keep it.
     */
    private static boolean includeChildForAccessibility(View child) {
        int importance = child.getImportantForAccessibility();
        return importance != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS && importance != View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }
}
