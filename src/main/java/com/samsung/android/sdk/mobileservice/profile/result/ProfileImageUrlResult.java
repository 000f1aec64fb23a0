/*
 * Immutable Result holding one image URL string, set by the constructor and exposed as a final
 * public field.
 */
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class ProfileImageUrlResult implements Result {
    public final String imageUrl;

    public ProfileImageUrlResult(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
