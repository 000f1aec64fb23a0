/*
 * Starts and tracks firmware transfers to the device. The constructor creates a
 * FotaTransferManager and registers a broadcast receiver, which destroy unregisters. startFota
 * parses the update file's header and trailer, resets the transfer counters, sends an open message
 * and arms a request and a response timeout. Any failure is reported through
 * FotaMainManager.onCopyResult(3). The background and in-progress flags are static fields on
 * FotaMainManager, so they are shared by every instance.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.util.Log;

import app.accessory.auth.ErrorLogger;
import app.accessory.auth.FilteredReceiver;
import app.command.message.FotaOpenMessage;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import firmware.FotaBinaryFile;
import firmware.FotaEntry;
import debug.DebugLog;

import com.samsung.accessory.hearablemgr.Application;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.TimerTask;

class FotaManager implements FotaController {
    private static final String TAG = "Attic_FotaManager";
    /**
     * These keys are built when the class loads, so Application.instance must already be set before
     * FotaManager is first touched.
     */
    private static final String FOTA_CHECKED_DATE_UPDATE = "com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_" + Application.instance.getPackageName();
    private static final String UPDATE_IN_PROGRESS = "com.sec.android.torritix.UPDATE_IN_PROGRESS_" + Application.instance.getPackageName();
    private static final String FOTA_BADGECOUNT = "com.sec.android.torritix.FOTA_BADGECOUNT_" + Application.instance.getPackageName();
    private static final String LAST_UPDATE_INFO = "com.sec.android.torritix.LAST_UPDATE_INFO_" + Application.instance.getPackageName();
    /**
     * Static lock, shared by all instances, guarding the write of the shared background flag in
     * setBackgroundFota.
     */
    private static final Object SYNCHRONIZED_OBJECT = new Object();

    private final CoreServiceController mService;

    private final Context mContext;
    /**
     * The same receiver instance must be passed to unregisterReceiver in destroy.
     */
    private FilteredReceiver mFotaReceiver = new ServiceBroadcastReceiver(0, this);
    private final FotaTransferManager mFotaTransferManager;

    public FotaManager(CoreServiceController service, Context context) {
        mService = service;
        mContext = context;
        mFotaTransferManager = new FotaTransferManager(service);
        ErrorLogger.registerReceiver(context, mFotaReceiver, 2);
    }

    public static FotaController createInstance(CoreServiceController service, Context context) {
        return new FotaManager(service, context);
    }

    /**
     * Instantiates FotaManagerPopcorn by reflection.
     */
    private static FotaController createFotaManagerPopcorn(CoreServiceController service, Context ctx) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends FotaController> clazz = (Class<? extends FotaController>) Class
                    .forName("com.samsung.accessory.hearablemgr.core.service.FotaManagerPopcorn");
            // Needs a (CoreServiceController, Context) constructor; a missing class, missing
            // constructor or throwing constructor is logged and turned into null.
            Constructor<? extends FotaController> c = clazz.getDeclaredConstructor(CoreServiceController.class, Context.class);
            return c.newInstance(service, ctx);
        } catch (Throwable t) {
            DebugLog.logException("createFotaManagerPopcorn() : Exception : ", "Attic_FotaManager", t);
            return null;
        }
    }

    public static String getLastUpdateInfoKey() {
        return LAST_UPDATE_INFO;
    }

    public static String getUpdateInProgressKey() {
        return UPDATE_IN_PROGRESS;
    }

    public static String getFotaCheckedDateUpdateKey() {
        return FOTA_CHECKED_DATE_UPDATE;
    }

    public static String getFotaBadgeCountKey() {
        return FOTA_BADGECOUNT;
    }

    public static CoreServiceController getService(FotaManager fotaManager) {
        return fotaManager.mService;
    }

    @Override
    public void destroy() {
        // Call once per instance: a second call would try to unregister receivers that are no
        // longer registered, which Context.unregisterReceiver rejects.
        ErrorLogger.unregisterReceiver(mContext, mFotaReceiver);
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "destroy()");
        mFotaTransferManager.core.messageHandlers.remove(mFotaTransferManager.dbReceiver);
        Application.instance.unregisterReceiver(mFotaTransferManager.filterReceiver);
    }

    public int getProgress() {
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager",
                "getLatestFOTAProgress() - mCurFOTAProgress: " + mFotaTransferManager.status + "%");
        // The transfer manager's status field is returned as is and logged as a percentage.
        return mFotaTransferManager.status;
    }

    @Override
    public void setBackgroundFota(boolean paramBoolean) {
        synchronized (SYNCHRONIZED_OBJECT) {
            FotaMainManager.copyPending = paramBoolean;
        }
    }

    @Override
    public void startFota(String binPath) {
        DeviceUtils.logDebugOrInfo(TAG, "mEarBudsInfo.deviceSWVer : " + mService.deviceState.deviceFirmwareVersion);
        DeviceUtils.logDebugOrInfo(TAG, "FOTA start");
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "startFota() : " + binPath);
        FotaBinaryFile binaryFile = new FotaBinaryFile(new File(binPath));
        mFotaTransferManager.fotaInfo = binaryFile;
        File file = binaryFile.file;
        if (!file.exists()) {
            Log.e("Attic_FotaBinaryFile", "open() : mBinaryFile.exists() == false");
        } else {
            // Entries are cleared first so that reopening the same FotaBinaryFile does not append
            // to a previous list.
            ArrayList entries = binaryFile.entries;
            entries.clear();
            boolean opened = false;
            FileInputStream fileStream = null;
            BufferedInputStream bufferedStream = null;
            try {
                fileStream = new FileInputStream(file);
                bufferedStream = new BufferedInputStream(fileStream);
                // Header layout: magic, total size, entry count, then 16 bytes per entry (id, crc,
                // offset, size). The (int) cast keeps the low 32 bits so the unsigned value
                // matches the negative int literal.
                if ((int) FotaBinaryFile.readUnsignedInt(bufferedStream) != 0xCAFECAFE) {
                    throw new IOException("wrong MAGIC_NUMBER");
                }
                // The total size is read only to advance the stream past that field; its value is
                // logged, not checked.
                DeviceUtils.logDebugOrInfo("Attic_FotaBinaryFile", "totalSize : " + FotaBinaryFile.readUnsignedInt(bufferedStream));
                // With 2 entries the header is 12 + 2*16 = 44 bytes.
                int entryCount = (int) FotaBinaryFile.readUnsignedInt(bufferedStream);
                for (int index = 0; index < entryCount; index++) {
                    int id = (int) FotaBinaryFile.readUnsignedInt(bufferedStream);
                    int crc = (int) FotaBinaryFile.readUnsignedInt(bufferedStream);
                    // Offset and size stay long so unsigned values above 2^31 are kept intact.
                    long offset = FotaBinaryFile.readUnsignedInt(bufferedStream);
                    long size = FotaBinaryFile.readUnsignedInt(bufferedStream);
                    entries.add(new FotaEntry(id, crc, offset, size));
                    DeviceUtils.logDebugOrInfo("Attic_FotaBinaryFile",
                            String.format("id=%d, crc=%x, offset=%d, size=%d", id, crc, offset, size));
                }
                // Read the last 4 bytes of the file
                byte[] trailerBytes = new byte[4];
                RandomAccessFile randomAccessFile = null;
                try {
                    randomAccessFile = new RandomAccessFile(file, "r");
                    // The trailer is read through a separate handle seeking to length minus 4; an
                    // IOException here is only printed, leaving trailerBytes all zero while the
                    // open still counts as successful.
                    randomAccessFile.seek(randomAccessFile.length() - 4L);
                    randomAccessFile.read(trailerBytes, 0, 4);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    FotaBinaryFile.closeQuietly(randomAccessFile);
                }
                binaryFile.trailerValue = FotaBinaryFile.fromBytes(trailerBytes);
                // Reached only when the header parsed fully; a wrong magic or short read jumps to
                // the catch with opened still false.
                opened = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FotaBinaryFile.closeQuietly(bufferedStream);
                FotaBinaryFile.closeQuietly(fileStream);
            }
            if (opened) {
                DeviceUtils.logDebugOrInfo("Attic_FotaBinaryFile", "open() : return true");
                // Counters are reset before the open message goes out, so stale state from an
                // earlier transfer cannot leak into this one.
                mFotaTransferManager.progress = 0;
                mFotaTransferManager.retryCount = 0;
                mFotaTransferManager.fotaInProgress = false;
                mFotaTransferManager.startTime = 0L;
                CoreServiceController coreService = Application.coreService;
                FotaOpenMessage openMessage = new FotaOpenMessage((byte) -69);
                openMessage.binaryFile = mFotaTransferManager.fotaInfo;
                coreService.sendMessage(openMessage);
                // Uses the same code, -69, as the open message, with 20000L.
                mFotaTransferManager.requestSender.schedule(-69, 20000L);
                TimerTask waitingTimer = mFotaTransferManager.responseTimer;
                // Any earlier response timer is cancelled so only one timeout task is pending at a
                // time.
                if (waitingTimer != null) {
                    waitingTimer.cancel();
                    mFotaTransferManager.responseTimer = null;
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "mFOTAResponseWaitingTimer is canceled!!");
                }
                FotaResponseTimeoutTask waitingTask = new FotaResponseTimeoutTask(mFotaTransferManager);
                mFotaTransferManager.responseTimer = waitingTask;
                // A delay of 1000000 ms, about 16.7 minutes, before FotaResponseTimeoutTask runs.
                mFotaTransferManager.timer.schedule(waitingTask, 1000000L);
                DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "runFOTAResponseWaitingTimer");
                // Returning here skips the failure report below.
                return;
            }
        }
        FotaMainManager.getInstance();
        // Both a missing file and a failed parse end here with the same result code, 3.
        FotaMainManager.onCopyResult(3);
    }

    @Override
    public void runBackgroundUpdate() {
        /* No implementation */
    }

    @Override
    public boolean isBackgroundFota() {
        // Read without the lock used in setBackgroundFota.
        return FotaMainManager.copyPending;
    }

    @Override
    public boolean isInProgress() {
        // Only read here; this class never sets the flag.
        return FotaMainManager.copyInProgress;
    }
}
