/*
 * Receives the outcome of a deactivation request inside this process. A Stub subclass supplies
 * onResult and onError, and onTransact verifies the interface token and unpacks each parcel into
 * one of them. asInterface yields the local Stub for a same-process binder, or else a Proxy.
 */
package com.samsung.android.sdk.mobileservice.social.buddy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of a service deactivation request: the service id, or an error code and message.
 */
public interface IServiceDeactivationResultCallback extends IInterface {
    void onResult(int serviceId) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements IServiceDeactivationResultCallback {
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.buddy.IServiceDeactivationResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceDeactivationResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IServiceDeactivationResultCallback) {
                return (IServiceDeactivationResultCallback) iin;
            }
            // A binder from elsewhere gets a Proxy, whose calls throw rather than send a
            // transaction.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 reads the service id as one int. Code 2 reads an int error code and then a
            // string message; the reads must follow the sender's write order.
            switch (code) {
                case 1:
                    // A parcel whose interface token is not DESCRIPTOR makes enforceInterface
                    // throw SecurityException before any callback runs.
                    data.enforceInterface(DESCRIPTOR);
                    onResult(data.readInt());
                    // True marks the transaction as consumed.
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readString());
                    return true;
                default:
                    // Unknown codes and the binder's built-in transactions go to Binder's default
                    // onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IServiceDeactivationResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            // The results travel from the agent to the app only, so the proxy forwards neither.
            @Override
            public void onResult(int serviceId) {
                throw new AbstractMethodError();
            }

            @Override
            public void onError(int code, String message) {
                throw new AbstractMethodError();
            }
        }
    }
}
