/*
 * Result implementation for group lists that declares no members of its own.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class GroupListResult implements Result {
}
