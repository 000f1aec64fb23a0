/*
 * Subclass of IDeleteAllActivityResultCallback.Stub that adds no members, so its transactions
 * reach that stub's onTransact unchanged.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

class ActivityApi$1 extends IDeleteAllActivityResultCallback.Stub {
}
