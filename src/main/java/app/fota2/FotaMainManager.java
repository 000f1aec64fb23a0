/*
 * Coordinates a firmware update for connected earbuds through static state that every caller
 * shares. Controllers get device details from checkDeviceInfo or installPackage, which refresh the
 * core service's device info and hand back a FotaConfigurator. copyDelta then starts the transfer,
 * and the outcome returns through onCopyResult, which broadcasts it inside the app and passes
 * errors to the stored callback. The copyInProgress and copyPending flags are written under one
 * lock. connect, disconnect and isConnected2 keep a separate connected flag, and static battery
 * and coupling checks read the core service's device state.
 */
package app.fota2;

import fotaprogress.FotaProgressHolder;

import app.callback.CallbackAdapter;
import debug.DebugLog;
import app.fota.FotaUtils;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.res.browser.Redactor;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import fota.AccessoryInfo;
import fota.config.ErrorCode;
import fota.config.FotaCallback;
import fota.config.FotaConfigurator;
import fota.config.FotaRequestController;

import android.content.Intent;

public final class FotaMainManager {
    /**
     * Created lazily by getInstance; every other field is static, so all callers see the same
     * state whichever instance they hold.
     */
    public static FotaMainManager instance = null;
    /**
     * Callback from the latest copyDelta call; onCopyResult reports transfer errors to it.
     */
    public static FotaUtils fotaCallback = null;

    /**
     * In this class only connect and disconnect write it, and isConnected2 returns it without
     * asking the device.
     */
    public static boolean connected = false;
    public static boolean copyInProgress = false;
    public static boolean copyPending = false;

    /**
     * Guards writes to copyInProgress and copyPending.
     */
    public static final Object lock = new Object();

    /**
     * Controllers passed most recently to checkDeviceInfo and installPackage; each call replaces
     * the one stored before it.
     */
    public static FotaRequestController requestController = null;
    public static FotaRequestController installController = null;

    public static FotaProgressHolder deviceState;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized FotaMainManager getInstance() {
        if (instance == null) {
            instance = new FotaMainManager();
            DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", "mFOTAMainManagerInstance is null");
        }
        return instance;
    }

    public void checkDeviceInfo(FotaRequestController controller) {
        DeviceUtils.logDebugOrInfo("Attic_FotaRequestController", "checkDeviceInfo");

        requestController = controller;

        // Refreshed first so the configurator below is built from current id, model, sales code,
        // serial and firmware values.
        Application.coreService.deviceInfo.refresh();
        FotaConfigurator fotaConfigurator = new FotaConfigurator(Application.coreService.deviceInfo.deviceId,
                Application.coreService.deviceInfo.modelName, Application.coreService.deviceInfo.salesCode,
                Application.coreService.deviceInfo.serialNumber, Application.coreService.deviceInfo.firmwareVersion);
        // The reply reaches the controller synchronously, before this method returns.
        requestController.onDeviceInfoReceived(fotaConfigurator);
    }

    /**
     * Same flow as checkDeviceInfo, but the controller goes into installController, so an install
     * request does not overwrite a pending info request.
     */
    public void installPackage(FotaRequestController controller) {
        DeviceUtils.logDebugOrInfo("Attic_FotaRequestController", "installPackage ");

        installController = controller;

        Application.coreService.deviceInfo.refresh();
        FotaConfigurator fotaConfigurator = new FotaConfigurator(Application.coreService.deviceInfo.deviceId,
                Application.coreService.deviceInfo.modelName, Application.coreService.deviceInfo.salesCode,
                Application.coreService.deviceInfo.serialNumber, Application.coreService.deviceInfo.firmwareVersion);
        installController.onDeviceInfoReceived(fotaConfigurator);

    }

    /**
     * Sends the downloaded package to the earbuds over the core service's transfer; the callback
     * gets the copy's result (onCopyResult, or initClient once the earbuds took it).
     */
    public void copyDelta(String path, FotaUtils callback) {
        DeviceUtils.logDebugOrInfo("Attic_FotaRequestController", "copyDelta");
        fotaCallback = callback;
        // Raised before startFota so isInProgress already reports true while the transfer runs;
        // onCopyResult lowers it for results 2 and 3.
        synchronized (lock) {
            copyInProgress = true;
        }
        Application.coreService.fotaSession.startFota(path);
    }

