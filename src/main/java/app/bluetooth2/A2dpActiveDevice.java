package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import app.accessory.auth.ErrorLogger;

public final class A2dpActiveDevice {
    public final BluetoothA2dp proxy;

    public A2dpActiveDevice(BluetoothA2dp proxy) { this.proxy = proxy; }

    /**
     * Any failure, including a null proxy or a platform without the call, is logged and returned as
     * null instead of thrown.
     */
    public final BluetoothDevice getActiveStreamDevice() {
        try {
            return (BluetoothDevice) proxy.getClass().getMethod("semGetActiveStreamDevice").invoke(proxy);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
