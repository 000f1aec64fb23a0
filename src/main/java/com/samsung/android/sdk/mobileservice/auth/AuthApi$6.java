/*
 * Concrete IValidationResultCallback.Stub with an empty body, so everything is inherited.
 */
package com.samsung.android.sdk.mobileservice.auth;

class AuthApi$6 extends IValidationResultCallback.Stub {}
