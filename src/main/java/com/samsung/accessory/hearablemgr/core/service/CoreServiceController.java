package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;

import app.device.DeviceInfoHolder;
import app.device.DeviceState;

/**
 * The core service controller: holds the link to the earbuds, their state and info, and sends
 * them messages.
 */
public class CoreServiceController {

    public final Context context;
    public final DeviceState deviceState = new DeviceState();
    public final DeviceInfoHolder deviceInfo = new DeviceInfoHolder(deviceState);

    public CoreServiceController(Context context) {
        this.context = context;
    }
}
