// Kept out of the build: the other kinds of LayoutListener, copies of the view libraries' own
// layout listeners (an insets frame layout, the snackbar's content layout, a drop-down popup),
// which reach into those libraries' private fields. Nothing creates a LayoutListener of those
// kinds: the app's only one is kind 0, from FocusBlockLayout.
package ui.view;

import text.layout.CacheEntry;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import app.callback2.CallbackAdapter;
import app.fota.FotaUtils;
import app.popup.Popup;
import app.ui.insets.InsetsFrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

final class LayoutListenerUnjoined implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chunk picks the branch that onGlobalLayout runs, and params is the object that branch casts
     * to its own type, so a mismatched pair throws ClassCastException on the first layout pass.
     */
    public final int chunk;
    public final Object params;

    LayoutListenerUnjoined(int i, Object obj) {
        this.chunk = i;
        this.params = obj;
    }

    public final void onGlobalLayout() {
        // Runs after every layout pass of the tree it is registered on; any chunk other than 1 or
        // 2 is treated as a popup.
        switch (this.chunk) {
            case 1:
                InsetsFrameLayout insetsFrameLayout = (InsetsFrameLayout)this.params;
                insetsFrameLayout.getLocationOnScreen(insetsFrameLayout.location);
                // Index 1 of the location array is the screen y, so atTop holds only when the
                // layout's top edge sits at y 0.
                boolean atTop = insetsFrameLayout.location[1] == 0;
                CacheEntry cacheEntry = insetsFrameLayout.cacheEntry;
                // Padding changes only when the at-top state flips, so repeated layout passes with
                // no change never call setPadding.
                if (cacheEntry.insetVisible != atTop) {
                    cacheEntry.insetVisible = atTop;
                    // Top padding applies only when the container has no children and the inset is
                    // visible; one child or a layout below the top gives 0.
                    int topPadding = cacheEntry.container.getChildCount() == 0 && cacheEntry.insetVisible ? cacheEntry.topPadding : 0;
                    View view = cacheEntry.paddingView;
                    view.setPadding(0, topPadding, 0, view.getPaddingBottom());
                }
                insetsFrameLayout.setDrawTopInsetForeground(atTop && insetsFrameLayout.drawTopInset);
                Activity activity = FotaUtils.findActivity(insetsFrameLayout.getContext());
                if (activity != null) {
                    boolean fullHeight = activity.findViewById(16908290).getHeight() == insetsFrameLayout.getHeight();
                    boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    boolean drawBottom = false;
                    // The bottom foreground needs all three: the layout as tall as that content
                    // view, a navigation bar colour with non-zero alpha, and drawBottomInset set.
                    if (fullHeight && navigationBarVisible && insetsFrameLayout.drawBottomInset) {
                        drawBottom = true;
                    }
                    insetsFrameLayout.setDrawBottomInsetForeground(drawBottom);
                }
                return;

            case 2:
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)this.params;
                // The listener removes itself first, so this branch runs at most once per
                // registration.
                snackbarContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (snackbarContentLayout.m != null && snackbarContentLayout.j != null && snackbarContentLayout.j.getVisibility() == 0) {
                    snackbarContentLayout.m.post(new CallbackAdapter(9, this));
                }
                return;

            default:
                Popup popup = (Popup)this.params;
                // While the popup can show, it follows its anchor: it is repositioned while the
                // anchor is shown, and dismissed once the anchor is null or hidden.
                if (popup.canShow()) {
                    if (popup.anchor != null && popup.anchor.isShown()) {
                        popup.helper.reposition();
                    } else {
                        popup.dismiss();
                    }
                }
        }
    }
}
