package R;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The core library's ViewCompat under another of the names the code calls it by: whether a view
 * is attached to a window.
 */
public class ViewAttachmentHelper extends ViewCompat {

    protected ViewAttachmentHelper() {
    }

    public static boolean isAttached(View view) {
        return isAttachedToWindow(view);
    }
}
