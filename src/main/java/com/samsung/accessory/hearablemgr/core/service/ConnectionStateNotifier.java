/*
 * Reports a Bluetooth connection-state change: it logs the state, posts a ConnectionStateTask to
 * the controller's handler, and then calls the primary and then the secondary service holder
 * directly. A holder of type 0 is skipped; a holder of any other type must hold a
 * ConnectionStateCallback target, or the cast throws.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;

import app.bluetooth2.HeadsetStatic;
import app.log.DeviceUtils;
import task.ConnectionStateTask;

final public class ConnectionStateNotifier implements Runnable {
    public final SppConnectionManager manager;
    public final BluetoothDevice device;
    public final int connectionState;

    public ConnectionStateNotifier(SppConnectionManager manager, BluetoothDevice device, int connectionState) {
        this.manager = manager;
        this.device = device;
        this.connectionState = connectionState;
    }

    /**
     * Notifies the message handler and both service holders of the connection state change.
     */
    @Override
    public final void run() {
        CoreServiceMessageHandler mh = this.manager.handler;
        int connectionState = this.connectionState;
        DeviceUtils.logDebugOrInfo("Attic_CoreService", "onConnectionStateChanged() : " + HeadsetStatic.stateToString(connectionState));
        CoreServiceController service = mh.service;
        BluetoothDevice btDev = this.device;
        // Posting only queues the task, so the holder callbacks below run at once, in this call,
        // and may finish before the task executes.
        service.handler.post(new ConnectionStateTask(mh, connectionState, btDev));
        MultiServiceHolder holder = service.primaryServiceHolder;
        switch (holder.type) {
            case 0:
                // nothing to notify for this holder type
                break;
            default:
                ((ConnectionStateCallback) holder.target).onConnectionStateChanged(connectionState, btDev);
                break;
        }
        MultiServiceHolder holder1 = service.secondaryServiceHolder;
        switch (holder1.type) {
            case 0:
                // nothing to notify for this holder type
                break;
            default:
                ((ConnectionStateCallback) holder1.target).onConnectionStateChanged(connectionState, btDev);
                break;
        }
    }
}
