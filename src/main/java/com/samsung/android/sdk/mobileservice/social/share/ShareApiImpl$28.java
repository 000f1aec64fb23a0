/*
 * Handles ISharedItemListResultCallback results, and both the success and failure handlers throw a
 * NullPointerException when called.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$28 extends ISharedItemListResultCallback.Stub {
    @Override
    public final void onSuccess() {
        throw null;
    }

    @Override
    public final void onFailure(long errorCode, String errorMessage) {
        throw null;
    }
}
