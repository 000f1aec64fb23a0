/*
 * Publishes the bound service's Messenger through PluginUpdateChecker's static fields. On connect
 * it wraps the binder and marks the checker initialized before calling requestRuntimeUpdate(null),
 * so that call already sees the new messenger. On disconnect it clears both fields.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import app.log.DeviceUtils;

public final class UhmServiceConnection implements ServiceConnection {
    public UhmServiceConnection() {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "onServiceConnected");
        PluginUpdateChecker.serviceMessenger = new Messenger(iBinder);
        PluginUpdateChecker.initialized = true;
        PluginUpdateChecker.requestRuntimeUpdate(null);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "onServiceDisconnected");
        PluginUpdateChecker.serviceMessenger = null;
        PluginUpdateChecker.initialized = false;
    }
}
