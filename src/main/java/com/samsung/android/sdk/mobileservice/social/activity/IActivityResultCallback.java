/*
 * Binder contract for a plain success-or-failure activity callback. Stub runs in the receiving
 * process: transaction 1 carries only the interface token and calls onSuccess, and transaction 2
 * carries a long error code then a message and calls onFailure. asInterface returns the local Stub
 * for a binder in this process, else a Proxy around the remote binder, both keyed by the same
 * descriptor string.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IActivityResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long errorCode, String errorMsg);

    abstract class Stub extends Binder implements IActivityResultCallback {
        public Stub() {
            // Registers the descriptor so a same-process lookup finds this object instead of
            // creating a Proxy.
            this.attachInterface(this, "com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback");
        }

        /**
         * Null gives null; a local object of this type is returned as is; anything else gets
         * wrapped in a Proxy.
         */
        public static IActivityResultCallback asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback");
                if (iInterface != null && iInterface instanceof IActivityResultCallback) {
                    return (IActivityResultCallback) iInterface;
                } else {
                    Proxy localBar = new Proxy();
                    // The proxy's binder has to be assigned here, since Proxy has no constructor
                    // that takes it.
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
                        // Code 1 carries nothing after the interface token, so onSuccess runs
                        // right after the check.
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback");
                        onSuccess();
                        throw null;
                    case 2:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback");
                        // Read order is fixed: the long code first, then the message, as the
                        // sender wrote them.
                        long errorCode = data.readLong();
                        String errorMsg = data.readString();
                        onFailure(errorCode, errorMsg);
                        throw null;
                    // Answers a descriptor query by writing the interface name to reply.
                    case 1598968902:
                        reply.writeString("com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback");
                        return true;
                    default:
                        // Codes not listed are left to Binder, which returns false when it does
                        // not know them either.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable throwable) {
                // Lets any throwable, checked or not, leave onTransact without a throws clause.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy implements IActivityResultCallback {
            /**
             * Assigned by asInterface; asBinder returns whatever is stored here, null if never
             * set.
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
