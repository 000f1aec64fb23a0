package accessory.link;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;

import app.accessory.auth.ErrorLogger;
import app.broadcast.BroadcastSender;
import app.command.message.RawBytesMessage;
import app.component.ComponentListener;
import app.constant.ConstantHolder;
import app.device.DeviceType;
import app.devicemanager.DmExecuteStarter;
import app.graphics.BitmapCallback;
import app.indexing.IndexedValues;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.menu.ServiceLauncher;
import app.noise.UhmFwUtil;
import app.di.ScopedBinding;
import com.welveza.ui.notification.manager.NotificationId;
import app.notification.NotificationInfo;
import app.text.TextProvider;
import app.util.ByteArrays;
import app.util.Preconditions;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManagerImpl;
import fota.config.FotaCallback;
import fota.selector.ActionSelectors;
import torritix.res.StringIds;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

/**
 * Only D() depends on kind; every other method returns the same value for every instance.
 */
public class AppHelper implements IndexedValues, ComponentListener, NotificationInfo, ScopedBinding, com.bumptech.glide.manager.f_2, com.google.gson.internal.m_2, FotaCallback, TextProvider {
    public static AppHelper instance;
    public static AppHelper secondaryInstance;
    public static AppHelper tertiaryInstance;
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Binary search over newline-separated entries in {@code labels} for the entry equal to the
     * domain labels starting at {@code labelIndex}, joined by dots.
     */
    public static final String binarySearchDomain(byte[] labels, byte[][] domainLabels, int labelIndex) {
        byte[] labelBytes = PublicSuffixDatabase.e;
        int high = labels.length;
        int low = 0;
        // Entries in labels must be sorted by unsigned bytes, and each must end with a newline
        // byte (10), the last one included; an empty array returns null.
        while (low < high) {
            // The midpoint can land inside an entry, so step back to the previous newline, or to
            // -1 for the first entry.
            int mid = (low + high) / 2;
            while (mid > -1 && labels[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            // offset starts at 1, so every entry is assumed to be at least one byte long.
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (labels[end] == 10) {
                    break;
                }
                offset++;
            }
            // length counts the entry's bytes without its newline.
            int length = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int matched = 0;
            int compareResult;
            while (true) {
                int domainByte;
                // Between labels a dot (46) is compared, so labels {"co", "uk"} read as "co.uk".
                if (expectDot) {
                    domainByte = 46;
                    expectDot = false;
                } else {
                    byte labelByte = domainLabels[currentLabel][byteIndex];
                    byte[] sharedBytes = ByteArrays.BYTES;
                    domainByte = labelByte & 0xff;
                }
                byte lineByte = labels[start + matched];
                byte[] lineSharedBytes = ByteArrays.BYTES;
                // Masking with 0xff compares bytes as unsigned, matching the sort order of the
                // entries.
                compareResult = domainByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                byteIndex++;
                if (matched == length) {
                    break;
                }
                if (domainLabels[currentLabel].length != byteIndex) {
                    continue;
                }
                if (currentLabel == domainLabels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // -1 because the dot step increments byteIndex to 0 before the next label's first
                // byte is read.
                byteIndex = -1;
            }
            // A negative result means the domain sorts before this entry, so the search moves to
            // the lower half; a positive one moves past the entry.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // All compared bytes matched, so the side with more bytes left sorts later.
                // Example: entry "co.uk" against {"co", "uk"} leaves 0 and 0, a match; against
                // {"co", "uk", "x"} the domain has 1 left and the search moves up.
                int lineRemaining = length - matched;
                int domainRemaining = domainLabels[currentLabel].length - byteIndex;
                int labelCount = domainLabels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    domainRemaining += domainLabels[next].length;
                }
                if (domainRemaining >= lineRemaining) {
                    if (domainRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Preconditions.checkNotNull(charset, "UTF_8");
                        // Only an exact full match returns; the entry bytes are decoded as UTF-8.
                        return new String(labels, start, length, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * Lazily creates a kind-0 instance; synchronized so concurrent first calls get the same one.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper(0);
        }
        return instance;
    }

    /**
     * Sends the one-byte payload under message id -61 only when the link state is 2 and
     * fotaSession is neither in progress nor running in background; the outcome is logged either
     * way.
     */
    public static void sendSppMessage2(SpatialSensorManager spatialSensorManager, byte command) {
        boolean sent = true;
        byte[] payload = {command};
        SpatialSensorManagerImpl spatialSensorManagerImpl = spatialSensorManager.spatialManager;
        SppConnectionManager connectionStatus = spatialSensorManagerImpl.listener;
        Log.w("Attic_SppConnectionManager", "isConnected() : mState=" + connectionStatus.state);
        if (connectionStatus.state == 2) {
            CoreServiceController coreServiceController = spatialSensorManagerImpl.deviceInfo;
            boolean fotaBusy;
            if (!coreServiceController.fotaSession.isInProgress()) {
                try {
                    // Any failure of this reflective call, a null result included, counts as not
                    // busy, so the message is still sent.
                    fotaBusy = (Boolean) coreServiceController.fotaSession.getClass().getMethod("isBackgroundFota", null).invoke(coreServiceController.fotaSession, null);
                } catch (Throwable th) {
                    Log.w("Attic_CoreService", "isBackgroundFotaReflection() : Exception : " + th.getMessage());
                    fotaBusy = false;
                }
            } else {
                fotaBusy = true;
            }
            if (!fotaBusy) {
                spatialSensorManagerImpl.listener.send(new RawBytesMessage((byte) -61, payload));
            } else {
                sent = false;
            }
        } else {
            sent = false;
        }
        DeviceUtils.logDebugOrInfo("Attic_SpatialSensorManagerImpl", "sendSppMessage() : " + sent + " / " + ErrorLogger.formatMessageId((byte) -61) + ", " + ErrorLogger.toHexString(payload));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void b(Bitmap bitmap, BitmapCallback bitmapCallback) {
    }

    /**
     * The argument must be a List, else ClassCastException.
     */
    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public NotificationId getNotificationId() {
        return NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
    }

    public boolean isSpannableSupported(Spannable spannable) {
        return false;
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
        // Picks the tablet or phone string from DeviceType.current at call time; getCopyRetryLaterMessageId and
        // getCopyRetryLaterAccessoryUncoupledMessageId do the same.
        return DeviceType.current == DeviceType.TABLET ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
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
        return DeviceType.current == DeviceType.TABLET ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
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
        return DeviceType.current == DeviceType.TABLET ? StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET : StringIds.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
    }

    @Override
    public int getAccessoryModifiedTitleId() {
        return StringIds.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public Object D() {
        // Kind 11 yields an ArrayDeque and any other kind a LinkedHashMap; callers must cast to
        // match.
        return this.kind != 11 ? new LinkedHashMap() : new ArrayDeque();
    }

    @Override
    public Object get() {
        return ConstantHolder.value;
    }

    @Override
    public void notifyFinished() {
        Logger2.info("");
    }

    @Override
    public void notifyStarted() {
        Logger2.debug("");
        // Reads column status of the row with rowid 1 in table fumo.
        String[] columns = {"status"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        // status stays 0 when the database or cursor is null, the table is empty, or the query
        // throws.
        int status = 0;
        if (database == null) {
            Logger2.error("db is null");
        } else {
            // The status is only logged when a cursor was obtained
            boolean cursorMissing = false;
            try (Cursor cursor = database.query(true, "fumo", columns, "rowid=1", null, null, null, null, null)) {
                if (cursor == null) {
                    Logger2.error("cursor is null");
                    cursorMissing = true;
                } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    status = cursor.getInt(0);
                }
            } catch (SQLException e) {
                Logger2.error(e.toString());
            } finally {
                // The cursor is already closed by try-with-resources here; the database is closed
                // on every path.
                DmExecuteStarter.closeDatabase(database);
            }
            if (!cursorMissing) {
                BroadcastSender.logValue(status, "xdbsqlGetFUMOStatus : ");
            }
        }
        // A nonzero stored status or saved session state starts the service if it is not running
        // and then resumes execution.
        if (status != 0 || UhmFwUtil.loadSessionSaveState() != 0) {
            ServiceLauncher serviceLauncher = ServiceLauncher.instance;
            if (!serviceLauncher.isServiceRunning()) {
                Logger2.debug("Service Start ! - startServiceIfNeeded");
                serviceLauncher.startService();
            }
            ActionSelectors.resumeExecute(4);
        }
    }

    @Override
    public void notifyStopped() {
    }
}
