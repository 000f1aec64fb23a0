/*
 * Holds names for the group content provider and cannot be instantiated, with nested Group, Status
 * and Type classes that also keep their constructors private.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupContract {

    private GroupContract() {
    }

    public static class Group {
        static {
            // Runs once, when Group is first initialized.
            Uri.parse("content://com.samsung.android.mobileservice.social.group/");
        }

        private Group() {
        }

        public static class Status {
            private Status() {
            }
        }

        public static class Type {
            private Type() {
            }
        }
    }
}
