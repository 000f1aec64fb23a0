/*
 * Home-screen card shown while the earbuds are not connected, offering a connect action. release
 * draws the card from connectRequested and from coreService.getConnectionState(). It shows an idle
 * prompt, a progress spinner in states 1 and 3, or, in state 2, posts the card's removal. onClick
 * either opens system Bluetooth settings, when the last device is in a special operation mode, or
 * asks HomeActivity to connect and sets connectRequested so the next draw shows the requested
 * text.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.util2.AppHelper;
import app.bluetooth2.OperationModeCache;
import app.callback.MultiCallback;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardProgressViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.accessory.auth.DeviceUtil;
import app.dispatch.DispatchRunnable;
import fota.selector.ActionSelectors;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;

public class CardDisconnected extends CardViewHolderFactory implements View.OnClickListener {

    public final Activity activity;
    public CardProgressViewHolder holder;
    /**
     * Set by a connect tap and cleared when state 2 is seen; it picks the base texts in release.
     */
    public boolean connectRequested = false;
    /**
     * Bound to the Looper of the thread that builds the card, so posted work runs later on that
     * thread rather than inside the current draw.
     */
    public final Handler handler = new Handler();

    public CardDisconnected(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder) {
        this.holder = (CardProgressViewHolder) baseViewHolder;
        this.release();
    }

    @Override
    public final BaseViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView = ActionSelectors.inflateItemView(recyclerView, 2131427449, recyclerView, false);
        CardProgressViewHolder viewHolder = new CardProgressViewHolder(itemView);
        viewHolder.titleText = itemView.findViewById(R.id.text_cancel);
        viewHolder.subtitleText = itemView.findViewById(R.id.text_title);
        viewHolder.detailText = itemView.findViewById(R.id.text_action);
        viewHolder.actionArea = itemView.findViewById(R.id.action_area);
        viewHolder.dividerView = itemView.findViewById(R.id.divider_line);
        viewHolder.progressBar = itemView.findViewById(R.id.progress);
        return viewHolder;
    }

    @Override
    public final void release() {
        if (holder == null) return;

        // The base texts are set first; the state switch and special mode below may override them.
        if (connectRequested) {
            holder.subtitleText.setText(2131820890);
            holder.detailText.setText(2131821659);
        } else {
            // The tri-pod setting picks between two idle subtitles.
            boolean triPodEnabled = DeviceUtil.isTriPodEnabled();
            holder.subtitleText.setText(triPodEnabled ? 2131821754 : 2131821753);
            holder.detailText.setText(2131820876);
        }
        holder.detailText.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);

        switch (Application.coreService.getConnectionState()) {
            case 2:
                connectRequested = false;
                DeviceUtils.logDebugOrInfo("Attic_CardDisconnected", "postRemoveTipsCard()");
                // Dropping earlier posts means repeated draws in state 2 leave only one
                // DispatchRunnable queued.
                handler.removeCallbacksAndMessages(null);
                handler.post(new DispatchRunnable(2, this));
                break;
            // States 1 and 3 hide the action text and show the spinner, so no connect tap is
            // offered while they last.
            case 1:
                holder.subtitleText.setText(2131820880);
                holder.detailText.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.subtitleText.setText(2131820880);
                holder.detailText.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Special mode replaces the action text after the switch; in states 1 and 3 that text is
        // already hidden.
        if (OperationModeCache.isSpecialMode(UhmFwUtil.getLastBtAddress())) {
            holder.detailText.setText(2131821631);
        }
        holder.actionArea.setContentDescription(holder.subtitleText.getText());
        // The title is hidden but still gets the click listener, which reacts only to text_action.
        holder.titleText.setVisibility(View.GONE);
        new MultiCallback(10, holder.titleText).expandTouchArea(this);
        new MultiCallback(10, holder.detailText).expandTouchArea(this);
        holder.dividerView.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.text_action) {
            DeviceUtils.logDebugOrInfo("Attic_CardDisconnected", "R.id.text_action");
            boolean isSpecialMode = OperationModeCache.isSpecialMode(UhmFwUtil.getLastBtAddress());
            Intent intent;
            Activity act;
            if (isSpecialMode) {
                intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                act = this.activity;
                // Any Throwable from starting settings is caught and logged, so the card keeps
                // working if no activity handles the request.
                try {
                    act.startActivity(intent);
                } catch (Throwable th) {
                    Log.e("Attic_BluetoothSettings", "startActivityFrom() : Exception : " + th.getMessage());
                }
            } else {
                ((HomeActivity) this.activity).requestConnect();
                AppHelper.sendEventWithDetails("CUE0001", "102", null, null);
                // This takes effect only on the next release call, since the texts are not redrawn
                // here.
                connectRequested = true;
            }
        }
    }
}
