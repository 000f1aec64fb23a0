/*
 * Turns the core service's device connected and disconnected broadcasts into onConnected and
 * onDisconnected calls on every registered ConnectionStateListener. The receiver is registered in
 * the constructor on the application context, so callers must unregister it themselves and add
 * their listeners to the public list.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import app.core.AppCore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import java.util.ArrayList;

public class ConnectionStateManager {

    /**
     * Listeners are called in insertion order; a listener added twice is called twice.
     */
    public final ArrayList<ConnectionStateListener> listeners = new ArrayList<>();

    public ConnectionStateManager() {
        SDLog.logEnter("ConnectionStateManager", "ConnectionStateManager");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");

        // connectionReceiver is a field initializer, so it is already set when the constructor
        // body registers it here.
        AppCore.registerReceiver(Application.instance, connectionReceiver, intentFilter, null, 4);

    }

    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null action is dropped here because a switch on a null String would throw.
            if (intent.getAction() == null) {
                return;
            }

            SDLog.logInfoMasked("ConnectionStateManager",
                    "mConnectedReceiver.onReceive ", "action: "
                            + intent.getAction());
            // Any other action matches no case and is ignored.
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                    for (ConnectionStateListener listener : listeners) {
                        listener.onConnected();
                    }
                    break;
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    for (ConnectionStateListener listener : listeners) {
                        listener.onDisconnected();
                    }
                    break;
            }
        }
    };
}
