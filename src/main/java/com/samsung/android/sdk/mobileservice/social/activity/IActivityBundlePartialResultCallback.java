/*
 * Binder contract for delivering an activity result in parts across processes. Stub runs in the
 * receiving process and maps transaction 1 to onSuccess, 2 to onPartialResult and 3 to onFailure.
 * asInterface gives a caller either the local Stub itself or a Proxy around a remote binder. Both
 * sides identify the interface by one descriptor string, which attachInterface registers,
 * queryLocalInterface looks up and enforceInterface checks for each of the three callback codes.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IActivityBundlePartialResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long errorCode, String errorMsg);

    void onPartialResult();

    /**
     * Abstract base a receiver extends; being a Binder, the Stub object is itself what gets passed
     * to the other process.
     */
    abstract class Stub extends Binder implements IActivityBundlePartialResultCallback {
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns
            // this and same-process callers skip the Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
        }

        /**
         * A null binder gives null; a binder whose local interface matches is cast and returned as
         * is; any other binder is wrapped in a new Proxy.
         */
        public static IActivityBundlePartialResultCallback asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
                // The instanceof check keeps a local object of another type registered under this
                // descriptor from being cast; such an object gets a Proxy instead.
                if (iInterface != null && iInterface instanceof IActivityBundlePartialResultCallback) {
                    return (IActivityBundlePartialResultCallback) iInterface;
                } else {
                    Proxy proxy = new Proxy();
                    // Proxy takes no constructor argument, so its binder must be set here before
                    // it is returned.
                    proxy.binder = binder;
                    return proxy;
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
                        // Fails the call if the parcel's interface token does not match this
                        // descriptor, before any argument is read.
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
                        // An int flag comes before the optional Bundle: zero means none, nonzero
                        // means a Bundle follows and is read out of the parcel.
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }

                        onSuccess();
                        throw null;
                    case 2:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }

                        onPartialResult();
                        throw null;
                    case 3:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
                        // Java evaluates arguments left to right, so the long error code is read
                        // before the message string, matching the written order.
                        onFailure(data.readLong(), data.readString());
                        throw null;
                    // Answers a descriptor query by writing the interface name into reply and
                    // reporting the code as handled.
                    case 1598968902:
                        reply.writeString("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback");
                        return true;
                    default:
                        // Other codes fall to Binder's own handling, which returns false for codes
                        // it does not recognise.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable throwable) {
                // Checked throwables leave unchanged through rethrow; its RuntimeException return
                // type only lets this be written as a throw statement.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy implements IActivityBundlePartialResultCallback {
            /**
             * Public and set by asInterface right after construction; asBinder returns null until
             * then.
             */
            public IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final void onSuccess() {
                throw null;
            }

            @Override
            public final void onFailure(long errorCode, String errorMsg) {
                throw null;
            }

            @Override
            public final void onPartialResult() {
                throw null;
            }
        }
    }
}
