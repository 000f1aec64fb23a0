package com.samsung.android.sdk.mobileservice.social.share;

/**
 * The snapshot class provides basic information about shared (public or private) content which is available for now in your device.
 */
public class SharedItem {
}
