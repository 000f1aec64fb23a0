package app.sync.auth;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.Application;

import java.util.HashSet;

import app.log.DeviceUtils;

/**
 * A node of the session queue (app.net.HeaderMap): the value and its two neighbours.
 * Also the re-pair watch of the plugin's devices (CoreActionReceiver's default kind): a device the
 * system asks to pair again is bonded anew and kept pending until the bond is made, and then
 * connected.
 */
public final class BrowserCallback {
    public Object prev;
    public Object next;
    public Object node;
    public final HashSet<String> pendingAddresses = new HashSet<>();

    public boolean isPendingDevice(String address) {
        return address != null && pendingAddresses.contains(address.toUpperCase());
    }

    public static void onRePair(BrowserCallback callback, BluetoothDevice device) {
        DeviceUtils.logDebugOrInfo("Attic_ExceptionToIgnoreDeleteDevice", "onRePair() : " + device.getAddress());
        callback.pendingAddresses.add(device.getAddress().toUpperCase());
        device.createBond();
    }

    public static void onBonded(BrowserCallback callback, BluetoothDevice device) {
        DeviceUtils.logDebugOrInfo("Attic_ExceptionToIgnoreDeleteDevice", "onBonded() : " + device.getAddress());
        callback.pendingAddresses.remove(device.getAddress().toUpperCase());
        Application.coreService.connect(device);
    }
}
