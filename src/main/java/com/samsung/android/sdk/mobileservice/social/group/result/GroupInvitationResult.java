/*
 * Result implementation whose only member is an empty nested ExcludedMember class.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class GroupInvitationResult implements Result {

    public static class ExcludedMember {
    }
}
