/*
 * Status code holder that adds nothing to the common status codes it inherits.
 */
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.common.result.CommonStatusCodes;

public class ProfileStatusCodes extends CommonStatusCodes {
}
