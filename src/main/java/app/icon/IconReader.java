/*
 * Static accessors that cast an untyped object to the platform Icon and return its resource id,
 * resource package, type or URI; a non-Icon throws ClassCastException.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconReader {

    public static int getResId2(Object o) {
        return ((Icon) o).getResId();
    }

    public static String getResPackage2(Object o) {
        return ((Icon) o).getResPackage();
    }

    public static int getType2(Object o) {
        return ((android.graphics.drawable.Icon) o).getType();
    }

    public static Uri getUri2(Object o) {
        return ((Icon) o).getUri();
    }

}
