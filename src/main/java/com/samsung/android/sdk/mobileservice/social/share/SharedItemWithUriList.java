package com.samsung.android.sdk.mobileservice.social.share;

/**
 * The snapshot class provides information about a piece of shared content.
 *
 */
public class SharedItemWithUriList {
    /**
     * An object of file item.
     *
     */
    public static class Content {
    }
}
