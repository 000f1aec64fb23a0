/*
 * Reports the result of a group sync across Binder. A caller sends a transaction code, and
 * onTransact on the Stub subclass checks the interface token and turns the parcel contents into
 * the matching callback. asInterface chooses between two results. One is the local object, when
 * queryLocalInterface finds one registered under the descriptor. The other is a Proxy that keeps
 * the remote IBinder in mRemote.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback whose codes 1 to 3 map to onSuccess, onFailure and onFailureWithBundle.
 */
public interface IGroupSyncResultCallback extends IInterface {
  void onSuccess();

  void onFailure(long errorCode, String errorMessage);

  void onFailureWithBundle(Bundle result);

  public static abstract class Stub extends Binder implements IGroupSyncResultCallback {
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback";

    public Stub() {
      // Registers this object under the descriptor, so that asInterface in the same process gets
      // it back directly.
      attachInterface(this, DESCRIPTOR);
    }

    public static IGroupSyncResultCallback asInterface(IBinder obj) {
      // A null binder yields null rather than a Proxy.
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null || !(iin instanceof IGroupSyncResultCallback)) {
        Proxy proxy = new Proxy();
        proxy.mRemote = obj;
        return proxy;
      }
      return (IGroupSyncResultCallback) iin;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        // Each branch checks the token first, so a parcel written for another interface makes
        // enforceInterface throw before any callback runs.
        data.enforceInterface(DESCRIPTOR);
        onSuccess();
        return true;
      } else if (code == 2) {
        data.enforceInterface(DESCRIPTOR);
        // The long must be read before the string, matching how the sender wrote them.
        onFailure(data.readLong(), data.readString());
        return true;
      } else if (code == 3) {
        data.enforceInterface(DESCRIPTOR);
        // A zero int means onFailureWithBundle receives null; any other value means a parcelled Bundle
        // follows.
        onFailureWithBundle(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
        return true;
      } else if (code != 1598968902) {
        // Unknown codes go to Binder's default handler; 1598968902, IBinder.INTERFACE_TRANSACTION,
        // is answered with the descriptor.
        return super.onTransact(code, data, reply, flags);
      } else {
        reply.writeString(DESCRIPTOR);
        return true;
      }
    }

    public static class Proxy implements IGroupSyncResultCallback {
      public IBinder mRemote;

      @Override // android.os.IInterface
      public final IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public void onSuccess() {
      }

      @Override
      public void onFailure(long errorCode, String errorMessage) {
      }

      @Override
      public void onFailureWithBundle(Bundle result) {
      }
    }

  }
}
