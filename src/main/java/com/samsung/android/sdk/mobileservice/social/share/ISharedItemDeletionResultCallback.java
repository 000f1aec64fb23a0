/*
 * Provides the Binder stub for a shared-item deletion callback whose interface declares no
 * methods. onTransact checks the descriptor for codes 1 and 2 and returns true for both without
 * calling anything, and code 2 also reads a long and a string from the parcel. asInterface gives
 * the local Stub for an in-process binder and a Proxy holding the binder otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemDeletionResultCallback extends IInterface {
    /**
     * The constructor attaches this object under the descriptor so local lookups return it.
     */
    public static abstract class Stub extends Binder implements ISharedItemDeletionResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback");
        }

        /**
         * A null binder yields null instead of a Proxy.
         */
        public static ISharedItemDeletionResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback");
            if (iin == null || !(iin instanceof ISharedItemDeletionResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (ISharedItemDeletionResultCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback");
                    // Code 1 carries no payload; returning true reports it as handled.
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback");
                    // Code 2 carries a long followed by a string, read in that order.
                    data.readLong();
                    data.readString();
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the descriptor.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISharedItemDeletionResultCallback {
            /**
             * The binder kept by the Proxy and returned from asBinder.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
