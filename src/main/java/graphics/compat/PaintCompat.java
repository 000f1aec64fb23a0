/*
 * Passes the glyph check straight to Paint.hasGlyph.
 */
package graphics.compat;

import android.graphics.Paint;

public abstract class PaintCompat {
    public static boolean hasGlyph(Paint paint, String glyph) {
        return paint.hasGlyph(glyph);
    }
}
