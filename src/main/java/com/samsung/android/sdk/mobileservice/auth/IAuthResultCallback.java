/*
 * Binder callback interface with no methods beyond those of IInterface, served by its abstract
 * Stub. The constructor attaches the descriptor, and onTransact answers INTERFACE_TRANSACTION with
 * it and enforces it on codes 1 and 2. It reads two strings for code 1 or a flag-guarded Bundle
 * for code 2. Unknown codes are left to Binder.onTransact, and Proxy keeps a remote IBinder only
 * for asBinder.
 */
package com.samsung.android.sdk.mobileservice.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IAuthResultCallback extends IInterface {
	
	public static abstract class Stub extends Binder implements IAuthResultCallback {
		public static class Proxy implements IAuthResultCallback {
			public IBinder remote;
			
			public final IBinder asBinder() {
				return this.remote;
			}
		}

		public Stub(){
			attachInterface(this, "com.samsung.android.sdk.mobileservice.auth.IAuthResultCallback");
		}		
	
		public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2,
				final int n2) {
			try {
				boolean b = true;
				switch (n) {
				default: {
					b = super.onTransact(n, parcel, parcel2, n2);
					break;
				}
				case INTERFACE_TRANSACTION: {
					parcel2.writeString("com.samsung.android.sdk.mobileservice.auth.IAuthResultCallback");
					break;
				}
				case 1: {
					parcel.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IAuthResultCallback");
					parcel.readString();
					parcel.readString();
					throw null;
				}
				case 2: {
					parcel.enforceInterface("com.samsung.android.sdk.mobileservice.auth.IAuthResultCallback");
					// A zero flag means the sender wrote a null Bundle, so nothing more is read.
					if (parcel.readInt() != 0) {
						Bundle.CREATOR.createFromParcel(parcel);
					}
					throw null;
				}
				}
				return b;
			} catch (Throwable thrown) {
				// Checked exceptions escape without wrapping, so their original type reaches
				// Binder.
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
	
}