    public static void logMinimumBatteryLevel() {
        DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "getMinimumBatteryLevel()");
    }

    /**
     * When coupled both sides need at least 15, so left 20 and right 10 returns false; when
     * uncoupled only both below 15 refuses, so the same levels return true. A level of exactly 15
     * passes.
     */
    public static boolean isAvailableBatteryLevel() {
        DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "isAvailableBatteryLevel()");

        app.device.DeviceState connectionStateManager = Application.coreService.deviceState;
        boolean deviceIsCoupled = connectionStateManager.coupled;

        if (deviceIsCoupled) {
            int deviceState = connectionStateManager.leftBattery;
            logMinimumBatteryLevel();
            if (deviceState < 15) {
                return false;
            }

            int deviceStateRight = connectionStateManager.rightBattery;
            logMinimumBatteryLevel();
            if (deviceStateRight < 15) {
                return false;
            }
        } else {
            // Uncoupled: only refuse when both sides are low
            int deviceState = connectionStateManager.leftBattery;
            logMinimumBatteryLevel();
            if (deviceState < 15) {
                int deviceStateRight = connectionStateManager.rightBattery;
                logMinimumBatteryLevel();
                if (deviceStateRight < 15) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isCoupled() {
        DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "isCoupled(): " + Application.coreService.deviceState.coupled);
        // Also true when d_2.m() returns true, even if the device state reports uncoupled; the log
        // line above prints only the device state field.
        if (d_2.m() || Application.coreService.deviceState.coupled) {
            return true;
        }
        return false;
    }

    /**
     * Compares the stored AccessoryInfo with the received one on device id, model and sales code
     * only, ignoring serial number and firmware version. Any mismatch logs the received values
     * with the device id masked and returns true.
     */
    public static boolean isDifferentDeviceInfo(FotaConfigurator fotaInfo) {

        ServiceCallbacks mainServiceCallbacks = new ServiceCallbacks(10);
        if (!(((AccessoryInfo) mainServiceCallbacks.target).deviceId.equals(fotaInfo.accessoryInfo.deviceId))
                || !(((AccessoryInfo) mainServiceCallbacks.target).model.equals(fotaInfo.accessoryInfo.model))
                || !(((AccessoryInfo) mainServiceCallbacks.target).salesCode.equals(fotaInfo.accessoryInfo.salesCode))) {

            Logger2.logWarning("received different device info");
            Logger2.logInfo("device id:" + Redactor.mask(fotaInfo.accessoryInfo.deviceId));
            Logger2.logInfo("model name:" + fotaInfo.accessoryInfo.model);
            Logger2.logInfo("sales code:" + fotaInfo.accessoryInfo.salesCode);
            return true;
        }
        Logger2.logDebug("received correct device info");

        return false;
    }

    public boolean isInProgress() {
        DeviceUtils.logDebugOrInfo("Attic_FotaRequestController", "isInProgress  : " + copyInProgress);
        return copyInProgress;
    }

    public void connect(FotaCallback fotaCallback) {
        RetailSupportHelper retailSupportHelper = new RetailSupportHelper(16);
        DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "doMyConnection(ConnectionController.ConnectionResultCallback callback)");
        retailSupportHelper.first = fotaCallback;

        DeviceUtils.logDebugOrInfo("Attic_FotaRealConnection", "connectRealDevice ");

        DeviceUtils.logDebugOrInfo("Attic_FotaRealConnection", "isConnected : " + Application.coreService.isConnected());

        // The outcome reaches the callback synchronously: a connected core service triggers
        // notifyStarted and sets connected, otherwise notifyFinished clears it. With a null
        // callback neither the notification nor the flag change happens.
        boolean deviceConnected = Application.coreService.isConnected();
        CallbackAdapter listener = (CallbackAdapter) retailSupportHelper.second;
        if (deviceConnected) {
            DeviceUtils.logDebugOrInfo("Attic_FotaRealConnection", "onConnected ");

            RetailSupportHelper helper = (RetailSupportHelper) listener.target;
            DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "onConnected()" + (FotaCallback) helper.first);
            FotaCallback connectionResultCallback = (FotaCallback) helper.first;

            if (connectionResultCallback != null) {
                connectionResultCallback.notifyStarted();
                DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "Fota Connected : true");
                connected = true;
            }

        } else {
            DeviceUtils.logDebugOrInfo("Attic_FotaRealConnection", "onError ");

            DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "onError()");
            RetailSupportHelper helper = (RetailSupportHelper) listener.target;
            FotaCallback connectionResultCallback = (FotaCallback) helper.first;
            if (connectionResultCallback != null) {
                connectionResultCallback.notifyFinished();
                connected = false;
            }
        }

        DeviceUtils.logDebugOrInfo("Attic_FotaConnectionController", "makeConnection(ConnectionController.ConnectionResultCallback connectionResultCallback)");
    }


    public void disconnect() {
        new RetailSupportHelper(16);
        DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "disconnectMyConnection()");
        DeviceUtils.logDebugOrInfo("Attic_FotaRealConnection", "disconnect ");

        // Only the local flag is cleared; nothing here calls the core service.
        connected = false;

        DeviceUtils.logDebugOrInfo("Attic_FotaConnectionController", "releaseConnection()");
    }

    public static void sendCopyResultBroadcast(int result) {
        Intent intent = new Intent("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(Application.instance.getPackageName());
        intent.putExtra("fota_result", result);
        Application.instance.sendBroadcast(intent);
    }

    public static void clearCopyPending() {
        synchronized (lock) {
            copyPending = false;
        }
    }


    public static void clearCopyInProgress() {
        synchronized (lock) {
            copyInProgress = false;
        }
    }

    public static void onCopyResult(int result) {
        DebugLog.logWithValue(result, "sendBroadcast - ACTION_FOTA_PROGRESS_COPY_RESULT: ", "Attic_FOTAMainManager");
        // Result 1 is success, 2 is uncoupled and 3 is a failed transfer. Success broadcasts 1 and
        // leaves copyInProgress set.
        switch (result) {
            case 1:
                sendCopyResultBroadcast(1);
                d_2.E();
                break;
            case 2:
                DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", "ACTION_FOTA_PROGRESS_COPY_RESULT : unCoupled");
                // Uncoupled is broadcast with the same code 3 as a failure; only the callback
                // receives the distinct uncoupled error.
                sendCopyResultBroadcast(3);
                try {
                    fotaCallback.handleRequest(ErrorCode.ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED);
                    DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", "FotaRequestController.isInProgress false");
                    clearCopyInProgress();
                    clearCopyPending();
                    d_2.E();
                } catch (NullPointerException e) {
                    DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", e.toString());
                }
                break;
            case 3:
                DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", "ACTION_FOTA_PROGRESS_COPY_RESULT : fail");
                sendCopyResultBroadcast(3);
                try {
                    fotaCallback.handleRequest(ErrorCode.ERROR_FILE_TRANSFER);
                    DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", "FotaRequestController.isInProgress false");
                    clearCopyInProgress();
                    clearCopyPending();
                    d_2.E();
                } catch (NullPointerException e) {
                    DeviceUtils.logDebugOrInfo("Attic_FOTAMainManager", e.toString());
                }
                break;
            // Any other value is ignored and leaves the flags unchanged.
            default:
                break;
        }
    }

    /**
     * Returns the cached flag from connect and disconnect, not a live connection check.
     */
    public boolean isConnected2() {
        DeviceUtils.logDebugOrInfo("Attic_FotaConnectionController", "isConnected()");
        new RetailSupportHelper(16);
        DeviceUtils.logDebugOrInfo("Attic_FotaConnection", "TorriTixConnected() : " + connected);
        return connected;
    }
}
