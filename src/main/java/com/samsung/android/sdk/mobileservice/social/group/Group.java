/*
 * Empty public class in the social group package, with no members.
 */
package com.samsung.android.sdk.mobileservice.social.group;

public class Group {
}
