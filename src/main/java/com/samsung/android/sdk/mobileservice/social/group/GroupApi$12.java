/*
 * Empty subclass of the member list result callback stub.
 */
package com.samsung.android.sdk.mobileservice.social.group;

class GroupApi$12 extends IMemberListResultCallback.Stub {
}
