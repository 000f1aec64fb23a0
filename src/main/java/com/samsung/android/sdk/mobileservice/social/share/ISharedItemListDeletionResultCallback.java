/*
 * Defines a Binder callback reporting the result of deleting a list of shared items.
 * Stub.onTransact checks the descriptor, then calls onSuccess for code 1 after reading a Bundle
 * list from the parcel, or onFailure for code 2 with a long and a string. Stub.asInterface returns
 * the local Stub for a binder in this process and a Proxy that just holds any other binder.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemListDeletionResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long value, String text);

    /**
     * Subclasses implement the two callbacks; the constructor registers this object under the
     * descriptor.
     */
    public static abstract class Stub extends Binder implements ISharedItemListDeletionResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback");
        }

        /**
         * Returns null for a null binder.
         */
        public static ISharedItemListDeletionResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback");
            // A missing local object, or one of another type, leads to a Proxy wrapping the
            // binder.
            if (iin == null || !(iin instanceof ISharedItemListDeletionResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (ISharedItemListDeletionResultCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback");
                    // The Bundle list is read to consume the success payload, but its contents are
                    // not passed to onSuccess.
                    data.createTypedArrayList(Bundle.CREATOR);
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback");
                    // The long is read before the string because Java evaluates arguments left to
                    // right, matching the sender's write order.
                    onFailure(data.readLong(), data.readString());
                    return true;
                // Answers IBinder.INTERFACE_TRANSACTION by writing the descriptor into the reply.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback");
                    return true;
                default:
                    // Unknown codes fall back to Binder.onTransact, which returns false for codes
                    // it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISharedItemListDeletionResultCallback {
            /**
             * Holds the binder passed to asInterface; asBinder returns it.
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
