/*
 * Declares a Binder callback contract whose Stub answers the descriptor query and, for codes 1 and
 * 2, checks the interface token against this contract's descriptor; code 2 also reads two strings
 * from the request. The Proxy only holds a remote binder and returns it from asBinder. The Stub
 * constructor registers the object under the descriptor, so a query in the same process returns it
 * directly.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrivacyUpdateResultCallback
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IPrivacyUpdateResultCallback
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
                parcel1.writeString("com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback");
                return true;

            case 1:
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback");
                throw null;

            case 2:
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback");
                parcel.readString();
                parcel.readString();
                throw null;

            default:
                // Codes other than 1, 2 and the descriptor query fall back to Binder.onTransact.
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        public static class Proxy
            implements IPrivacyUpdateResultCallback
        {

            public final IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Null until whoever builds the Proxy assigns the remote binder.
             */
            public IBinder mRemote;
        }


        public Stub()
        {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback");
        }
    }
}
