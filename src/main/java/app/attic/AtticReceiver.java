/*
 * Receives broadcasts in one of two modes picked by type, and register() adds exactly the actions
 * that onReceive() handles for the same type. Type 0 reacts to a ready action and to a device
 * becoming bonded by touching ReceiverHolder. Every other type rebuilds the search database when
 * the device locale changes.
 */
package app.attic;

import app.accessory.auth.FilteredReceiver;
import app.log.DeviceUtils;
import debug.DebugLog;
import app.search.SearchUtil;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class AtticReceiver extends FilteredReceiver {
    public final int type;

    public AtticReceiver(int type) {
        this.type = type;
    }

    @Override // app.accessory.auth.FilteredReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_ManufacturerDataUpdater");
                if (!action.equals("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY")) {
                    // Bond state 12 is Android's bonded state; a missing extra yields
                    // Integer.MIN_VALUE, so that case is ignored.
                    if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED") && intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE) == 12) {
                        // Reading this field forces ReceiverHolder's static initializer to run
                        // once, which builds another AtticReceiver(0); later reads do nothing
                        // more.
                        int defaultType = ReceiverHolder.defaultType;
                        break;
                    }
                } else {
                    int defaultType = ReceiverHolder.defaultType;
                }
                break;
            default:
                DeviceUtils.logSearchInfoTagged("Attic_SearchUtil", "onReceive() : " + intent.getAction());
                String receivedAction = intent.getAction();
                // Throws NullPointerException if the intent has no action.
                receivedAction.getClass();
                if (!receivedAction.equals("android.intent.action.LOCALE_CHANGED")) {
                    return;
                }
                SearchUtil.initializeSearchDb(context);
                break;
        }
    }

    @Override // app.accessory.auth.FilteredReceiver
    public final void register(IntentFilter intentFilter) {
        switch (this.type) {
            case 0:
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
                intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                return;
            default:
                intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
                return;
        }
    }
}
