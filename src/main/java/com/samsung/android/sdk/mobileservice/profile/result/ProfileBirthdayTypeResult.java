/*
 * Result type with no fields of its own; it only implements Result.
 */
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class ProfileBirthdayTypeResult implements Result {
}
