/*
 * Picks a view-bounds implementation once, in the static initializer, from the API level:
 * ConnectionKey on 29 and above, ParcelCreator below. setLeftTopRightBottom forwards to that
 * choice.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final CharArrays TRANSLATION_ALPHA_PROPERTY;
    public static ParcelCreator impl;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ConnectionKey();
        } else {
            impl = new ParcelCreator();
        }
        TRANSLATION_ALPHA_PROPERTY = new CharArrays(Float.class, "translationAlpha", 5);
        new CharArrays(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        impl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }
}
