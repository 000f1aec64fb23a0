package com.samsung.android.sdk.mobileservice.social.activity;

/**
 * Another IActivityBundlePartialResultCallback receiver: the Stub routes code 1 to onSuccess, code
 * 2 to onPartialResult and code 3 to onFailure with a long code and message.
 */
class ActivityApi$3 extends IActivityBundlePartialResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMsg) {
        throw null;
    }

    @Override
    public final void onPartialResult() {
        throw null;
    }
}
