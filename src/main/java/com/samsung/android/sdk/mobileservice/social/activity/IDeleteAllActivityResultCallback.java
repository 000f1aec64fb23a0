/*
 * Binder contract whose interface declares no callback methods of its own. Stub checks the
 * descriptor token for transactions 1 and 2, reading an int then a string for code 2. asInterface
 * returns the local Stub when the binder is in this process, else a Proxy that only exposes the
 * binder it wraps.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * With no methods beyond IInterface, implementers need only asBinder, which Stub and Proxy both
 * supply.
 */
public interface IDeleteAllActivityResultCallback extends IInterface {
    abstract class Stub extends Binder implements IDeleteAllActivityResultCallback {

        public Stub() {
            // Lets queryLocalInterface on this object return it, so same-process callers get the
            // Stub rather than a Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback");
        }

        /**
         * Null gives null; a matching local interface is cast and returned; any other binder is
         * wrapped in a new Proxy.
         */
        public static IDeleteAllActivityResultCallback asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback");
                if (iInterface != null && iInterface instanceof IDeleteAllActivityResultCallback) {
                    return (IDeleteAllActivityResultCallback) iInterface;
                } else {
                    Proxy localBar = new Proxy();
                    localBar.binder = binder;
                    return localBar;
                }
            } else {
                return null;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                switch (code) {
                    case 1:
                        // Code 1 carries no arguments after the interface token.
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback");
                        throw null;
                    case 2:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback");
                        // The int is read before the string; reversing the reads would misparse
                        // the parcel.
                        data.readInt();
                        data.readString();
                        throw null;
                    case 1598968902:
                        // Answers a descriptor query with the interface name and reports the code
                        // handled.
                        reply.writeString("com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback");
                        return true;
                    default:
                        // Other codes fall back to Binder, which returns false for ones it does
                        // not handle.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable throwable) {
                // Lets any throwable leave onTransact without being declared.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds only the remote binder, which asInterface assigns right after creating it.
         */
        public static class Proxy implements IDeleteAllActivityResultCallback {
            public IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
