/*
 * Provides the Binder stub for a thumbnail download callback whose interface declares no methods
 * of its own. asInterface turns an IBinder into either the local Stub registered under the
 * descriptor or a Proxy that holds the binder. onTransact checks the descriptor for each incoming
 * code and reads the arguments of codes 1 and 2 from the parcel.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadThumbnailResultCallback extends IInterface {

    /**
     * The constructor registers this object under the descriptor, so queryLocalInterface on this
     * binder finds it.
     */
    public static abstract class Stub extends Binder implements IDownloadThumbnailResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback");
        }

        /**
         * Returns null for a null binder and a Proxy when no matching local object exists.
         */
        public static IDownloadThumbnailResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback");
            if (iin == null || !(iin instanceof IDownloadThumbnailResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IDownloadThumbnailResultCallback) iin;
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
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback");
                    // A non-zero int flags that a Bundle follows in the parcel; zero stands for a
                    // null Bundle.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    throw null;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback");
                    // Code 2 carries a long followed by a string, the same layout the other
                    // callbacks in this package use for onFailure.
                    data.readLong();
                    data.readString();
                    throw null;
                // Answers IBinder.INTERFACE_TRANSACTION by writing the descriptor into the reply.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IDownloadThumbnailResultCallback {
            /**
             * The remote binder, set by asInterface and returned by asBinder.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
