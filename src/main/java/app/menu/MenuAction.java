/*
 * Sets up a device-management execution according to an integer mode. Before execution it picks a
 * connection mode and sdkLevel. Mode 3 also reports 1 to the background callback, posts a
 * checking-for-update UI message on prepare, and refuses to start while a download or sync is
 * active. Mode 0 routes resume checks to ActionSelectors.resumeExecute(2), and every other mode
 * uses the parent's checks.
 */
package app.menu;

import app.block.BlockingState;
import app.devicemanager.DmExecuteStarter;
import app.dm.session.DmCommandHandler;
import app.log2.Logger2;
import account.profile.BaseSettingsPage;
import app.noise.UhmFwUtil;
import app.sync.DmUiEvent;
import app.sync.auth.AuthUtils;
import notice.ToastHelper;
import fota.ConnectionSettings;
import fota.selector.ActionSelectors;
import torritix.res.StringIds;

import com.bumptech.glide.d_2;

public final class MenuAction extends DmExecuteStarter {

    public final int mode;

    public MenuAction(int mode) {
        this.mode = mode;
    }

    private final void reset() {
    }

    @Override
    public final void beforeExecute() {
        int i = this.mode;
        // Mode 0 uses connection mode 1 when BaseSettingsPage.isWifiConnected returns true and 2
        // otherwise.
        if (i == 0) {
            ConnectionSettings.setConnectionMode(BaseSettingsPage.isWifiConnected(d_2.f) ? 1 : 2);
            sdkLevel = 1;
        } else if (i == 1) {
            // An existing connection mode of 1 is kept, and any other value becomes 2.
            if (ConnectionSettings.getConnectionMode() != 1) {
                ConnectionSettings.setConnectionMode(2);
            }
            sdkLevel = 2;
        } else if (i == 2) {
        } else {
            // Mode 3 and any mode outside 0 to 2 land here. Mode 2 changes neither setting.
            ConnectionSettings.setConnectionMode(1);
            sdkLevel = 1;
        }
    }

    @Override
    public void handleBackgroundMode(BlockingState execCallback) {
        int i = this.mode;
        if (i == 3) {
            execCallback.handle(1);
        } else {
            super.handleBackgroundMode(execCallback);
        }
    }

    @Override
    public void onPrepare() {
        if (this.mode == 3) {
            AuthUtils.sendUiMessage(DmUiEvent.XUI_DM_CHECKING_FOR_UPDATE, null);
        }
    }

    @Override
    public boolean canStartSession() {
        int i = this.mode;
        if (i == 3) {
            // A nonzero download state or sync mode blocks the start. The toast shows two strings
            // joined by %n, so they appear on separate lines.
            if (UhmFwUtil.checkDownloadState() != 0 || DmCommandHandler.getSyncMode() != 0) {
                Logger2.d("pull is not available, so show toast");
                ToastHelper.show(0, String.format("%s%n%s", d_2.f.getString(StringIds.STR_DM_CONNECTING_SERVER), d_2.f.getString(StringIds.STR_COMMON_PLEASE_WAIT)));
                return false;
            }
            Logger2.d("pull is available");
            return true;
        }
        return super.canStartSession();
    }

    @Override
    public boolean canResume() {
        if (this.mode != 0) {
            return super.canResume();
        }
        return ActionSelectors.resumeExecute(2);
    }
}
