/*
 * Logs the action of each broadcast it receives under the Attic_BluetoothReceiver tag, and does
 * nothing else with the intent.
 */
package com.samsung.accessory.hearablemgr.core.bluetooth;

import app.log.DeviceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceUtils.logDebugOrInfo("Attic_BluetoothReceiver", "onReceive() : " + intent.getAction());
    }
}
