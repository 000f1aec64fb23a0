/*
 * Empty subclass of the group list with invitation result callback stub.
 */
package com.samsung.android.sdk.mobileservice.social.group;

class GroupApi$13 extends IGroupListWithInvitationResultCallback.Stub {
}
