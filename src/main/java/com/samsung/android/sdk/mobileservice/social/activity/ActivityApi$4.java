/*
 * Receives IBundleProgressResultCallback calls through its Stub: onSuccess on completion,
 * onFailure with a long error code and message, and onProgress for progress notifications.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import com.samsung.android.sdk.mobileservice.social.common.IBundleProgressResultCallback;

class ActivityApi$4 extends IBundleProgressResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMsg) {
        throw null;
    }

    @Override
    public final void onProgress() {
        throw null;
    }
}
