/*
 * Declares a Binder callback interface, with a Stub that receives calls and a Proxy that wraps a
 * remote binder. The Stub registers its descriptor so that a same-process lookup, such as the one
 * in IMobileServiceAuth.Stub for code 21, returns it directly; otherwise a Proxy is created and
 * its remote field is set.
 */
package com.samsung.android.sdk.mobileservice.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IValidationResultCallback extends IInterface
{
  public abstract class Stub extends Binder implements IValidationResultCallback
  {
    public Stub()
    {
      // attachInterface lets queryLocalInterface return this object for the descriptor.
      attachInterface(this, "com.samsung.android.sdk.mobileservice.auth.IValidationResultCallback");
    }

    // Both callback transactions read their arguments and then fail with a NullPointerException.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Code 1 is checked first, then code 2, then the descriptor query, and any other code goes
      // to Binder.onTransact.
      if (code != 1)
      {
        if (code == 2)
        {
          data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IValidationResultCallback");
          throw null;
        }
        if (code != 1598968902) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("com.samsung.android.sdk.mobileservice.auth.IValidationResultCallback");
        return true;
      }
      // Code 1 carries two strings followed by four ints after the token.
      data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IValidationResultCallback");
      data.readString();
      data.readString();
      data.readInt();
      data.readInt();
      data.readInt();
      data.readInt();
      throw null;
    }

    @Override
    public final IBinder asBinder()
    {
      return this;
    }

    public static class Proxy
      implements IValidationResultCallback
    {
      /**
       * Assigned right after creation, as IMobileServiceAuth.Stub does, and returned by asBinder.
       */
      public IBinder remote;

      @Override
      public final IBinder asBinder()
      {
        return remote;
      }
    }
  }
}
