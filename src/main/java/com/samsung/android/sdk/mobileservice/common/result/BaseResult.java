/*
 * Generic interface over Result that adds no methods of its own.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public interface BaseResult<T> extends Result {
}
