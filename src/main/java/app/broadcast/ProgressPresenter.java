/*
 * Drives a download-progress screen whose host is cast to XUIProgressActivity, so any other host
 * class fails with ClassCastException. updateMenu registers a fresh ProgressListener on the
 * ProgressState and refreshState removes it again, so the two calls are meant to come in pairs.
 * loadData clears the bottom progress views and resets an out-of-range progress. bindListeners and
 * initViews fill the top and extra views from the state's texts.
 */
package app.broadcast;

import account.profile.BaseSettingsPage;

import androidx.appcompat.widget.AppCompatTextView;

import app.download.BrowserLauncher;

import app.host.ActivityHost;

import app.log2.Logger2;

import app.progress.ProgressListener;

import app.util3.AppUtils;

import com.welveza.ui.progress.XUIProgressActivity;

import fota.ConnectionSettings;

import ui.content.ProgressStubHolder;

public final class ProgressPresenter extends BaseSettingsPage {
    /**
     * Null until updateMenu runs, and null again after refreshState.
     */
    public ProgressListener listener = null;
    public final ProgressState progressState;
    public final ProgressActivityHost host;

    public ProgressPresenter(ProgressActivityHost host, ProgressState progressState) {
        this.host = host;
        this.progressState = progressState;
    }

    @Override
    public final void refreshState() {
        Logger2.debug("");
        ProgressState progressState = this.progressState;
        ProgressListener progressListener = this.listener;
        // Removal runs under the state's monitor; if no listener is set, getClass on null throws
        // and the catch block only logs it.
        synchronized (progressState) {
            try {
                if (progressState.listeners.remove(progressListener)) {
                    Logger2.debug(
                            "listener is removed: " + progressListener.getClass().getSimpleName());
                } else {
                    Logger2.debug(
                            "listener does not exist: " + progressListener.getClass().getSimpleName());
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
        }
        // Cleared even when removal failed, so a repeat call finds nothing to remove.
        this.listener = null;
    }

    @Override
    public final AppUtils getListItem() {
        return progressState;
    }

    @Override
    public final ActivityHost getPresenter() {
        return host;
    }

    @Override
    public final void loadData() {
        // The child views are touched only when the bottom holder exists.
        ProgressStubHolder progressStubHolder = ((XUIProgressActivity) host).bottomContent;
        if (progressStubHolder != null) {
            progressStubHolder.progressBar.setProgress(0);
            ((XUIProgressActivity) host).bottomContent.timeLeftText.setText("");
            ((XUIProgressActivity) host).bottomContent.percentText.setText("");
        }
        ProgressState progressState = this.progressState;
        int i = progressState.progress;
        // Only 0 to 99 are kept: a finished 100 or a negative value restarts at 0 with elapsed
        // time cleared, while 57 stays as it is.
        if (i >= 100 || i < 0) {
            progressState.progress = 0;
            progressState.elapsedTime = 0L;
        }
    }

    @Override
    public final void updateMenu() {
        // Each call adds a new listener; a second call without refreshState leaves the first one
        // registered but no longer referenced here.
        ProgressListener progressListener = new ProgressListener(host);
        this.listener = progressListener;
        this.progressState.addListener(progressListener);
    }

    @Override
    public final void bindListeners() {
        if (((XUIProgressActivity) host).topContent != null) {
            BrowserLauncher browserLauncher = ((XUIProgressActivity) host).topContent;
            AppUtils progressState = this.progressState;
            browserLauncher.setVersionAndSize(
                    progressState.getUpdateVersionText(), progressState.getUpdateSizeText());
            ((XUIProgressActivity) host)
                    .topContent.setUrl(ConnectionSettings.getSupplementaryLink());
        }
    }

    @Override
    public final void initViews() {
        if (((XUIProgressActivity) host).extraContent != null) {
            ((XUIProgressActivity) host)
                    .extraContent.setText2(progressState.getStatusText());
            ((AppCompatTextView) ((XUIProgressActivity) host).extraContent.secondary)
                    .setVisibility(8);
        }
    }
}
