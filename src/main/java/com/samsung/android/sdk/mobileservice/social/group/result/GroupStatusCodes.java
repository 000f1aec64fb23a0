/*
 * Subclass of CommonStatusCodes that adds no status codes of its own.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.CommonStatusCodes;

public class GroupStatusCodes extends CommonStatusCodes {
}
