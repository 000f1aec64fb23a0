/*
 * Binder callback contract with success, failure-with-code and failure-with-Bundle methods, plus
 * the Stub that receives them. The Stub's onTransact checks the interface token, decodes the
 * arguments for each transaction code and calls the matching method on the subclass, as GroupApi$6
 * and GroupApi$9 do. asInterface returns the local Stub when the binder lives in this process and
 * otherwise a Proxy holding the remote binder.
 */
package com.samsung.android.sdk.mobileservice.social.group;

public interface IGroupInvitationResultCallback extends android.os.IInterface
{
  void onSuccess();

  void onFailure(long errorCode, java.lang.String errorMessage);

  void onFailureWithBundle(android.os.Bundle bundle);

  public static abstract class Stub extends android.os.Binder implements IGroupInvitationResultCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupInvitationResultCallback";
    /**
     * Codes 1, 2 and 3 map in order to onSuccess, onFailure and onFailureWithBundle, and the
     * remote sender must number them the same way.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_onFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFailureWithBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.samsung.android.sdk.mobileservice.social.group.IGroupInvitationResultCallback interface,
     * generating a proxy if needed.
     */
    public static IGroupInvitationResultCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iinstance = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps a local object of another type, registered under the same
      // descriptor string, from being returned as this interface.
      if (((iinstance != null) && (iinstance instanceof IGroupInvitationResultCallback))) {
        return ((IGroupInvitationResultCallback) iinstance);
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
          // The success parcel carries an optional Bundle (an int flag, then the data) followed by
          // a typed list of Bundles; both are read off in that order before onSuccess, which takes
          // no arguments.
          if ((0 != data.readInt())) {
            android.os.Bundle.CREATOR.createFromParcel(data);
          }
          data.createTypedArrayList(android.os.Bundle.CREATOR);
          this.onSuccess();
          throw null;
        }
        case TRANSACTION_onFailure: {
          long _arg0;
          // The long is read before the string because Parcel reads must follow the order the
          // sender wrote them.
          _arg0 = data.readLong();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onFailure(_arg0, _arg1);
          throw null;
        }
        case TRANSACTION_onFailureWithBundle: {
          android.os.Bundle _arg0;
          // A zero flag means the sender passed a null Bundle, and null is then what
          // onFailureWithBundle receives.
          if ((0 != data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onFailureWithBundle(_arg0);
          throw null;
        }
        default: {
          // Any other code goes to Binder.onTransact, which returns false for codes it does not
          // know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements IGroupInvitationResultCallback
    {
      public android.os.IBinder mRemote;

      @Override
      public final android.os.IBinder asBinder() {
        return mRemote;
      }

      // The proxy does not forward callbacks.
      @Override
      public void onSuccess() {
        throw new AbstractMethodError();
      }

      @Override
      public void onFailure(long errorCode, java.lang.String errorMessage) {
        throw new AbstractMethodError();
      }

      @Override
      public void onFailureWithBundle(android.os.Bundle bundle) {
        throw new AbstractMethodError();
      }

    }

  }
}
