/*
 * Declares a callback told of each connection state change and its device.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;

public interface ConnectionStateCallback {
    void onConnectionStateChanged(int connectionState, BluetoothDevice device);
}
