/*
 * Runnable that does connection work for CoreServiceController when posted as a task. The connect
 * and disconnect paths both lock the shared Application.bluetoothManager and stop with an error
 * log if it is not ready, so no profile call is made on an unready manager. The connect path first
 * requests headset and A2DP profile connections. Only after setup is done and some profile reports
 * connected does it ask the controller's own connection to connect.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import app.attic.ConnectionManager;
import app.renmezo.RenmeZoDeviceManager;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;

/**
 * One task type covers several jobs chosen by kind: 0 connects the last used device, 1 checks the
 * connection, 2 disconnects, and any other value marks extended status ready once and asks for
 * the earbuds' SKUs and serial numbers.
 */
public final class CoreServiceTask implements Runnable {
    public final int kind;
    public final CoreServiceController service;

    public CoreServiceTask(CoreServiceController service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CoreServiceController service = this.service;

                // The device comes from the last stored Bluetooth address, and a null result ends
                // the task with only an error log.
                BluetoothDevice device = AddressFormatter.getDevice(UhmFwUtil.getLastBtAddress());
                if (device == null) {
                    Log.e("Attic_CoreService", "TaskConnectToDevice() : device == null !!!");
                } else {
                    ConnectionManager connectionManager = Application.bluetoothManager;
                    // Locking the manager keeps the ready check and the profile calls together
                    // against other code that locks the same object.
                    synchronized (connectionManager) {
                        if (!connectionManager.isReady()) {
                            Log.e("Attic_CoreService", "TaskConnectToDevice() : BluetoothManager.isReady() == false !!!");
                        } else {
                            connectionManager.connectHeadset(device);
                            connectionManager.connectA2dp(device);
                            // The headset and A2DP connects above are still issued when setup is
                            // not done; only the controller-level connect is skipped.
                            if (!ErrorLogger.isSetupDone()) {
                                Log.e("Attic_CoreService", "TaskConnectToDevice() : SetupWizardUtil.isDone() == false !!!");
                            } else {
                                // A profile state of 2 means the device is connected
                                boolean connect = false;
                                // Any one of the headset, A2DP or integrated state equal to 2 is
                                // enough.
                                if ((connectionManager.getHeadsetState(device) == 2) || (connectionManager.getA2dpState(device) == 2) ||
                                    RenmeZoDeviceManager.getIntegratedState(device) == 2) {
                                    connect = true;
                                }
                                if (connect) {
                                    int connectionState = service.connection.getState();
                                    // Controller connection states 1 and 2 skip the call, so a
                                    // state such as 0 leads to connect(device).
                                    if (connectionState != 1) {
                                        if (connectionState != 2) {
                                            service.connection.connect(device);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case 1:
                this.service.checkConnection();
                break;

            case 2:
                service = this.service;

                ConnectionManager connectionManager = Application.bluetoothManager;
                synchronized (connectionManager) {
                    if (!connectionManager.isReady()) {
                        Log.e("Attic_CoreService", "TaskDisconnectToDevice() : BluetoothManager.isReady() == false !!!");
                    } else {
                        // The controller's current device is dropped from both profiles before the
                        // controller runs its own disconnect handling.
                        connectionManager.disconnectHeadset(service.device);
                        connectionManager.disconnectA2dp(service.device);
                        service.onDisconnect();
                    }
                }
                break;

            default:
                service = this.service;
                // The flag is set before the broadcast and data request, so any later run that
                // finds it still true does neither.
                if (!service.extendedStatusReady) {
                    service.extendedStatusReady = true;
                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onExtendedStatusReady()");
                    service.sendBroadcastIntent(new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY"));
                    service.requestDeviceData();
                }
        }
    }
}
