package com.samsung.android.sdk.mobileservice.social.share.provider;

import android.net.Uri;

/**
 * The class which wraps up the URI for accessing shared spaces.
 *
 */
public class SpaceContract {

    /**
     * Private so the contract is never instantiated; only nested classes are used.
     */
    private SpaceContract() {
    }

    /**
     * The Space table which accesses the spaces.
     */
    public static class Space {
        // The parsed content URI of the space table is not kept.
        static {
            // Runs once, when this nested Space is first initialized.
            Uri.parse("content://com.samsung.android.mobileservice.social.share.space/");
        }

        /**
         * Cannot be created, so the nested Space has no instances.
         */
        private Space() {
        }
    }
}
