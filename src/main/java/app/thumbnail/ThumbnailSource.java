/*
 * Returns a thumbnail cursor for a media URI, using the implementation's query.
 */
package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailSource {

    Cursor queryThumbnail(Uri uri);
}
