/*
 * Result implementation for a group that declares no fields or methods.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class GroupResult implements Result {
}
