/*
 * Declares the public class TokenInfo, which has no declared fields or methods.
 */
package com.samsung.android.sdk.mobileservice.auth;

public class TokenInfo
{
}
