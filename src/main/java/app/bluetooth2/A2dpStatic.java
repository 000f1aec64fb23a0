/*
 * Keeps the process-wide A2DP profile proxy, with its context and requester, in static fields, and
 * also holds the shared teardown and a headset-capability check. ProfileServiceListener in mode 0
 * stores a new proxy through setA2dp on connect and clears it on disconnect. Only the first change
 * from null to a proxy sends the ready broadcast. destroy2 unregisters the receivers of the mode
 * cache and device manager, then closes the LE audio, A2DP and headset proxies.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import app.accessory.auth.ErrorLogger;
import app.bluetooth.ProfileProxyRequester;
import app.renmezo.RenmeZoDeviceManager;
import app.renmezo.RenmeZoProxy;

public abstract class A2dpStatic {
    public static Context context;
    public static BluetoothA2dp proxy;
    public static ProfileProxyRequester listener;
    /**
     * Mode 0 sends only A2DP connect and disconnect callbacks into setA2dp.
     */
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(0);

    /**
     * Synchronized so that racing callbacks see one consistent before value. Connecting twice
     * without a disconnect broadcasts once, and a disconnect (null) followed by a reconnect
     * broadcasts again.
     */
    public static synchronized void setA2dp(BluetoothA2dp value) {
        BluetoothA2dp before = A2dpStatic.proxy;
        A2dpStatic.proxy = value;
        if (before == null && value != null) {
            ErrorLogger.sendBroadcast(A2dpStatic.context, new Intent("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_A2DP_STATIC_READY"));
        }
    }

    /**
     * A null proxy is turned into an exception, so it and any adapter failure end in the same
     * warning log and the caller never sees a throw.
     */
    public static void closeProxy(int profile, BluetoothProfile proxy) {
        try {
            if (proxy == null) throw new Exception("proxy == null");
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
        } catch (Throwable e) {
            Log.w("Attic_BluetoothAdapterCloseProfileProxy", "closeProfileProxy() : Exception : " + e.getMessage());
        }
    }

    /**
     * Each class lock is held only around its own step. Since unregisterReceiver throws for a
     * receiver that is not registered, a failure in either of the first two steps stops all later
     * proxy closes.
     */
    public static void destroy2() {
        synchronized (OperationModeCache.class) {
            Log.i("Attic_BluetoothOperationMode", "destroy()");
            OperationModeCache.context.unregisterReceiver(OperationModeCache.receiver);
            OperationModeCache.context = null;
            OperationModeCache.modeByAddress.clear();
            OperationModeCache.modeByAddress = null;
        }
        RenmeZoDeviceManager.context.unregisterReceiver(RenmeZoDeviceManager.receiver);
        RenmeZoDeviceManager.connectionStates = null;
        synchronized (RenmeZoProxy.class) {
            Log.i("Attic_BluetoothRenmeZoStatic", "destroy()");
            // The LE audio profile constant and its proxy type exist only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                closeProxy(BluetoothProfile.LE_AUDIO, RenmeZoProxy.renmeZo);
            }
        }
        synchronized (A2dpStatic.class) {
            Log.i("Attic_BluetoothHeadsetStatic", "destroy()");
            closeProxy(BluetoothProfile.A2DP, A2dpStatic.proxy);
        }
        synchronized (HeadsetStatic.class) {
            Log.i("Attic_BluetoothHeadsetStatic", "destroy()");
            closeProxy(BluetoothProfile.HEADSET, HeadsetStatic.headset);
        }
    }

    /**
     * A null UUID array, as when the device's services are not yet known, yields false. So does
     * any exception, such as a null device, which is also logged.
     */
    public static boolean isHeadsetDevice(BluetoothDevice device) {
        boolean ret = false;
        try {
            ParcelUuid[] uuids = device.getUuids();
            ParcelUuid uuid0 = HfpServiceUuid.hfpUuid;
            if (uuids != null) {
                for (ParcelUuid uuid1 : uuids) {
                    if (uuid1 != null && uuid1.equals(uuid0)) {
                        return true;
                    }
                }
                return ret;
            }
            return ret;
        } catch (Throwable e) {
            Log.w("Attic_BluetoothDeviceUtil", "isHeadsetDevice() : Exception : " + e.getMessage());
            return false;
        }
    }
}
