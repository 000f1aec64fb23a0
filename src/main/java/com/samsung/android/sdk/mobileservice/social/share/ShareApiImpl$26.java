/*
 * Handles the success, failure, progress and upload-complete events of IShareResultCallback, and
 * each of the four handlers throws a NullPointerException.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$26 extends IShareResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMessage) {
        throw null;
    }

    @Override
    public final void onProgress() {
        throw null;
    }

    @Override
    public final void onUploadComplete() {
        throw null;
    }
}
