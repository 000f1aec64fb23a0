/*
 * A binder interface without calls, used as a typed binder object. Stub attaches itself under
 * DESCRIPTOR, and asInterface yields either the same-process Stub or a Proxy around a foreign
 * binder.
 */
package com.samsung.android.sdk.mobileservice.social.buddy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder of a public buddy info request; the social service only receives it.
 */
public interface IPublicBuddyInfoResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPublicBuddyInfoResultCallback {
        /**
         * queryLocalInterface finds the Stub only when this exact name matches.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.buddy.IPublicBuddyInfoResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null input gives null; otherwise the result is the local Stub or a new Proxy.
         */
        public static IPublicBuddyInfoResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPublicBuddyInfoResultCallback) {
                return (IPublicBuddyInfoResultCallback) iin;
            }
            // The Proxy holds the foreign binder and returns it from asBinder.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IPublicBuddyInfoResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
