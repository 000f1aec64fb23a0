/*
 * Declares a binder interface with no calls of its own, so it serves only as a typed binder
 * object. Stub registers itself under DESCRIPTOR. asInterface returns the local object for an
 * in-process binder, and otherwise wraps it in Proxy.
 */
package com.samsung.android.sdk.mobileservice.social.buddy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder of a buddy info request; the social service only receives it.
 */
public interface IBuddyInfoResultCallback extends IInterface {
    abstract class Stub extends Binder implements IBuddyInfoResultCallback {
        /**
         * queryLocalInterface matches on this exact string.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.buddy.IBuddyInfoResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBuddyInfoResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBuddyInfoResultCallback) {
                return (IBuddyInfoResultCallback) iin;
            }
            // A binder from another process has no local interface, so it is wrapped; Proxy only
            // hands that binder back.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IBuddyInfoResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
