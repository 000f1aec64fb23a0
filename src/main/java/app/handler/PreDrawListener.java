package app.handler;

import android.view.ViewTreeObserver;

import F2.e_2;

import java.lang.ref.WeakReference;

/**
 * Checks a target view's size before each draw, until it is known (F2.e_2). The view does not
 * keep the size determiner alive.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference<e_2> sizer;

    public PreDrawListener(e_2 sizer) {
        this.sizer = new WeakReference<>(sizer);
    }

    @Override
    public boolean onPreDraw() {
        e_2 determiner = sizer.get();
        if (determiner != null) {
            determiner.checkCurrentDimens();
        }
        return true;
    }
}
