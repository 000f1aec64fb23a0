/*
 * Defines a Binder callback that delivers the result of a shared-item list request as success or
 * failure. Stub.onTransact checks the descriptor, reads a Bundle list for code 1 before calling
 * onSuccess, and reads a long and a string for code 2 before calling onFailure. Stub.asInterface
 * returns the local Stub when the binder belongs to this process and a Proxy around the binder
 * otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemListResultCallback extends IInterface {

    void onSuccess();

    void onFailure(long value, String text);

    /**
     * The constructor ties this object to the descriptor so that queryLocalInterface on it returns
     * the object itself.
     */
    public static abstract class Stub extends Binder implements ISharedItemListResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback");
        }

        /**
         * Gives null for a null binder, so callers must check before use.
         */
        public static ISharedItemListResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback");
            if (iin == null || !(iin instanceof ISharedItemListResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.mRemote = obj;
                return proxy;
            }
            return (ISharedItemListResultCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback");
                    // The item list is read from the parcel to consume it, but onSuccess receives
                    // no arguments.
                    data.createTypedArrayList(Bundle.CREATOR);
                    onSuccess();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback");
                    // Java evaluates the arguments left to right, so the long is taken before the
                    // string, matching the layout the sender writes.
                    onFailure(data.readLong(), data.readString());
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; the descriptor in the reply
                // identifies the interface to the caller.
                case 1598968902:
                    reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback");
                    return true;
                default:
                    // Other codes go to Binder.onTransact, which returns false for ones it does
                    // not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISharedItemListResultCallback {
            /**
             * The remote binder assigned by asInterface and returned by asBinder.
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
