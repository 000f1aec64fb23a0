package R;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The core library's ViewCompat under another of the names the code calls it by.
 */
public class ViewAccessibilityCompat extends ViewCompat {

    protected ViewAccessibilityCompat() {
    }

    public static boolean fitsSystemWindows(View view) {
        return getFitsSystemWindows(view);
    }
}
