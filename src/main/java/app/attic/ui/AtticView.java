/*
 * Builds a search-result screen in one of two modes chosen by viewType. The constructor inflates
 * the shared result layout and keeps its title and list views. createData turns the stored
 * searchResults into filteredItems: it stamps each result with a row type derived from its kind,
 * attaches a controller built from its layout name and appends a trailing footer entry. It then
 * posts a message to the handler, 4 in the tips mode and 3 in the settings mode, to announce the
 * new list. searchResults is never assigned here, so it must be set before createData runs or the
 * list stays empty.
 */
package app.attic.ui;

import app.handler.ServiceMessageHandler;

import app.main.RetailSupportHelper;

import app.log.DeviceUtils;

import app.search2.ItemData;

import app.util3.AppUtils;

import android.content.Context;

import com.samsung.accessory.hearablemgr.R;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AtticView {
    /**
     * Set only in the tips mode, to the tips title TextView; it stays null in the settings mode.
     */
    public Object headerView;
    public final Handler handler;
    public final RetailSupportHelper menuHost;
    public final View rootView;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    /**
     * Rebuilt as a new list on every createData call: one entry per search result followed by a
     * footer entry with viewType 1004, or empty when searchResults is null.
     */
    public ArrayList filteredItems;
    public final Context context;
    /**
     * The constructor takes the settings branch for any value other than 1, while createData takes
     * the settings branch only for 0; for example, 2 inflates like settings but fills data like
     * tips.
     */
    public final int viewType;
    public String queryText;
    /**
     * Raw list that createData reads as ItemData elements.
     */
    public List searchResults;

    public AtticView(Context context, RetailSupportHelper retailSupportHelper, ServiceMessageHandler serviceMessageHandler, int i) {
        this.viewType = i;
        if (i != 1) {
            this.context = context;
            this.handler = serviceMessageHandler;
            this.menuHost = retailSupportHelper;
            DeviceUtils.logSearchInfoTagged("Attic_SettingsView", "init");
            // Inflated with no parent, so the root view has no layout params until it is attached
            // somewhere.
            View viewInflate = LayoutInflater.from(context).inflate(R.layout.view_data_main, null);
            this.rootView = viewInflate;
            this.titleView = (TextView) viewInflate.findViewById(R.id.title_settings);
            this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.attic_main_view_recyclerview);
            return;
        }
        this.context = context;
        this.handler = serviceMessageHandler;
        this.menuHost = retailSupportHelper;
        DeviceUtils.logSearchInfoTagged("Attic_TipsView", "init");
        View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.view_data_main, null);
        this.rootView = viewInflate2;
        // Only the tips mode looks up and labels the title_tips header.
        TextView textView = (TextView) viewInflate2.findViewById(R.id.title_tips);
        this.headerView = textView;
        this.titleView = (TextView) viewInflate2.findViewById(R.id.title_settings);
        this.recyclerView = (RecyclerView) viewInflate2.findViewById(R.id.attic_main_view_recyclerview);
        textView.setText(R.string.diagnostics_tips);
    }

    /**
     * The two branches differ only in their log tag and in the message they send when done.
     */
    public final void createData(String str) {
        if (this.viewType != 0) {
            DeviceUtils.logSearchInfo("Attic_TipsView", "createData: inside query: " + str);
            this.queryText = str;
            this.filteredItems = new ArrayList();
            if (this.searchResults != null) {
                for (ItemData itemData : (List<ItemData>) this.searchResults) {
                    DeviceUtils.logSearchInfo("Attic_TipsView", "createData: found the menu");
                    DeviceUtils.logSearchInfo("Attic_TipsView", "searchResultList size : " + this.searchResults.size());
                    DeviceUtils.logSearchInfo("Attic_TipsView", "item getTitle : " + itemData.title);
                    // Maps kind to the row viewType: 0 gives 1001, 1 gives 1002, 2 gives 1003 and
                    // any other value gives -1. For example, kind 1 passes the first test, sets
                    // 1002 and then stops at the inner check.
                    int i = itemData.kind;
                    int i2 = 1001;
                    if (i != 0) {
                        i2 = 1002;
                        if (i != 1) {
                            i2 = i != 2 ? -1 : 1003;
                        }
                    }
                    itemData.viewType = i2;
                    // action (the switch controller) is rebuilt from layoutName on every call, replacing any
                    // earlier one.
                    itemData.action = AppUtils.createLayoutController(itemData.layoutName);
                    this.filteredItems.add(itemData);
                    // A missing image only logs a warning; the item has already been added.
                    if (itemData.imageData == null) {
                        DeviceUtils.logSearchWarningTagged("Attic_TipsView", "createData: image data is null so cannot add the data");
                    }
                }
                // SettingItemsAdapter never shows this footer entry itself: its loops stop before
                // the last element, and it appends its own footer.
                ItemData itemData2 = new ItemData();
                itemData2.action = null;
                itemData2.viewType = 1004;
                this.filteredItems.add(itemData2);
            } else {
                DeviceUtils.logSearchWarningTagged("Attic_TipsView", "createData: appsSetupList is NULL");
            }
            // Sent even when searchResults was null, so the receiver must accept an empty
            // filteredItems.
            this.handler.sendEmptyMessage(4);
            return;
        }
        DeviceUtils.logSearchInfo("Attic_SettingsView", "createData: inside query: " + str);
        this.queryText = str;
        this.filteredItems = new ArrayList();
        if (this.searchResults != null) {
            for (ItemData itemData3 : (List<ItemData>) this.searchResults) {
                DeviceUtils.logSearchInfo("Attic_SettingsView", "createData: found the menu");
                DeviceUtils.logSearchInfo("Attic_SettingsView", "searchResultList size : " + this.searchResults.size());
                DeviceUtils.logSearchInfo("Attic_SettingsView", "item getTitle : " + itemData3.title);
                int i3 = itemData3.kind;
                int i4 = 1001;
                if (i3 != 0) {
                    i4 = 1002;
                    if (i3 != 1) {
                        i4 = i3 != 2 ? -1 : 1003;
                    }
                }
                itemData3.viewType = i4;
                itemData3.action = AppUtils.createLayoutController(itemData3.layoutName);
                this.filteredItems.add(itemData3);
                if (itemData3.imageData == null) {
                    DeviceUtils.logSearchWarningTagged("Attic_SettingsView", "createData: image data is null so cannot add the data");
                }
            }
            ItemData itemData4 = new ItemData();
            itemData4.action = null;
            itemData4.viewType = 1004;
            this.filteredItems.add(itemData4);
        } else {
            DeviceUtils.logSearchWarningTagged("Attic_SettingsView", "createData: appsSetupList is NULL");
        }
        this.handler.sendEmptyMessage(3);
    }

}
