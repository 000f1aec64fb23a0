/*
 * Routes the steps of an update flow by small integer codes: which result handler runs, whether a
 * paused session resumes, and when a postponed install fires. checkDeviceInfoAction reads the
 * persisted status from ConnectionSettings and maps it to an action number. It then passes a
 * FotaConfigurator result to dispatchUpdateResult, or an ErrorCode to dispatchSocketError, whose
 * handlers update ConsumerState and send UI or DM events. resumeExecute runs canResume, then
 * canResumeAction for its side effects, and calls dispatchPushAction only when that returns false.
 * Postponing saves a PostponeInfo and status 220; executePostpone later fires the postponed action
 * or re-arms an exact AlarmManager broadcast to XDMAlarmReceiver.
 */
package fota.selector;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welveza.receiver.XDMAlarmReceiver;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import account.profile.BaseSettingsPage;
import app.attic.util.AtticUtil;
import app.block.BlockingState;
import app.block.NoBlockingState;
import app.fota.FotaUtils;
import app.fota2.FotaMainManager;
import com.welveza.ui.notification.manager.IndicatorType;
import app.log2.Logger2;
import app.noise.UhmFwUtil;
import app.solver.StringUtils;
import app.notification.NotificationUtils;
import app.push.PushQueue;
import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.EventType;
import app.sync.auth.AuthUtils;
import account.profile.AtticLog;
import attic.util.RoutineUtils;
import fota.AccessoryInfo;
import fota.ConnectionSettings;
import fota.PostponeInfo;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;
import fota.state.ConsumerState;
import fota.state.FotaState;
import status.AccessoryStatus;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 액션 선택 시 기타 처리를 담당하는 클래스
 */
public abstract class ActionSelectors {
    /**
     * Returns true both when resuming is refused and when canResumeAction reports the resume as
     * handled. It returns false only when canResumeAction returns false, after dispatchPushAction
     * has run. canResumeAction sits inside the else-if condition, so its side effects happen only
     * after canResume passed. Example: type 3 with Wi-Fi off and no mobile network fails canResume
     * and returns true without touching any state.
     */
    public static final boolean resumeExecute(int resumeType) {
        StringBuilder log = new StringBuilder();
        if (!canResume(resumeType)) {
            Logger2.debug("it's not possible to resume, return");
            return true;
        } else if (canResumeAction(resumeType)) {
            log.append("resumeExecute: ").append(getResumeTypeName(resumeType));
            Logger2.debug(log.toString());
            return true;
        } else {
            // Reached only when canResume passed and canResumeAction returned false.
            dispatchPushAction(resumeType);
            return false;
        }
    }

    /**
     * Gate checked before any resume work. Types 1 and 2 depend only on
     * ConnectionSettings.isRooted, and type 3 on the network blocking state. Every other type, 0
     * and 4 included, is always allowed.
     */
    public static boolean canResume(int resumeType) {
        switch (resumeType) {
            case 1: // USERINIT_RESUME
                return isNotRooted(resumeType);
            case 2: // BTRECONNECTION_RESUME
                return isNotRooted(1);
            case 3: // INTENT_RESUME
                return isIntentResumeAllowed(resumeType);
            default:
                return true;
        }
    }

    /**
     * Runs the resume work and returns whether it was handled; false makes resumeExecute fall
     * through to dispatchPushAction. Types other than 1–3 go through checkDlFlag, where a pending
     * postpone takes precedence over the download state.
     */
    public static boolean canResumeAction(int resumeType) {
        switch (resumeType) {
            case 1: // USERINIT_RESUME
                return checkRootingCopyRetry(resumeType);
            case 2: // BTRECONNECTION_RESUME
                return RoutineUtils.handleDownloadState();
            case 3: // INTENT_RESUME
                return resetAndCheckNetwork(resumeType);
            default:
                return checkDlFlag(resumeType);
        }
    }

