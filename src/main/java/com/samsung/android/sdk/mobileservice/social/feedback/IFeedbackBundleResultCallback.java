/*
 * A binder interface that declares no calls, passed around only as a typed binder. Stub attaches
 * itself under DESCRIPTOR, and asInterface returns the same-process Stub or a Proxy wrapping a
 * foreign binder.
 */
package com.samsung.android.sdk.mobileservice.social.feedback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder of a feedback bundle request; the social service only receives it.
 */
public interface IFeedbackBundleResultCallback extends IInterface {
    abstract class Stub extends Binder implements IFeedbackBundleResultCallback {
        /**
         * Only an exact match of this string lets queryLocalInterface return the Stub.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.feedback.IFeedbackBundleResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFeedbackBundleResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFeedbackBundleResultCallback) {
                return (IFeedbackBundleResultCallback) iin;
            }
            // A binder from another process is wrapped; the Proxy just returns it from asBinder.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IFeedbackBundleResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
