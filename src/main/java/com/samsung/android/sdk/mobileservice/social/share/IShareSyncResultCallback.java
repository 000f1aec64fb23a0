/*
 * Defines a Binder callback reporting the outcome of a share sync as either success or failure.
 * Stub.onTransact verifies the descriptor, then calls onSuccess for code 1, which carries no
 * arguments, or onFailure for code 2 with a long and a string. Stub.asInterface returns the local
 * Stub for an in-process binder and a Proxy holding the binder otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IShareSyncResultCallback extends IInterface {

    void onSuccess();

    void onFailure(long value, String text);

    /**
     * Subclasses implement both callbacks; the constructor registers this object under the
     * descriptor.
     */
    public static abstract class Stub extends Binder implements IShareSyncResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback");
        }

        /**
         * Returns null for a null binder, so callers must check before use.
         */
        public static IShareSyncResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback");
            if (iin == null || !(iin instanceof IShareSyncResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IShareSyncResultCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback");
                    // Success has no payload, so only the descriptor is read before dispatch.
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback");
                    // The long is read first and the string second, since Java evaluates arguments
                    // left to right.
                    onFailure(data.readLong(), data.readString());
                    return true;
                // Answers IBinder.INTERFACE_TRANSACTION, whose value is 1598968902, by replying
                // with the descriptor.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback");
                    return true;
                default:
                    // Any other code is handed to Binder.onTransact, which returns false for
                    // unknown codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IShareSyncResultCallback {
            /**
             * Set by asInterface to the wrapped binder and returned by asBinder.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            // Outgoing calls are not sent through this proxy.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(long value, String text) {
            }
        }
    }
}
