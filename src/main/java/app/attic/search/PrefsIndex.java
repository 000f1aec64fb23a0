/*
 * Contract for the prefs_index table: a content URI under the search authority and thirteen column
 * names, with _ID and _COUNT inherited from BaseColumns.
 */
package app.attic.search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class PrefsIndex implements BaseColumns {

    public static final Uri CONTENT_URI =
        SearchContract.AUTHORITY_URI.buildUpon().appendPath("prefs_index").build();

    public static final String[] COLUMNS = {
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
