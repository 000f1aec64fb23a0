/*
 * Contract for word_table: a content URI under the search authority and one wordvalue column
 * beyond BaseColumns.
 */
package app.attic.search;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Word table contract
 */

public abstract class Word implements BaseColumns {

  public static final Uri CONTENT_URI = SearchContract.AUTHORITY_URI.buildUpon().appendPath("word_table").build();

  public static final String[] COLUMNS = {"wordvalue"};
}
