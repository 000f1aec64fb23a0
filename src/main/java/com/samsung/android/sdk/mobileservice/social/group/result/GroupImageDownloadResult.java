/*
 * Result implementation whose only member is an empty nested DownloadedImage class.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class GroupImageDownloadResult implements Result {

    public static class DownloadedImage {
    }
}
