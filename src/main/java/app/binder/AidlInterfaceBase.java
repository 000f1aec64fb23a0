/*
 * Base for binder interface proxies that keeps the remote binder returned by asBinder and the
 * descriptor string given by subclasses.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AidlInterfaceBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AidlInterfaceBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
