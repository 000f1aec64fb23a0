/*
 * Handles the previous and next buttons of a page indicator. It moves currentPage by one within
 * the range 1 to maxPage. If the indicator has a clickListener, it casts that listener to
 * MultiCallback, takes its target as TipsAndUserManualActivity and moves that activity's viewPager
 * to the matching item. It then logs the new page.
 */
package ui.view;

import android.view.View;

import app.callback.MultiCallback;
import debug.DebugLog;

import com.samsung.accessory.hearablemgr.common.ui.PageTextIndicatorView;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

public final class PageButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final PageTextIndicatorView view;

    public PageButtonClickListener(PageTextIndicatorView pageTextIndicatorView, int i) {
        this.mode = i;
        this.view = pageTextIndicatorView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the previous page, any other mode to the next one
        switch (this.mode) {
            case 0:
                PageTextIndicatorView pageTextIndicatorView = this.view;
                // Pages are one-based and stop at 1; for example, page 1 stays 1.
                pageTextIndicatorView.currentPage = Math.max(1, pageTextIndicatorView.currentPage - 1);
                ProfileConfig profileConfig = pageTextIndicatorView.clickListener;
                // The pager is zero-based, so page 3 selects item 2; the casts throw
                // ClassCastException if the listener or its target is any other type.
                if (profileConfig != null) {
                    ((TipsAndUserManualActivity) ((MultiCallback) profileConfig).target).viewPager.setCurrentItem(pageTextIndicatorView.currentPage - 1);
                }
                DebugLog.log(new StringBuilder("onPrevClick() prev page : "), pageTextIndicatorView.currentPage, "Attic_PageTextIndicatorView");
                return;

            default:
                PageTextIndicatorView pageTextIndicatorView2 = this.view;
                // Stops at maxPage; for example, with maxPage 5, page 5 stays 5.
                pageTextIndicatorView2.currentPage = Math.min(pageTextIndicatorView2.maxPage, pageTextIndicatorView2.currentPage + 1);
                ProfileConfig profileConfig2 = pageTextIndicatorView2.clickListener;
                if (profileConfig2 != null) {
                    ((TipsAndUserManualActivity) ((MultiCallback) profileConfig2).target).viewPager.setCurrentItem(pageTextIndicatorView2.currentPage - 1);
                }
                DebugLog.log(new StringBuilder("onNextClick() next page : "), pageTextIndicatorView2.currentPage, "Attic_PageTextIndicatorView");
        }
    }
}
