package com.samsung.android.sdk.mobileservice.social.group;

/**
 * <code>GroupMember</code> describes members of {@link Group}.
 */
public class GroupMember {
}
