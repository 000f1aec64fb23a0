/*
 * Handles row clicks for four row types chosen by kind, with owner and item typed per kind. Kind 0
 * opens a bonded device from the device strip, kinds 1 and 2 pass a selected suggestion keyword to
 * a listener, and any other kind opens a settings entry and sends an event. An owner or item of
 * the wrong type for the kind throws ClassCastException on click.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.util2.AppHelper;
import device.BondedDeviceInfo;
import app.search.viewholder.SwitchViewHolder;
import app.search2.ItemData;
import listener.SuggestionListener;
import app.log.DeviceUtils;
import model.SuggestionItem;
import app.noise.UhmFwUtil;
import account.profile.BaseSettingsPage;
import app.search.suggest.SuggestionAdapter;
import app.search.suggest.SuggestionItemHolder;

public final class SuggestionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public SuggestionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Hands the activity, the address from getLastBtAddress and the clicked device's
            // address and name to the launch helper.
            case 0:
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) this.owner;
                Log.i("Attic_DeviceBar", "setOnClickListener()");
                BondedDeviceInfo bondedDeviceInfo = (BondedDeviceInfo) this.item;
                if (bondedDeviceInfo != null) {
                    UhmFwUtil.handlePluginLaunch2(((DeviceBar) searchSuggestionAdapter.deviceBar).activity, UhmFwUtil.getLastBtAddress(), bondedDeviceInfo.deviceId, bondedDeviceInfo.deviceName);
                    return;
                }
                return;
            // For kinds 1 and 2, a RemoteException is printed (kind 1 also logs it), and the click
            // then has no further effect.
            case 1:
                SuggestionItemHolder suggestionItemHolder = (SuggestionItemHolder) this.owner;
                SuggestionItem suggestionItem = (SuggestionItem) this.item;
                DeviceUtils.logSearchInfoTagged("Attic_AllSearchSuggestionAdapter", "suggestion item selected: " + suggestionItem.keyword);
                try {
                    ((SuggestionListener) suggestionItemHolder.model.deviceBar).setSelectedSuggestionQuery(suggestionItem.keyword);
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    DeviceUtils.logSearchError("Attic_AllSearchSuggestionAdapter", "error: " + e.getLocalizedMessage());
                    return;
                }
            case 2:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) this.owner;
                String str = (String) this.item;
                DeviceUtils.logSearchInfo("Attic_SearchSuggestionAdapter", str + " suggestion is selected");
                try {
                    suggestionAdapter.listener.setSelectedSuggestionQuery(str);
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            // Covers every kind other than 0, 1 and 2. The settings click is handled before the
            // event carrying the item's name is sent.
            default:
                SwitchViewHolder switchViewHolder = (SwitchViewHolder) this.owner;
                ItemData itemData = (ItemData) this.item;
                BaseSettingsPage.handleSettingsItemClick(switchViewHolder.context, itemData);
                AppHelper.sendEventWithDetails("SRCH0203", "SRCH01", null, itemData.name);
                return;
        }
    }
}
