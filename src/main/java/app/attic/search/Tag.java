/*
 * Contract for tag_table: a content URI under the search authority plus columns that repeat the
 * PrefsIndex columns in the same order, preceded by tagvalue.
 */
package app.attic.search;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Tag table contract
 */

public abstract class Tag implements BaseColumns {

    public static final Uri CONTENT_URI =
        SearchContract.AUTHORITY_URI.buildUpon().appendPath("tag_table").build();

    public static final String[] COLUMNS = {
        "tagvalue",
        "title",
        "subtext",
        "path",
        "icon",
        "fragment",
        "depth",
        "valid",
        "menutype",
        "menuid",
        "state",
        "clickid",
        "controlstate",
        "ctrl"
    };
}
