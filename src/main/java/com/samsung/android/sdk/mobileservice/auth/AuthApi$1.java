/*
 * Concrete IAuthResultCallback.Stub; every transaction is handled by the inherited onTransact.
 */
package com.samsung.android.sdk.mobileservice.auth;

class AuthApi$1 extends IAuthResultCallback.Stub {}
