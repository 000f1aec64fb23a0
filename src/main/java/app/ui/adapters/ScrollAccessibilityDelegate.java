package app.ui.adapters;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Accessibility delegate whose behaviour depends on kind. Kind 2 requires the host view to be a
 * NestedScrollView, because every kind 2 branch casts to it.
 */
public final class ScrollAccessibilityDelegate extends R.c {
    public final int kind;

    public ScrollAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (this.kind) {
            // The superclass fills the event first. The fields are then overridden so the event
            // reports as a plain ScrollView, and it counts as scrollable only when the range is
            // positive.
            case 2: {
                super.c(host, event);
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                event.setScrollable(nestedScrollView.getScrollRange() > 0);
                event.setScrollX(nestedScrollView.getScrollX());
                event.setScrollY(nestedScrollView.getScrollY());
                S.k_2.c(event, nestedScrollView.getScrollX());
                S.k_2.d(event, nestedScrollView.getScrollRange());
            }
            return;
            default:
                super.c(host, event);
                return;
        }
    }

    @Override
    public final void d(View view, S.h_2 info) {
        switch (this.kind) {
            case 0:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.b(S.g.g);
                return;
            case 1:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.k(true);
                info.b(S.g.h);
                info.b(S.g.i);
                return;
            // Scroll actions are offered only when the view is enabled and its range is positive.
            // At scrollY 0 only the forward pair is added; at scrollY equal to the range only the
            // backward pair is added.
            case 2:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.g(ScrollView.class.getName());
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        info.k(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            info.b(S.g.i);
                            info.b(S.g.m);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.b(S.g.h);
                            info.b(S.g.n);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                // When DrawerLayout.l returns false for the view, the node is cut off from its
                // parent.
                if (!DrawerLayout.l(view)) {
                    info.b = -1;
                    info.a.setParent(null);
                    return;
                }
                return;
            case 4:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.a.setCollectionInfo(null);
                return;
            default:
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                info.a.setCollectionInfo(null);
                return;
        }
    }

    @Override
    public boolean g(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 2:
                // An action the superclass handles takes priority; only unhandled actions fall
                // through to paging.
                boolean performAccessibilityAction = super.g(view, action, bundle);
                if (performAccessibilityAction) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // When the view is untransformed and at least partly on screen, the visible height
                // is used instead, so a clipped view pages by what is actually shown.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 and the scroll-down action page down; 8192 and the scroll-up action page
                // up. The step is the height minus top and bottom padding: height 1000 with
                // padding 20 and 30 gives 950, so from scrollY 100 with range 600 the target is
                // min(1050, 600) = 600.
                if (action == 4096) {
                    int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int min = Math.min(nestedScrollView.getScrollY() + height2, nestedScrollView.getScrollRange());
                    // Returning false when the target equals the current position tells the caller
                    // nothing moved, as happens at either end.
                    if (min != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, min);
                        return true;
                    }
                    return false;
                } else if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                    int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int max = Math.max(nestedScrollView.getScrollY() - height3, 0);
                    if (max != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, max);
                        return true;
                    }
                    return false;
                } else if (action == android.R.id.accessibilityActionScrollDown) {
                    int height4 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int min2 = Math.min(nestedScrollView.getScrollY() + height4, nestedScrollView.getScrollRange());
                    if (min2 != nestedScrollView.getScrollY()) {
                        nestedScrollView.scrollTo(0, min2);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            default:
                return super.g(view, action, bundle);
        }
    }
}
