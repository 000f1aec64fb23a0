/*
 * Concrete IAuthCodeResultCallback.Stub; incoming transactions are handled entirely by the
 * inherited onTransact.
 */
package com.samsung.android.sdk.mobileservice.auth;

class AuthApi$5 extends IAuthCodeResultCallback.Stub {}
