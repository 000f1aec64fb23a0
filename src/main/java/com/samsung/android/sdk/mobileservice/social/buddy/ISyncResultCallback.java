/*
 * A binder interface with no calls, used only as a typed binder object. Stub attaches itself under
 * DESCRIPTOR, and asInterface returns either the same-process Stub or a Proxy around any other
 * binder.
 */
package com.samsung.android.sdk.mobileservice.social.buddy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder of a buddy sync request; the social service only receives it.
 */
public interface ISyncResultCallback extends IInterface {
    abstract class Stub extends Binder implements ISyncResultCallback {
        /**
         * Matched exactly by queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.buddy.ISyncResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISyncResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISyncResultCallback) {
                return (ISyncResultCallback) iin;
            }
            // A binder without a local interface is wrapped; the Proxy only returns it from
            // asBinder.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ISyncResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
