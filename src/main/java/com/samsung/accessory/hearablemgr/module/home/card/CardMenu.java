/*
 * Home-screen menu card with three click regions (root, header and footer), each wired to a
 * CardMenuClickListener with its own index. release runs on every bind; it attaches the listeners
 * and sets the card's look from the connection state. When the app is in the foreground, the FME
 * service is ready and the device supports offline finding, it forces the look to full brightness.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardMenuClickListener;
import app.ui.adapters.CardNoiseViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.attic.util.AtticUtil;
import fota.selector.ActionSelectors;
import app.log.DeviceUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

public class CardMenu extends CardViewHolderFactory {

    public final Activity activity;
    public CardNoiseViewHolder holder;
    /**
     * The index 0, 1 or 2 is what tells the shared listener class which region was tapped.
     */
    public final CardMenuClickListener firstClickListener = new CardMenuClickListener(this, 0);
    public final CardMenuClickListener secondClickListener = new CardMenuClickListener(this, 1);
    public final CardMenuClickListener thirdClickListener = new CardMenuClickListener(this, 2);

    public CardMenu(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder) {
        this.holder = (CardNoiseViewHolder) baseViewHolder;
        this.release();
    }

    @Override
    public final BaseViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView = ActionSelectors.inflateItemView(recyclerView, 2131427398, recyclerView, false);
        CardNoiseViewHolder viewHolder = new CardNoiseViewHolder(itemView);
        viewHolder.rootView = itemView.findViewById(R.id.layout_card_root);
        viewHolder.headerView = itemView.findViewById(R.id.layout_list_header);
        viewHolder.footerView = itemView.findViewById(R.id.main_list_footer);
        viewHolder.iconImage = itemView.findViewById(R.id.icon_image);
        ImageView arrowImage = itemView.findViewById(R.id.arrow_image);
        viewHolder.statusText = itemView.findViewById(R.id.menu_status);
        return viewHolder;
    }

    @Override
    public final void release() {
        // The log line comes before the null check, so it is written even when no holder is bound.
        DeviceUtils.logDebugOrInfo("Attic_CardMenu", "updateUI()");
        if (holder == null) return;

        CoreServiceController coreService = Application.coreService;
        holder.rootView.setOnClickListener(firstClickListener);
        holder.headerView.setOnClickListener(secondClickListener);
        holder.footerView.setOnClickListener(thirdClickListener);
        // When disconnected, the root is passed false and the icon drops to 0.4 alpha.
        e_2.E(holder.rootView, coreService.isConnected());
        holder.iconImage.setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in this process's importance; any value other than
        // IMPORTANCE_FOREGROUND counts as background.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean isBackground = runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        Boolean bool = isBackground;
        DeviceUtils.logDebugOrInfo("isInBackground", runningAppProcessInfo.processName + " " + runningAppProcessInfo.importance + " " + bool);

        // This override wins over the connection state; for example, a disconnected device in the
        // foreground with offline finding supported shows the icon at 1.0 rather than 0.4.
        if (!isBackground && AtticUtil.checkFmeServiceReady2(false)
                && RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
            e_2.E(holder.rootView, true);
            holder.iconImage.setAlpha(1.0f);
        }
        // The status text is shown only when com.bumptech.glide.d_2.i() returns true; otherwise it
        // stays invisible but keeps its space.
        holder.statusText.setVisibility(!com.bumptech.glide.d_2.i() ? View.INVISIBLE : View.VISIBLE);
    }
}
