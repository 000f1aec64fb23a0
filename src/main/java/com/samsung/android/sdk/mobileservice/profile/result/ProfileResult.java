/*
 * Immutable Result pairing a common status with a Profile; both are final public fields set once
 * in the constructor.
 */
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.common.result.CommonResultStatus;
import com.samsung.android.sdk.mobileservice.common.result.Result;
import com.samsung.android.sdk.mobileservice.profile.Profile;

public class ProfileResult implements Result {
    public final CommonResultStatus status;
    public final Profile profile;

    /**
     * Neither argument is checked, so either field may hold null.
     */
    public ProfileResult(CommonResultStatus status, Profile profile) {
        this.status = status;
        this.profile = profile;
    }
}
