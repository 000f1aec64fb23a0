/*
 * Drives a confirm screen with one button that sends a single download request and then closes the
 * host activity. start sets the shared EnabledState flag to true before the base class's start
 * runs. The click handler clears that flag and disables the button, so later clicks return early.
 * The other overrides fill the host's optional top, extra and bottom content from string ids, and
 * updateMenu wires the click listener.
 */
package app.update.confirm;

import account.profile.BaseSettingsPage;

import androidx.appcompat.widget.AppCompatTextView;

import app.attic.util.AtticUtil;
import app.indexing.IndexedValues;
import app.log2.Logger2;
import app.request.RequestFactory;
import app.sync.EventType;
import app.sync.auth.AuthUtils;
import app.update.screen.ScreenView;
import app.update.ui.EnabledState;
import app.update.ui.Finishable;
import app.util3.AppUtils;

import com.bumptech.glide.d_2;
import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.welveza.ui.notification.manager.NotificationId;

import fota.ConnectionSettings;
import torritix.res.StringIds;

/**
 * Presenter of the download-and-install confirm screen, the download confirm screen of the
 * device types that download and install in one step: its one button starts the download, whose
 * end installs the update. The screen runs it like ConfirmScreenPresenter runs the others.
 */
public final class ConfirmButtonController extends BaseSettingsPage {
    public final DownloadAndInstallConfirmActivity host;
    public final EnabledState state;

    public ConfirmButtonController(DownloadAndInstallConfirmActivity host, EnabledState state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public void start() {
        // The flag is set back to true before the base start runs, so a restarted screen accepts
        // one click again.
        refreshState();
        super.start();
    }

    @Override
    public void refreshState() {
        state.enabled = true;
    }

    /**
     * Only the first click passes; it starts or resumes the download and closes the screen.
     */
    public void onDownloadClicked() {
        // Repeat clicks are stopped by the shared flag, not by the button's enabled state; a
        // second click returns here and sends nothing.
        if (!state.enabled) {
            Logger2.debug("already clicked and disabled buttons, not allowed duplication");
            return;
        }
        state.enabled = false;
        host.bottomContent.button.setEnabled(false);
        BaseSettingsPage.sendLogEvent("701", "7004");
        BaseSettingsPage.cancelNotification(NotificationId.XDM_NOTIFICATION_ID_PRIMARY);
        // A status of exactly 200 takes the resume path; every other value sends the connect event
        // with a null argument.
        if (ConnectionSettings.getFumoStatus() == 200) {
            AtticUtil.resumeDownload();
        } else {
            AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
        }
        // The host finishes on both paths.
        host.finish();
    }

    @Override
    public void initViews() {
        if (host.extraContent != null) {
            // The title comes from the current payload's id; the secondary view is then hidden
            // with 8, which is View.GONE.
            host.extraContent.setText2(d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getDownloadAndInstallConfirmTitleId()));
            ((AppCompatTextView) host.extraContent.secondary).setVisibility(8);
        }
    }

    @Override
    public void bindListeners() {
        if (host.topContent != null) {
            host.topContent.setVersionAndSize(state.getUpdateVersionText(), state.getUpdateSizeText());
            host.topContent.setUrl(ConnectionSettings.getSupplementaryLink());
            host.topContent.cautionText.setText(d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getCautionMainDescriptionId()));
        }
    }

    @Override
    public void loadData() {
        if (host.bottomContent != null) {
            host.bottomContent.button.setText(d_2.f.getString(StringIds.STR_BTN_DOWNLOAD));
        }
    }

    @Override
    public void updateMenu() {
        // Unlike loadData, this does not check bottomContent for null.
        host.bottomContent.button.setOnClickListener(view -> onDownloadClicked());
    }

    @Override
    public AppUtils getListItem() {
        return state;
    }

    @Override
    public ScreenView getPresenter() {
        // The host must implement Finishable, or this cast throws ClassCastException.
        return (Finishable) host;
    }
}
