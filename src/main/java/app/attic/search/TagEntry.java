/*
 * Contract for tag_entry_table: a content URI under the search authority and one tagname column.
 */
package app.attic.search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class TagEntry implements BaseColumns {

    public static final Uri CONTENT_URI =
        SearchContract.AUTHORITY_URI.buildUpon().appendPath("tag_entry_table").build();

    public static final String[] COLUMNS = {"tagname"};
}
