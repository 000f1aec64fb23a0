/*
 * Binder callback for a service deactivation request: onResult receives the service id, onError an
 * error code plus message, and both format their arguments into a descriptive text first.
 */
package com.samsung.android.sdk.mobileservice.social;

import com.samsung.android.sdk.mobileservice.social.buddy.IServiceDeactivationResultCallback;

class SocialApi$2 extends IServiceDeactivationResultCallback.Stub {
    @Override
    public final void onResult(int serviceId) {
        (new StringBuilder("requestServiceDeactivation serviceId=[")).append(serviceId).append("] onSuccess ");
        throw null;
    }

    @Override
    public final void onError(int code, String message) {
        (new StringBuilder("requestServiceDeactivation onFailure : code=[")).append(code).append("], message=[").append(message).append("] ");
        throw null;
    }
}
