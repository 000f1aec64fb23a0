/*
 * Binder callback for a service activation request: onResult receives the activated service id and
 * onError an error code and message, and each first formats its arguments into a descriptive text.
 */
package com.samsung.android.sdk.mobileservice.social;

import com.samsung.android.sdk.mobileservice.social.buddy.IServiceActivationResultCallback;

class SocialApi$1 extends IServiceActivationResultCallback.Stub {
    @Override
    public final void onResult(int serviceId) {
        (new StringBuilder("requestServiceActivation serviceId=[")).append(serviceId).append("] onSuccess ");
        throw null;
    }

    @Override
    public final void onError(int code, String message) {
        (new StringBuilder("requestServiceActivation onFailure : code=[")).append(code).append("], message=[").append(message).append("] ");
        throw null;
    }
}
