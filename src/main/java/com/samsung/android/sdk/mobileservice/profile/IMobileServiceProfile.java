/*
 * Defines a Binder call contract for reading profile data from a service in another process. A
 * client turns a binder into an IMobileServiceProfile with Stub.asInterface, which returns the
 * Stub itself when it lives in the same process and otherwise wraps the binder in a Proxy. Each
 * Proxy call writes the interface token and any arguments into a pooled Parcel, sends it with
 * transact under a fixed code, and reads the reply. On the service side, Stub.onTransact matches
 * that code, checks the token, calls the abstract method and writes the result. Both sides must
 * use the same code for each method and the same order of values in each Parcel.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The three methods that declare RemoteException are the ones the Proxy forwards through transact.
 */
public interface IMobileServiceProfile
    extends IInterface
{
    /**
     * A service implements the abstract methods by extending this class; the constructor registers
     * it under the descriptor so a binder query in the same process finds it.
     */
    public static abstract class Stub extends Binder
        implements IMobileServiceProfile
    {

        /**
         * A null binder gives null. When queryLocalInterface finds an object attached under this
         * descriptor, calls on it are plain Java calls with no Parcel; for a remote binder a new
         * Proxy is returned each time.
         */
        public static IMobileServiceProfile asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
            if(iinterface != null && (iinterface instanceof IMobileServiceProfile))
            {
                return (IMobileServiceProfile)iinterface;
            } else
            {
                Proxy proxy = new Proxy();
                // mRemote must be set before use, since getProfile, getStatus and
                // getProfileImageUrl all transact on it.
                proxy.mRemote = ibinder;
                return proxy;
            }
        }

        public final IBinder asBinder()
        {
            // A Stub is its own binder, so passing asBinder() to another process routes that
            // process's calls to onTransact.
            return this;
        }

        /**
         * Codes 1 to 9 here must match the codes the Proxy passes to transact (1 getProfile, 4
         * getStatus, 7 getProfileImageUrl). Each handled case writes writeNoException before any
         * result, because the Proxy calls readException before reading the result.
         */
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch(i)
            {
            // Binder's interface-descriptor query (IBinder.INTERFACE_TRANSACTION) carries no
            // token, so it is answered with the descriptor before any enforceInterface check.
            case 1598968902:
                parcel1.writeString("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                return true;

            case 1:
            {
                // enforceInterface reads the token the Proxy wrote first and throws
                // SecurityException if it names another interface, so a Parcel meant for a
                // different contract is rejected before its data is read.
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                Profile profile = getProfile();
                parcel1.writeNoException();
                // The reply carries a leading 1 or 0 so the Proxy can tell a null Profile from one
                // that follows; a null result sends only the 0.
                if(profile != null)
                {
                    parcel1.writeInt(1);
                    // This object is a
                    // return value.
                    profile.writeToParcel(parcel1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else
                {
                    parcel1.writeInt(0);
                }
                return true;
            }

            case 2:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                // The callback binder is read but not passed on.
                IBinder ibinder = parcel.readStrongBinder();
                if(ibinder != null)
                {
                    IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
                    if(iinterface == null || !(iinterface instanceof ISyncResultCallback))
                        new ISyncResultCallback.Stub.Proxy().mRemote = ibinder;
                }
                startSync();
                parcel1.writeNoException();
                return true;
            }

            case 3:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                // Reads have to follow the order the caller wrote: a presence int, then the
                // Profile when that int is nonzero, then the callback binder. Skipping the Profile
                // read would make readStrongBinder start at the wrong position. The reply is
                // isUpdating as 1 or 0.
                if(parcel.readInt() != 0)
                    Profile.CREATOR.createFromParcel(parcel);
                IBinder ibinder = parcel.readStrongBinder();
                if(ibinder != null)
                {
                    IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                    if(iinterface == null || !(iinterface instanceof IProfileUpdateResultCallback))
                        new IProfileUpdateResultCallback.Stub.Proxy().mRemote = ibinder;
                }
                boolean flag = isUpdating();
                parcel1.writeNoException();
                parcel1.writeInt(flag ? 1 : 0);
                return true;
            }

            case 4:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                // The single int argument comes right after the token, matching what the Proxy
                // writes, and the reply is one int after the no-exception marker.
                int l = getStatus(parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeInt(l);
                return true;
            }

            case 5:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                Bundle bundle = getProfileBundle();
                parcel1.writeNoException();
                // Same presence-int layout as the Profile reply: 1 then the Bundle, or 0 alone for
                // null.
                if(bundle != null)
                {
                    parcel1.writeInt(1);
                    bundle.writeToParcel(parcel1, 1);
                } else
                {
                    parcel1.writeInt(0);
                }
                return true;
            }

            case 6:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                // As in code 3, the optional Bundle has to be consumed before the callback binder
                // can be read; the reply is isPrivacyAgreed as 1 or 0.
                if(parcel.readInt() != 0)
                    Bundle.CREATOR.createFromParcel(parcel);
                IBinder ibinder = parcel.readStrongBinder();
                if(ibinder != null)
                {
                    IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback");
                    if(iinterface == null || !(iinterface instanceof IPrivacyUpdateResultCallback))
                        new IPrivacyUpdateResultCallback.Stub.Proxy().mRemote = ibinder;
                }
                boolean flag1 = isPrivacyAgreed();
                parcel1.writeNoException();
                parcel1.writeInt(flag1 ? 1 : 0);
                return true;
            }

            case 7:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                String s1 = getProfileImageUrl();
                parcel1.writeNoException();
                // writeString accepts null, so a null URL reaches the caller as null.
                parcel1.writeString(s1);
                return true;
            }

            case 8:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                String s = getProfileId();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }

            case 9:
            {
                parcel.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                // The leading string is discarded, but reading it advances the Parcel so the
                // following readStrongBinder lands on the callback binder. The reply is
                // isRegistered as 1 or 0.
                parcel.readString();
                IBinder ibinder = parcel.readStrongBinder();
                if(ibinder != null)
                {
                    IInterface iinterface = ibinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                    if(iinterface == null || !(iinterface instanceof IProfileUpdateResultCallback))
                        new IProfileUpdateResultCallback.Stub.Proxy().mRemote = ibinder;
                }
                boolean flag2 = isRegistered();
                parcel1.writeNoException();
                parcel1.writeInt(flag2 ? 1 : 0);
                return true;
            }

            default:
                // Codes not listed go to Binder.onTransact, which handles Binder's own system
                // codes and returns false for the rest.
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        public static class Proxy
            implements IMobileServiceProfile
        {

            public final IBinder asBinder()
            {
                return mRemote;
            }

            public final Profile getProfile()
                throws RemoteException
            {
                // Both Parcels come from the system pool, and the finally block recycles them
                // whether transact returns, the service throws, or the reply cannot be read.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                    // Flags 0 make this a blocking call that returns only after onTransact has
                    // written the reply.
                    mRemote.transact(1, parcel, parcel1, 0);
                    // readException rethrows any exception the service wrote in place of
                    // writeNoException, so a failure surfaces here before the Profile is read.
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        return Profile.CREATOR.createFromParcel(parcel1);
                    else
                        return null;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public final int getStatus(int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                    // The argument follows the token, in the position the Stub's case 4 reads it
                    // from.
                    parcel.writeInt(i);
                    mRemote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readInt();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public final String getProfileImageUrl()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
                    mRemote.transact(7, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            // The following operations are not implemented by this proxy.
            public final Bundle getProfileBundle()
            {
                throw new AbstractMethodError();
            }

            public final String getProfileId()
            {
                throw new AbstractMethodError();
            }

            public final void startSync()
            {
                throw new AbstractMethodError();
            }

            public final boolean isPrivacyAgreed()
            {
                throw new AbstractMethodError();
            }

            public final boolean isRegistered()
            {
                throw new AbstractMethodError();
            }

            public final boolean isUpdating()
            {
                throw new AbstractMethodError();
            }

            /**
             * The remote binder that every transacting call goes through; it stays null until
             * asInterface sets it.
             */
            public IBinder mRemote;
        }


        public Stub()
        {
            // attachInterface is what lets queryLocalInterface in asInterface return this object
            // instead of a Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
        }
    }


    public abstract Profile getProfile()
        throws RemoteException;

    public abstract int getStatus(int i)
        throws RemoteException;

    public abstract String getProfileImageUrl()
        throws RemoteException;

    public abstract Bundle getProfileBundle();

    public abstract String getProfileId();

    public abstract void startSync();

    public abstract boolean isPrivacyAgreed();

    public abstract boolean isRegistered();

    public abstract boolean isUpdating();
}
