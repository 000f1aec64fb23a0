/*
 * Defines a Binder callback for share results with four events: success, failure, progress and
 * upload completion. A remote sender issues transaction codes 1 to 4, and Stub.onTransact checks
 * the descriptor, reads each code's payload and calls the matching method of the local subclass.
 * Stub.asInterface returns the local Stub when the binder lives in this process and wraps any
 * other binder in a Proxy that only stores it.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Share result callback. Codes 1 to 4 map to onSuccess, onFailure, onProgress and
 * onUploadComplete in that order.
 */
public interface IShareResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long value, String text);

    void onProgress();

    void onUploadComplete();

    /**
     * Subclasses implement the four callbacks; the constructor ties this object to the descriptor
     * so local lookups return it directly.
     */
    public static abstract class Stub extends Binder implements IShareResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
        }

        /**
         * For a null binder this returns null rather than a Proxy.
         */
        public static IShareResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
            // If the local lookup finds nothing or an object of another type, the binder is
            // treated as remote and wrapped.
            if (iin == null || !(iin instanceof IShareResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (IShareResultCallback) iin;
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
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
                    // Success carries two Bundle lists, read one after the other to consume the
                    // payload; onSuccess receives neither.
                    data.createTypedArrayList(Bundle.CREATOR);
                    data.createTypedArrayList(Bundle.CREATOR);
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
                    // The long is read before the string because Java evaluates arguments left to
                    // right, matching the layout the sender writes.
                    onFailure(data.readLong(), data.readString());
                    return true;
                case 3:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
                    // The int is a presence flag: non-zero means a Bundle follows, zero means the
                    // sender passed null.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onProgress();
                    return true;
                case 4:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
                    // Upload completion uses the same presence-flag layout as progress, a single
                    // optional Bundle.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onUploadComplete();
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets
                // callers confirm which interface this binder serves.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback");
                    return true;
                default:
                    // Unrecognised codes fall through to Binder.onTransact, which returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IShareResultCallback {
            /**
             * The remote binder assigned by asInterface; asBinder hands it back.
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
