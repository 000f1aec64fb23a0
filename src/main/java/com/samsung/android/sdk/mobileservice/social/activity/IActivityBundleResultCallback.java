/*
 * Binder contract for reporting an activity request's outcome across processes. Stub, in the
 * receiving process, checks the descriptor token and maps transaction 1 to onSuccess and 2 to
 * onFailure. asInterface returns the local Stub when the binder lives in this process and
 * otherwise a Proxy holding the remote binder. The descriptor string ties attachInterface,
 * queryLocalInterface and enforceInterface together, so all three must use the same text.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IActivityBundleResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long errorCode, String errorMsg);

    /**
     * Abstract base a receiver extends; the Stub instance is the Binder object handed to the other
     * side.
     */
    abstract class Stub extends Binder implements IActivityBundleResultCallback {
        public Stub() {
            // Lets queryLocalInterface on this object return it directly, so local callers bypass
            // the Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback");
        }

        /**
         * Null in gives null out; a matching local interface is cast and returned; any other
         * binder is wrapped in a fresh Proxy.
         */
        public static IActivityBundleResultCallback asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback");
                if (iInterface != null && iInterface instanceof IActivityBundleResultCallback) {
                    return (IActivityBundleResultCallback) iInterface;
                } else {
                    Proxy proxy = new Proxy();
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
                        // Rejects a parcel whose interface token is not this descriptor before
                        // reading any argument.
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback");
                        // Zero means no Bundle was sent; a nonzero flag means one follows and is
                        // read from the parcel.
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }

                        onSuccess();
                        throw null;
                    case 2:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback");
                        // The long must be read before the string because that is the order the
                        // sender wrote them in the parcel.
                        long errorCode = data.readLong();
                        String errorMsg = data.readString();
                        onFailure(errorCode, errorMsg);
                        throw null;
                    // A descriptor query: the interface name is written into reply and the code
                    // counts as handled.
                    case 1598968902:
                        reply.writeString("com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback");
                        return true;
                    default:
                        // Unrecognised codes go to Binder's default handling, which returns false
                        // for them.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable throwable) {
                // Checked exceptions also pass out unchanged, as rethrow's generic throws clause
                // hides them from the compiler.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy implements IActivityBundleResultCallback {
            /**
             * Set by asInterface immediately after construction; asBinder returns it as is.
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
        }
    }
}
