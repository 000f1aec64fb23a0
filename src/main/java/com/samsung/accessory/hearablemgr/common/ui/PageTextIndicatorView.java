/*
 * A horizontal pager indicator made of a previous arrow, a "page/max" text and a next arrow.
 * setMaxPage sets the upper bound and resets to page 1. setPage checks the page, updates the text
 * and hides whichever arrow would lead out of range. Arrow clicks go to PageButtonClickListener
 * instances created with 0 and 1, and clickListener stores the ProfileConfig given to
 * setOnClickListener.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import debug.DebugLog;

import compat.ContextColors;

import ui.view.PageButtonClickListener;
import ui.view.ProfileConfig;

import app.broadcast.BroadcastSender;

import app.log.DeviceUtils;

import com.bumptech.glide.e_2;

import com.samsung.accessory.hearablemgr.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTextIndicatorView extends LinearLayout {

    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TextView pageText;
    public ProfileConfig clickListener = null;
    public int currentPage;
    /**
     * Stays zero until setMaxPage succeeds, so every setPage call before then is rejected as out
     * of bound.
     */
    public int maxPage;


    public PageTextIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previousButton = new ImageView(context);
        nextButton = new ImageView(context);
        previousButton.setBackgroundResource(R.drawable.ripple_androidx_background_dark);
        nextButton.setBackgroundResource(R.drawable.ripple_androidx_background_dark);
        previousButton.setContentDescription(context.getString(R.string.tw_button_description_previous_button));
        nextButton.setContentDescription(context.getString(R.string.tw_button_description_next_button));
        previousButton.setOnClickListener(new PageButtonClickListener(this, 0));
        nextButton.setOnClickListener(new PageButtonClickListener(this, 1));
        previousButton.setImageResource(R.drawable.tw_tab_indicator_material);
        nextButton.setImageResource(R.drawable.tw_tab_indicator_material);
        LayoutParams params = new LayoutParams((int) e_2.d(24), (int) e_2.d(24));
        previousButton.setLayoutParams(params);
        nextButton.setLayoutParams(params);
        previousButton.setColorFilter(ContextColors.getColor(context, R.color.basic_white));
        nextButton.setColorFilter(ContextColors.getColor(context, R.color.basic_white));
        int padDp = (int) e_2.d(4f);
        previousButton.setPadding(padDp, padDp, padDp, padDp);
        nextButton.setPadding(padDp, padDp, padDp, padDp);
        // Both buttons share one drawable, and rotating one of them by 180 degrees makes them
        // differ. Which one is rotated swaps in RTL, where the LinearLayout places previousButton
        // on the right.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            previousButton.setRotation(180f);
        } else {
            nextButton.setRotation(180f);
        }
        pageText = new TextView(context);
        // The text is forced to LTR so that "3/10" keeps its order in RTL locales.
        pageText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        pageText.setTextColor(ContextColors.getColor(context, R.color.basic_white));
        pageText.setTextSize(16);
        int margin = (int) e_2.d(6);
        pageText.setPadding(margin, 0, margin, 0);
        setOrientation(HORIZONTAL);
        addView(previousButton);
        addView(pageText);
        addView(nextButton);
    }

    public void setMaxPage(int max) {
        // Values below 1 are logged and ignored, keeping the previous maximum and page.
        if (max < 1) {
            DeviceUtils.logDebugOrInfo("Attic_PageTextIndicatorView", "max page must higher then 1");
            return;
        }
        maxPage = max;
        setPage(1);
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it, since it takes a ProfileConfig;
     * it only stores the reference.
     */
    public void setOnClickListener(ProfileConfig listener) {
        clickListener = listener;
    }

    /**
     * Accepts pages 1 through maxPage inclusive. For example, with maxPage 5, setPage(5) shows
     * "5/5", hides nextButton and shows previousButton, while setPage(6) only logs. Arrows become
     * INVISIBLE rather than GONE, so they keep their space and the text does not shift.
     */
    public void setPage(int page) {
        if (page < 1 || page > maxPage) {
            DebugLog.logWithValue(BroadcastSender.buildMessage(page, "out of bound page : ", "/"), maxPage, "Attic_PageTextIndicatorView");
            return;
        }
        DebugLog.logWithValue(BroadcastSender.buildMessage(page, "setPage : ", " / "), maxPage, "Attic_PageTextIndicatorView");
        currentPage = page;
        pageText.setText(page + "/" + maxPage);
        previousButton.setVisibility(page == 1 ? INVISIBLE : VISIBLE);
        nextButton.setVisibility(page == maxPage ? INVISIBLE : VISIBLE);
    }
}
