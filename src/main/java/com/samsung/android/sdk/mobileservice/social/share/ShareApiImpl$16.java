/*
 * Handles the success, failure and progress events of IContentDownloadingResultCallback, and every
 * handler throws a NullPointerException when invoked.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$16 extends IContentDownloadingResultCallback.Stub {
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
}
