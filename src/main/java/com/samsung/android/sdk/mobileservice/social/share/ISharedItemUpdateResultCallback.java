/*
 * Defines the binder callback contract for shared-item update results, with no callback methods of
 * its own. The Stub registers its descriptor on construction, so asInterface returns it directly
 * in the same process and wraps any other binder in a Proxy. onTransact checks the caller's
 * interface token and reads a payload chosen by transaction code: codes 1 to 3 use one layout and
 * code 4 another.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemUpdateResultCallback extends IInterface {

    abstract class Stub extends Binder implements ISharedItemUpdateResultCallback {
        /**
         * Token written first by every caller; enforceInterface compares the incoming token
         * against it, and the interface query replies with it.
         */
        private static final String DESCRIPTOR =
                "com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISharedItemUpdateResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A null result, or an object of another type, means the binder is not a local Stub of
            // this interface, so it is reached through the Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISharedItemUpdateResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.remote = obj;
                return proxy;
            }
            return (ISharedItemUpdateResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // Codes 1, 2 and 3 share one layout: an int flag and then a Bundle only when the
                // flag is nonzero.
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            } else if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            } else if (code != 4) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Code 4 carries a long followed by a string, read in the order the caller wrote
                // them.
                data.enforceInterface(DESCRIPTOR);
                data.readLong();
                data.readString();
                throw null;
            }
        }

        // Client-side wrapper around a remote binder.
        public static class Proxy implements ISharedItemUpdateResultCallback {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not the Proxy itself, so the IInterface
                // contract points back at the real endpoint.
                return remote;
            }
        }
    }
}
