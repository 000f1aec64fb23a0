/*
 * Holds names for the group member content provider and cannot be instantiated, with nested
 * GroupMember and Status classes whose constructors are private.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupMemberContract {

    private GroupMemberContract() {
    }

    public static class GroupMember {
        static {
            // Runs once, when GroupMember is first initialized.
            Uri.parse("content://com.samsung.android.mobileservice.social.group.member/");
        }

        private GroupMember() {
        }

        public static class Status {
            private Status() {
            }
        }
    }
}
