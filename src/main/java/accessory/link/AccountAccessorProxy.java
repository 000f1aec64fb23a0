/*
 * Client side of a binder interface that fetches one Account from a remote object. getAccount
 * writes the interface token, sends transaction 2 and rethrows any exception the remote side
 * reported before it reads the account from the reply.
 */
package accessory.link;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelUtils;

public final class AccountAccessorProxy implements AccountAccessor, IInterface {
    public final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    public final Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel reply = Parcel.obtain();
        Account account;
        try {
            this.remote.transact(2, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply, so a failed call
            // never reaches the read below.
            reply.readException();
            account = (Account) ParcelUtils.readParcelable(reply, Account.CREATOR);
        } catch (RemoteException | RuntimeException e) {
            // On the failure path the reply is recycled here, and on success after the try, so it
            // is recycled once either way. Data is recycled on both paths by the finally block.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        reply.recycle();
        return account;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
