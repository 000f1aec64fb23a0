/*
 * Declares a Binder callback contract whose Stub answers the descriptor query and checks the
 * interface token for codes 1 and 2 before reading their arguments. The Proxy only holds the
 * remote binder and returns it from asBinder.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISyncResultCallback
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements ISyncResultCallback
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
                parcel1.writeString("com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
                return true;

            case 1:
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
                // Code 1's request starts with a presence int, and a Profile follows only when it
                // is nonzero; this is the same layout IMobileServiceProfile uses for its
                // getProfile reply.
                if(parcel.readInt() != 0)
                    Profile.CREATOR.createFromParcel(parcel);
                throw null;

            case 2:
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
                // Code 2 carries two strings, read in the order they were written.
                parcel.readString();
                parcel.readString();
                throw null;

            default:
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        public static class Proxy
            implements ISyncResultCallback
        {

            public final IBinder asBinder()
            {
                return mRemote;
            }

            public IBinder mRemote;
        }


        public Stub()
        {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
        }
    }
}
