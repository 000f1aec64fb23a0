/*
 * Another IActivityResultCallback receiver, fed by the Stub: onSuccess for code 1, onFailure with
 * a long code and message for code 2.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

class ActivityApi$7 extends IActivityResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMsg) {
        throw null;
    }
}
