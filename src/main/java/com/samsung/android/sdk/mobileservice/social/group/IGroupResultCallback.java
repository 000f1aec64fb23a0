/*
 * Delivers a group operation's result over Binder to a Stub subclass. onTransact checks the
 * caller's interface token, then decodes the parcel for each transaction code: 1 calls onSuccess,
 * 2 reads an error code and a message for onFailure, and 3 reads an optional Bundle for
 * onFailureWithBundle. asInterface returns the local object when the binder belongs to this
 * process, and otherwise a Proxy wrapping the binder.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGroupResultCallback extends IInterface {
  void onSuccess();

  void onFailure(long errorCode, String errorMessage);

  void onFailureWithBundle(Bundle result);

  public static abstract class Stub extends Binder implements IGroupResultCallback {
    /**
     * Checked by enforceInterface on every known transaction, and used by asInterface to find a
     * local implementation.
     */
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IGroupResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null || !(iin instanceof IGroupResultCallback)) {
        Proxy proxy = new Proxy();
        proxy.mRemote = obj;
        return proxy;
      }
      return (IGroupResultCallback) iin;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        data.enforceInterface(DESCRIPTOR);
        Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
        onSuccess();
        return true;
      } else if (code == 2) {
        data.enforceInterface(DESCRIPTOR);
        onFailure(data.readLong(), data.readString());
        return true;
      } else if (code == 3) {
        data.enforceInterface(DESCRIPTOR);
        // An int flag precedes the Bundle: zero gives null, and nonzero means Bundle.CREATOR reads
        // the contents.
        Bundle result = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
        onFailureWithBundle(result);
        return true;
      } else if (code != 1598968902) {
        return super.onTransact(code, data, reply, flags);
      } else {
        reply.writeString(DESCRIPTOR);
        return true;
      }
    }

    public static class Proxy implements IGroupResultCallback {
      /**
       * Set by asInterface right after construction; asBinder returns it.
       */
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
