/*
 * One adapter class serves two lists, with the list fixed per instance by kind. Kind 0, created by
 * DeviceBar, shows bonded devices with name and battery text; kind 1, from the no-argument
 * constructor, shows search suggestion keywords. Item count, row creation and binding each switch
 * on kind, and each row gets a SuggestionClickListener of the matching kind. Device rows read
 * cached battery levels, broadcast a throttled request to the device's plugin package when none is
 * fresh, and ask the DeviceBar to show or hide.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import device.BondedDeviceInfo;
import fota.selector.ActionSelectors;
import app.log.DeviceUtils;
import model.SuggestionItem;
import plugin.BatteryStatus;
import plugin.PluginBatteryInterface;
import r0.A_2;
import r0.Y_2;
import app.search.suggest.SuggestionItemHolder;
import app.util.StringHelper;
import app.galteto.ui.AliasParser;
import app.galteto.ui.HomeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class SearchSuggestionAdapter extends A_2 {
    /**
     * Holds BondedDeviceInfo entries for kind 0 and SuggestionItem entries for kind 1. The
     * no-argument constructor leaves it unset, so it must be assigned before the count is asked.
     */
    public ArrayList items;
    /**
     * Holds the DeviceBar for kind 0 and is cast back where used; the no-argument constructor
     * leaves it unset.
     */
    public Object deviceBar;

    public final int kind;

    public SearchSuggestionAdapter() {
        this.kind = 1;
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds row i. For kind 0, a null entry hides the bar. Otherwise the icon comes from the fixed
     * name, the alias falls back to the device name when empty, the battery text is filled, and
     * the bar is asked to show, which does nothing once it is visible.
     */
    @Override
    public final void f(Y_2 viewHolder, int i) {
        switch (this.kind) {
            case 0:
                DeviceBarViewHolder deviceBarViewHolder = (DeviceBarViewHolder) viewHolder;
                BondedDeviceInfo bondedDeviceInfo = (BondedDeviceInfo) this.items.get(i);
                int viewType = DeviceBarViewHolder.VIEW_TYPE;
                DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "updateUIIteam()");
                DeviceBar bar = deviceBarViewHolder.deviceBar;
                if (bondedDeviceInfo != null) {
                    String fixedName = bondedDeviceInfo.deviceFixedName;
                    String deviceId = bondedDeviceInfo.deviceId;
                    Log.i("Attic_DeviceBar", "mTargetDevice.deviceFixedName " + fixedName + "- deviceId" + deviceId);
                    deviceBarViewHolder.icon.setImageResource(HomeMenuItem.getIconResId(fixedName));
                    String alias = AliasParser.getAlias(bondedDeviceInfo, null);
                    Log.i("Attic_DeviceBar", "drawerListName ".concat(alias));
                    if (TextUtils.isEmpty(alias)) {
                        alias = bondedDeviceInfo.deviceName;
                    }
                    deviceBarViewHolder.nameText.setText(alias);
                    HashMap batteryLevels = PluginBatteryInterface.batteryLevels;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Battery entries are keyed by the upper-cased address and count as missing
                    // once older than 300000 ms (5 minutes). For example, one stamped 6 minutes
                    // ago is ignored.
                    BatteryStatus batteryStatus = (BatteryStatus) PluginBatteryInterface.batteryLevels.get(deviceId.toUpperCase());
                    if (batteryStatus != null && batteryStatus.timestamp + 300000L < currentTimeMillis) {
                        batteryStatus = null;
                    }
                    if (batteryStatus == null) {
                        HashMap requestTimes = PluginBatteryInterface.cache;
                        Long lastRequest = (Long) requestTimes.get(deviceId.toUpperCase());
                        // Requests are throttled per address to one every 3000 ms, so a bind 2 s
                        // after the last recorded request sends nothing.
                        if (lastRequest == null || lastRequest.longValue() + 3000L < currentTimeMillis) {
                            try {
                                // Any failure here, including an empty package name, is caught
                                // below and leaves the request time unrecorded, so the next bind
                                // tries again.
                                DeviceUtils.logDebugOrInfo("Attic_PluginInterface", "requestBatteryLevel(" + AddressFormatter.format(deviceId) + ")");
                                String packageName = Application.deviceRegistry.findByAddress(deviceId).packageName;
                                if (TextUtils.isEmpty(packageName)) {
                                    throw new Exception("packageName == null");
                                }
                                // The broadcast goes only to the device's plugin package and names
                                // this application's package as the requester. The status shown
                                // for this row is still the one looked up above.
                                Intent intent = new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST");
                                intent.setPackage(packageName);
                                intent.putExtra("device_address", deviceId);
                                intent.putExtra("request_action", "action_battery_level");
                                intent.putExtra("request_package_name", Application.instance.getPackageName());
                                Application.instance.sendBroadcast(intent);
                                requestTimes.put(deviceId.toUpperCase(), Long.valueOf(System.currentTimeMillis()));
                            } catch (Throwable e) {
                                Log.e("Attic_PluginInterface", "requestBatteryLevel(" + AddressFormatter.format(deviceId) + ") : Exception : " + e);
                            }
                        }
                    }
                    DeviceUtils.logDebugOrInfo("Attic_PluginInterface", "getBatteryLevel(" + AddressFormatter.format(deviceId) + ") : result=" + batteryStatus);
                    Log.i("Attic_DeviceBar", "level " + batteryStatus);
                    TextView textView = deviceBarViewHolder.batteryText;
                    ImageView imageView = deviceBarViewHolder.batteryIcon;
                    // A total level wins, as "80%". Otherwise the left and right parts are joined
                    // with a bullet, as "L 70% • R 65%", and either part alone appears by itself.
                    // With neither part, the text is empty while the icon stays visible.
                    if (batteryStatus != null) {
                        imageView.setVisibility(View.VISIBLE);
                        Locale locale = DeviceUtil.getLocale();
                        Integer totalLevel = batteryStatus.totalBatteryLevel;
                        String format;
                        if (totalLevel != null) {
                            format = String.format(locale, "%d%%", totalLevel);
                        } else {
                            Integer leftLevel = batteryStatus.leftBatteryLevel;
                            String leftText;
                            if (leftLevel != null) {
                                leftText = String.format(locale, "L %d%%", leftLevel);
                            } else {
                                leftText = "";
                            }
                            Integer rightLevel = batteryStatus.rightBatteryLevel;
                            format = rightLevel != null
                                    ? StringHelper.newBuilder(leftText.length() > 0 ? leftText.concat(" \u2022 ") : leftText)
                                    .append(String.format(locale, "R %d%%", rightLevel)).toString() : leftText;
                        }
                        textView.setText(format);
                    } else {
                        // With no fresh status, the icon is hidden (8 is View.GONE) and the
                        // not-supported string is shown.
                        imageView.setVisibility(8);
                        textView.setText(R.string.watch_not_supported);
                    }
                    bar.setBarVisible(0);
                } else {
                    bar.setBarVisible(8);
                }
                // The listener is attached even for a null entry; its click handler then does
                // nothing.
                deviceBarViewHolder.itemView.setOnClickListener(new SuggestionClickListener(this, 0, bondedDeviceInfo));
                return;
            // Kind 1 prefixes the keyword with # and binds a kind-1 click listener to the holder.
            default:
                SuggestionItemHolder suggestionItemHolder = (SuggestionItemHolder) viewHolder;
                SuggestionItem suggestionItem = (SuggestionItem) this.items.get(i);
                DeviceUtils.logSearchError("Attic_AllSearchSuggestionAdapter", "bindView");
                suggestionItemHolder.suggestionText.setText("#" + suggestionItem.keyword);
                // The row at the holder's lastIndex hides its divider line. Every other row shows it.
                if (i == suggestionItemHolder.lastIndex) {
                    suggestionItemHolder.lineView.setVisibility(8);
                } else {
                    suggestionItemHolder.lineView.setVisibility(View.VISIBLE);
                }
                suggestionItemHolder.itemLayout.setOnClickListener(new SuggestionClickListener(suggestionItemHolder, 1, suggestionItem));
                return;
        }
    }

    /**
     * Kind 0 inflates rows with the parent's context. It picks the single-item layout when the
     * list holds exactly one device and the other layout for any other count. Kind 1 builds a
     * suggestion holder around this adapter.
     */
    @Override
    public final Y_2 g(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                LayoutInflater from = LayoutInflater.from(((DeviceBar) this.deviceBar).parent.getContext());
                if (this.items.size() == 1) {
                    return new DeviceBarViewHolder((DeviceBar) this.deviceBar, from.inflate(R.layout.device_bar_list_item_layout2, recyclerView, false));
                }
                return new DeviceBarViewHolder((DeviceBar) this.deviceBar, from.inflate(R.layout.device_bar_list_item_layout, recyclerView, false));
            default:
                return new SuggestionItemHolder(this, ActionSelectors.inflateItemView(recyclerView, R.layout.search_item_all_suggestion_layout, recyclerView, false));
        }
    }

    /**
     * Keeps a reference to the given list, so DeviceBar.refresh supplies a fresh list and adapter
     * together.
     */
    public SearchSuggestionAdapter(DeviceBar deviceBar, ArrayList arrayList) {
        this.kind = 0;
        this.deviceBar = deviceBar;
        this.items = arrayList;
    }
}
