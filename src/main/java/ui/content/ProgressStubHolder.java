/*
 * Wraps the bottom progress layout and exposes its horizontal bar and two text views, for the time
 * left and the percentage.
 */
package ui.content;

import android.app.Activity;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import app.util3.AppUtils;
import torritix.res.LayoutIds;
import torritix.res.ViewIds;

public final class ProgressStubHolder extends AppUtils {
    public final SeslProgressBar progressBar;
    public final AppCompatTextView timeLeftText;
    public final AppCompatTextView percentText;

    public ProgressStubHolder(Activity activity, ViewStub viewStub) {
        super(viewStub, LayoutIds.bottom_content_progress);
        this.progressBar = (SeslProgressBar) activity.findViewById(ViewIds.progressbar_bottom_content_horizontal_progress);
        this.timeLeftText = (AppCompatTextView) activity.findViewById(ViewIds.textview_bottom_content_progress_time_left);
        this.percentText = (AppCompatTextView) activity.findViewById(ViewIds.textview_bottom_content_progress_percent);
        // A maximum of 100 makes the bar's value a percentage, so setProgress(42) fills 42% of it.
        this.progressBar.setMax(100);
    }
}
