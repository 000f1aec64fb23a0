/*
 * Binder callback interface for access-token results, whose Stub turns incoming transactions into
 * onSuccess and onFailure calls. The Stub constructor registers the descriptor, and onTransact
 * checks each call's descriptor before reading its arguments: code 1 carries two strings and code
 * 2 carries two optional Bundles. Subclasses supply both callback methods, and Proxy only wraps a
 * remote IBinder.
 */
package com.samsung.android.sdk.mobileservice.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IAccessTokenResultCallback extends IInterface {
	
	public static abstract class Stub extends Binder implements IAccessTokenResultCallback {

		public static class Proxy implements IAccessTokenResultCallback {
			/**
			 * Never set in this class, so it stays null until a caller assigns it.
			 */
			public IBinder remote;
			
			public final IBinder asBinder() {
				return this.remote;
			}

			// The results travel from the agent to the app only, so the proxy forwards neither.
			public void onSuccess() {
				throw new AbstractMethodError();
			}

			public void onFailure(final String p0, final String p1) {
				throw new AbstractMethodError();
			}
		}
		
		/**
		 * attachInterface lets queryLocalInterface hand this object back to same-process callers
		 * that ask for the matching descriptor.
		 */
		public Stub() {
			attachInterface(this, "com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
		}
		
		public final boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) {
			try {
				boolean value = true;
				switch (n) {
				default:
					value = super.onTransact(n, parcel, parcel2, n2);
					break;
				case INTERFACE_TRANSACTION:
					parcel2.writeString("com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
					break;
				case 1:
					parcel.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
					this.onFailure(parcel.readString(), parcel.readString());
					break;
				case 2:
					parcel.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IAccessTokenResultCallback");
					// A nonzero int flag precedes each present Bundle; zero means null, with no
					// Bundle bytes following.
					if (parcel.readInt() != 0) {
						Bundle.CREATOR.createFromParcel(parcel);
					}
					if (parcel.readInt() != 0) {
						Bundle.CREATOR.createFromParcel(parcel);
					}
					this.onSuccess();
					break;
				}
				return value;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		public final IBinder asBinder() {
			return this;
		}

		// Rethrows any throwable, checked ones included, without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
	
	void onSuccess();
	void onFailure(final String p0, final String p1);
	
}
