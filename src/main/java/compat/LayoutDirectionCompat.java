package compat;

import android.view.View;

/**
 * A view's resolved layout direction (View.LAYOUT_DIRECTION_LTR 0 or RTL 1).
 */
public final class LayoutDirectionCompat {
    private LayoutDirectionCompat() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
