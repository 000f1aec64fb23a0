/*
 * Binder contract for a result callback with two methods. On the receiving side, Stub.onTransact
 * decodes code 1 into onSuccess with an optional Bundle and code 2 into onFailure with two
 * strings. The descriptor query returns the interface name. asInterface gives back either a local
 * Stub or a Proxy around a remote binder, and IMobileServicePlace's Stub uses it to turn incoming
 * binders into this type.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPlaceResultCallback extends IInterface {

    public static abstract class Stub extends Binder implements IPlaceResultCallback {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
        }

        /**
         * The lookup matches IMobileServicePlace.Stub.asInterface: null gives null, a local match
         * is cast, and anything else is wrapped in a Proxy.
         */
        public static IPlaceResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IPlaceResultCallback)) {
                return (IPlaceResultCallback) queryLocalInterface;
            }
            Proxy proxy = new Proxy();
            proxy.remote = iBinder;
            return proxy;
        }

        @Override
        public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // Code 1 means success and code 2 means failure; any other code is handled by the
            // branches inside.
            if (i != 1) {
                if (i != 2) {
                    // 1598968902 is INTERFACE_TRANSACTION: reply with the descriptor
                    if (i != 1598968902) {
                        return super.onTransact(i, data, reply, i2);
                    }
                    reply.writeString("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
                    return true;
                }
                data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
                // The two strings are read in the order of onFailure's parameters, first the code
                // and then the message.
                String code = data.readString();
                String message = data.readString();
                onFailure(code, message);
                throw null;
            }
            data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
            // The Bundle stays null when the flag int is 0, so onSuccess can receive null.
            Bundle bundle = null;
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            onSuccess(bundle);
            throw null;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client-side wrapper whose remote binder is set by asInterface and handed back by
         * asBinder.
         */
        public static class Proxy implements IPlaceResultCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            // The proxy carries no implementations of the callback calls
            @Override
            public void onFailure(String str, String str2) {
                throw new AbstractMethodError();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                throw new AbstractMethodError();
            }
        }
    }

    void onFailure(String str, String str2);

    void onSuccess(Bundle bundle);
}
