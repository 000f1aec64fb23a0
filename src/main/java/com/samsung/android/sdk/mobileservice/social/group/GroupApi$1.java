/*
 * Empty subclass of the cover image downloading result callback stub.
 */
package com.samsung.android.sdk.mobileservice.social.group;

class GroupApi$1 extends IGroupCoverImageDownloadingResultCallback.Stub {
}