    /**
     * On a rooted device this also sends the XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED UI event before
     * returning false, so each such call emits that event once.
     */
    public static final boolean isNotRooted(int resumeType) {
        String log = "Watch Rooting, return";
        if (ConnectionSettings.isRooted()) {
            Logger2.warn(log);
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Allows an intent resume only when checkNetworkBlocking yields a NoBlockingState instance.
     * Any other state is logged by its toString and refuses the resume.
     */
    public static final boolean isIntentResumeAllowed(int resumeType) {
        int checkerType = getNetworkCheckerType();
        BlockingState result = checkNetworkBlocking(checkerType);
        StringBuilder log = new StringBuilder();
        if (result instanceof NoBlockingState) {
            return true;
        } else {
            log.append("Intent Resume Blocked Type : ").append(result);
            Logger2.debug(log.toString());
            return false;
        }
    }

    /**
     * Types 1 and 2 send nothing. Type 3 flushes the PushQueue unconditionally, while every other
     * type flushes only if a non-zero session save state is stored.
     */
    public static void dispatchPushAction(int resumeType) {
        switch (resumeType) {
            case 1: // USERINIT_RESUME
            case 2: // BTRECONNECTION_RESUME
                break;
            case 3: // INTENT_RESUME
                pushRemainingIntentResume(resumeType);
                break;
            default:
                pushRemainingDm(resumeType);
                break;
        }
    }

    /**
     * Logs under the DMINIT_RESUME name (code 4) whatever resumeType was passed. A zero value from
     * loadSessionSaveState leaves queued pushes in place.
     */
    public static final void pushRemainingDm(int resumeType) {
        StringBuilder log = new StringBuilder();
        log.append(getResumeTypeName(4)).append(" doRemainingPush");
        Logger2.debug(log.toString());
        int flag = UhmFwUtil.loadSessionSaveState();
        if (flag != 0) {
            PushQueue.flush();
        }
    }

    public static final void pushRemainingIntentResume(int resumeType) {
        StringBuilder log = new StringBuilder();
        log.append(getResumeTypeName(3)).append(" doRemainingPush");
        Logger2.debug(log.toString());
        PushQueue.flush();
    }

    /**
     * Takes the copy-retry branch only when the stored accessory type is 1, the status is 250 (the
     * status checkDeviceInfoAction routes to copy) and getDrawingCopyPercentageStates is false.
     * Both sub-branches return true, so resumeExecute never flushes pushes here. The uncoupled
     * case sends the download-start confirm event and then the uncoupled-failure event. Any other
     * combination falls back to handleDownloadState.
     */
    public static final boolean checkRootingCopyRetry(int resumeType) {
        int accessoryType = FotaUtils.getAccessoryTypeFromPrefs(com.samsung.accessory.hearablemgr.Application.instance);

        if (accessoryType == 1 &&
                ConnectionSettings.getFumoStatus() == 250 &&
                !AtticUtil.getDrawingCopyPercentageStates()) {
            boolean coupleState = FotaMainManager.isCoupled();
            if (coupleState) {
                FotaUtils.startConnectionCheck();
                return true;
            } else {
                Logger2.debug("cannot retry copy because uncoupled");
                AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_FAILED_ACCESSORY_UNCOUPLED, null);
                return true;
            }
        } else {
            return RoutineUtils.handleDownloadState();
        }
    }

    /**
     * Clears the shared FotaState singleton both through its public field and through setState(0)
     * before handleDownloadState runs, so that call sees state 0.
     */
    public static final boolean resetAndCheckNetwork(int resumeType) {
        FotaState fotaState = FotaState.INSTANCE;
        fotaState.currentState = 0;
        fotaState.setState(0);
        return RoutineUtils.handleDownloadState();
    }

    /**
     * Whenever the persisted postpone type is not 1, this hands the type to
     * dispatchPostponeExecution and returns true without consulting the download state. A type
     * outside 1–3 then throws NullPointerException from getPostponeDelayCode inside
     * executePostpone.
     */
    public static final boolean checkDlFlag(int resumeType) {
        if (ConnectionSettings.getPostponeType() != 1) {
            dispatchPostponeExecution(ConnectionSettings.getPostponeType());
            return true;
        }
        return RoutineUtils.handleDownloadState();
    }

    /**
     * Type 1 clears the postpone record; any other type runs executePostpone.
     */
    public static void dispatchPostponeExecution(int postponeType) {
        if (postponeType != 1) {
            executePostpone(postponeType);
            return;
        }
        handleNonePostpone(postponeType);
    }

    public static final void handleNonePostpone(int postponeType) {
        Logger2.info("postpone is none, reset postpone");
        resetPostponeState();
    }

    /**
     * Step 1 handler. It compares the AccessoryInfo that a new ServiceCallbacks(10) exposes as
     * target with the result's info on model, serial number and device id, short-circuiting at the
     * first mismatch. A mismatch sets ConsumerState to 0 and stops. A full match passes the
     * result's info to applyGlideConfig, sets ConsumerState to 1 and starts registration. The
     * target's values are the receivers of equals, so a null there throws NullPointerException,
     * while a null in the result counts as a mismatch.
     */
    public static final void verifyFotaCheckResult(int result, FotaConfigurator dataset) {
        ServiceCallbacks store = new ServiceCallbacks(10);
        String model = ((AccessoryInfo) store.target).model;
        AccessoryInfo accessoryInfo = dataset.accessoryInfo;

        if (!(model.equals(accessoryInfo.model) &&
                ((AccessoryInfo) store.target).serialNumber.equals(accessoryInfo.serialNumber) &&
                ((AccessoryInfo) store.target).deviceId.equals(accessoryInfo.deviceId))) {
            Logger2.debug("Check fail");
            ConsumerState.INSTANCE.setStatus(0);
            return;
        }
        new ServiceCallbacks(10);
        ServiceCallbacks.applyGlideConfig(accessoryInfo);
        ConsumerState.INSTANCE.setStatus(1);
        // Step 1 passed: the DM session the starter began with this check goes on to the server.
        AtticUtil.startDeviceManagerRegistration();
    }

    // step 2: download
    public static final void startDownload(int result, FotaConfigurator dataset) {
        // The free-space value only feeds the log. The UI in-progress event is sent before the
        // XEVENT_DL_CONNECT DM event.
        new ServiceCallbacks(10);
        ServiceCallbacks.applyGlideConfig(dataset.accessoryInfo);
        long availableSpace = ConnectionSettings.getFreeSpace();
        AtticLog.debug("Attic_FotaServerUtil", "isAvailableFreeSpaceForDownload() : " + availableSpace);
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_IN_PROGRESS, null);
        AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
    }

