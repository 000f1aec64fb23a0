// Stand-in for the device UI library's spinning date picker column
// (androidx.picker.widget.SeslSpinningDatePickerSpinner), which the real androidx does not hold:
// a plain layout that holds the column's views.
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SeslSpinningDatePickerSpinner extends LinearLayout {
    public SeslSpinningDatePickerSpinner(Context context) {
        super(context);
    }

    public SeslSpinningDatePickerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
