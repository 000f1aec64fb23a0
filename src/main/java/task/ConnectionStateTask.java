package task;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.core.service.CoreServiceMessageHandler;

/**
 * Delivers a connection state change of the link to the core service, on the thread it is
 * posted to.
 */
public final class ConnectionStateTask implements Runnable {

    public final CoreServiceMessageHandler handler;
    public final int connectionState;
    public final BluetoothDevice device;

    public ConnectionStateTask(CoreServiceMessageHandler handler, int connectionState, BluetoothDevice device) {
        this.handler = handler;
        this.connectionState = connectionState;
        this.device = device;
    }

    @Override
    public void run() {
        handler.service.onConnectionStateChanged(connectionState, device);
    }
}
