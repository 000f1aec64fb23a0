package com.samsung.android.sdk.mobileservice.social.share;

/**
 * The snapshot class provides information about shared data downloaded on your local files.
 */
public class SharedContentDownloadSnapshot {
}
