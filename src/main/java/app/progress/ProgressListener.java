/*
 * Carries each ProgressState change to the progress screen. The values are read on the calling
 * thread, then a UI-thread task updates the header text and the bar, percent and time left.
 */
package app.progress;

import com.welveza.ui.progress.XUIProgressActivity;

import java.util.concurrent.TimeUnit;

import app.broadcast.ProgressActivityHost;
import app.broadcast.ProgressState;

import com.bumptech.glide.d_2;

import torritix.res.StringIds;

import ui.content.ProgressStubHolder;

/**
 * Shows each change of the progress on the progress screen: bar, percent, time left, and the
 * header line when the type changes.
 */
public final class ProgressListener implements ProgressState.Listener {
    public final ProgressActivityHost host;

    public ProgressListener(ProgressActivityHost host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(ProgressState state) {
        // These are read here so the posted task shows this change's values.
        int percent = state.progress;
        long timeLeft = state.getTimeLeft();
        String title = state.getStatusText();
        host.runOnUiThread(() -> {
            XUIProgressActivity activity = (XUIProgressActivity) host;
            if (activity.extraContent != null) {
                activity.extraContent.setText2(title);
            }
            ProgressStubHolder bottom = activity.bottomContent;
            if (bottom != null) {
                bottom.progressBar.setProgress(percent);
                bottom.percentText.setText(percent + "%");
                // A negative time left blanks the text. Otherwise milliseconds become whole
                // minutes plus one, so 90000 ms shows 2 and 30000 ms shows 1, never 0.
                bottom.timeLeftText.setText(timeLeft < 0 ? "" : String.format(d_2.f.getString(StringIds.STR_ACCESSORY_PROGRESS_TIME_LEFT), TimeUnit.MILLISECONDS.toMinutes(timeLeft) + 1));
            }
        });
    }
}
