/*
 * FrameLayout subclass with only a context constructor that holds the fullscreen view.
 */
package app.galteto.ui2;

import android.content.Context;
import android.widget.FrameLayout;

public final class FullscreenContainer extends FrameLayout {
    public FullscreenContainer(Context context) {
        super(context);
    }
}
