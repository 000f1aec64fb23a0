/*
 * Click handler for a plain result row. It logs the click and saves the item title as a search
 * query when a helper is present. It then passes the holder's Context and the item to
 * BaseSettingsPage.handleSettingsItemClick and sends an event that carries the title.
 */
package app.search.viewholder;

import android.view.View;

import app.log.DeviceUtils;
import app.main.RetailSupportHelper;
import app.search2.ItemData;
import app.util2.AppHelper;
import account.profile.BaseSettingsPage;

public final class MainItemClickListener implements View.OnClickListener {
    public final MainItemViewHolder holder;
    public final RetailSupportHelper listener;
    public final ItemData item;

    public MainItemClickListener(MainItemViewHolder mainItemViewHolder, RetailSupportHelper retailSupportHelper, ItemData itemData) {
        this.holder = mainItemViewHolder;
        this.listener = retailSupportHelper;
        this.item = itemData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainItemViewHolder mainItemViewHolder = this.holder;
        DeviceUtils.logSearchInfo("Attic_MainItemViewHolder", "Main Item");
        RetailSupportHelper retailSupportHelper = this.listener;
        ItemData itemData = this.item;
        // A null helper only skips saving the query, so the settings call and the event still
        // happen.
        if (retailSupportHelper != null) {
            retailSupportHelper.saveSearchQuery(itemData.title);
        }
        BaseSettingsPage.handleSettingsItemClick(mainItemViewHolder.context, itemData);
        AppHelper.sendEventWithDetails("SRCH0202", "SRCH01", null, itemData.title);
    }
}
