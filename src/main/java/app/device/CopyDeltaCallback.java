/*
 * Handles the result of copying a delta package for a DmCommandHandler. On failure it maps the
 * error by enum ordinal. Ordinal 4 becomes ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED, ordinal 7
 * leads to handling chosen by StringUtils.getLowMemoryLevel(2), and every other ordinal becomes
 * ERROR_FILE_TRANSFER; both rewritten codes go to handleErrorState. On success it clears
 * copy-percentage drawing, resets the mode, deletes the update file, sets fumo status 251, resets
 * the shared progress state and asks the UI to confirm the update.
 */
package app.device;

import app.attic.util.AtticUtil;
import app.broadcast.ProgressHolder;
import app.dm.session.DmCommandHandler;
import app.fota.FotaUtils;
import app.log2.Logger2;
import app.noise.UhmFwUtil;
import app.solver.StringUtils;
import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.auth.AuthUtils;
import fota.ConnectionSettings;
import fota.FotaManager;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;

public final class CopyDeltaCallback extends FotaUtils {
    public final DmCommandHandler delegate;

    public CopyDeltaCallback(DmCommandHandler dmAccount) {
        this.delegate = dmAccount;
    }

    @Override
    public final void handleRequest(ErrorCode errorCode) {
        Logger2.error("copyDelta failed");
        Logger2.error("error: " + errorCode);
        // The branches use enum position rather than named constants, so reordering ErrorCode
        // changes the path each error takes. For example, ordinal 0 falls through to the generic
        // ERROR_FILE_TRANSFER.
        int ordinal = errorCode.ordinal();
        DmCommandHandler account = this.delegate;
        if (ordinal == 4) {
            ErrorCode error = ErrorCode.ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED;
            account.getClass();
            com.bumptech.glide.c.handleErrorState(error);
            return;
        }
        if (ordinal != 7) {
            errorCode = ErrorCode.ERROR_FILE_TRANSFER;
            account.getClass();
            com.bumptech.glide.c.handleErrorState(errorCode);
            return;
        }
        // the accessory reported low memory
        Logger2.debug("");
        int lowMemoryLevel = StringUtils.getLowMemoryLevel(2);
        // Levels 0 and 1 do the same cleanup and polling and differ only in the UI event. Level 2
        // sends its event but keeps the update file and starts no polling. Any other level returns
        // with nothing done.
        if (lowMemoryLevel == 0) {
            FotaManager.deleteUpdateFile();
            UhmFwUtil.setUpdateResult("471");
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_DOWNLOAD_WATCH, null);
            FotaUtils.startPollingTask();
            return;
        }
        if (lowMemoryLevel != 1) {
            if (lowMemoryLevel != 2) {
                return;
            }
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_INSTALL_WATCH, null);
        } else {
            FotaManager.deleteUpdateFile();
            UhmFwUtil.setUpdateResult("471");
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_COPY_WATCH, null);
            FotaUtils.startPollingTask();
        }
    }

    @Override
    public final void sendRequest(FotaConfigurator fotaConfigurator) {
        Logger2.debug("copyDelta succeeded");
        this.delegate.getClass();
        AtticUtil.setDrawingCopyPercentageStates(false);
        ConnectionSettings.resetMode(0);
        // The update file is deleted before status 251 is stored and the confirm message is sent.
        FotaManager.deleteUpdateFile();
        ConnectionSettings.setFumoStatus(251);
        ProgressHolder.state.reset();
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
    }
}
