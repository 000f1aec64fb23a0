/*
 * Builds and refreshes the home screen's tips card: a horizontally paging list of tips with a row
 * of indicator dots beneath it. createViewHolder inflates the card once, wires a TipCardAdapter, a
 * snapping horizontal layout manager and a TipIndicator into the holder, and stores two pixel
 * widths derived from the screen configuration. bindViewHolder keeps the holder and calls release.
 * release rebuilds the tip list from preferences and feature checks, sets the adapter's line count
 * from the widest title, redraws the dots and notifies the adapter. release does nothing until a
 * holder has been bound.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.ui.adapters.ListItemViewHolder;
import app.ui.adapters.TipCardItem;


import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import app.analytics.AtticHelper;

import app.noise.UhmFwUtil;

import app.attic.util.AtticUtil;

import fota.selector.ActionSelectors;

import oobe.OobeTipAction;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import log.AppLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeCardClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.tips.TipCardAdapter;
import app.tips.TipIndicator;

public class CardTips extends CardViewHolderFactory {
    /**
     * Set by bindViewHolder; release returns early while it is still null.
     */
    public ListItemViewHolder holder;
    /**
     * Supplies strings, views and click handlers for the tips, and is reached through
     * TipIndicator.owner when the dots are built.
     */
    public final Activity activity;

    public CardTips(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder) {
        // The cast assumes the holder came from createViewHolder below; calling release right
        // after means every bind rebuilds the card contents.
        holder = (ListItemViewHolder) baseViewHolder;
        release();
    }

    @Override
    public final BaseViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView;
        ListItemViewHolder listItemViewHolder = new ListItemViewHolder(itemView = ActionSelectors.inflateItemView(recyclerView, R.layout.view_card_tips, recyclerView, false));
        // Scratch list that release clears and refills on each refresh before copying it into the
        // adapter.
        listItemViewHolder.itemList = new ArrayList();
        listItemViewHolder.activity = this.activity;
        listItemViewHolder.itemView = itemView;

        LinearLayout tipsCard = (LinearLayout) itemView.findViewById(R.id.tips_card);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.indicator);
        RecyclerView tipsList = (RecyclerView) itemView.findViewById(R.id.tips_list);

        TipCardAdapter tipCardAdapter = new TipCardAdapter();
        tipCardAdapter.items = new ArrayList();
        // Starts at one title line; release replaces it with the measured maximum.
        tipCardAdapter.lineCount = 1;
        AppLog.d("Attic_ViewPagerAdapterTips", "new ViewPagerAdapter");
        listItemViewHolder.itemHelper = tipCardAdapter;

        PagerSnapHelper serviceConnectionCallback = new PagerSnapHelper();
        boolean isRtl = Application.isRtl;

        // Orientation 0 is horizontal, and passing isRtl as reverseLayout makes the tips run from
        // the right in right-to-left locales.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 0, isRtl);
        tipsList.setLayoutManager(linearLayoutManager);
        tipsList.setAdapter(tipCardAdapter);
        // The snap helper makes each fling settle on a single tip rather than stopping between
        // pages.
        serviceConnectionCallback.attachToRecyclerView(tipsList);

        TipIndicator tipIndicator = new TipIndicator();
        // owner lets the indicator reach this factory's activity when release creates the dot
        // views.
        tipIndicator.owner = this;
        tipIndicator.container = linearLayout;
        tipIndicator.indicatorResId = R.drawable.drawable_view_indicator;
        tipIndicator.layoutManager = linearLayoutManager;
        tipIndicator.snapHelper = serviceConnectionCallback;
        listItemViewHolder.itemModel = tipIndicator;

        tipsList.addOnScrollListener(tipIndicator);

        // Uses the application-wide configuration rather than the activity's.
        Configuration configuration = Application.instance.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        int densityDpi = configuration.densityDpi;

        // Large screens use only part of the width for the tip card
        float widthDp = (float) screenWidthDp;
        // Example: a 1000dp wide screen yields 750dp, a 600x800dp screen yields 516dp, and a 360dp
        // phone keeps 360dp because neither branch applies.
        if (screenWidthDp >= 960) {
            widthDp = (widthDp * 75.0f) / 100.0f;
        } else if (screenWidthDp >= 589 && screenHeightDp > 411) {
            widthDp = (widthDp * 86.0f) / 100.0f;
        }

        float density = (float) densityDpi;
        // Converts dp to pixels with densityDpi/160; 360dp at 480dpi gives 1080px.
        int result = (int) ((widthDp * density) / 160.0f);
        Log.i("Attic_CardTips", "getScreenWidth() : screenWidthDp = " + screenWidthDp + " (" + densityDpi + "), result = " + result);
        // itemCount holds the pixel width that release divides title widths by: the card width
        // minus 44dp, e.g. 1080 - 132 = 948px at 480dpi.
        listItemViewHolder.itemCount = result - ((int) ((density * 44.0f) / 160.0f));
        // currentIndex holds 40dp in pixels (120px at 480dpi), which release subtracts from the
        // usable width for tips that show an icon.
        listItemViewHolder.currentIndex = (int) ((40.0f * density) / 160.0f);
        return listItemViewHolder;
    }

    @Override
    public final void release() {
        int visibility;
        int lines;
        ListItemViewHolder listItemViewHolder = this.holder;
        if (listItemViewHolder != null) {
            int viewType = ListItemViewHolder.STATIC_INIT;
            ArrayList arrayList = listItemViewHolder.itemList;
            AppLog.d("Attic_CardTips", "updateTipCard() " + arrayList.size());
            // Cleared first so repeated binds do not accumulate duplicate tips.
            arrayList.clear();
            // The show-again flag is read with the last Bluetooth address and a default of true.
            boolean showFotaCard = d_2.i() && AtticHelper.readBoolean("preference_tipcards.fota_card_show_again", UhmFwUtil.getLastBtAddress(), true);
            Activity activity = listItemViewHolder.activity;
            if (showFotaCard) {
                // An icon id of -1 marks a tip without an icon, which gives its title the full
                // text width in the line count below.
                arrayList.add(new TipCardItem(activity.getString(R.string.samsung_software_update), -1, activity.getString(R.string.home_tips_s_update_reason), activity.getString(R.string.software_update_is_available), new HomeCardClickListener(activity, 0)));
            }
            if (AtticHelper.readBoolean("preference_tipcards.oobe_card_show_again", UhmFwUtil.getLastBtAddress(), true)) {
                arrayList.add(new TipCardItem(activity.getString(R.string.inform), R.drawable.tipcard_ic_info_16dp, activity.getString(R.string.feature), activity.getString(R.string.home_tips_look_for_sound_modes_that_are_optimized_for_different_environments), new OobeTipAction(activity, 2)));
            }
            // The find tip needs the feature entry, its show-again flag (read without a device
            // address) and the service check; its title wording depends on the in-cradle feature.
            if (RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING) && AtticHelper.getBooleanOr("preference_tipcards.smart_things_find_card_show_again", true) && AtticUtil.checkFmeServiceReady2(false)) {
                String format = RetailSupportHelper.containsEntry(DeviceFeature.IN_CRADLE) ? activity.getString(R.string.find_in_cradle, activity.getString(R.string.find_my_buds)) : activity.getString(R.string.find_not_in_cradle, activity.getString(R.string.find_my_buds));
                arrayList.add(new TipCardItem(format, R.drawable.tipcard_ic_find_16dp, activity.getString(R.string.feature), activity.getString(R.string.home_tips_track_down_the_location_of_your_case_and_buds_with_smartthings_find), new HomeCardClickListener(activity, 1)));
            }
            if (CardRecommendWidget.shouldShow(activity)) {
                arrayList.add(new TipCardItem(activity.getString(R.string.add_buds_widgets), -1, activity.getString(R.string.home_tips_s_update_reason), activity.getString(R.string.home_tips_customize_the_buds_controls_and_batteries_in_your_home_screen_with_buds_widgets), new HomeCardClickListener(activity, 2)));
            }
            if (CardCleaning.shouldShow()) {
                // The cleaning tip has an empty body text.
                arrayList.add(new TipCardItem(activity.getString(R.string.cleaning_tips), -1, activity.getString(R.string.notice), "", new HomeCardClickListener(activity, 3)));
            }
            if (CardAmbientSoundDuringCalls.shouldShow()) {
                arrayList.add(new TipCardItem(activity.getString(R.string.a10_search_ambient_during_calls), -1, activity.getString(R.string.home_tips_s_update_reason), activity.getString(R.string.card_ambient_during_calls_text), new HomeCardClickListener(activity, 4)));
            }
            // With no tips the card is removed; the cast requires the activity to be a
            // HomeActivity, and the adapter and dots keep their previous contents.
            if (arrayList.isEmpty()) {
                ((HomeActivity) activity).removeTipsCard();
                return;
            }
            // The card height follows the tip title that needs the most lines
            Iterator it = arrayList.iterator();
            int maxLines = 1;
            while (true) {
                if (!it.hasNext()) {
                    // 0 is View.VISIBLE, applied once at least one tip exists.
                    visibility = 0;
                    break;
                }
                TipCardItem tipCardItem = (TipCardItem) it.next();
                // A throwaway TextView styled like the title; measuring at 14sp with unspecified
                // specs gives its natural single-line width in pixels.
                TextView textView = new TextView(activity);
                textView.setText(tipCardItem.title);
                textView.setTextSize(14.0f);
                textView.setLineSpacing(4.0f, 0.0f);
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredWidth = textView.getMeasuredWidth();
                Log.i("Attic_CardTips", "getLine() widthSize : " + measuredWidth);
                int iconResId = tipCardItem.iconResId;
                int availableWidth = listItemViewHolder.itemCount;
                // Ceiling division of the title width by the usable width. Example: a 1500px title
                // over 948px gives 1 remainder 552, so 2 lines; with an icon the width is 948 -
                // 120 = 828px, which also gives 2.
                if (iconResId == -1) {
                    int remainder = measuredWidth % availableWidth;
                    lines = measuredWidth / availableWidth;
                    if (remainder > 0) {
                        lines++;
                    }
                } else {
                    int textWidth = availableWidth - listItemViewHolder.currentIndex;
                    int remainder = measuredWidth % textWidth;
                    lines = measuredWidth / textWidth;
                    if (remainder > 0) {
                        lines++;
                    }
                }
                Log.i("Attic_CardTips", "getLine() line : " + lines);
                if (lines > maxLines) {
                    maxLines = lines;
                }
            }
            listItemViewHolder.itemView.setVisibility(visibility);

            TipCardAdapter tipCardAdapter = listItemViewHolder.itemHelper;
            tipCardAdapter.lineCount = maxLines;
            // The adapter gets a copy of the contents rather than sharing the holder's scratch
            // list, which the next refresh clears.
            tipCardAdapter.items.clear();
            tipCardAdapter.items.addAll(arrayList);
            int size = arrayList.size();
            // The adapter's current selection decides which dot starts highlighted.
            int selectedIndex = tipCardAdapter.selectedIndex;

            TipIndicator tipIndicator = listItemViewHolder.itemModel;
            LinearLayout linearLayout = tipIndicator.container;
            linearLayout.removeAllViews();
            // One dot per tip, sized by indicator_size with indicator_margin on both sides and
            // drawn with the drawable set in createViewHolder.
            for (int index = 0; index < size; index++) {
                ImageView imageView = new ImageView(tipIndicator.owner.activity);
                Resources resources = tipIndicator.owner.activity.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.indicator_size);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.indicator_margin);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                layoutParams.setMargins(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(tipIndicator.indicatorResId);
                linearLayout.addView(imageView, index);
                imageView.setSelected(index == selectedIndex);
            }
            // Applies the selection to every child of the container, matching the flags set while
            // adding.
            for (int index2 = 0; index2 < tipIndicator.container.getChildCount(); index2++) {
                tipIndicator.container.getChildAt(index2).setSelected(index2 == selectedIndex);
            }
            Log.i("Attic_ViewIndicator", "content view: " + linearLayout.getChildCount());
            // A single tip shows no dots.
            linearLayout.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

            // Called last so the adapter redraws pages with the new items and line count together.
            tipCardAdapter.notifyDataSetChanged();
        }
    }
}
