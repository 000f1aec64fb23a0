/*
 * Contract for the saved_queries table: a content URI under the search authority and two columns,
 * the query text and its timestamp.
 */
package app.attic.search;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Table contract for saved queries.
 */

public abstract class SavedQueries implements BaseColumns {

    public static final String[] COLUMNS = {
        "query",
        "timestamp"
    };

    public static final Uri CONTENT_URI =
        SearchContract.AUTHORITY_URI.buildUpon().appendPath("saved_queries").build();
}
