/*
 * IActivityBundleResultCallback receiver whose Stub calls onSuccess for code 1 and onFailure with
 * error details for code 2.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

class ActivityApi$8 extends IActivityBundleResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMsg) {
        throw null;
    }
}
