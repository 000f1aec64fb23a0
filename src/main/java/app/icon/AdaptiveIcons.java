/*
 * Static wrappers over the platform adaptive-icon API: one builds an AdaptiveIconDrawable from two
 * layers, given as background then foreground, and the other builds an adaptive Icon from a
 * bitmap.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class AdaptiveIcons {

    public static Drawable createAdaptiveDrawable(Drawable drawable1, Drawable drawable2) {
        return new AdaptiveIconDrawable(drawable1, drawable2);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return android.graphics.drawable.Icon.createWithAdaptiveBitmap(bitmap);
    }

}
