/*
 * Provides the Binder stub for a share status callback whose interface declares no methods of its
 * own. asInterface resolves an IBinder to the local Stub registered under the descriptor, or wraps
 * it in a Proxy that only stores the binder. onTransact handles codes 1 to 3, each carrying one
 * optional Bundle.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IShareStatusCallback extends IInterface {

    /**
     * The constructor attaches this object under the descriptor so that queryLocalInterface finds
     * it in the same process.
     */
    public static abstract class Stub extends Binder implements IShareStatusCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
        }

        /**
         * A null binder gives null, and a binder without a matching local object gives a Proxy.
         */
        public static IShareStatusCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
            if (iin == null || !(iin instanceof IShareStatusCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IShareStatusCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            switch (code) {
                case 1:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
                    // Each of codes 1 to 3 starts with an int flag: non-zero means a Bundle
                    // follows, zero means null was sent.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    throw null;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    throw null;
                case 3:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    throw null;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; the descriptor is written into the
                // reply so a caller can identify the interface.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback");
                    return true;
                default:
                    // Codes outside this set go to Binder.onTransact, which returns false for ones
                    // it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IShareStatusCallback {
            /**
             * The remote binder stored by asInterface and returned from asBinder.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
