/*
 * Class with no codes, fields or methods declared in it.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class CommonStatusCodes {
}
