/*
 * Looks up MediaStore thumbnail rows for a media item, using the last path segment of the given
 * URI as the image or video id. mediaType 0 queries image thumbnails, and any other value queries
 * video thumbnails. Only the _data column of rows with kind 1 is returned.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery implements ThumbnailSource {

    public static final String[] IMAGE_PROJECTION = {"_data"};
    public static final String[] VIDEO_PROJECTION = {"_data"};
    public final int mediaType;
    public final ContentResolver resolver;

    public ThumbnailQuery(ContentResolver resolver, int mediaType) {
        this.mediaType = mediaType;
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        int i = this.mediaType;
        if (i == 0) {
            String[] strArr = {uri.getLastPathSegment()};
            return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, "kind = 1 AND image_id = ?", strArr, null);
        } else {
            String[] strArr2 = {uri.getLastPathSegment()};
            return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, "kind = 1 AND video_id = ?", strArr2, null);
        }
    }
}
