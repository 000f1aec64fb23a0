/*
 * Result implementation with no state or behaviour of its own.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class IntResult implements Result {
}
