/*
 * Holds names for the group invitation content provider and cannot be instantiated, with nested
 * Invitation and Type classes whose constructors are private.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupInvitationContract {

    private GroupInvitationContract() {
    }

    public static class Invitation {
        static {
            // Runs once, when Invitation is first initialized.
            Uri.parse("content://com.samsung.android.mobileservice.social.group.invitation/");
        }

        private Invitation() {
        }

        public static class Type {
            private Type() {
            }
        }
    }
}
