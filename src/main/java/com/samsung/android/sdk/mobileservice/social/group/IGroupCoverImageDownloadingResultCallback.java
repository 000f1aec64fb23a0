/*
 * Binder plumbing for a cover image download result callback: the Stub registers itself under
 * DESCRIPTOR, asInterface turns an IBinder into this interface, and onTransact unpacks incoming
 * parcels by transaction code. A caller in the same process gets the Stub object back from
 * asInterface, while a binder from elsewhere is wrapped in a Proxy that only exposes it again
 * through asBinder. The interface declares no callback methods, so onTransact reads each payload
 * itself instead of dispatching to a subclass.
 */
package com.samsung.android.sdk.mobileservice.social.group;

public interface IGroupCoverImageDownloadingResultCallback extends android.os.IInterface
{
  public static abstract class Stub extends android.os.Binder implements IGroupCoverImageDownloadingResultCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.group.IGroupCoverImageDownloadingResultCallback";
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION, which is 1, so result, failure and
     * bundle failure are 1, 2 and 3, and a sender must use the same numbering.
     */
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_onFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFailureWithBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    public Stub() {
      // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
      // object for in-process calls.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.samsung.android.sdk.mobileservice.social.group.IGroupCoverImageDownloadingResultCallback interface,
     * generating a proxy if needed.
     */
    public static IGroupCoverImageDownloadingResultCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iinstance = obj.queryLocalInterface(DESCRIPTOR);
      if (((iinstance != null) && (iinstance instanceof IGroupCoverImageDownloadingResultCallback))) {
        return ((IGroupCoverImageDownloadingResultCallback) iinstance);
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
      // The token check covers only codes 1 to 3, so the INTERFACE_TRANSACTION query below is
      // answered without a token in the parcel.
      if (code >= TRANSACTION_onResult && code <= TRANSACTION_onFailureWithBundle) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:{
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onResult: {
          // A nonzero int means a Bundle follows in the parcel; zero means the sender wrote null
          // and nothing more.
          if ((0 != data.readInt())) {
            android.os.Bundle.CREATOR.createFromParcel(data);
          }
          throw null;
        }
        case TRANSACTION_onFailure: {
          data.readLong();
          data.readString();
          throw null;
        }
        case TRANSACTION_onFailureWithBundle: {
          android.os.Bundle _arg0;
          if ((0 != data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          _arg0.getLong("error_code");
          _arg0.getString("error_message");
          _arg0.getString("error_string", null);
          throw null;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements IGroupCoverImageDownloadingResultCallback
    {
      public android.os.IBinder mRemote;

      @Override
      public final android.os.IBinder asBinder() {
        return mRemote;
      }

    }

  }
}
