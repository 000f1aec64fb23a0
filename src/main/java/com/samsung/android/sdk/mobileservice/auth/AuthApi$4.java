/*
 * Concrete IDisclaimerAgreementForThirdPartyResultCallback.Stub; the inherited onTransact handles
 * every incoming transaction.
 */
package com.samsung.android.sdk.mobileservice.auth;

class AuthApi$4 extends IDisclaimerAgreementForThirdPartyResultCallback.Stub {}
