package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import app.accessory.auth.ErrorLogger;

public final class A2dpDualPlayChecker {
    public final BluetoothA2dp proxy;

    public A2dpDualPlayChecker(BluetoothA2dp proxy) { this.proxy = proxy; }

    /**
     * Any failure, including a null proxy or a platform without the call, is logged and reported as
     * false rather than thrown.
     */
    public final boolean isDualPlayMode() {
        try {
            return (Boolean) proxy.getClass().getMethod("semIsDualPlayMode").invoke(proxy);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
