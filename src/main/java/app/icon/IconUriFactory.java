/*
 * Single static helper that builds an adaptive-bitmap Icon from a content URI through the platform
 * factory.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconUriFactory {

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return android.graphics.drawable.Icon.createWithAdaptiveBitmapContentUri(uri);
    }

}
