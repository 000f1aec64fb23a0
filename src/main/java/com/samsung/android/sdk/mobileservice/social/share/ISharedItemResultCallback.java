/*
 * Defines the binder callback contract for shared-item results, with no callback methods of its
 * own. A caller writes the interface token and a payload into a Parcel, and the Stub's onTransact
 * checks the token and reads the payload by transaction code. asInterface turns an IBinder into
 * either the local Stub or a Proxy that holds the remote binder.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemResultCallback extends IInterface {

    abstract class Stub extends Binder implements ISharedItemResultCallback {
        /**
         * Interface token shared by all three steps: the constructor registers it, asInterface
         * looks it up, and onTransact checks it or returns it.
         */
        private static final String DESCRIPTOR =
                "com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISharedItemResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A match is found only when this process attached a Stub with the same descriptor, so
            // a same-process callback is returned as itself and any other binder is wrapped in a
            // Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISharedItemResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.remote = obj;
                return proxy;
            }
            return (ISharedItemResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // Code 1 carries an int presence flag and then a Bundle only when the flag is
                // nonzero, so a flag of 0 means no Bundle bytes follow.
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // Code 2 carries a long and then a string; Parcel reads are positional, so the
                // order must match the writer's.
                data.readLong();
                data.readString();
                throw null;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        // Client-side wrapper around a remote binder.
        public static class Proxy implements ISharedItemResultCallback {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
