/*
 * Receives the result of a bundle request inside this process. A Stub subclass implements the
 * three callbacks. onTransact verifies each parcel's interface token, reads the arguments and
 * calls the matching method. asInterface returns the local Stub for a same-process binder, or a
 * Proxy otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of a bundle request with progress: codes 1 to 3 map to onSuccess, onFailure and
 * onProgress.
 */
public interface IBundleProgressResultCallback extends IInterface {
    void onSuccess();

    void onFailure(long errorCode, String errorMsg);

    void onProgress();

    abstract class Stub extends Binder implements IBundleProgressResultCallback {
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.common.IBundleProgressResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBundleProgressResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBundleProgressResultCallback) {
                return (IBundleProgressResultCallback) iin;
            }
            // Any binder without a local interface is wrapped in Proxy, whose three calls throw.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 3 carry no arguments after the interface token. Code 2 reads a long
            // error code and then a string message, in the order the sender wrote them.
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the parcel's token is not
                    // DESCRIPTOR, so no callback runs for a mismatched parcel.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    // Returning true reports the code as handled.
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onFailure(data.readLong(), data.readString());
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onProgress();
                    return true;
                default:
                    // Other codes, the binder's system transactions among them, go to Binder's
                    // default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** The results travel from the agent to the app only, so the proxy forwards none. */
        public static class Proxy implements IBundleProgressResultCallback {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess() {
                throw new AbstractMethodError();
            }

            @Override
            public void onFailure(long errorCode, String errorMsg) {
                throw new AbstractMethodError();
            }

            @Override
            public void onProgress() {
                throw new AbstractMethodError();
            }
        }
    }
}
