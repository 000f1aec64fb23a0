/*
 * Touch listener for a row container that asks the helper, when there is one, to refresh its
 * search presenter on each touch event. It returns false, so the event is not consumed and the
 * view's own click handling still runs. The kind field selects a branch, but both branches behave
 * the same.
 */
package app.search.viewholder;

import android.view.MotionEvent;
import android.view.View;

import app.main.RetailSupportHelper;

public final class ItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RetailSupportHelper listener;

    public ItemTouchListener(int kind, RetailSupportHelper retailSupportHelper) {
        this.kind = kind;
        this.listener = retailSupportHelper;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                RetailSupportHelper retailSupportHelper = this.listener;
                if (retailSupportHelper != null) {
                    retailSupportHelper.refreshSearchPresenter();
                }
                return false;
            default:
                RetailSupportHelper otherListener = this.listener;
                if (otherListener != null) {
                    otherListener.refreshSearchPresenter();
                }
                return false;
        }
    }
}
