package com.samsung.android.sdk.mobileservice.social.share;

/**
 * The snapshot class provides information about the object of shared data.
 */
public class ShareSnapshot {
}
