/*
 * Defines the binder callback contract for single-space results. The Stub registers its descriptor
 * on construction, so asInterface returns a same-process Stub unchanged and wraps other binders in
 * a Proxy. Each incoming transaction has its token checked, its payload read for its code, and
 * then reaches onSuccess or onFailure on this Stub, returning true to show it was handled.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback contract keyed by DESCRIPTOR. Code 1 maps to onSuccess and code 2 maps to
 * onFailure.
 */
public interface ISpaceResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long errorCode, String errorMessage);

    abstract class Stub extends Binder implements ISpaceResultCallback {
        /**
         * Shared token: the constructor registers it, asInterface looks it up, and onTransact
         * checks it and returns it for interface queries.
         */
        private static final String DESCRIPTOR =
                "com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISpaceResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Finds an object only for a Stub attached in this process; a null or other-typed
            // result leads to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISpaceResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.remote = obj;
                return proxy;
            }
            return (ISpaceResultCallback) iin;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // The success payload is an int flag and then a Bundle only when the flag is
                // nonzero, so with a flag of 0 no Bundle is read before onSuccess is called.
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                onSuccess();
                return true;
            }
            if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // Arguments are evaluated left to right, so the long is read before the string, in
                // the order the caller wrote them.
                onFailure(data.readLong(), data.readString());
                return true;
            }
            // Codes other than 1, 2 and the interface query go to Binder's default handling.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        // Client-side wrapper around a remote binder.
        public static class Proxy implements ISpaceResultCallback {
            /**
             * Assigned by asInterface directly after construction and handed back by asBinder.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(long errorCode, String errorMessage) {
            }
        }
    }
}
