/*
 * Builds the touch controls card for a RecyclerView and keeps it in step with the device state
 * held by the core service controller. createViewHolder inflates the card into a SwitchItemHolder.
 * bindViewHolder keeps that holder in host, attaches the row listeners and calls release, which
 * redraws the switch and the touch and hold row and is public for later redraws.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.callback.SwitchingClickListener;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.ui.adapters.OnClickHandler;
import app.ui.adapters.SettingCheckedChangeListener;
import app.ui.adapters.SwitchItemHolder;

/**
 * Touch controls card: the switch locks or unlocks the earbuds' touchpad, and the row below opens
 * the touch and hold settings.
 */
public class CardTouchControl extends CardViewHolderFactory {

    public final Activity activity;
    public final CoreServiceController serviceController;
    public SwitchItemHolder host;

    public CardTouchControl(Activity activity) {
        this.activity = activity;
        // The controller is read once here; release reads its deviceState and connection on every
        // call.
        this.serviceController = Application.coreService;
    }

    @Override
    public BaseViewHolder createViewHolder(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_touch_control, parent, false);
        SwitchItemHolder holder = new SwitchItemHolder(itemView);
        holder.rootLayout = itemView.findViewById(R.id.touch_card_root);
        holder.titleText = itemView.findViewById(R.id.touch_title);
        holder.toggleSwitch = itemView.findViewById(R.id.touch_switch);
        holder.contentLayout = itemView.findViewById(R.id.touch_and_hold_row);
        holder.detailText = itemView.findViewById(R.id.touch_detail);
        holder.leftIcon = itemView.findViewById(R.id.touch_icon_left);
        holder.rightIcon = itemView.findViewById(R.id.touch_icon_right);
        return holder;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder) {
        host = (SwitchItemHolder) baseViewHolder;
        // The whole switch row, found inside rootLayout, forwards taps through a
        // SwitchingClickListener holding this card.
        itemRow().setOnClickListener(new SwitchingClickListener(5, this));
        host.contentLayout.setOnClickListener(new OnClickHandler(0, this));
        release();
    }

    /**
     * Found anew on each call rather than kept in a field.
     */
    private View itemRow() {
        return host.rootLayout.findViewById(R.id.touch_switch_row);
    }

    /** Shows the lock state; the listener is set after, so showing it sends nothing. */
    @Override
    public void release() {
        // Nothing to redraw before bindViewHolder has set host.
        if (host == null) {
            return;
        }
        host.toggleSwitch.setOnCheckedChangeListener(null);
        host.toggleSwitch.setChecked(serviceController.deviceState.touchLocked);
        host.toggleSwitch.setOnCheckedChangeListener(new SettingCheckedChangeListener(0, this));
        // While disconnected, the touch and hold row is disabled and dimmed to 40 percent opacity;
        // the next release after connecting restores full opacity.
        boolean connected = serviceController.isConnected();
        host.contentLayout.setEnabled(connected);
        host.contentLayout.setAlpha(connected ? 1.0f : 0.4f);
    }
}
