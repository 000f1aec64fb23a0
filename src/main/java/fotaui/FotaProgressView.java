package fotaui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The copy screen's progress bar (FotaProgressHolder.progressView): the percent of the firmware
 * copied to the earbuds.
 */
public class FotaProgressView extends ProgressBar {

    public FotaProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public static void setCopyProgress(FotaProgressView view, int percent) {
        view.setProgress(percent);
    }
}
