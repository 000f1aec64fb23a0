/*
 * Extends IShareStatusCallback.Stub and declares no methods or fields of its own.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareController$1 extends IShareStatusCallback.Stub {
}
