/*
 * Binder stub for a member-list callback whose interface declares no methods of its own.
 * asInterface returns a local object registered under the descriptor when one exists in this
 * process, and otherwise a Proxy that holds the remote binder. onTransact checks the interface
 * token before reading the arguments of each known transaction.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMemberListResultCallback extends IInterface {

  public static abstract class Stub extends Binder implements IMemberListResultCallback {
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IMemberListResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null || !(iin instanceof IMemberListResultCallback)) {
        Proxy proxy = new Proxy();
        proxy.mRemote = obj;
        return proxy;
      }
      return (IMemberListResultCallback) iin;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        data.enforceInterface(DESCRIPTOR);
        // Code 1 carries a typed list of Bundles.
        data.createTypedArrayList(Bundle.CREATOR);
        throw null;
      } else if (code == 2) {
        data.enforceInterface(DESCRIPTOR);
        // Code 2 carries a long error code followed by a message string, read in that order.
        data.readLong();
        data.readString();
        throw null;
      } else if (code == 3) {
        data.enforceInterface(DESCRIPTOR);
        Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
        // Code 3's Bundle holds the error under error_code as a long and under error_message and
        // error_string as strings; error_string defaults to null when absent.
        bundle.getLong("error_code");
        bundle.getString("error_message");
        bundle.getString("error_string", null);
        throw null;
      } else if (code != 1598968902) {
        return super.onTransact(code, data, reply, flags);
      } else {
        reply.writeString(DESCRIPTOR);
        return true;
      }
    }

    public static class Proxy implements IMemberListResultCallback {
      public IBinder mRemote;

      @Override // android.os.IInterface
      public final IBinder asBinder() {
        return this.mRemote;
      }
    }

  }
}
