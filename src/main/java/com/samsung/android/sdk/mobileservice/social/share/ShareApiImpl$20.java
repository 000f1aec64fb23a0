/*
 * Extends ISpaceCoverImageDownloadingResultCallback.Stub and declares no methods or fields of its
 * own.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$20 extends ISpaceCoverImageDownloadingResultCallback.Stub {
}
