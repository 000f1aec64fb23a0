/*
 * Runs one of four follow-ups when a button on a download-error dialog is pressed, picked by its
 * type. Type 0 retries, but only while the accessory is coupled. Type 1 opens Wi-Fi settings. Type
 * 2 opens a storage screen and falls back to the platform internal-storage settings. Type 3
 * restarts the download. The no-argument constructor builds a plain OK button of type 4, which
 * does nothing on click.
 */
package app.download;

import com.samsung.accessory.hearablemgr.Application;

import com.welveza.ui.notification.manager.IndicatorType;

import app.dialog.DialogButton;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.notification.NotificationUtils;
import app.fota2.FotaMainManager;
import app.log2.Logger2;
import app.sync.auth.AuthUtils;
import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.EventType;
import app.fota.FotaUtils;
import app.attic.util.AtticUtil;
import fota.ConnectionSettings;
import fota.state.FotaState;
import torritix.res.StringIds;

public final class DownloadErrorAction extends DialogButton {
    public final int type;

    /**
     * The id goes to the base button together with the label; only the type affects onClick.
     */
    public DownloadErrorAction(int id, int type, String label) {
        super(label, id);
        this.type = type;
    }

    private final void dismiss() {
    }

    public DownloadErrorAction() {
        super(Application.instance.getString(StringIds.STR_BTN_OK), -1);
        this.type = 4;
        FotaState state = FotaState.INSTANCE;
    }

    @Override
    public final void onClick() {
        switch (type) {
            case 0:
                {
                    (FotaMainManager.getInstance()).getClass();
                    // When the accessory is uncoupled, no connection check is started. Instead two
                    // UI messages go out: one for the download-start confirmation and one
                    // reporting the uncoupled-accessory failure.
                    if (!FotaMainManager.isCoupled()) {
                        Logger2.error("cannot retry copy because uncoupled");
                        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                        AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_FAILED_ACCESSORY_UNCOUPLED, null);
                    } else {
                        FotaUtils.startConnectionCheck();
                    }
                    return;
                }
            case 1:
                {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.setFlags(335544320);
                    FotaState state = FotaState.INSTANCE;
                    Application.instance.startActivity(intent);
                    return;
                }
            case 2:
                // The first storage intent may have no handler on a device. The
                // ActivityNotFoundException raised then switches to the platform internal-storage
                // settings screen, which uses the same flags.
                try {
                    Intent intent = new Intent("com.samsung.android.sm.ACTION_STORAGE");
                    intent.setFlags(268468224);
                    FotaState state = FotaState.INSTANCE;
                    Application.instance.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                    intent.setFlags(268468224);
                    FotaState state = FotaState.INSTANCE;
                    Application.instance.startActivity(intent);
                }
                return;
            case 3:
                {
                    IndicatorType indicator = IndicatorType.XUI_INDICATOR_DOWNLOAD_RETRY_CONFIRM;
                    NotificationUtils.INSTANCE.getClass();
                    NotificationUtils.cancelNotification(indicator);
                    // The retry notification is cleared and the state reset before choosing
                    // between resume and reconnect. Both branches therefore start from state 0.
                    FotaState.INSTANCE.setState(0);
                    // A stored response code of exactly 200 resumes the existing download. Any
                    // other code, including one never set, sends a connect event to start over.
                    if (ConnectionSettings.getResponseCode() == 200) {
                        AtticUtil.resumeDownload();
                    } else {
                        AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
