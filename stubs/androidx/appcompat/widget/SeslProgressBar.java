// Stand-in for the device UI library's progress bar (androidx.appcompat.widget.SeslProgressBar),
// which the real androidx does not hold: the platform ProgressBar it extends.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SeslProgressBar extends ProgressBar {
    public SeslProgressBar(Context context) {
        super(context);
    }

    public SeslProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
