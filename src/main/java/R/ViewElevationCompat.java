package R;

import androidx.core.view.ViewCompat;

/**
 * The core library's ViewCompat under another of the names the code calls it by (elevation and
 * z of views).
 */
public class ViewElevationCompat extends ViewCompat {

    protected ViewElevationCompat() {
    }
}