    /** Before the download confirm shows: logs the free space the package will need. */
    public static void prepareDownload() {
        long availableSpace = ConnectionSettings.getFreeSpace();
        AtticLog.debug("Attic_FotaServerUtil", "isAvailableFreeSpaceForDownload() : " + availableSpace);
    }

    /**
     * Copy handler for action 3 (status 40 or 250). The copy DM event is sent only when
     * isAvailableBatteryLevel is true. Otherwise handleCopyFailure gets 2; startInstall passes 3
     * on the same path.
     */
    public static final void startCopy(int result, FotaConfigurator dataset) {
        new ServiceCallbacks(10);
        ServiceCallbacks.applyGlideConfig(dataset.accessoryInfo);
        long availableSpace = ConnectionSettings.getFreeSpace();
        AtticLog.debug("Attic_FotaServerUtil", "isAvailableFreeSpaceForCopy() : " + availableSpace);

        if (FotaMainManager.isAvailableBatteryLevel()) {
            AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);
        } else {
            Logger2.debug("Low Battery");
            com.bumptech.glide.c.handleCopyFailure(2);
        }
    }

    /**
     * Install handler for action 4 (status 50, 220 or 251). The pre-update version is read before
     * applyGlideConfig receives the result's info. Checks run in this order: the result status
     * must be exactly 50, else "414" is reported; then the battery level, else
     * handleCopyFailure(3); then the versions must match, else "403" is reported.
     * startRegistrationTask runs only if all three pass.
     */
    public static final void startInstall(int result, FotaConfigurator dataset) {
        String preUpdateVersion = ((AccessoryInfo) new ServiceCallbacks(10).target).version;
        new ServiceCallbacks(10);
        AccessoryInfo accessoryInfo = dataset.accessoryInfo;
        ServiceCallbacks.applyGlideConfig(accessoryInfo);

        if (accessoryInfo.status != 50) {
            com.bumptech.glide.c.reportFailure("414");
            return;
        }

        StringBuilder log = new StringBuilder();
        log.append("Check Fw version DB: ").append(preUpdateVersion).append(", result: ").append(accessoryInfo.version);
        Logger2.debug(log.toString());

        long availableSpace = ConnectionSettings.getFreeSpace();
        AtticLog.debug("Attic_FotaServerUtil", "isAvailableFreeSpaceForInstall() : " + availableSpace);
        if (FotaMainManager.isAvailableBatteryLevel()) {
            // Equality, not a newer version, lets the install proceed. Example: "A1" before and
            // "A1" reported starts registration, while "A1" and "A2" reports "403".
            boolean checkVersionState = preUpdateVersion.equals(accessoryInfo.version);
            if (checkVersionState) {
                FotaUtils.startRegistrationTask();
            } else {
                com.bumptech.glide.c.reportFailure("403");
            }
        } else {
            Logger2.debug("Low Battery");
            com.bumptech.glide.c.handleCopyFailure(3);
        }
    }

    /**
     * Update-report handler for action 5 (status 60). It finds the status constant whose
     * AccessoryStatus.code equals the reported code, then branches on StringUtils.ordinal of it.
     * Ordinals 1, 2, 3, 5 and 7 record "410" and set the status to 10. Ordinal 6 calls
     * handleErrorState(null), and other ordinals change nothing.
     */
    public static final void handleUpdateReport(int result, FotaConfigurator dataset) {
        AccessoryInfo accessoryInfo = dataset.accessoryInfo;
        int accessoryStatusCode = accessoryInfo.status;
        int[] statuses = StringUtils.values(10);
        int length = statuses.length;
        int index = 0;
        int checkStatus;
        // find the status whose code matches the reported one, the first status otherwise
        while (true) {
            // When no code matches, an empty array included, checkStatus becomes the literal 1.
            // Example: a match on the third entry stops with index 2, and checkStatus is
            // statuses[2].
            if (index >= length) {
                checkStatus = 1;
                break;
            }
            checkStatus = statuses[index];
            if (AccessoryStatus.code(checkStatus) == accessoryStatusCode) {
                break;
            }
            index++;
        }

        switch (StringUtils.ordinal(checkStatus)) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
                UhmFwUtil.setUpdateResult("410");
                // The status is changed before applyGlideConfig below, so that call receives 10.
                // It runs for every ordinal.
                accessoryInfo.status = 10;
                break;
            case 6:
                com.bumptech.glide.c.handleErrorState(null);
                break;
            default:
                break;
        }
        new ServiceCallbacks(10);
        ServiceCallbacks.applyGlideConfig(accessoryInfo);
    }

    /**
     * Handler for action 1 (status 0). Ordinals 1, 6, 12 and 13 set ConsumerState to 0 before
     * handleErrorState. Ordinal 8 runs the device change and sends
     * XEVENT_ACCESSORY_DIFFERENT_DEVICE without reaching handleErrorState. Every other ordinal
     * goes to handleErrorState with ConsumerState untouched.
     */
    public static final void handleSocketErrorState(int result, ErrorCode errorState) {
        switch (errorState.ordinal()) {
            case 1:
            case 6:
            case 12:
            case 13:
                ConsumerState.INSTANCE.setStatus(0);
                com.bumptech.glide.c.handleErrorState(errorState);
                break;
            case 8:
                Logger2.warn("Socket error is different device. reset data and re-register!!");
                Logger2.debug("");
                Logger2.debug("");
                FotaUtils.handleDeviceChange();
                AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_DIFFERENT_DEVICE, null);
                break;
            default:
                com.bumptech.glide.c.handleErrorState(errorState);
                break;
        }
    }

    /**
     * Handler for action 2 (status 200). Any ordinal that handleSocketErrorOrBlock does not claim
     * (anything but 8, 13 and 14) falls back to handleErrorState.
     */
    public static final void handleBlockedSocketError(int result, ErrorCode errorState) {
        boolean handled = handleSocketErrorOrBlock(errorState);
        // if not handled, post general
        if (!handled) {
            com.bumptech.glide.c.handleErrorState(errorState);
        }
    }

    /**
     * Handler for action 3 (status 40 or 250); same behaviour as handleBlockedSocketError.
     */
    public static final void handleMdmSocketError(int result, ErrorCode errorState) {
        boolean handled = handleSocketErrorOrBlock(errorState);
        // if not handled, post general
        if (!handled) {
            com.bumptech.glide.c.handleErrorState(errorState);
        }
    }

    /**
     * Handler for action 4 (status 50, 220 or 251); same behaviour as handleBlockedSocketError.
     */
    public static final void handleRootingSocketError(int result, ErrorCode errorState) {
        boolean handled = handleSocketErrorOrBlock(errorState);
        // if not handled, post general
        if (!handled) {
            com.bumptech.glide.c.handleErrorState(errorState);
        }
    }

    /**
     * Returns true when it has handled the error itself. Ordinal 13 reports "450", ordinal 14
     * reports "462", and ordinal 8 runs the device change and sends the different-device DM event.
     * Other ordinals return false and leave the fallback to the caller. For action 5,
     * dispatchSocketError ignores this result, so unclaimed errors get no further handling there.
     */
    public static boolean handleSocketErrorOrBlock(ErrorCode errorState) {
        switch (errorState.ordinal()) {
            case 13:
                Logger2.debug("Socket error is rooting device. send result watch rooting");
                com.bumptech.glide.c.reportFailure("450");
                return true;
            case 14:
                Logger2.debug("Socket error is mdm blocked. send result watch mdm blocked");
                com.bumptech.glide.c.reportFailure("462");
                return true;
            case 8:
                Logger2.debug("Socket error is different device. handle changed device");
                Logger2.debug("");
                FotaUtils.handleDeviceChange();
                AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_DIFFERENT_DEVICE, null);
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles action 6 (statuses 65, 80, 100) and unknown actions.
     */
    public static final void logSocketErrorState(int result, ErrorCode errorState) {
        Logger2.debug("Check error state : " + errorState);
        com.bumptech.glide.c.handleErrorState(errorState);
    }

    /**
     * Type 1 only logs. Type 2 and every other value save the PostponeInfo, set status 220 and
     * show an indicator, differing only in which indicator.
     */
    public static void applyPostpone(int postponeType, PostponeInfo postponeInfo) {
        switch (postponeType) {
            case 1: // NONE
                doNothing(postponeType, postponeInfo);
                break;
            case 2: // INSTALL_BACK_KEY
                postponeInstallOnBackKey(postponeType, postponeInfo);
                break;
            default:
                postponeScheduleInstall(postponeType, postponeInfo);
                break;
        }
    }

    public static final void doNothing(int result, PostponeInfo postponeInfo) {
        Logger2.info("do nothing");
    }

    /**
     * With status 220 persisted, checkDeviceInfoAction later routes results to the install action
     * (4).
     */
    public static final void postponeInstallOnBackKey(int result, PostponeInfo postponeInfo) {
        ConnectionSettings.savePostponeInfo(postponeInfo);
        ConnectionSettings.setFumoStatus(220);
        NotificationUtils.showIndicator(IndicatorType.XUI_INDICATOR_UPDATE_BACK_KEY_POSTPONE);
    }

    public static final void postponeScheduleInstall(int result, PostponeInfo postponeInfo) {
        ConnectionSettings.savePostponeInfo(postponeInfo);
        ConnectionSettings.setFumoStatus(220);
        NotificationUtils.showIndicator(IndicatorType.XUI_INDICATOR_UPDATE_SCHEDULE_INSTALL);
    }

    /**
     * The log line calls getPostponeDelayCode first, so a type outside 1–3 throws before any alarm
     * is touched. The existing alarm is always cancelled. A stored time at or before now triggers
     * the action at once, while a future time re-arms the alarm for that time and shows the type's
     * indicator.
     */
    public static void executePostpone(int postponeType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("execute postpone: ").append(getPostponeTypeName(postponeType)).append("(").append(getPostponeDelayCode(postponeType)).append(")");
        Logger2.debug(stringBuilder.toString());

        cancelPostponeAlarm();
        // 저장된 POSTPONE_TIME 정보를 loading 하여 알람 시간을 결정한다
        if (ConnectionSettings.getPostponeTime() <= System.currentTimeMillis()) {
            // Example: with a stored time of 10:00 and now 09:30, the alarm is re-armed for 10:00;
            // at 10:05 the action fires here immediately.
            triggerPostponeAction(postponeType);
        } else {
            Logger2.debug("");
            setPostponeAlarm(ConnectionSettings.getPostponeTime());
            IndicatorType indicatorType = getPostponeIndicator(postponeType);
            if (indicatorType != null) {
                NotificationUtils.showIndicator(indicatorType);
            }
        }
    }

    /**
     * Type 1 clears the record, type 2 sends the update-confirm event at once, and every other
     * type goes through schedulePostponedInstall.
     */
    public static void triggerPostponeAction(int postponeType) {
        switch (postponeType) {
            case 1: // NONE
                handlePostponeNone(postponeType);
                break;
            case 2: // INSTALL_BACK_KEY, confirm update
                confirmUpdate(postponeType);
                break;
            default:
                schedulePostponedInstall(postponeType);
                break;
        }
    }

    public static final void confirmUpdate(int postponeType) {
        Logger2.debug("");
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
    }

    /**
     * If isConnected2 is true, the update-confirm event is sent. Otherwise the stored time keeps
     * its clock fields, takes today's date, and has 86,400,000 ms added. Example: 22:00 three days
     * ago, with now at 09:00, gives 22:00 tomorrow even though 22:00 today is still ahead. Across
     * a daylight-saving change, the fixed 24 h shifts the wall-clock time by an hour.
     */
    public static final void schedulePostponedInstall(int postponeType) {
        if (FotaMainManager.getInstance().isConnected2()) {
            Logger2.debug("BT is connected, so start schedule install");
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
        } else {
            Logger2.debug("BT is disconnected, so postpone schedule install");
            long postponeTimeMillis = ConnectionSettings.getPostponeTime();
            Calendar postponedAlarmCal = Calendar.getInstance();
            postponedAlarmCal.setTimeInMillis(postponeTimeMillis);
            Calendar nowCal = new GregorianCalendar();
            postponedAlarmCal.set(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DAY_OF_MONTH));
            // 24h
            long nextDayPostponeTimeMillis = postponedAlarmCal.getTimeInMillis() + 86400000L;
            // A missing record or a failed read is only logged. The alarm below is still set for
            // the new time.
            try {
                PostponeInfo postponeInfo = ConnectionSettings.getPostponeInfo();
                postponeInfo.time = nextDayPostponeTimeMillis;
                ConnectionSettings.savePostponeInfo(postponeInfo);
            } catch (Exception e) {
                Logger2.warn(e.toString());
            }
            StringBuilder debugMessage = new StringBuilder();
            debugMessage.append("set postponeTime: ").append(nextDayPostponeTimeMillis);
            Logger2.debug(debugMessage.toString());
            setPostponeAlarm(nextDayPostponeTimeMillis);
            NotificationUtils.showIndicator(IndicatorType.XUI_INDICATOR_UPDATE_POSTPONE_SCHEDULE_INSTALL);
        }
    }

    public static final void handlePostponeNone(int postponeType) {
        Logger2.info("postpone is none, reset postpone");
        resetPostponeState();
    }

    /**
     * Statuses 40 and 250 give action 3; 50, 220 and 251 give 4; 60 gives 5; 65, 80 and 100 give
     * 6; 200 gives 2; 0 gives 1. Any other status gives 0, which skips logging and dispatch, so
     * the result is dropped. The object's runtime type then picks the dispatcher, and anything
     * else, null included, is logged as unsupported.
     */
    public static void checkDeviceInfoAction(Object obj) {
        int state = ConnectionSettings.getFumoStatus();
        int action;
        switch (state) {
            case 0:
                action = 1; // CHECK_DEVICE
                break;
            case 40:
                action = 3; // COPY
                break;
            case 50:
                action = 4; // UPDATE_READY
                break;
            case 60:
                action = 5; // CONSUMER_STATUS
                break;
            case 65:
            case 80:
            case 100:
                action = 6; // UPDATE_REPORT
                break;
            case 200:
                action = 2; // DOWNLOAD
                break;
            case 220:
                action = 4; // UPDATE_READY
                break;
            case 250:
                action = 3; // COPY
                break;
            case 251:
                action = 4; // UPDATE_READY
                break;
            default:
                action = 0;
                break;
        }

        if (action != 0) {
            StringBuilder log = new StringBuilder();
            log.append("CheckDeviceInfoActionSelector : ").append(getCheckDeviceStateName(action));
            Logger2.debug(log.toString());

            if (obj instanceof FotaConfigurator) {
                dispatchUpdateResult(action, (FotaConfigurator) obj);
            } else if (obj instanceof ErrorCode) {
                dispatchSocketError(action, (ErrorCode) obj);
            } else {
                Logger2.info("unsupported result : " + obj);
            }
        }
    }

    /**
     * Action 6 and any other value fall to recordUpdateResult, which is called without the
     * dataset.
     */
    public static void dispatchUpdateResult(int action, FotaConfigurator dataset) {
        switch (action) {
            case 1:
                verifyFotaCheckResult(action, dataset);
                break;
            case 2:
                startDownload(action, dataset);
                break;
            case 3:
                startCopy(action, dataset);
                break;
            case 4:
                startInstall(action, dataset);
                break;
            case 5:
                handleUpdateReport(action, dataset);
                break;
            default:
                UhmFwUtil.recordUpdateResult();
                break;
        }
    }

    /**
     * Uses the same action numbers as dispatchUpdateResult. Actions 2–4 try
     * handleSocketErrorOrBlock before the general handler, action 5 uses that helper alone, and
     * action 6 or any unknown value is only logged and passed on.
     */
    public static void dispatchSocketError(int action, ErrorCode errorState) {
        switch (action) {
            case 1:
                handleSocketErrorState(action, errorState);
                break;
            case 2:
                handleBlockedSocketError(action, errorState);
                break;
            case 3:
                handleMdmSocketError(action, errorState);
                break;
            case 4:
                handleRootingSocketError(action, errorState);
                break;
            case 5:
                handleSocketErrorOrBlock(errorState);
                break;
            default:
                logSocketErrorState(action, errorState);
                break;
        }
    }

    /**
     * Cancels the alarm first so no pending broadcast fires for a record being cleared. With no
     * stored record, only the alarm is cancelled.
     */
    public static void resetPostponeState() {
        Logger2.debug("");
        cancelPostponeAlarm();
        PostponeInfo postponeInfo = ConnectionSettings.getPostponeInfo();
        if (postponeInfo != null) {
            postponeInfo.type = 0;
            postponeInfo.time = 0L;
            postponeInfo.retryCount = 0;
            ConnectionSettings.savePostponeInfo(postponeInfo);
        }
    }

    // 현재 상태에 따라 네트워크 체크 유형을 결정
    public static int getNetworkCheckerType() {
        // The value only decides whether checkNetworkBlock calls resetWifiOnlyFlag;
        // checkNetworkBlocking's result does not depend on it.
        int postponeState = ConnectionSettings.getFumoStatus();
        boolean isDownloadState = (postponeState == 30 || postponeState == 200);

        if (isDownloadState) {
            Logger2.debug("get DL network checker");
            return 2;
        } else {
            Logger2.debug("get DM network checker");
            return 1;
        }
    }

    // 네트워크 연결 유형 판단
    public static final BlockingState checkNetworkBlocking(int networkCheckerType) {
        // Checks run in order. Wi-Fi gives NO_BLOCKING at once, so it wins over a roaming mobile
        // link. Otherwise no mobile network gives NETWORK_DISCONNECTED, and a true result from
        // com.bumptech.glide.d_2.M() gives ROAMING. Anything else gives NO_BLOCKING.
        Logger2.debug("");
        Application application = com.samsung.accessory.hearablemgr.Application.instance;
        boolean wifiConnected = BaseSettingsPage.isWifiConnected(application);
        NoBlockingState result = BlockingState.NO_BLOCKING;

        if (wifiConnected) {
            Logger2.debug("Wi-Fi connected: no block");
            return result;
        } else {
            Logger2.debug("Wifi_Only_flag : false");

            checkNetworkBlock(networkCheckerType);

            if (!BaseSettingsPage.isMobileNetworkConnected(application)) {
                Logger2.debug("Wi-Fi and mobile network disconnected");
                return BlockingState.NETWORK_DISCONNECTED;
            } else {
                if (com.bumptech.glide.d_2.M()) {
                    Logger2.debug("Wi-Fi disconnected: roaming network");
                    return BlockingState.ROAMING;
                } else {
                    return result;
                }
            }
        }
    }

    // network checker call
    public static void checkNetworkBlock(int state) {
        // Type 1, chosen for statuses other than 30 and 200, skips resetWifiOnlyFlag.
        if (state != 1) {
            resetWifiOnlyFlag(state);
        }
    }

    public static final void resetWifiOnlyFlag(int networkCheckerType) {
        // Wi-Fi only restriction is not applied, nothing to reset
    }

    /**
     * Gives the number in parentheses in executePostpone's log. Any other type throws
     * NullPointerException rather than returning a default.
     */
    public static int getPostponeDelayCode(int postponeType) {
        switch (postponeType) {
            case 1: // NONE
                return 0;
            case 2: // INSTALL_BACK_KEY
                return 3;
            case 3: // SCHEDULE_INSTALL
                return 7;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * A null return means executePostpone shows no indicator. Type 3 and unexpected values alike
     * get the schedule-install indicator.
     */
    public static IndicatorType getPostponeIndicator(int postponeType) {
        switch (postponeType) {
            case 1: // NONE
                return null;
            case 2: // INSTALL_BACK_KEY
                return IndicatorType.XUI_INDICATOR_UPDATE_BACK_KEY_POSTPONE;
            default:
                return IndicatorType.XUI_INDICATOR_UPDATE_SCHEDULE_INSTALL;
        }
    }

    /**
     * Like most name lookups here, this returns the string "null" for an unknown code, not a null
     * reference, so it never throws.
     */
    public static String getCheckDeviceStateName(int checkDeviceState) {
        switch (checkDeviceState) {
            case 1:
                return "CHECK_DEVICE";

            case 2:
                return "DOWNLOAD";

            case 3:
                return "COPY";

            case 4:
                return "UPDATE_READY";

            case 5:
                return "CONSUMER_STATUS";

            case 6:
                return "UPDATE_REPORT";

            default:
                return "null";
        }
    }

    public static String getCacheStageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";

            case 2:
                return "RESOURCE_CACHE";

            case 3:
                return "DATA_CACHE";

            case 4:
                return "SOURCE";

            case 5:
                return "ENCODE";

            case 6:
                return "FINISHED";

            default:
                return "null";
        }
    }

    /**
     * pushRemainingDm always logs code 4 from this table.
     */
    public static String getResumeTypeName(int resumeType) {
        switch (resumeType) {
            case 1:
                return "USERINIT_RESUME";

            case 2:
                return "BTRECONNECTION_RESUME";

            case 3:
                return "INTENT_RESUME";

            case 4:
                return "DMINIT_RESUME";

            default:
                return "null";
        }
    }

    public static String getDataSourceName(int dataSource) {
        switch (dataSource) {
            case 1:
                return "LOCAL";

            case 2:
                return "REMOTE";

            case 3:
                return "DATA_DISK_CACHE";

            case 4:
                return "RESOURCE_DISK_CACHE";

            case 5:
                return "MEMORY_CACHE";

            default:
                return "null";
        }
    }

    public static String getJsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";

            case 2:
                return "END_ARRAY";

            case 3:
                return "BEGIN_OBJECT";

            case 4:
                return "END_OBJECT";

            case 5:
                return "NAME";

            case 6:
                return "STRING";

            case 7:
                return "NUMBER";

            case 8:
                return "BOOLEAN";

            case 9:
                return "NULL";

            case 10:
                return "END_DOCUMENT";

            default:
                return "null";
        }
    }

    public static String getInitStepName(int initStep) {
        switch (initStep) {
            case 1:
                return "INITIALIZE";

            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";

            case 3:
                return "DECODE_DATA";

            default:
                return "null";
        }
    }

    public static String getCacheStrategyName(int cacheStrategy) {
        switch (cacheStrategy) {
            case 1:
                return "SOURCE";

            case 2:
                return "TRANSFORMED";

            case 3:
                return "NONE";

            default:
                return "null";
        }
    }

    public static String getConfigStatusName(int configStatus) {
        switch (configStatus) {
            case 1:
                return "OK";

            case 2:
                return "BAD_CONFIG";

            default:
                return "null";
        }
    }

    public static String getXdmStateName(int xdmState) {
        switch (xdmState) {
            case 1:
                return "XDM_STATE_NONE";

            case 2:
                return "XDM_STATE_INIT";

            case 3:
                return "XDM_STATE_CLIENT_INIT_MGMT";

            case 4:
                return "XDM_STATE_PROCESSING";

            case 5:
                return "XDM_STATE_GENERIC_ALERT";

            case 6:
                return "XDM_STATE_GENERIC_ALERT_REPORT";

            case 7:
                return "XDM_STATE_ABORT_ALERT";

            case 8:
                return "XDM_STATE_FINISH";

            default:
                return "null";
        }
    }

    public static String getAuthStatusName(int authStatus) {
        switch (authStatus) {
            case 1:
                return "OK";

            case 2:
                return "BAD_CONFIG";

            case 3:
                return "AUTH_ERROR";

            default:
                return "null";
        }
    }

    /**
     * Any value other than 1 or 2 throws NullPointerException instead of returning "null".
     */
    public static String getTransferDirectionName(int transferDirection) {
        switch (transferDirection) {
            case 1:
                return "Receive";

            case 2:
                return "Send";
            default:
                throw new NullPointerException();
        }
    }

    public static String getRegistrationStateName(int registrationState) {
        switch (registrationState) {
            case 1:
                return "UNREGISTERED";

            case 2:
                return "PARTIALLY_REGISTERED";

            case 3:
                return "REGISTERED";

            default:
                return "null";
        }
    }

    public static String getNetworkBlockName(int networkBlock) {
        switch (networkBlock) {
            case 1:
                return "GENERAL_NETWORK_UI_BLOCK";

            case 2:
                return "DOWNLOAD_NETWORK_UI_BLOCK";

            default:
                return "null";
        }
    }

    /**
     * Returns "null" for unknown types, but the getPostponeDelayCode call in the same log line
     * still throws for them.
     */
    public static String getPostponeTypeName(int postponeType) {
        switch (postponeType) {
            case 1:
                return "NONE";

            case 2:
                return "INSTALL_BACK_KEY";

            case 3:
                return "SCHEDULE_INSTALL";

            default:
                return "null";
        }
    }

    public static String getDimensionTypeName(int dimensionType) {
        switch (dimensionType) {
            case 1:
                return "UNKNOWN";

            case 2:
                return "HORIZONTAL_DIMENSION";

            case 3:
                return "VERTICAL_DIMENSION";

            case 4:
                return "LEFT";

            case 5:
                return "RIGHT";

            case 6:
                return "TOP";

            case 7:
                return "BOTTOM";

            case 8:
                return "BASELINE";

            default:
                return "null";
        }
    }

    /**
     * Valid only for 1–9; any other value, 0 included, throws NullPointerException.
     */
    public static String getConstraintSideName(int constraintSide) {
        switch (constraintSide) {
            case 1:
                return "NONE";

            case 2:
                return "LEFT";

            case 3:
                return "TOP";

            case 4:
                return "RIGHT";

            case 5:
                return "BOTTOM";

            case 6:
                return "BASELINE";

            case 7:
                return "CENTER";

            case 8:
                return "CENTER_X";

            case 9:
                return "CENTER_Y";

            default:
                throw new NullPointerException();
        }
    }

    public static String getXmlEventName(int eventType) {
        switch (eventType) {
            case 1:
                return "ELEMENT_BEGIN";

            case 2:
                return "ELEMENT_NAME";

            case 3:
                return "ELEMENT_END";

            case 4:
                return "ATTRIBUTE_NAME";

            case 5:
                return "ATTRIBUTE_VALUE";

            case 6:
                return "ELEMENT_TEXT_CONTENT";

            case 7:
                return "END_OF_DOCUMENT";

            default:
                return "null";
        }
    }

    /**
     * Sets an exact alarm, allowed while idle, that broadcasts the postponed action to
     * XDMAlarmReceiver. Its time is in epoch milliseconds, as executePostpone compares it with
     * System.currentTimeMillis. The intent, action and request code 0 match cancelPostponeAlarm,
     * so that cancel finds this alarm. Setting again with an equal PendingIntent replaces the
     * earlier alarm. Without an AlarmManager, only a warning is logged.
     */
    public static void setPostponeAlarm(long alarmStartTime) {
        AlarmManager alarmManager = (AlarmManager) FotaState.getSystemService("alarm");
        if (alarmManager != null) {
            Logger2.debug("start postpone alarm");
            Intent intent = new Intent(com.samsung.accessory.hearablemgr.Application.instance, XDMAlarmReceiver.class);
            intent.setAction("com.sec.android.torritix.POSTPONED");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(com.samsung.accessory.hearablemgr.Application.instance, 0, intent, 201326592);
            alarmManager.setExactAndAllowWhileIdle(0, alarmStartTime, pendingIntent);
        } else {
            Logger2.warn("AlarmManager is null!!");
        }
    }

    /**
     * Rebuilds a PendingIntent equal to setPostponeAlarm's and cancels both the alarm registered
     * with it and the PendingIntent itself.
     */
    public static void cancelPostponeAlarm() {
        AlarmManager alarmManager = (AlarmManager) FotaState.getSystemService("alarm");
        if (alarmManager != null) {
            Logger2.debug("stop postpone alarm");
            Intent intent = new Intent(com.samsung.accessory.hearablemgr.Application.instance, XDMAlarmReceiver.class);
            intent.setAction("com.sec.android.torritix.POSTPONED");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(com.samsung.accessory.hearablemgr.Application.instance, 0, intent, 201326592);
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        } else {
            Logger2.warn("AlarmManager is null!!");
        }
    }

    /**
     * Example: value 5, origin 2, scale 3 and offset 1 give (5 − 2) × 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Only the Context of contextView is used. When attachToRoot is true, LayoutInflater returns
     * root itself; otherwise it returns the inflated view.
     */
    public static View inflateItemView(RecyclerView contextView, int layoutId, RecyclerView root, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The prefix comes first; a null uri appends the text "null". Example: "open " and a Uri whose
     * toString is abc give "open abc".
     */
    public static String appendUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * Example: ("w=", 3, ", h=", 4, ";") gives w=3, h=4;.
     */
    public static StringBuilder buildLogMessage(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    /**
     * Example: value 5 and message "count: " log "count: 5" at debug level under tag.
     */
    public static void logWithValue(int value, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(value).toString());
    }
}
