/*
 * Turns a UI event of the update client into what the user sees. Progress and confirmation events
 * open their screen as a new task from the application context. Other events are mapped to a
 * string resource and shown with ToastHelper kind 1. Every event is logged first.
 */
package notice;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;
import com.welveza.ui.progress.XUIProgressActivity;

import app.dialog.DmErrorType;
import app.log2.Logger2;
import app.request.RequestFactory;
import app.sync.DlUiEvent;
import app.sync.DmUiEvent;
import fota.ConnectionSettings;
import torritix.res.StringIds;

/**
 * Shows a DM, download or error event in the foreground client: the screen that belongs to the
 * event, or the error's message.
 */
public final class IndicatorHelper {
    private IndicatorHelper() {
    }

    /**
     * For example, DL_MEMORY_FULL has no screen, so messageOf gives the phone low-memory text and
     * it is shown as a toast.
     */
    public static void show(Enum event) {
        Logger2.debug("show " + event);
        Class screen = null;
        if (event == DmUiEvent.XUI_DM_NO_UPDATABLE_VERSION) {
            // Where the client shows the last update (RequestFactory's rule) and one was made, its screen says none is newer
            screen = RequestFactory.current.isAllowed() && ConnectionSettings.getLastUpdateRecord().date != 0 ? XUILastUpdateActivity.class : XUINoUpdatableVersionActivity.class;
        } else if (event == DlUiEvent.XUI_DL_UPDATE_CONFIRM) {
            screen = XUIInstallConfirmActivity.class;
        } else if (event == DlUiEvent.XUI_DL_DOWNLOAD_IN_PROGRESS || event == DlUiEvent.XUI_DL_COPY_IN_PROGRESS) {
            screen = XUIProgressActivity.class;
        } else if (event == DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM) {
            screen = XUIDownloadConfirmActivity.class;
        }
        if (screen != null) {
            Intent intent = new Intent(Application.instance, screen);
            // This flag is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.instance.startActivity(intent);
            // Returning here means an event that has a screen never also shows a toast.
            return;
        }
        int textId = messageOf(event);
        // A result of 0 means the event has no message, so nothing beyond the log line appears.
        if (textId != 0) {
            ToastHelper.show(1, Application.instance.getString(textId));
        }
    }

    private static int messageOf(Enum event) {
        if (event == DmUiEvent.XUI_DM_CHECKING_FOR_UPDATE) {
            return StringIds.STR_DM_CHECKING_UPDATE;
        }
        // Apart from the checking event, only error types have messages; any other event gets 0.
        if (!(event instanceof DmErrorType)) {
            return 0;
        }
        switch ((DmErrorType) event) {
            case DM_ACCESSORY_CONNECTION_FAILED:
                return StringIds.STR_ACCESSORY_CONNECTION_FAILED_EARBUDS;
            // Both retry kinds share one title text.
            case DM_ACCESSORY_COPY_RETRY_LATER:
            case DM_ACCESSORY_COPY_RETRY_CONFIRM:
                return StringIds.STR_ACCESSORY_COPY_RETRY_EARBUDS_TITLE;
            case DM_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED:
                return StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
            case DM_ACCESSORY_COPY_FAILED:
                return StringIds.STR_ACCESSORY_COPY_FAILED_EARBUDS;
            // The three watch low-memory errors and DL_MEMORY_FULL all show the same phone
            // low-memory text.
            case DM_ACCESSORY_LOW_MEMORY_DOWNLOAD_WATCH:
            case DM_ACCESSORY_LOW_MEMORY_COPY_WATCH:
            case DM_ACCESSORY_LOW_MEMORY_INSTALL_WATCH:
            case DL_MEMORY_FULL:
                return StringIds.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE;
            case DM_ACCESSORY_LOW_BATTERY_WATCH:
                return StringIds.STR_ACCESSORY_LOW_BATTERY_EARBUDS;
            case DM_SERVER_PARTIALLY_OPEN:
                return StringIds.STR_ACCESSORY_SERVER_PARTIALLY_OPEN;
            case DM_ROAMING_WIFI_DISCONNECTED:
                return StringIds.STR_ROAMING_WIFI_DISCONNECTED;
            case DM_CONNECTION_FAILED:
                return StringIds.STR_DM_CONNECTION_FAILED;
            case DL_DOWNLOAD_RETRY_CONFIRM:
                return StringIds.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM;
            case DL_DOWNLOAD_FAILED_WIFI_DISCONNECTED:
                return StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_WIFI_DISCONNECTED;
            case DL_DOWNLOAD_FAILED_NETWORK_DISCONNECTED:
                return StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE;
            case DL_CONNECTION_FAILED:
                return StringIds.STR_ACCESSORY_DOWNLOAD_FAILED;
            // Any other error type falls back to the general try-later failure text.
            default:
                return StringIds.STR_ACCESSORY_UPDATE_FAILED_TRY_LATER;
        }
    }
}
