/*
 * Turns a dialog button click into a download cancel when its type is 1. That path dismisses the
 * retry-confirm notification, sends a user-cancel event, puts the update state back to 0 and
 * clears the stored download. Type 0 and every other type, including the 2 set by the no-argument
 * constructor, return without doing anything.
 */
package app.download;

import com.samsung.accessory.hearablemgr.Application;
import com.welveza.ui.notification.manager.IndicatorType;

import app.dialog.DialogButton;

import app.notification.NotificationUtils;
import app.sync.auth.AuthUtils;
import app.sync.EventType;
import fota.state.FotaState;
import fota.ConnectionSettings;
import torritix.res.StringIds;

public final class CancelDownloadAction extends DialogButton {
    /**
     * Chosen once at construction; onClick switches on it.
     */
    public final int type;

    public CancelDownloadAction(String label, int type) {
        super(label);
        this.type = type;
    }

    private final void onCancelEnd() {
    }

    private final void onCancelStart() {
    }

    /**
     * Labels the button with the localized cancel string and sets type 2, so a click on this
     * button reaches the default branch and does nothing.
     */
    public CancelDownloadAction() {
        super(Application.instance.getString(StringIds.STR_BTN_CANCEL));
        this.type = 2;
        FotaState state = FotaState.INSTANCE;
    }

    @Override
    public final void onClick() {
        switch (type) {
            case 0:
                break;
            case 1:
                {
                    IndicatorType indicator = IndicatorType.XUI_INDICATOR_DOWNLOAD_RETRY_CONFIRM;
                    // The notification is cancelled before the cancel event is sent, so the retry
                    // prompt is gone whatever the event handler does next.
                    NotificationUtils.INSTANCE.getClass();
                    NotificationUtils.cancelNotification(indicator);
                    AuthUtils.sendDmMessage(EventType.XEVENT_DL_USER_CANCEL_DOWNLOAD, null);
                    FotaState.INSTANCE.setState(0);
                    ConnectionSettings.clearDownload();
                    break;
                }
            default:
                return;
        }
    }
}
