/*
 * Defines a Binder IPC contract whose calls return Intents, Bundles or boolean flags, or start
 * requests. It has a Stub that serves the calls and a Proxy that makes them across processes. A
 * caller gets an IMobileServiceAuth from asInterface: a Stub in the same process is returned as
 * is, while a remote binder is wrapped in a Proxy. Proxy writes the interface token into a Parcel
 * and sends a numbered transaction. Stub.onTransact matches that number, checks the token, reads
 * the arguments in the caller's order, calls the abstract method and writes the reply. Both sides
 * share the descriptor string and the transaction numbers, so changing either on one side breaks
 * the other.
 */
package com.samsung.android.sdk.mobileservice.auth;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An implementation is either a Stub subclass, which serves calls in its own process, or a Proxy,
 * which forwards to a remote binder.
 */
public interface IMobileServiceAuth
  extends IInterface
{
  public abstract Intent getAccountIntent();
  
  public abstract Intent getAccountSettingsIntent();
  
  /**
   * Only getAccountInfo and getUserInfo declare RemoteException, and they are the only two calls
   * the Proxy actually sends over the binder.
   */
  public abstract Bundle getAccountInfo()
    throws RemoteException;
  
  public abstract Intent getAuthorizationIntent();
  
  public abstract Intent getHelpIntent();
  
  public abstract Intent getLoginIntent();
  
  public abstract Intent getLogoutIntent();
  
  public abstract Intent getProfileIntent();
  
  public abstract Intent getRevokeIntent();
  
  public abstract Intent getSettingsIntent();
  
  public abstract Intent getSignInIntent();
  
  public abstract Intent getSignOutIntent();
  
  public abstract Intent getTermsIntent();
  
  public abstract Intent getUnlinkIntent();
  
  public abstract Bundle getUserInfo()
    throws RemoteException;
  
  public abstract Intent getWithdrawIntent();
  
  public abstract boolean isAvailable();
  
  public abstract boolean isLoggedIn();
  
  public abstract boolean isSetUp();
  
  public abstract boolean isSupported();
  
  public abstract boolean isUpdateRequired();
  
  public abstract boolean isValid();
  
  /**
   * The request methods take no parameters and return nothing, so the replies to their
   * transactions carry only the no-exception header.
   */
  public abstract void requestAccessToken();
  
  public abstract void requestAccessTokenForThirdParty();
  
  public abstract void requestAuth();
  
  public abstract void requestAuthCode();
  
  public abstract void requestDisclaimerAgreement();
  
  public abstract void requestValidation();
  
  /**
   * Extends Binder so that an implementation can be handed to another process; subclasses supply
   * the methods that onTransact calls.
   */
  public static abstract class Stub
    extends Binder
    implements IMobileServiceAuth
  {
    /**
     * Registering the descriptor with attachInterface lets queryLocalInterface on this binder
     * return the object itself, which asInterface relies on to skip Parcel marshalling within the
     * same process.
     */
    public Stub()
    {
      attachInterface(this, "com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
    }
    
    /**
     * Returns null for a null binder. It returns the local object when the binder belongs to this
     * process and implements the interface, and otherwise a new Proxy, so each call with a remote
     * binder makes a fresh wrapper.
     */
    public static IMobileServiceAuth asInterface(IBinder obj)
    {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
      if ((iin != null) && ((iin instanceof IMobileServiceAuth))) {
        return (IMobileServiceAuth)iin;
      }
      // Proxy has only the default constructor, so the binder is assigned to its public field
      // right after creation; a Proxy left without it throws NullPointerException on its first
      // transact.
      Proxy proxy = new Proxy();
      proxy.remote = obj;
      return proxy;
    }
    
    /**
     * A Stub is its own binder, whereas Proxy returns the binder it wraps.
     */
    @Override
    public final IBinder asBinder()
    {
      return this;
    }
    
    // Incoming arguments are read from the parcel but not passed on to the implementation.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Handles codes 1 to 28 and the descriptor query; the reply layout written by each case is
      // what a caller must read back in the same order.
      switch (code)
      {
      // Unknown codes go to Binder.onTransact, which handles the framework's own codes and returns
      // false for the rest.
      default: 
        return super.onTransact(code, data, reply, flags);
      // 1598968902 equals IBinder.INTERFACE_TRANSACTION; the descriptor is written back so a
      // client can ask which interface this binder implements.
      case 1598968902: 
        reply.writeString("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        return true;
      case 1: 
        // enforceInterface reads the token written by writeInterfaceToken and throws
        // SecurityException when it names a different interface, so it has to come before any
        // argument read.
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // These reads advance the parcel past the two strings a caller writes for code 1; the read
        // calls must keep the types and order the caller used.
        data.readString();
        data.readString();
        Intent accountIntent = getAccountIntent();
        // writeNoException must precede the result, because the caller's readException consumes
        // that header before reading the flag and the Intent.
        reply.writeNoException();
        // A nullable Parcelable is sent as a presence flag followed by its contents: a null Intent
        // gives the header and a single int 0, and a non-null one gives 1 and then the Intent
        // written with flag 1, PARCELABLE_WRITE_RETURN_VALUE.
        if (accountIntent != null)
        {
          reply.writeInt(1);
          accountIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 2: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Code 2 carries a string and then an int, unlike the two strings of code 1, so each case
        // has its own read sequence to keep in step with its caller.
        data.readString();
        data.readInt();
        Intent signOutIntent = getSignOutIntent();
        reply.writeNoException();
        if (signOutIntent != null)
        {
          reply.writeInt(1);
          signOutIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 3: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        Intent profileIntent = getProfileIntent();
        reply.writeNoException();
        if (profileIntent != null)
        {
          reply.writeInt(1);
          profileIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 4: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        Intent signInIntent = getSignInIntent();
        reply.writeNoException();
        if (signInIntent != null)
        {
          reply.writeInt(1);
          signInIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 5: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        Intent termsIntent = getTermsIntent();
        reply.writeNoException();
        if (termsIntent != null)
        {
          reply.writeInt(1);
          termsIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 6: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Code 6 carries a single int after the token.
        data.readInt();
        Intent settingsIntent = getSettingsIntent();
        reply.writeNoException();
        if (settingsIntent != null)
        {
          reply.writeInt(1);
          settingsIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 7: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Codes 7, 8, 11, 12, 13 and 27 read nothing after the token and reply with the same
        // flag-plus-Intent layout as the cases above.
        Intent loginIntent = getLoginIntent();
        reply.writeNoException();
        if (loginIntent != null)
        {
          reply.writeInt(1);
          loginIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 8: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Intent accountSettingsIntent = getAccountSettingsIntent();
        reply.writeNoException();
        if (accountSettingsIntent != null)
        {
          reply.writeInt(1);
          accountSettingsIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 9: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Code 9 carries a string followed by two ints, and code 10 below carries two ints.
        data.readString();
        data.readInt();
        data.readInt();
        Intent authorizationIntent = getAuthorizationIntent();
        reply.writeNoException();
        if (authorizationIntent != null)
        {
          reply.writeInt(1);
          authorizationIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 10: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readInt();
        data.readInt();
        Intent revokeIntent = getRevokeIntent();
        reply.writeNoException();
        if (revokeIntent != null)
        {
          reply.writeInt(1);
          revokeIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 11: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Intent logoutIntent = getLogoutIntent();
        reply.writeNoException();
        if (logoutIntent != null)
        {
          reply.writeInt(1);
          logoutIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 12: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Intent unlinkIntent = getUnlinkIntent();
        reply.writeNoException();
        if (unlinkIntent != null)
        {
          reply.writeInt(1);
          unlinkIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 13: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Intent withdrawIntent = getWithdrawIntent();
        reply.writeNoException();
        if (withdrawIntent != null)
        {
          reply.writeInt(1);
          withdrawIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 14: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Boolean results travel as an int after the no-exception header, 1 for true and 0 for
        // false; codes 14, 25 and 28 first read one int argument.
        data.readInt();
        boolean loggedIn = isLoggedIn();
        reply.writeNoException();
        reply.writeInt(loggedIn ? 1 : 0);
        return true;
      case 15: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Codes 15, 16, 17, 20, 21 and 22 share a layout: two strings, an optional Bundle, then a
        // callback binder, with code 20 adding one more string before the binder.
        data.readString();
        data.readString();
        // A presence int precedes the Bundle, and the Bundle is parsed only when that int is
        // non-zero, so a 0 makes the binder the next value read.
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        // readStrongBinder returns null when the caller wrote a null binder, and in that case the
        // callback lookup is skipped.
        IBinder accessTokenBinder = data.readStrongBinder();
        if (accessTokenBinder != null)
        {
          // The lookup mirrors asInterface for the callback type: a binder from this process
          // yields its own object, and otherwise a callback Proxy is created and its remote field
          // is set.
          IInterface iin = accessTokenBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
          if ((iin != null) && ((iin instanceof IAccessTokenResultCallback))) {
            IAccessTokenResultCallback callback = (IAccessTokenResultCallback)iin;
          } else {
            new IAccessTokenResultCallback.Stub.Proxy().remote = accessTokenBinder;
          }
        }
        // The abstract method runs only after the whole payload has been read, and the reply then
        // carries just the no-exception header.
        requestAccessToken();
        reply.writeNoException();
        return true;
      case 16: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        data.readString();
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        IBinder authCodeBinder = data.readStrongBinder();
        if (authCodeBinder != null)
        {
          // Each request code looks up its own callback descriptor: the access-token one for codes
          // 15 and 20, auth-code for 16, auth for 17, validation for 21 and disclaimer-agreement
          // for 22.
          IInterface iin = authCodeBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IAuthCodeResultCallback");
          if ((iin != null) && ((iin instanceof IAuthCodeResultCallback))) {
            IAuthCodeResultCallback callback = (IAuthCodeResultCallback)iin;
          } else {
            new IAuthCodeResultCallback.Stub.Proxy().remote = authCodeBinder;
          }
        }
        requestAuthCode();
        reply.writeNoException();
        return true;
      case 17: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        data.readString();
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        IBinder authBinder = data.readStrongBinder();
        if (authBinder != null)
        {
          IInterface iin = authBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IAuthResultCallback");
          if ((iin != null) && ((iin instanceof IAuthResultCallback))) {
            IAuthResultCallback callback = (IAuthResultCallback)iin;
          } else {
            new IAuthResultCallback.Stub.Proxy().remote = authBinder;
          }
        }
        requestAuth();
        reply.writeNoException();
        return true;
      case 18: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Codes 18 and 19 are the two that Proxy sends, and their Bundle replies use the same
        // presence flag as the Intent cases, which Proxy reads back.
        Bundle userInfo = getUserInfo();
        reply.writeNoException();
        if (userInfo != null)
        {
          reply.writeInt(1);
          userInfo.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 19: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Bundle accountInfo = getAccountInfo();
        reply.writeNoException();
        if (accountInfo != null)
        {
          reply.writeInt(1);
          accountInfo.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 20: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        data.readString();
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        // Code 20 reads an extra string between the Bundle and the binder; dropping this read
        // would leave readStrongBinder reading at the string's position.
        data.readString();
        IBinder thirdPartyTokenBinder = data.readStrongBinder();
        if (thirdPartyTokenBinder != null)
        {
          IInterface iin = thirdPartyTokenBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
          if ((iin != null) && ((iin instanceof IAccessTokenResultCallback))) {
            IAccessTokenResultCallback callback = (IAccessTokenResultCallback)iin;
          } else {
            new IAccessTokenResultCallback.Stub.Proxy().remote = thirdPartyTokenBinder;
          }
        }
        requestAccessTokenForThirdParty();
        reply.writeNoException();
        return true;
      case 21: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        data.readString();
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        IBinder validationBinder = data.readStrongBinder();
        if (validationBinder != null)
        {
          IInterface iin = validationBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IValidationResultCallback");
          if ((iin != null) && ((iin instanceof IValidationResultCallback))) {
            IValidationResultCallback callback = (IValidationResultCallback)iin;
          } else {
            new IValidationResultCallback.Stub.Proxy().remote = validationBinder;
          }
        }
        requestValidation();
        reply.writeNoException();
        return true;
      case 22: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readString();
        data.readString();
        if (data.readInt() != 0) {
          Bundle.CREATOR.createFromParcel(data);
        }
        IBinder disclaimerBinder = data.readStrongBinder();
        if (disclaimerBinder != null)
        {
          IInterface iin = disclaimerBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IDisclaimerAgreementForThirdPartyResultCallback");
          if ((iin != null) && ((iin instanceof IDisclaimerAgreementForThirdPartyResultCallback))) {
            IDisclaimerAgreementForThirdPartyResultCallback callback = (IDisclaimerAgreementForThirdPartyResultCallback)iin;
          } else {
            new IDisclaimerAgreementForThirdPartyResultCallback.Stub.Proxy().remote = disclaimerBinder;
          }
        }
        
        requestDisclaimerAgreement();
        reply.writeNoException();
        return true;
      case 23: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        // Codes 23, 24 and 26 read nothing after the token before returning their boolean.
        boolean supported = isSupported();
        reply.writeNoException();
        reply.writeInt(supported ? 1 : 0);
        return true;
      case 24: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        boolean available = isAvailable();
        reply.writeNoException();
        reply.writeInt(available ? 1 : 0);
        return true;
      case 25: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readInt();
        boolean valid = isValid();
        reply.writeNoException();
        reply.writeInt(valid ? 1 : 0);
        return true;
      case 26: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        boolean setUp = isSetUp();
        reply.writeNoException();
        reply.writeInt(setUp ? 1 : 0);
        return true;
      case 27: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        Intent helpIntent = getHelpIntent();
        reply.writeNoException();
        if (helpIntent != null)
        {
          reply.writeInt(1);
          helpIntent.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 28: 
        data.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
        data.readInt();
        boolean updateRequired = isUpdateRequired();
        reply.writeNoException();
        reply.writeInt(updateRequired ? 1 : 0);
        return true;
      }
    }
    
    /**
     * Client side of the contract, holding the binder that asInterface assigns. getUserInfo and
     * getAccountInfo each build a request Parcel, send it and decode the reply.
     */
    public static class Proxy
      implements IMobileServiceAuth
    {
      /**
       * Public and unset at construction, and dereferenced by every transacting method, so it must
       * be assigned before any call.
       */
      public IBinder remote;
      
      @Override
      public final Bundle getUserInfo()
        throws RemoteException
      {
        // Both parcels come from the system pool and are recycled in the finally block, so they
        // return to the pool on success and on exception alike.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must be the first value written, because Stub.onTransact checks it with
          // enforceInterface before reading anything else.
          data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
          // Code 18 selects the getUserInfo case in Stub.onTransact, and flags 0 makes the call
          // wait for the reply instead of being one-way.
          remote.transact(18, data, reply, 0);
          // readException consumes the header written by writeNoException, or rethrows an
          // exception that the remote side wrote in its place.
          reply.readException();
          // A non-zero flag means a Bundle follows; for example, a reply of header then 0 returns
          // null without touching Bundle.CREATOR.
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public final IBinder asBinder()
      {
        // Returns the wrapped binder rather than this object, so the Proxy can be passed on as the
        // remote binder itself.
        return remote;
      }
      
      @Override
      public final Bundle getAccountInfo()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
          // Same sequence as getUserInfo but with code 19, which Stub.onTransact routes to
          // getAccountInfo.
          remote.transact(19, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      // The proxy forwards only the two Bundle calls; the other calls are not available through it.
      @Override
      public Intent getAccountIntent()
      {
        // AbstractMethodError is an Error, not a RemoteException, so callers that catch only
        // RemoteException do not intercept it.
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getAccountSettingsIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getAuthorizationIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getHelpIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getLoginIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getLogoutIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getProfileIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getRevokeIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getSettingsIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getSignInIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getSignOutIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getTermsIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getUnlinkIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public Intent getWithdrawIntent()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isAvailable()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isLoggedIn()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isSetUp()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isSupported()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isUpdateRequired()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public boolean isValid()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestAccessToken()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestAccessTokenForThirdParty()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestAuth()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestAuthCode()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestDisclaimerAgreement()
      {
        throw new AbstractMethodError();
      }
      
      @Override
      public void requestValidation()
      {
        throw new AbstractMethodError();
      }
    }
  }
}
