/*
 * Tip card that promotes the earbud fit test. release fills the texts and wires both buttons to
 * onClick. Dismissing increases a stored show count and stores the next show time 30 days ahead.
 * The action button opens FitTestActivity without touching those values; both paths ask
 * HomeActivity to remove the card.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.util2.AppHelper;
import app.callback.MultiCallback;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardSimpleViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import fota.selector.ActionSelectors;
import app.log.DeviceUtils;
import app.analytics.AtticHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;

public class CardFitTest extends CardViewHolderFactory implements View.OnClickListener {

    public final Activity activity;
    public CardSimpleViewHolder holder;

    public CardFitTest(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder) {
        this.holder = (CardSimpleViewHolder) baseViewHolder;
        this.release();
    }

    @Override
    public final BaseViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView = ActionSelectors.inflateItemView(recyclerView, 2131427449, recyclerView, false);
        CardSimpleViewHolder viewHolder = new CardSimpleViewHolder(itemView);
        viewHolder.titleText = itemView.findViewById(R.id.text_cancel);
        itemView.findViewById(R.id.layout_headerview);
        ImageView iconImage = itemView.findViewById(R.id.icon_status);
        viewHolder.subtitleText = itemView.findViewById(R.id.text_title);
        viewHolder.detailText = itemView.findViewById(R.id.text_action);
        viewHolder.actionArea = itemView.findViewById(R.id.action_area);
        return viewHolder;
    }

    @Override
    public final void release() {
        if (holder == null) return;
        holder.subtitleText.setText(2131821093);
        holder.actionArea.setContentDescription(holder.subtitleText.getText());
        holder.titleText.setText(2131821252);
        holder.detailText.setText(2131821666);
        new MultiCallback(10, holder.titleText).expandTouchArea(this);
        new MultiCallback(10, holder.detailText).expandTouchArea(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        Activity act;
        if (id != R.id.text_action) {
            if (id == R.id.text_cancel) {
                DeviceUtils.logDebugOrInfo("Attic_CardFitTest", "onClick() : R.id.text_cancel");
                AppHelper.sendEventWithDetails("CUE0006", "102", null, null);
                // getIntPref falls back to 0, so the first dismissal stores 1 and each later one
                // adds 1.
                int showCount = AtticHelper.getIntPref(0, "preference_tipcards.fit_test_show_count") + 1;
                AtticHelper.putDeviceInt("preference_tipcards.fit_test_show_count", showCount);
                // Postpone the card by 30 days.
                long currentTime = System.currentTimeMillis() + 2592000000L;
                AtticHelper.putDeviceLong("preference_tipcards.fit_test_show_time", currentTime);
                DeviceUtils.logDebugOrInfo("Attic_CardFitTest", "onClick() : showCount=" + showCount + ", nextShowTime=" + e_2.x(currentTime));

                act = this.activity;
                ((HomeActivity) act).removeTipCard();
            }
        } else {
            DeviceUtils.logDebugOrInfo("Attic_CardFitTest", "onClick() : R.id.text_action");
            AppHelper.sendEventWithDetails("CUE0007", "102", null, null);

            act = this.activity;
            // The activity is started before the card is removed; FitTestActivity is referenced
            // directly here, with no class lookup.
            act.startActivity(new Intent(act, FitTestActivity.class));
            ((HomeActivity) act).removeTipCard();
        }
    }
}
