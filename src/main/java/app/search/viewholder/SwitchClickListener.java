/*
 * Click handler for a row's switch, built in SwitchViewHolder.bind with the item and its adapter
 * position. When the core service reports a connection, it saves the title as a query and hands
 * the switch's checked state and the position to the item's ToggleController. It then sends an
 * event. When there is no connection, it toggles the switch back.
 */
package app.search.viewholder;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import app.main.RetailSupportHelper;
import app.search2.ItemData;
import app.util2.AppHelper;
import controllers.ToggleController;

public final class SwitchClickListener implements View.OnClickListener {
    public final SwitchViewHolder holder;
    public final RetailSupportHelper listener;
    public final ItemData item;
    public final int position;

    public SwitchClickListener(SwitchViewHolder switchViewHolder, RetailSupportHelper retailSupportHelper, ItemData itemData, int position) {
        this.holder = switchViewHolder;
        this.listener = retailSupportHelper;
        this.item = itemData;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwitchViewHolder switchViewHolder = this.holder;
        if (Application.coreService.isConnected()) {
            RetailSupportHelper retailSupportHelper = this.listener;
            ItemData itemData = this.item;
            switchViewHolder.switchView.setClickable(true);
            if (retailSupportHelper != null) {
                retailSupportHelper.saveSearchQuery(itemData.title);
            }
            // A CompoundButton flips its state before calling its click listener, so this is the
            // requested new state.
            boolean isChecked = switchViewHolder.switchView.isChecked();
            ToggleController toggleController = itemData.action;
            // With no action, the click only saves the query, and no event is sent.
            if (toggleController != null) {
                // The shared SearchResultActivity instance is created lazily under the class lock
                // before the action runs.
                synchronized (SearchResultActivity.class) {
                    if (SearchResultActivity.currentInstance == null) {
                        SearchResultActivity.currentInstance = new SearchResultActivity();
                    }
                }
                toggleController.doAction2(isChecked, this.position);
                AppHelper.sendEventWithDetails("SRCH0204", "SRCH01", null, itemData.title);
                return;
            }
            return;
        }
        // the action is not allowed now, so undo the switch change
        switchViewHolder.switchView.toggle();
    }
}
