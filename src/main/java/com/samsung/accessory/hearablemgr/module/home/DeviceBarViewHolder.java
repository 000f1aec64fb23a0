/*
 * Row holder for the device strip that keeps the icon, name and battery views of one item view,
 * together with the DeviceBar that owns the list.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import r0.Y_2;

public final class DeviceBarViewHolder extends Y_2 {
    public static final int VIEW_TYPE = 0;
    public final TextView batteryText;
    public final ImageView batteryIcon;
    public final DeviceBar deviceBar;
    public final ImageView icon;
    public final TextView nameText;

    public DeviceBarViewHolder(DeviceBar deviceBar, View view) {
        super(view);
        this.deviceBar = deviceBar;
        // Both item layouts that the adapter can inflate need these ids. A missing id leaves its
        // field null, and binding then throws.
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.nameText = (TextView) view.findViewById(R.id.name_text);
        this.batteryText = (TextView) view.findViewById(R.id.battery_text);
        this.batteryIcon = (ImageView) view.findViewById(R.id.battery_icon);
    }
}
