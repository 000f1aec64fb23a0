/*
 * Static wrapper around the platform BluetoothLeAudio proxy. Each query first runs checkAvailable,
 * which asks listener for the profile and throws below SDK 33 or when no proxy is set. Failures
 * are logged and replaced by a default: an empty set, state 0 or group -1. setRenmeZo,
 * getConnectionState and getGroupId hold the class lock, and getConnectedDevices takes it around
 * its query, so swapping the proxy and querying it are serialized. getPairDevice2 combines group
 * ids with the connected set to find a device's partner, which RenmeZoDeviceManager uses.
 */
package app.renmezo;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;
import app.bluetooth.ProfileProxyRequester;
import app.bluetooth2.ProfileServiceListener;
import app.log.DeviceUtils;
import app.solver.StringUtils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class RenmeZoProxy {
    public static BluetoothLeAudio renmeZo;
    /**
     * All four values are passed to getDevicesMatchingConnectionStates, so getConnectedDevices
     * returns devices in any of these states.
     */
    public static final int[] connectionStates = {0, 1, 2, 3};
    public static Context context;
    /**
     * May be null, in which case checkAvailable skips the profile request.
     */
    public static ProfileProxyRequester listener;
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(2);

    public static synchronized void setRenmeZo(BluetoothLeAudio bluetoothRenmeZo) {
        BluetoothLeAudio previousRenmeZo = renmeZo;
        renmeZo = bluetoothRenmeZo;
        // Announce readiness only when the proxy first becomes available
        if (previousRenmeZo == null && bluetoothRenmeZo != null) {
            ErrorLogger.sendBroadcast(context, new Intent("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY"));
        }
    }

    public static void checkAvailable() throws Exception {
        ProfileProxyRequester profileProxyRequester = listener;
        if (profileProxyRequester != null) {
            // The profile request runs on every check, before the SDK and proxy tests, so a
            // missing proxy is requested again even when this call then throws.
            profileProxyRequester.requestProfile();
        }
        if (Build.VERSION.SDK_INT < 33) {
            throw new Exception("Build.VERSION.SDK_INT < 33");
        }
        if (renmeZo == null) {
            throw new Exception("sBluetoothRenmeZo == null");
        }
    }

    public static HashSet<BluetoothDevice> getConnectedDevices() {
        int[] states = connectionStates;
        List<BluetoothDevice> list = null;
        // The check and the query run under the class lock so setRenmeZo can't swap the proxy
        // between them; the HashSet copy is built after the lock is released.
        synchronized (RenmeZoProxy.class) {
            try {
                checkAvailable();
                list = renmeZo.getDevicesMatchingConnectionStates(states);
            } catch (Throwable e) {
                logException("getDevicesMatchingConnectionStates", e);
                list = new LinkedList<>();
            }
        }
        return new HashSet<>(list);
    }

    public static synchronized int getConnectionState(BluetoothDevice bluetoothDevice) {
        try {
            checkAvailable();
            return renmeZo.getConnectionState(bluetoothDevice);
        } catch (Throwable e) {
            logException("getConnectionState", e);
            // Failure returns 0, so callers can't tell a failed query from a reported 0.
            return 0;
        }
    }

    public static synchronized int getGroupId(BluetoothDevice bluetoothDevice) {
        try {
            checkAvailable();
            // This repeats the SDK test in checkAvailable; every failing path ends at -1, which
            // getPairDevice2 treats as no group.
            if (Build.VERSION.SDK_INT >= 33) {
                return renmeZo.getGroupId(bluetoothDevice);
            }
        } catch (Throwable e) {
            logException("getGroupId", e);
        }
        return -1;
    }

    // Finds another known device that shares the same LE Audio group
    public static BluetoothDevice getPairDevice2(BluetoothDevice bluetoothDevice) {
        // Returns null below SDK 33, for a device with no group, or when no other device in the
        // set reports the same id. With several matches, HashSet iteration order decides which is
        // returned.
        BluetoothDevice bluetoothDevice2 = null;
        if (Build.VERSION.SDK_INT >= 33) {
            int groupId = getGroupId(bluetoothDevice);
            if (groupId != -1) {
                Iterator it = getConnectedDevices().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    // Reset on each pass so that running out of devices leaves the result null.
                    bluetoothDevice2 = null;
                    if (!hasNext) {
                        break;
                    }
                    BluetoothDevice bluetoothDevice3 = (BluetoothDevice) it.next();
                    // The device itself is skipped; each other device costs one more getGroupId
                    // call under the class lock.
                    if (!bluetoothDevice.equals(bluetoothDevice3)) {
                        int groupId2 = getGroupId(bluetoothDevice3);
                        DeviceUtils.logDebugOrInfo("Attic_BluetoothRenmeZoStatic", "getPairDevice() : " + AddressFormatter.format(bluetoothDevice3) + " : " + groupId2);
                        if (groupId == groupId2) {
                            bluetoothDevice2 = bluetoothDevice3;
                            break;
                        }
                    }
                }
            } else {
                Log.e("Attic_BluetoothRenmeZoStatic", "getPairDevice() : groupId == GROUP_ID_INVALID");
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_BluetoothRenmeZoStatic", "getPairDevice() : " + AddressFormatter.format(bluetoothDevice) + " -> " + AddressFormatter.format(bluetoothDevice2));
        return bluetoothDevice2;
    }

    public static void logException(String str, Throwable e) {
        // Writes a warning holding only the method name and exception message, not the stack
        // trace.
        StringBuilder message = StringUtils.newBuilder(str, "() : Exception : ");
        message.append(e.getMessage());
        Log.w("Attic_BluetoothRenmeZoStatic", message.toString());
    }
}
