/*
 * Feeds a RecyclerView with a paged slice of a search result list. visibleItems holds a growing
 * prefix of allItems plus, while more can be shown, a footer row labelled "see more" or
 * "collapse". allItems is expected to end with a footer entry, as AtticView.createData builds it,
 * and that entry is never shown from allItems. addItemsInShowList sizes the next slice from the
 * current visibleItems size, so each call reveals more. The footer's click and touch handlers both
 * receive this adapter.
 */
package app.attic.ui;

import app.click.ClickAction;

import app.touch.TouchHandler;

import app.main.RetailSupportHelper;

import app.log.DeviceUtils;

import app.search2.ItemData;

import app.search.viewholder.BaseViewHolder;
import app.search.viewholder.FooterViewHolder;
import app.search.viewholder.MainItemViewHolder;
import app.search.viewholder.SwitchViewHolder;

import android.content.Context;

import com.samsung.accessory.hearablemgr.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fota.selector.ActionSelectors;

import r0.A_2;
import r0.Y_2;

public final class SettingItemsAdapter extends A_2 {

    public final List allItems;
    public final RetailSupportHelper host;
    public final String query;
    /**
     * Set once the slice reaches the full allItems size; it selects the collapse label for the
     * footer and is never reset in this class.
     */
    public boolean isExpandedCompletely;
    /**
     * Cleared when the first slice already holds every real item, so that no footer is appended.
     */
    public boolean showExpandIcon;
    public final ArrayList visibleItems = new ArrayList();

   public SettingItemsAdapter(ArrayList itemsList, RetailSupportHelper retailSupportHelper, String str, Context context) {
        this.query = str;
        this.isExpandedCompletely = false;
        this.showExpandIcon = true;
        this.allItems = itemsList;
        this.host = retailSupportHelper;
        addItemsInShowList();
        DeviceUtils.logSearchInfo("Attic_SettingItemsRecyclerAdapter", "SettingItemsRecyclerAdapter ");
    }

    @Override
    public final int a() {
        return visibleItems.size();
    }

    @Override
    public final int c(int i) {
        int viewType = ((ItemData) visibleItems.get(i)).viewType;
        // Only 1001 and 1002 keep their own type; every other value, including 1003 and -1, is
        // reported as 1004 and so gets a footer holder from g.
        return viewType != 1001 ? viewType != 1002 ? 1004 : 1002 : 1001;
    }

    @Override
    public final void f(Y_2 holder, int position) {
        boolean isExpanded;
        DeviceUtils.logSearchInfo("Attic_SettingItemsRecyclerAdapter", "onBindViewHolder: position: " + position);
        ItemData item = (ItemData) visibleItems.get(position);
        // The condition reduces to "not a FooterViewHolder": every other holder is bound to the
        // item together with the query text and host.
        if (holder instanceof MainItemViewHolder || (holder instanceof SwitchViewHolder) || !(holder instanceof FooterViewHolder)) {
            ((BaseViewHolder) holder).bind(item, this.query, this.host);
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            isExpanded = this.isExpandedCompletely;
            TextView textView = footerViewHolder.label;
            if (isExpanded) {
                textView.setText(R.string.search_collapse);
            } else {
                textView.setText(R.string.search_see_more);
            }
            // The numeric codes select behaviour inside ClickAction and TouchHandler; both receive
            // this adapter.
            ClickAction clickAction = new ClickAction(12, this);
            View view = footerViewHolder.root;
            view.setOnClickListener(clickAction);
            view.setOnTouchListener(new TouchHandler(3, this));
        }
    }

    @Override
    public final Y_2 g(RecyclerView recyclerView, int i) {
        if (i != 1001) {
            return i != 1002 ? new FooterViewHolder(ActionSelectors.inflateItemView(recyclerView, R.layout.view_data_footer, recyclerView, false)) : new SwitchViewHolder(ActionSelectors.inflateItemView(recyclerView, R.layout.view_data_swtich, recyclerView, false));
        }
        return new MainItemViewHolder(ActionSelectors.inflateItemView(recyclerView, R.layout.view_data_layout, recyclerView, false));
    }

    /**
     * On the first call (visibleItems empty), a list of 4 or fewer entries shows all but the last
     * and hides the footer; a longer list shows the first 3. Later calls count the old footer in
     * size3, so size3 + 9 real items is 10 more than before. Example with 20 entries: 3 + footer =
     * 4, then 13 + footer = 14, then, since 24 is not below 20, all 19 real items + footer = 20,
     * which sets isExpandedCompletely.
     */
    public final void addItemsInShowList() {
        int size = visibleItems.size();
        int size2 = allItems.size();
        DeviceUtils.logSearchInfo("Attic_SettingItemsRecyclerAdapter", "addItemsInShowList: count: " + size + " Total count: " + size2 + " showExpandIcon: " + this.showExpandIcon + " isExpandedCompletely: " + this.isExpandedCompletely);
        int size3 = visibleItems.size();
        int size4 = allItems.size();
        visibleItems.clear();
        if (size3 == 0) {
            // Expects at least one entry: with an empty allItems, remove(-1) throws
            // IndexOutOfBoundsException. Here visibleItems ends one short of allItems, so
            // isExpandedCompletely stays false.
            if (size4 <= 4) {
                visibleItems.addAll(allItems);
                visibleItems.remove(visibleItems.size() - 1);
                showExpandIcon = false;
            } else {
                for (int i = 0; i < 3; i++) {
                    visibleItems.add((ItemData) allItems.get(i));
                }
            }
        } else if (size3 + 10 < size4) {
            for (int i2 = 0; i2 < size3 + 9; i2++) {
                visibleItems.add((ItemData) allItems.get(i2));
            }
        } else {
            for (int i3 = 0; i3 < size4 - 1; i3++) {
                visibleItems.add((ItemData) allItems.get(i3));
            }
        }
        if (showExpandIcon) {
            ItemData itemData = new ItemData();
            itemData.action = null;
            itemData.viewType = 1004;
            visibleItems.add(itemData);
        }
        // The full length is reached only when all real items plus the appended footer are shown.
        if (visibleItems.size() == size4) {
            DeviceUtils.logSearchInfo("Attic_SettingItemsRecyclerAdapter", "addItemsInShowList: Expanded to the fullest");
            isExpandedCompletely = true;
        }
    }

}
