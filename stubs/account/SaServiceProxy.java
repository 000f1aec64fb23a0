package account;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the client-side proxy of the account sign-in service; remote must be set before
 * any call. Each call writes the interface token and its arguments, transacts, and reads the
 * reply, rethrowing what the service wrote into it.
 */
public final class SaServiceProxy implements SaService {
    public static final String DESCRIPTOR = "com.msc.sa.aidl.ISAService";

    public IBinder remote;

    public final IBinder asBinder() {
        return remote;
    }

    /** Registers the app's callback; the service answers with the code later requests carry. */
    public final String registerCallback(String clientId, String packageName, IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(clientId);
            data.writeString(packageName);
            data.writeStrongBinder(callback);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Asks for an access token; true when the service took the request. */
    public final boolean requestAccessToken(Bundle bundle, String registrationCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(registrationCode);
            data.writeBundle(bundle);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
