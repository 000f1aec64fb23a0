/*
 * Generic Result implementation that holds no value or behaviour.
 */
package com.samsung.android.sdk.mobileservice.place;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class PlaceResult<T> implements Result {
}
