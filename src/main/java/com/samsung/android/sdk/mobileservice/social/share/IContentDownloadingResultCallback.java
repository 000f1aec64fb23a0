/*
 * Defines a Binder callback through which another process reports download results. Incoming
 * transactions reach Stub.onTransact, which checks the interface descriptor, reads the arguments
 * from the parcel and calls onSuccess, onProgress or onFailure on the local subclass.
 * Stub.asInterface turns an IBinder into a callback object: the local Stub if one is registered
 * under the descriptor in this process, otherwise a Proxy that only holds the binder.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for content download results. The Stub maps transaction code 1 to onSuccess, 2 to
 * onProgress and 3 to onFailure.
 */
public interface IContentDownloadingResultCallback extends IInterface {

    void onSuccess();

    void onFailure(long value, String text);

    void onProgress();

    /**
     * Subclasses supply the three callbacks, and the constructor registers this object under the
     * descriptor so that queryLocalInterface on it returns the object itself.
     */
    public static abstract class Stub extends Binder implements IContentDownloadingResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
        }

        /**
         * Returns null for a null binder, so callers must check the result before using it.
         */
        public static IContentDownloadingResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
            // A local object registered under the descriptor but not of this type is also wrapped
            // in a Proxy instead of being cast.
            if (iin == null || !(iin instanceof IContentDownloadingResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IContentDownloadingResultCallback) iin;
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
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
                    // Two Bundle lists are read in order to consume the payload, but their
                    // contents are not handed to onSuccess.
                    data.createTypedArrayList(Bundle.CREATOR);
                    data.createTypedArrayList(Bundle.CREATOR);
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
                    // A non-zero int means a Bundle follows; zero means null was written, so
                    // nothing more is read.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onProgress();
                    return true;
                case 3:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
                    // Java evaluates arguments left to right, so the long is read before the
                    // string, matching the order in which the sender writes them.
                    onFailure(data.readLong(), data.readString());
                    return true;
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; the reply carries the
                // descriptor so a caller can check which interface the binder implements.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback");
                    return true;
                default:
                    // Any other code goes to Binder.onTransact, which handles the remaining system
                    // transactions and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IContentDownloadingResultCallback {
            /**
             * Set by asInterface to the remote binder, and returned by asBinder.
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

            @Override
            public void onProgress() {
            }
        }
    }
}
