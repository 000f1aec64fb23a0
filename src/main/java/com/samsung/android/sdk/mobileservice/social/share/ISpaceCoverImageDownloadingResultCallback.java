/*
 * Defines the binder callback contract for space cover image download results, with no callback
 * methods of its own. The Stub registers its descriptor when constructed, so asInterface can
 * return a same-process Stub directly and wraps any other binder in a Proxy. onTransact checks the
 * caller's interface token first, then reads a payload whose layout depends on the transaction
 * code.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpaceCoverImageDownloadingResultCallback extends IInterface {

    abstract class Stub extends Binder implements ISpaceCoverImageDownloadingResultCallback {
        /**
         * Must match the token the caller writes, or enforceInterface rejects the transaction
         * before any payload is read.
         */
        private static final String DESCRIPTOR =
                "com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISpaceCoverImageDownloadingResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Finds an object only if a Stub in this process attached this exact descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISpaceCoverImageDownloadingResultCallback)) {
                Proxy proxy = new Proxy();
                proxy.remote = obj;
                return proxy;
            }
            return (ISpaceCoverImageDownloadingResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // Code 1 payload is an int flag then a Bundle; with a flag of 0 nothing more is
                // read.
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                throw null;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // Code 2 payload is a long followed by a string, read in that order.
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
        public static class Proxy implements ISpaceCoverImageDownloadingResultCallback {
            /**
             * Public and filled in by asInterface right after the Proxy is constructed, so a Proxy
             * made any other way has a null binder until it is assigned.
             */
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
