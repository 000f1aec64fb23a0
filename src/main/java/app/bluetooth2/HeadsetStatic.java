/*
 * Keeps the headset profile proxy, with its context and requester, in static fields, in the same
 * way A2dpStatic does for A2DP. ProfileServiceListener in mode 1 feeds it through setHeadset. It
 * also has helpers for whether the adapter is on and for readable profile state names.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import app.accessory.auth.ErrorLogger;
import app.bluetooth.ProfileProxyRequester;

public abstract class HeadsetStatic {
    public static Context context;
    public static BluetoothHeadset headset;
    public static ProfileProxyRequester listener;
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(1);

    /**
     * A ready broadcast is sent only on a change from null to a proxy, so repeated connects
     * without a disconnect announce once.
     */
    public static synchronized void setHeadset(BluetoothHeadset value) {
        BluetoothHeadset before = HeadsetStatic.headset;
        HeadsetStatic.headset = value;
        if (before == null && value != null) {
            ErrorLogger.sendBroadcast(HeadsetStatic.context, new Intent("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_HEADSET_STATIC_READY"));
        }
    }

    /**
     * Any failure, such as a device with no default adapter, is logged and read as disabled.
     */
    public static boolean isBluetoothEnabled() {
        try {
            return BluetoothAdapter.getDefaultAdapter().isEnabled();
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * A null state gives "null", and an unlisted value such as 7 gives "UNKNOWN(7)", so logging
     * never fails.
     */
    public static String stateToString(Integer state) {
        if (state == null) return "null";
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED: return "CONNECTED";
            case BluetoothProfile.STATE_CONNECTING: return "CONNECTING";
            case BluetoothProfile.STATE_DISCONNECTED: return "DISCONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING: return "DISCONNECTING";
            default: return "UNKNOWN(" + state + ")";
        }
    }
}
