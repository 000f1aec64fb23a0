/*
 * Request result callback for requestGroupMemberRemoval, whose onFailureWithBundle reads the error
 * code under "error_code" and the message under "error_message" from the received bundle.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Bundle;

class GroupApi$14 extends IGroupRequestResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMessage) {
        throw null;
    }

    @Override
    public final void onFailureWithBundle(Bundle bundle) {

        // getLong gives 0 and getString gives null for a missing key, so a bundle without them
        // still reads.
        long errorCode = bundle.getLong("error_code");
        String errorMessage = bundle.getString("error_message");
        bundle.getString("error_string", null);

        new StringBuilder("requestGroupMemberRemoval onFailureWithBundle : code=[").append(errorCode)
                .append("], message=[").append(errorMessage).append("] ");
        throw null;
    }
}
