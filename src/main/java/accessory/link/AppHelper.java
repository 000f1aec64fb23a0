/*
 * Supplies string resource ids for an update flow through the IndexedValues and FotaCallback
 * methods, and adds two methods with real logic. sendSppMessage2 sends a one-byte command over a
 * spatial sensor link, but only when the link state is 2 and no firmware update session or
 * background update is reported. notifyStarted reads a stored status from a local database and,
 * when that status or the saved session state is nonzero, runs a device-management event task and
 * resumes an action. The copy-retry ids are chosen on each call from the tablet check; the other
 * ids are constants.
 */
package accessory.link;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.broadcast.BroadcastSender;
import app.command.message.RawBytesMessage;
import app.devicemanager.DmExecuteStarter;
import app.indexing.IndexedValues;
import app.log.DeviceUtils;
import app.log2.Logger2;
import accessory.dm.DmEventTask;
import app.noise.UhmFwUtil;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.FotaController;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManagerImpl;
import fota.config.FotaCallback;
import fota.selector.ActionSelectors;
import torritix.res.StringIds;

/**
 * Every method returns the same value for every instance. Its other roles, which nothing uses,
 * are in AppHelperUnjoined.
 */
public class AppHelper implements IndexedValues, FotaCallback {
    /**
     * Created lazily by getInstance, always with kind 0.
     */
    public static AppHelper instance;
    public static AppHelper secondaryInstance;
    public static AppHelper tertiaryInstance;
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the cached one.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper(0);
        }
        return instance;
    }

    /**
     * Returns nothing, so whether the command went out shows only in the final log line. The
     * payload is the single command byte, wrapped in a message with id -61.
     */
    public static void sendSppMessage2(SpatialSensorManager spatialSensorManager, byte command) {
        boolean sent = true;
        byte[] payload = {command};
        SpatialSensorManagerImpl spatialSensorManagerImpl = spatialSensorManager.spatialManager;
        SppConnectionManager connectionStatus = spatialSensorManagerImpl.listener;
        Log.w("Attic_SppConnectionManager", "isConnected() : mState=" + connectionStatus.state);
        // Any other state skips the send and logs false; the log line just above records the state
        // checked here.
        if (connectionStatus.state == 2) {
            CoreServiceController coreServiceController = spatialSensorManagerImpl.deviceInfo;
            boolean fotaBusy;
            // A session that is already in progress counts as busy without the reflective check,
            // so reflection runs only when no session is active.
            if (!coreServiceController.fotaSession.isInProgress()) {
                try {
                    // Any failure of this reflective call, a null result included, counts as not
                    // busy, so the message is still sent. The method is looked up on the public
                    // interface: the implementing class is not public, so its own Method could not
                    // be invoked from here.
                    fotaBusy = (Boolean) FotaController.class.getMethod("isBackgroundFota", null).invoke(coreServiceController.fotaSession, null);
                } catch (Throwable th) {
                    Log.w("Attic_CoreService", "isBackgroundFotaReflection() : Exception : " + th.getMessage());
                    fotaBusy = false;
                }
            } else {
                fotaBusy = true;
            }
            // The log below is reached whether or not the link is busy; only the send itself is
            // skipped.
            if (!fotaBusy) {
                spatialSensorManagerImpl.listener.send(new RawBytesMessage((byte) -61, payload).encode());
            } else {
                sent = false;
            }
        } else {
            sent = false;
        }
        // Example: command 5 with link state 2 and no update running is sent and logged as true
        // with the hex of the one-byte payload. A link state of 0 logs false without consulting
        // the update controller.
        DeviceUtils.logDebugOrInfo("Attic_SpatialSensorManagerImpl", "sendSppMessage() : " + sent + " / " + ErrorLogger.formatMessageId((byte) -61) + ", " + ErrorLogger.toHexString(payload));
    }

    @Override
    public int getCautionSettingsTextId() {
        return StringIds.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_EARBUDS;
    }

    @Override
    public int getLowMemoryTitleResId() {
        return StringIds.STR_ACCESSORY_LOW_MEMORY_TITLE;
    }

    @Override
    public int getCopyRetryMessageId() {
        // Picks the tablet or phone string from DeviceUtil.isTablet() at call time; getCopyRetryLaterMessageId and
        // getCopyRetryLaterAccessoryUncoupledMessageId do the same.
        return DeviceUtil.isTablet() ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
    }

    @Override
    public int getCautionAccessoryUncoupledTextId() {
        return StringIds.STR_ACCESSORY_CAUTION_ACCESSORY_UNCOUPLED_EARBUDS;
    }

    @Override
    public int getConnectingMessageId() {
        return StringIds.STR_ACCESSORY_CONNECTING_EARBUDS;
    }

    @Override
    public int getCopyProgressResId() {
        return StringIds.STR_ACCESSORY_COPY_PROGRESS;
    }

    @Override
    public int getConnectionFailedMessageId() {
        return StringIds.STR_ACCESSORY_CONNECTION_FAILED_EARBUDS;
    }

    @Override
    public int getDmConnectionFailedResId() {
        return StringIds.STR_DM_CONNECTION_FAILED;
    }

    @Override
    public int getCopyRetryLaterMessageId() {
        return DeviceUtil.isTablet() ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
    }

    @Override
    public int getCopyFailedMessageId() {
        return StringIds.STR_ACCESSORY_COPY_FAILED_EARBUDS;
    }

    @Override
    public int getCautionMainDescriptionId() {
        return StringIds.STR_ACCESSORY_CAUTION_EARBUDS;
    }

    @Override
    public int getDownloadAndInstallConfirmTitleId() {
        return StringIds.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS;
    }

    @Override
    public int getLowMemoryDownloadResId() {
        return StringIds.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE;
    }

    @Override
    public int getCopyRetryTitleId() {
        return StringIds.STR_ACCESSORY_COPY_RETRY_EARBUDS_TITLE;
    }

    @Override
    public int getCopyAccessoryLowBatteryMessageId() {
        return StringIds.STR_ACCESSORY_LOW_BATTERY_EARBUDS;
    }

    @Override
    public int getRadius() {
        // Returns -1 rather than a string id, as getCautionBackupTextId does.
        return -1;
    }

    @Override
    public int getTitleId() {
        return StringIds.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public int getCautionBackupTextId() {
        return -1;
    }

    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {
        return DeviceUtil.isTablet() ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
    }

    @Override
    public int getAccessoryModifiedTitleId() {
        return StringIds.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public void notifyFinished() {
        Logger2.info("");
    }

    @Override
    public void notifyStarted() {
        Logger2.debug("");
        // Queries row 1 of the fumo table for its status column. The status stays 0 when the
        // database, the cursor or the row is missing, or when the query throws.
        String[] columns = {"status"};
        // Wherever the database was opened, the finally below closes it, after try-with-resources
        // has already closed the cursor.
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        int status = 0;
        if (database == null) {
            Logger2.error("db is null");
        } else {
            // The status is only logged when a cursor was obtained
            boolean cursorMissing = false;
            // A null cursor is allowed here, because try-with-resources skips close for a null
            // resource.
            try (Cursor cursor = database.query(true, "fumo", columns, "rowid=1", null, null, null, null, null)) {
                if (cursor == null) {
                    Logger2.error("cursor is null");
                    cursorMissing = true;
                } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    status = cursor.getInt(0);
                }
            } catch (SQLException e) {
                // On SQLException the status stays 0 and cursorMissing stays false, so 0 is still
                // logged.
                Logger2.error(e.toString());
            } finally {
                DmExecuteStarter.closeDatabase(database);
            }
            if (!cursorMissing) {
                BroadcastSender.logValue(status, "xdbsqlGetFUMOStatus : ");
            }
        }
        // Example: a status of 0 with a saved session state of 1 still starts the task. Both at 0
        // means no work, which is also the result when the database could not be opened and no
        // session was saved.
        if (status != 0 || UhmFwUtil.loadSessionSaveState() != 0) {
            Logger2.debug("Service Start ! - startServiceIfNeeded");
            new DmEventTask(9).run();
            ActionSelectors.resumeExecute(4);
        }
    }
}
