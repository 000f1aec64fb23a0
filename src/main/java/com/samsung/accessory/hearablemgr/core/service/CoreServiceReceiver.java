/*
 * Broadcast receiver whose kind picks both the intent actions it registers and the task id it
 * posts. Kind 0 listens for Bluetooth manager ready or stopped and LE audio ready actions. Kind 1
 * listens for headset, A2DP and integrated-device connection changes. Any other kind listens for
 * headset audio state changes. Received intents are not processed in onReceive; they are wrapped
 * in a MultiTaskRunnable and posted to the controller's handler.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.log.DeviceUtils;
import app.ui.tasks.MultiTaskRunnable;
import app.accessory.auth.FilteredReceiver;

public final class CoreServiceReceiver extends FilteredReceiver {
    public final int kind;
    public final CoreServiceController service;

    public CoreServiceReceiver(CoreServiceController service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void register(IntentFilter filter) {
        // The same kind drives onReceive, so the actions added here decide which intents reach
        // each branch there.
        switch (this.kind) {
            case 0:
                filter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
                filter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED");
                filter.addAction("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                break;

            case 1:
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                filter.addAction("com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED");
                break;

            default:
                filter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                break;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                StringBuilder value = new StringBuilder();
                value.append("onReceive() : ");
                value.append(intent.getAction());
                DeviceUtils.logDebugOrInfo("Attic_CoreService", value.toString());
                // The ids 8, 9 and 10 given to MultiTaskRunnable differ per kind, and the receiver
                // and intent go along with the id.
                this.service.handler.post(new MultiTaskRunnable(this, 8, intent));
                break;
            case 1:
                value = new StringBuilder();
                value.append("onReceive() : ");
                value.append(intent.getAction());
                DeviceUtils.logDebugOrInfo("Attic_CoreService", value.toString());
                this.service.handler.post(new MultiTaskRunnable(this, 9, intent));
                break;
            default:
                // Audio state changes are posted without the debug log that the other kinds write.
                this.service.handler.post(new MultiTaskRunnable(this, 10, intent));
                break;
        }
    }
}
