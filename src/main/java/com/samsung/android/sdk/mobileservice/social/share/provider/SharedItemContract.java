package com.samsung.android.sdk.mobileservice.social.share.provider;

import android.net.Uri;

/**
 * The class which wraps up the URI for accessing shared items.
 *
 */
public class SharedItemContract {
    /**
     * Private so the contract is never instantiated; only nested classes are used.
     */
    private SharedItemContract() {
    }

    /**
     * The Item table which accesses the shared item data.
     */
    public static class Item {
        // The parsed content URI of the item table is not kept.
        static {
            // Runs once, when Item is first initialized.
            Uri.parse("content://com.samsung.android.mobileservice.social.share.item/");
        }

        /**
         * Item is used only for its static setup, never as an instance.
         */
        private Item() {
        }
    }
}
