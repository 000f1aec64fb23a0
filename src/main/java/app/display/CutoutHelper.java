package app.display;

import android.view.WindowManager;

/** Keeps a window's content out of the display cutout, so the cutout area shows its background colour. */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    }
}
