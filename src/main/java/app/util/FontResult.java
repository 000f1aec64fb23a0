/*
 * Pairs a loaded typeface with code 0, or carries only a status code with a null typeface.
 */
package app.util;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }
}
