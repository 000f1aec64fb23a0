/*
 * Receiving side of a binder callback for group lists that include invitations: the Stub decodes
 * each parcel by transaction code itself, since the interface declares no methods to dispatch to.
 * asInterface returns the Stub directly when the binder is local and otherwise a Proxy holding the
 * binder, and the Proxy only hands that binder back from asBinder.
 */
package com.samsung.android.sdk.mobileservice.social.group;

public interface IGroupListWithInvitationResultCallback extends android.os.IInterface
{
  public static abstract class Stub extends android.os.Binder implements IGroupListWithInvitationResultCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupListWithInvitationResultCallback";
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_onFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFailureWithBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    public Stub() {
      // attachInterface ties this object to DESCRIPTOR, so asInterface finds it locally instead of
      // building a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.samsung.android.sdk.mobileservice.social.group.IGroupListWithInvitationResultCallback interface,
     * generating a proxy if needed.
     */
    public static IGroupListWithInvitationResultCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iinstance = obj.queryLocalInterface(DESCRIPTOR);
      if (((iinstance != null) && (iinstance instanceof IGroupListWithInvitationResultCallback))) {
        return ((IGroupListWithInvitationResultCallback) iinstance);
      }
      Proxy proxy = new Proxy();
      proxy.mRemote = obj;
      return proxy;
    }

    @Override
    public final android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only codes 1 to 3 require the interface token; INTERFACE_TRANSACTION is answered with
      // DESCRIPTOR without it.
      if (code >= TRANSACTION_onSuccess && code <= TRANSACTION_onFailureWithBundle) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:{
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onSuccess: {
          // Success data is a typed list of Bundles read with Bundle.CREATOR; a length of -1 from
          // the sender reads back as null.
          data.createTypedArrayList(android.os.Bundle.CREATOR);
          throw null;
        }
        case TRANSACTION_onFailure: {
          data.readLong();
          data.readString();
          throw null;
        }
        case TRANSACTION_onFailureWithBundle: {
          android.os.Bundle _arg0;
          // The int flag comes before the Bundle; zero means null was sent, and the null check
          // keeps the key reads from running on it.
          if ((0 != data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          if (_arg0 != null) {
            _arg0.getLong("error_code");
            _arg0.getString("error_message");
            _arg0.getString("error_string", null);
          }
          return true;
        }
        default: {
          // Unknown codes go to Binder.onTransact, which handles system codes and returns false
          // otherwise.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements IGroupListWithInvitationResultCallback
    {
      public android.os.IBinder mRemote;

      @Override
      public final android.os.IBinder asBinder() {
        return mRemote;
      }

    }

  }
}
