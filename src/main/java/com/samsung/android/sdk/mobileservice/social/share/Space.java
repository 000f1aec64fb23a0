package com.samsung.android.sdk.mobileservice.social.share;

/**
 * This class provides information about private and public shares.
 *
 */
public class Space {
}
