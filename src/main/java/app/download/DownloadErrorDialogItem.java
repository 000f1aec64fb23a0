/*
 * Builds the title, message and buttons of download-failure dialogs and passes them to
 * BrowserLauncher. The constructors cover a network failure, a failure at a given stage, and a
 * plain title and message; a fourth takes everything explicitly. Buttons come from
 * CancelDownloadAction and DownloadErrorAction, so their types decide what a tap does. The type
 * field set here also controls resetDrawingPercentage. It clears the percentage-drawing flag only
 * for types 1 and 3.
 */
package app.download;

import app.dialog.DialogButton;

import app.log2.Logger2;
import app.attic.util.AtticUtil;
import app.fota.FotaUtils;
import app.solver.StringUtils;
import app.request.RequestFactory;
import app.indexing.IndexedValues;
import app.messages.NetworkMessages;
import app.block.BlockingState;
import fota.selector.ActionSelectors;
import torritix.res.StringIds;

public class DownloadErrorDialogItem extends BrowserLauncher {
    public final int type;

    public DownloadErrorDialogItem() {
        // Each argument runs the network-blocking check on its own. On NETWORK_DISCONNECTED the
        // dialog shows the disconnected message, has no positive button and uses an OK button that
        // does nothing. Otherwise it shows the Wi-Fi-disconnected message, a no-op OK button (type
        // 0) and a button that opens Wi-Fi settings. Type 1 makes resetDrawingPercentage clear the
        // flag.
        super(BrowserLauncher.getString(StringIds.STR_ACCESSORY_DOWNLOAD_COULDNT_COMPLETE_DOWNLOAD_TITLE), ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType()) == BlockingState.NETWORK_DISCONNECTED ? BrowserLauncher.getString(NetworkMessages.instance.getDisconnectedMessageId()) : FotaUtils.getLocalizedString(StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_WIFI_DISCONNECTED), null, ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType()) == BlockingState.NETWORK_DISCONNECTED ? null : new CancelDownloadAction(BrowserLauncher.getString(StringIds.STR_BTN_OK), 0), ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType()) == BlockingState.NETWORK_DISCONNECTED ? new DownloadErrorAction() : new DownloadErrorAction(-1, 1, FotaUtils.getLocalizedString(StringIds.STR_BTN_WIFI_SETTINGS)));
        this.type = 1;
    }

    public DownloadErrorDialogItem(int stage) {
        // Titles and messages come from RequestFactory.current.payload, which must be an
        // IndexedValues or the cast throws. For the title, ordinal 1 or 2 gives the
        // copy-or-install title, 3 gives the final-stage title, and anything else asks for string
        // -1. For the message, ordinal 1 means copy, 2 means install, 3 means final stage, and
        // others mean download. The buttons test the raw stage: 4 adds a no-op cancel button and a
        // continue button that retries, while any other stage gets a single OK button.
        super((StringUtils.ordinal(stage) == 1 || StringUtils.ordinal(stage) == 2) ? BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getCopyOrInstallFailedTitleId()) : StringUtils.ordinal(stage) != 3 ? BrowserLauncher.getString(-1) : BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getFinalStageFailedTitleId()), StringUtils.ordinal(stage) == 1 ? BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getCopyFailedMessageId()) : StringUtils.ordinal(stage) == 2 ? BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getInstallFailedMessageId()) : StringUtils.ordinal(stage) == 3 ? BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getFinalStageFailedMessageId()) : BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getDownloadFailedMessageId()), null, stage == 4 ? new CancelDownloadAction() : null, stage == 4 ? new DownloadErrorAction(-1, 0, BrowserLauncher.getString(StringIds.STR_BTN_CONTINUE)) : new DownloadErrorAction());
        this.type = 0;
    }

    public DownloadErrorDialogItem(String str, String str2) {
        // Only an OK button of type 4 is added, so tapping it does nothing. Type 4 also leaves the
        // drawing flag alone on reset.
        super(str, str2, null, null, new DownloadErrorAction());
        this.type = 4;
    }

    public DownloadErrorDialogItem(String str, String str2, WifiSettingsAction wifiSettingsAction, DialogButton positiveButton, DialogButton negativeButton, int type) {
        super(str, str2, wifiSettingsAction, positiveButton, negativeButton);
        this.type = type;
    }

    @Override // app.download.BrowserLauncher
    public void resetDrawingPercentage() {
        switch (type) {
            case 1:
                Logger2.debug("set to m_bDrawingPercentageStates: false");
                // The field is set directly and then passed to updateDrawingPercentage(false), so
                // both views of the state agree.
                AtticUtil.drawingPercentageStates = false;
                AtticUtil.updateDrawingPercentage(false);
                return;
            case 3:
                Logger2.debug("set to m_bDrawingPercentageStates: false");
                AtticUtil.drawingPercentageStates = false;
                AtticUtil.updateDrawingPercentage(false);
                return;
            default:
                return;
        }
    }
}
