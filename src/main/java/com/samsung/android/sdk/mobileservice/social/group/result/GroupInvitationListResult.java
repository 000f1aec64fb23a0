/*
 * Result implementation whose only member is an empty nested GroupInvitation class.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class GroupInvitationListResult implements Result {

    public static class GroupInvitation {
    }
}
