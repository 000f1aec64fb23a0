/*
 * Handles ISharedItemListDeletionResultCallback results, and both handlers throw a
 * NullPointerException instead of returning to the binder caller.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$11 extends ISharedItemListDeletionResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMessage) {
        throw null;
    }
}
