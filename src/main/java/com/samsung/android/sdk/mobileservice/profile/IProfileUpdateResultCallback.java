/*
 * Declares the callback through which a service reports the outcome of a profile request: code 1
 * calls onSuccess, and code 2 reads two strings and passes them to onResult. Implementations
 * extend Stub, whose constructor attaches it under the descriptor and whose onTransact checks the
 * interface token before dispatching. The Proxy holds only the remote binder.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProfileUpdateResultCallback
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IProfileUpdateResultCallback
    {

        public final IBinder asBinder()
        {
            return this;
        }

        public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch(i)
            {
            case 1598968902:
                parcel1.writeString("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                return true;

            case 1:
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                // No reply data is written for either code, so a sender has nothing to read back
                // after transact.
                onSuccess();
                return true;

            case 2:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                // The first string read goes to onResult's first parameter, so the sender must
                // write the two values in that order.
                String s = parcel.readString();
                String s1 = parcel.readString();
                onResult(s, s1);
                return true;
            }

            default:
                // Codes other than 1, 2 and the descriptor query go to Binder.onTransact.
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        public static class Proxy
            implements IProfileUpdateResultCallback
        {

            public final IBinder asBinder()
            {
                return mRemote;
            }

            // The following operations are not implemented by this proxy.
            public final void onResult(String s, String s1)
            {
                throw new AbstractMethodError();
            }

            public final void onSuccess()
            {
                throw new AbstractMethodError();
            }

            public IBinder mRemote;
        }


        public Stub()
        {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
        }
    }


    public abstract void onResult(String s, String s1);

    public abstract void onSuccess();
}
