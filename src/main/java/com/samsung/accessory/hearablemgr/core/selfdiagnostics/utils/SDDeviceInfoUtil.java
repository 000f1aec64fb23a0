/*
 * Returns the Bluetooth address of the device Application.coreService reports as connected, or an
 * empty string when none is connected, and logs which case occurred.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class SDDeviceInfoUtil {

    public static String getBudsBtAddress() {

        BluetoothDevice selectedDevice = Application.coreService.getConnectedDevice();
        String budsBTAddress;
        if (selectedDevice != null) {
            budsBTAddress = selectedDevice.getAddress();
            SDLog.logInfoMasked("SDDeviceInfoUtil", "getBudsBtAddress", "budsBTAddress : " + budsBTAddress);
        } else {
            SDLog.logError("SDDeviceInfoUtil", "getBudsBtAddress", "bluetoothDevice is null, returning empty budsBTAddress");
            // An empty string rather than null comes back, so callers can concatenate or compare
            // the result without a null check.
            budsBTAddress = "";
        }

        return budsBTAddress;
    }
}
