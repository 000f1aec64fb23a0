/*
 * Tip card on the home screen that promotes the setting for ambient sound during calls. shouldShow
 * decides whether the card is offered, based on device features, two stored flags and the live
 * connection state. createViewHolder builds the views, and bindViewHolder keeps the holder and
 * fills it through release. Both buttons clear the show-again flag and ask HomeActivity to remove
 * the card; dismissing also sets the do-not-show flag, which keeps the card hidden for good.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.util2.AppHelper;
import app.callback.MultiCallback;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardTextViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import fota.selector.ActionSelectors;
import app.log.DeviceUtils;
import app.analytics.AtticHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;

public class CardAmbientSoundDuringCalls extends CardViewHolderFactory implements View.OnClickListener {

    /**
     * Must be a HomeActivity, since both click paths cast it to one.
     */
    public final Activity activity;
    public CardTextViewHolder holder;

    public CardAmbientSoundDuringCalls(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder) {
        // The holder is kept so that later release calls can refill the same views.
        this.holder = (CardTextViewHolder) baseViewHolder;
        this.release();
    }

    @Override
    public final BaseViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView = ActionSelectors.inflateItemView(recyclerView, 2131427449, recyclerView, false);
        CardTextViewHolder viewHolder = new CardTextViewHolder(itemView);
        // text_cancel becomes titleText, the dismiss button, and text_action becomes detailText,
        // the open button; onClick tells them apart by these ids.
        viewHolder.titleText = itemView.findViewById(R.id.text_cancel);
        viewHolder.subtitleText = itemView.findViewById(R.id.text_title);
        viewHolder.detailText = itemView.findViewById(R.id.text_action);
        viewHolder.actionArea = itemView.findViewById(R.id.action_area);
        return viewHolder;
    }

    @Override
    public final void release() {
        // Calling release before any bind does nothing.
        if (holder == null) return;
        holder.subtitleText.setText(2131820811);
        // The action area's content description copies the message text, so accessibility services
        // read the card's message for it.
        holder.actionArea.setContentDescription(holder.subtitleText.getText());
        holder.titleText.setText(2131821252);
        holder.detailText.setText(2131821660);
        // Both button texts route their taps to this card's onClick.
        new MultiCallback(10, holder.titleText).expandTouchArea(this);
        new MultiCallback(10, holder.detailText).expandTouchArea(this);
    }

    @Override
    public final void onClick(View v) {
        Activity act;
        int id = v.getId();
        // Taps on any other id are ignored.
        if (id != R.id.text_action) {
            if (id == R.id.text_cancel) {
                DeviceUtils.logDebugOrInfo("Attic_CardAmbientSoundDuringCalls", "R.id.text_cancel");
                AppHelper.sendEventWithDetails("CUE0008", "102", null, null);

                // Once this is true, shouldShow returns false whatever the show-again flag says.
                AtticHelper.putDeviceBoolean("preference_tipcards.ambient_sound_during_call_do_not_show", Boolean.TRUE);
                setShowAgain(false);

                act = this.activity;
                ((HomeActivity) act).removeTipCard();
            }
        } else {
            DeviceUtils.logDebugOrInfo("Attic_CardAmbientSoundDuringCalls", "R.id.text_action");
            AppHelper.sendEventWithDetails("CUE0009", "102", null, null);

            // Stays null when the settings screen cannot be loaded.
            Class<?> clazz = null;
            try {
                // clazz stays null if lookup fails, and the Intent is then built with a null
                // class.
                clazz = Class.forName(AmbientDuringCallsActivity.class.getName());
            } catch (ClassNotFoundException ignored) {
            }

            act = this.activity;
            // The settings screen is started before the card is removed, and neither stored flag
            // besides show-again changes.
            act.startActivity(new Intent(act, clazz));
            setShowAgain(false);
            ((HomeActivity) act).removeTipCard();
        }
    }

    /**
     * Returns true only when the device supports both ANC and ambient-during-calls, the settings
     * class loads, do-not-show is false and show-again is true (both default to false). The
     * setting must also be off or the device disconnected; for example, a connected device with
     * the setting already on returns false.
     */
    public static boolean shouldShow() {
        if (RetailSupportHelper.containsEntry(DeviceFeature.ANC) && RetailSupportHelper.containsEntry(DeviceFeature.AMBIENT_DURING_CALLS)) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName(AmbientDuringCallsActivity.class.getName());
            } catch (ClassNotFoundException ignored) {
            }

            if (clazz != null
                    && !AtticHelper.getBooleanOr("preference_tipcards.ambient_sound_during_call_do_not_show", false)
                    && AtticHelper.getBooleanOr("preference_tipcards.ambient_sound_during_call_show_again", false)) {
                if (!Application.coreService.isConnected() || !Application.coreService.deviceState.ambientSoundDuringCalls) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Because show-again defaults to false, the card appears only after something stores true
     * here.
     */
    public static void setShowAgain(boolean show) {
        AtticHelper.putDeviceBoolean("preference_tipcards.ambient_sound_during_call_show_again", show);
    }
}
