// Stand-in for the device UI library's number picker (androidx.picker.widget.SeslNumberPicker),
// which the real androidx does not hold: the platform NumberPicker it stands for.
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class SeslNumberPicker extends NumberPicker {
    public SeslNumberPicker(Context context) {
        super(context);
    }

    public SeslNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
