/*
 * Receives the outcome of a group request across Binder. Incoming transactions reach
 * Stub.onTransact, which checks the interface token and then unpacks the parcel into a call on
 * onSuccess, onFailure or onFailureWithBundle, which a Stub subclass implements. asInterface turns
 * a raw IBinder into this interface. It returns the object itself when that object lives in this
 * process, and otherwise wraps the binder in a Proxy.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for a group request. Transaction codes 1, 2 and 3 map to onSuccess, onFailure
 * and onFailureWithBundle.
 */
public interface IGroupRequestResultCallback extends IInterface {
  void onSuccess();

  void onFailure(long errorCode, String errorMessage);

  void onFailureWithBundle(Bundle result);

  public static abstract class Stub extends Binder implements IGroupRequestResultCallback {
    /**
     * Interface token: attachInterface registers this object under it, and enforceInterface
     * rejects a parcel written for a different token.
     */
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IGroupRequestResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Returns non-null only when the binder was created in this process under a matching token,
      // so calls then skip parceling.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null || !(iin instanceof IGroupRequestResultCallback)) {
        Proxy proxy = new Proxy();
        proxy.mRemote = obj;
        return proxy;
      }
      return (IGroupRequestResultCallback) iin;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        data.enforceInterface(DESCRIPTOR);
        onSuccess();
        return true;
      } else if (code == 2) {
        data.enforceInterface(DESCRIPTOR);
        // Reads in the order the sender wrote: the long error code, then the message string.
        onFailure(data.readLong(), data.readString());
        return true;
      } else if (code == 3) {
        data.enforceInterface(DESCRIPTOR);
        // A leading int of zero yields a null Bundle; any nonzero value means Bundle.CREATOR reads
        // the contents that follow.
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

    public static class Proxy implements IGroupRequestResultCallback {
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
