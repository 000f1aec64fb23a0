/*
 * Holds the root content URI that the table contracts here extend.
 */
package app.attic.search;

import android.net.Uri;

public abstract class SearchContract {

    public static final Uri AUTHORITY_URI = Uri.parse("content://com.samsung.android.SM-R190.searchprovider");
}
