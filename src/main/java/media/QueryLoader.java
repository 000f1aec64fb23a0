/*
 * Makes one change to the saved-queries provider off the main thread and returns null.
 * SearchHistoryLoader takes a non-list result as its signal to load the list again with loader 4.
 */
package media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.attic.search.SavedQueries;
import loading.Loader;

/**
 * Changes the saved search queries: saves the given query as the newest one, or removes
 * removeQuery, or, with neither, clears them all.
 */
public class QueryLoader extends Loader {
    public final String query;
    /**
     * Read only when query is null, so a query to save takes precedence over one to remove.
     */
    public String removeQuery;

    public QueryLoader(Context context) {
        this(context, null);
    }

    public QueryLoader(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    public Object loadInBackground() {
        ContentResolver resolver = getContext().getContentResolver();
        // Deleting any earlier row for the same text before inserting keeps each query once and
        // moves a repeated one to the top, since its new timestamp is the latest.
        if (query != null) {
            resolver.delete(SavedQueries.CONTENT_URI, "query = ?", new String[]{query});
            ContentValues values = new ContentValues();
            values.put("query", query);
            values.put("timestamp", System.currentTimeMillis());
            resolver.insert(SavedQueries.CONTENT_URI, values);
        } else if (removeQuery != null) {
            resolver.delete(SavedQueries.CONTENT_URI, "query = ?", new String[]{removeQuery});
        } else {
            // A null selection deletes every row.
            resolver.delete(SavedQueries.CONTENT_URI, null, null);
        }
        return null;
    }
}
