/*
 * Static helpers that tint a drawable through the core library's DrawableCompat, setting a single
 * tint color, a color state list, or the blending mode used to apply the tint.
 */
package app.icon;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tinting of drawables, through the core library's DrawableCompat.
 */
public final class DrawableTintCompat {
    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * helpers.
     */
    private DrawableTintCompat() {
    }

    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
