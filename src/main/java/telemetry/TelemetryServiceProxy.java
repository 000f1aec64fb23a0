/*
 * Proxy type that only passes the binder and descriptor to AidlInterfaceBase.
 */
package telemetry;

import android.os.IBinder;

import app.binder.AidlInterfaceBase;

public final class TelemetryServiceProxy extends AidlInterfaceBase {
    public TelemetryServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
