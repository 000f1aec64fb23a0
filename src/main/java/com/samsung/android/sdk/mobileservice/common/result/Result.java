/*
 * Empty interface that the result types in these packages implement or extend.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public interface Result {
}
