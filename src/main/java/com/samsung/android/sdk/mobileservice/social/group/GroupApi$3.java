/*
 * Empty subclass of IGroupListResultCallback.Stub; the final onTransact in that stub handles each
 * incoming call.
 */
package com.samsung.android.sdk.mobileservice.social.group;

class GroupApi$3 extends IGroupListResultCallback.Stub {
}
