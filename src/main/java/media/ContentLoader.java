/*
 * Reads the query column of the saved-queries provider, newest timestamp first, on the loader's
 * background thread, and returns the texts as a list of strings.
 */
package media;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.attic.search.SavedQueries;
import loading.Loader;

/** Loads the saved search queries, newest first. */
public class ContentLoader extends Loader {
    public ContentLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        ArrayList<String> queries = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(SavedQueries.CONTENT_URI,
                new String[]{"query"}, null, null, "timestamp DESC");
        // A null cursor gives an empty list, not null; the finally block closes the cursor even if
        // reading a row throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    queries.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return queries;
    }
}
