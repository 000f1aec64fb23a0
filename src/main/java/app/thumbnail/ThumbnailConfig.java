/*
 * Holds, in final fields, an item list, a ThumbnailSource, a Response loader and a
 * ContentResolver. The list is stored as the same reference, so later changes to it show through.
 */
package app.thumbnail;

import android.content.ContentResolver;

import app.injection.Response;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailConfig {

    public final List items;
    public final ThumbnailSource source;
    public final Response loader;
    public final ContentResolver resolver;

    public ThumbnailConfig(ArrayList arrayList, ThumbnailSource thumbnailSource, Response loader2, ContentResolver contentResolver) {
        this.source = thumbnailSource;
        this.loader = loader2;
        this.resolver = contentResolver;
        this.items = arrayList;
    }
}
