/*
 * Defines a Binder callback for share results that also reports a file list, with success,
 * failure, progress and upload-completion events. Stub.onTransact verifies the descriptor for
 * codes 1 to 4, reads each payload from the parcel and calls the matching local method.
 * Stub.asInterface yields the local Stub for a binder in this process and a Proxy holding the
 * binder otherwise. Unlike IShareResultCallback, success here carries one optional Bundle instead
 * of two Bundle lists, so the two interfaces are not wire-compatible for code 1.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Share result callback carrying a file list. Codes 1 to 4 map to onSuccess, onFailure,
 * onProgress and onUploadComplete.
 */
public interface IShareResultWithFileListCallback extends IInterface {
    void onSuccess();

    void onFailure(long value, String text);

    void onProgress();

    void onUploadComplete();

    /**
     * The constructor registers this object under the descriptor, which is what lets asInterface
     * find it locally.
     */
    public static abstract class Stub extends Binder implements IShareResultWithFileListCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
        }

        /**
         * Returns null when given a null binder.
         */
        public static IShareResultWithFileListCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
            // Either no local object or one of the wrong type sends the binder down the Proxy
            // path.
            if (iin == null || !(iin instanceof IShareResultWithFileListCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IShareResultWithFileListCallback) iin;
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
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
                    // A non-zero int says a Bundle follows; with zero nothing more is read and the
                    // Bundle is null.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
                    // Arguments are read in order, the long first and the string second, matching
                    // how the sender writes them.
                    onFailure(data.readLong(), data.readString());
                    return true;
                case 3:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
                    // Progress uses the same flag-then-Bundle layout as success.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onProgress();
                    return true;
                case 4:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
                    // Upload completion also carries a single optional Bundle behind a presence
                    // flag.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onUploadComplete();
                    return true;
                // Code 1598968902 is IBinder.INTERFACE_TRANSACTION, answered by writing the
                // descriptor into the reply.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback");
                    return true;
                default:
                    // Other codes are passed to Binder.onTransact, which returns false for unknown
                    // ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IShareResultWithFileListCallback {
            /**
             * Holds the binder given to asInterface and is returned by asBinder.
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

            @Override
            public void onUploadComplete() {
            }
        }
    }
}
