/*
 * A binder interface with no methods of its own, passed around only as a typed binder. Stub
 * registers under DESCRIPTOR, and asInterface returns the local Stub when the binder is in this
 * process and a Proxy otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.feedback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder of a partial feedback bundle request; the social service only receives it.
 */
public interface IFeedbackBundlePartialResultCallback extends IInterface {
    abstract class Stub extends Binder implements IFeedbackBundlePartialResultCallback {
        /**
         * queryLocalInterface compares against this exact string.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.feedback.IFeedbackBundlePartialResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null input gives null; a local match is returned as is.
         */
        public static IFeedbackBundlePartialResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFeedbackBundlePartialResultCallback) {
                return (IFeedbackBundlePartialResultCallback) iin;
            }
            // A foreign binder is wrapped, and the Proxy only gives that binder back from
            // asBinder.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IFeedbackBundlePartialResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
