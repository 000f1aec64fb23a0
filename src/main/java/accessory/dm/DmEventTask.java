/*
 * Turns update-session events into on-screen indicators, toasts and state resets, and runs a fixed
 * set of unrelated background jobs chosen by an integer task type. handleMessage unwraps a
 * MessageEnvelope and routes its event by enum class to handleDmUiEvent, handleDlUiEvent,
 * handleAccessoryEvent, a package copy to the earbuds, or DmCommandHandler. Each handler maps the
 * ordinal back to its enum and switches on it. Many branches end in showIndicator and in resetting
 * copy status and display type in ConnectionSettings. run() switches on the taskType fixed at
 * construction; type 8 turns its thread into a looper thread and publishes a Handler in the static
 * handler field, and type 0 purges the executors registered in DmPurgeScheduler.
 */
package accessory.dm;

import app.dialog.DmErrorType;

import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.welveza.service.XDMJobService;
import com.welveza.service.XDMService;
import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.PluginUpdateChecker;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;

import account.profile.BaseSettingsPage;
import androidx.emoji2.text.EmojiCompat;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.attic.util.AtticUtil;
import app.broadcast.ProgressHolder;
import app.broadcast.ProgressState;
import app.devicedb.DbHelper;
import app.dm.session.DmCommandHandler;
import app.device.CopyDeltaCallback;
import app.dm.session.DmTrace;
import app.fota.FotaUtils;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetManager;
import app.log2.Logger2;
import app.noise.UhmFwUtil;
import app.notification.NotificationUtils;
import app.notification3.TokenTask;
import app.request.RequestFactory;
import app.indexing.IndexedValues;
import app.shape.AtticManager;
import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.DmUiEvent;
import app.sync.EventType;
import app.sync.InitType;
import app.sync.auth.AuthUtils;
import app.sync.auth.MessageEnvelope;
import ui.view.SingleClickListener;
import policy.PolicyManager;
import device.BondedDeviceInfo;
import device.DeviceContract;
import dmsession.SessionCleanup;
import androidx.core.os.TraceCompat;
import fota.FotaController;
import fota.state.ConsumerState;
import fota.state.FotaState;
import dmcore.ServiceBinder;
import fota.ConnectionSettings;
import fota.NotificationInfo;
import torritix.res.StringIds;
import jobs.JobConfig;
import notice.HandlerCallback;
import notice.IndicatorHelper;
import notice.ToastHelper;
import privacy.Redactor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Each instance's job is chosen only by taskType; the static event handlers need no instance.
 */
public final class DmEventTask implements Runnable {
    /**
     * Assigned only by task type 8, on the thread that runs that task, and bound to that thread's
     * Looper; it is null until that task has run.
     */
    public static Handler handler;
    public static boolean started;
    /**
     * Selects the branch in run() and the name in toString(); type 14 only changes toString, since
     * run() ignores it.
     */
    public final int taskType;

    public DmEventTask(int i) {
        this.taskType = i;
    }

    private final void dmService() {
    }

    /**
     * Takes an ordinal rather than the enum and maps it back through VALUES, so the switch cases
     * are the ordinals themselves; ordinal 0 and anything above 14 do nothing.
     */
    public static void handleAccessoryEvent(int i) {
        AccessoryEvent accessoryEvent;
        try {
            accessoryEvent = AccessoryEvent.VALUES[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // An ordinal outside VALUES surfaces as IllegalArgumentException; when called from
            // handleMessage it is caught there and only logged.
            throw new IllegalArgumentException(e);
        }
        Logger2.debug("[accEvent : " + accessoryEvent + "]");
        switch (accessoryEvent.ordinal()) {
            case 1:
                // Only this case depends on the stored fumo status: 0 falls through to the in-app
                // indicator; 40 gets the copy-failed notification; 50, 200, 220, 230, 250 and 251
                // get the in-app indicator; any other value shows nothing, e.g. status 100 returns
                // silently.
                int state = ConnectionSettings.getFumoStatus();
                if (state != 0) {
                    if (state == 40) {
                        // Rewriting 40 to 250 means a repeat of this event takes the 250 path and
                        // shows only the in-app indicator, not the notification again.
                        ConnectionSettings.setFumoStatus(250);
                        showIndicator(IndicatorType.XUI_INDICATOR_COPY_FAILED, DmErrorType.DM_ACCESSORY_CONNECTION_FAILED);
                        return;
                    }
                    if (state != 50 && state != 200 && state != 220 && state != 230 && state != 250 && state != 251) {
                        return;
                    }
                }
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_CONNECTION_FAILED);
                return;
            case 2:
                // A toast bypasses showIndicator, so this message appears whatever the DM mode is.
                ToastHelper.show(0, d_2.f.getString(StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_ACCESSORY_UNCOUPLED_EARBUDS));
                return;
            case 3:
                showIndicator(IndicatorType.XUI_INDICATOR_COPY_FAILED, DmErrorType.DM_ACCESSORY_COPY_RETRY_LATER);
                return;
            case 4:
                showIndicator(IndicatorType.XUI_INDICATOR_COPY_FAILED, DmErrorType.DM_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED);
                return;
            case 5:
                showIndicator(IndicatorType.XUI_INDICATOR_COPY_FAILED, DmErrorType.DM_ACCESSORY_COPY_RETRY_CONFIRM);
                return;
            case 6:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_COPY_FAILED);
                return;
            case 7:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_LOW_MEMORY_DOWNLOAD_WATCH);
                return;
            case 8:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_LOW_MEMORY_COPY_WATCH);
                return;
            case 9:
                showIndicator(IndicatorType.XUI_INDICATOR_FOTA_UPDATE, DmErrorType.DM_ACCESSORY_LOW_MEMORY_INSTALL_WATCH);
                return;
            case 10:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_LOW_BATTERY_WATCH);
                return;
            case 11:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_INSTALL_FAILED);
                return;
            case 12:
                // The second argument may be a DmUiEvent as well as a DmErrorType, since
                // showIndicator takes any Enum.
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmUiEvent.XUI_DM_CHECKING_FOR_UPDATE);
                return;
            case 13:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_SYSSCOPE_MODIFIED);
                // Copy status is cleared only when no fumo status is recorded; otherwise it is
                // left as it was.
                if (ConnectionSettings.getFumoStatus() == 0) {
                    ConnectionSettings.setCopyStatus(0);
                    return;
                }
                return;
            case 14:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ACCESSORY_BLOCKED_BY_POLICY_FAILED);
                return;
            default:
                return;
        }
    }

    /**
     * Same ordinal mapping as handleAccessoryEvent; ordinals 0 and 6 and anything above 13 do
     * nothing.
     */
    public static void handleDlUiEvent(int i) {
        DlUiEvent dlUiEvent;
        try {
            dlUiEvent = DlUiEvent.VALUES[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(e);
        }
        Logger2.debug("[dlUiEvent : " + dlUiEvent + "]");
        ProgressState progressHolder;
        switch (dlUiEvent.ordinal()) {
            case 1:
                // Both paths send the same start-confirm message; the Wi-Fi check only adds a log
                // line.
                if (ConnectionSettings.isAutoDownload()) {
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                    return;
                }
                if (BaseSettingsPage.isWifiConnected(d_2.f)) {
                    RequestFactory.current.getClass();
                    Logger2.debug("Wifi_Auto_Download_flag : false");
                }
                AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                return;
            case 2:
                // The shared progress state is updated even when no indicator follows; type 2 goes
                // with download progress here and type 3 with copy progress in case 9.
                progressHolder = ProgressHolder.state;
                progressHolder.setProgress(ConnectionSettings.getProgress());
                progressHolder.setType(2);
                Logger2.debug("isUserClick = " + AtticUtil.userClick);
                // The indicator is shown only after a user click or when privacy is allowed;
                // otherwise only the stored progress changes.
                if (AtticUtil.userClick || Redactor.isPrivacyAllowed()) {
                    showIndicator(IndicatorType.XUI_INDICATOR_NONE, DlUiEvent.XUI_DL_DOWNLOAD_IN_PROGRESS);
                    return;
                }
                return;
            case 3:
                // Clears the download count and progress before the connection check starts, so
                // the check starts from zero.
                ConnectionSettings.setDownloadCount(0);
                ProgressHolder.state.reset();
                FotaUtils.startConnectionCheck();
                return;
            case 4:
                showIndicator(IndicatorType.XUI_INDICATOR_DOWNLOAD_START_CONFIRM, DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM);
                // In DM mode 2 showIndicator shows nothing in-app, so a toast with the current
                // request's title is shown instead; the payload must be IndexedValues or the cast
                // throws.
                if (ConnectionSettings.getDmMode() == 2) {
                    ToastHelper.show(1, d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getTitleId()));
                    return;
                }
                return;
            case 5:
                showIndicator(IndicatorType.XUI_INDICATOR_DOWNLOAD_RETRY_CONFIRM, DmErrorType.DL_DOWNLOAD_RETRY_CONFIRM);
                // The network level is set to 2 only when Wi-Fi is not connected.
                if (BaseSettingsPage.isWifiConnected(d_2.f)) {
                    return;
                }
                FotaState.INSTANCE.setNetworkLevel(2);
                return;
            case 7:
                showIndicator(IndicatorType.XUI_INDICATOR_DOWNLOAD_FAILED_WIFI_DISCONNECTED, DmErrorType.DL_DOWNLOAD_FAILED_WIFI_DISCONNECTED);
                // Each failure path here clears copy status so no copy is considered pending.
                ConnectionSettings.setCopyStatus(0);
                return;
            case 8:
                showIndicator(IndicatorType.XUI_INDICATOR_DOWNLOAD_FAILED_NETWORK_DISCONNECTED, DmErrorType.DL_DOWNLOAD_FAILED_NETWORK_DISCONNECTED);
                ConnectionSettings.setCopyStatus(0);
                return;
            case 9:
                progressHolder = ProgressHolder.state;
                progressHolder.setProgress(ConnectionSettings.getProgress());
                progressHolder.setType(3);
                Logger2.debug("isUserClick = " + AtticUtil.userClick);
                if (AtticUtil.userClick || Redactor.isPrivacyAllowed()) {
                    showIndicator(IndicatorType.XUI_INDICATOR_NONE, DlUiEvent.XUI_DL_COPY_IN_PROGRESS);
                    return;
                }
                return;
            case 10:
                showIndicator(IndicatorType.XUI_INDICATOR_INSTALL_CONFIRM, DlUiEvent.XUI_DL_UPDATE_CONFIRM);
                return;
            case 11:
                RequestFactory.current.getClass();
                PolicyManager policyManager = PolicyManager.instance;
                policyManager.getClass();
                Logger2.debug("");
                policyManager.record("");
                RequestFactory.current.reset();
                return;
            case 12:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DL_MEMORY_FULL);
                ConnectionSettings.setCopyStatus(0);
                // Memory-full also resets the display type, unlike the other download failures.
                ConnectionSettings.setDisplayType(0);
                return;
            case 13:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DL_CONNECTION_FAILED);
                ConnectionSettings.setCopyStatus(0);
                return;
            default:
                return;
        }
    }

    /**
     * Ordinals 0, 12 and 14 and anything above 16 do nothing.
     */
    public static void handleDmUiEvent(int i) {
        Logger2.debug("");
        DmUiEvent dmUiEvent;
        try {
            dmUiEvent = DmUiEvent.VALUES[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(e);
        }
        Logger2.debug("[dmUiEvent : " + dmUiEvent + "]");
        switch (dmUiEvent.ordinal()) {
            case 1:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_CONNECTION_FAILED);
                return;
            case 2:
            case 4:
            case 5:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_CONNECTION_FAILED);
                return;
            case 3:
                ConnectionSettings.setCopyStatus(0);
                ConnectionSettings.setDisplayType(0);
                // Ends the session without any indicator; the session is cleared before it is
                // released.
                SessionCleanup.clearSession();
                SessionCleanup.releaseSession();
                return;
            case 6:
            case 7:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_CONNECTION_FAILED);
                ConnectionSettings.setCopyStatus(0);
                ConnectionSettings.setDisplayType(0);
                // Failure variant: the session is aborted instead of cleared, then released.
                SessionCleanup.abortSession();
                SessionCleanup.releaseSession();
                return;
            case 8:
            case 9:
            case 10:
            case 11:
                // Ordinals 8 to 11 first reset copy status and display type to 0; the inner switch
                // may then raise the display type again.
                Logger2.debug(dmUiEvent + "[" + dmUiEvent.ordinal() + "]");
                ConnectionSettings.setCopyStatus(0);
                ConnectionSettings.setDisplayType(0);
                Logger2.debug("");
                // Re-reads the same ordinal to split into two groups: 8 and 9 set notification
                // type 2; 10 and 11 set 3 or 4.
                switch (dmUiEvent.ordinal()) {
                    case 8:
                    case 9:
                        NotificationInfo notificationInfo = ConnectionSettings.getNotificationInfo();
                        if (notificationInfo == null) {
                            return;
                        }
                        // Only the first non-empty of the first two profile names matters, since
                        // the loop breaks after it; if both are empty nothing is updated and
                        // display type stays 0.
                        for (int i2 = 0; i2 < 2; i2++) {
                            if (!TextUtils.isEmpty(notificationInfo.profileNames[i2])) {
                                ConnectionSettings.updateNotificationType(2);
                                // Display type becomes 2 only when registration starts; otherwise
                                // it stays 0 from the reset above.
                                if (AtticUtil.startDeviceManagerRegistration()) {
                                    ConnectionSettings.setDisplayType(2);
                                }
                                break;
                            }
                        }
                        return;
                    case 10:
                    case 11:
                        NotificationInfo notificationInfo2 = ConnectionSettings.getNotificationInfo();
                        if (notificationInfo2 == null) {
                            return;
                        }
                        for (int i3 = 0; i3 < 2; i3++) {
                            if (!TextUtils.isEmpty(notificationInfo2.profileNames[i3])) {
                                Logger2.debug("XUI_DM_NOTI_INTERACTIVE");
                                // Whichever of ordinals 10 and 11 is XUI_DM_NOTI_INFORMATIVE
                                // stores 3; the other stores 4.
                                ConnectionSettings.updateNotificationType(dmUiEvent == DmUiEvent.XUI_DM_NOTI_INFORMATIVE ? 3 : 4);
                                if (AtticUtil.startDeviceManagerRegistration()) {
                                    FotaState fotaState = FotaState.INSTANCE;
                                    // After registration starts, display type is 2 with Wi-Fi and
                                    // 1 without; the break leaves the profile loop either way.
                                    if (BaseSettingsPage.isWifiConnected(d_2.f)) {
                                        ConnectionSettings.setDisplayType(2);
                                        break;
                                    }
                                    ConnectionSettings.setDisplayType(1);
                                }
                                break;
                            }
                        }
                        return;
                    default:
                        return;
                }
            case 13:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmUiEvent.XUI_DM_CHECKING_FOR_UPDATE);
                return;
            case 15:
                showIndicator(IndicatorType.XUI_INDICATOR_NONE, DmErrorType.DM_ROAMING_WIFI_DISCONNECTED);
                SessionCleanup.clearSession();
                ConnectionSettings.setDisplayType(0);
                ConnectionSettings.setCopyStatus(0);
                return;
            case 16:
                NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
                NotificationId notificationId = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                notificationUtils.getClass();
                // The primary notification is cancelled before any other outcome of this event.
                BaseSettingsPage.cancelNotification(notificationId);
                // When a device change is blocked, a different-device event is posted and the
                // method returns before the state resets and session cleanup below.
                if (FotaUtils.isDeviceChangeBlocked()) {
                    AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_DIFFERENT_DEVICE, null);
                    return;
                }
                // Server feedback is shown only in DM mode 1 with a live connection; status text
                // "261" takes priority over the no-update message.
                if (ConnectionSettings.getDmMode() == 1 && FotaMainManager.getInstance().isConnected2()) {
                    if ("261".equals(DmCommandHandler.statusText)) {
                        IndicatorHelper.show(DmErrorType.DM_SERVER_PARTIALLY_OPEN);
                    } else if (!AtticUtil.isReportingToServer()) {
                        // For a push-initiated session this returns early, which also skips the
                        // state resets and session cleanup at the end of this case.
                        if (ConsumerState.INSTANCE.initType == InitType.INIT_TYPE_PUSH) {
                            Logger2.debug("server init, so does not show no updatable version");
                            return;
                        }
                        IndicatorHelper.show(DmUiEvent.XUI_DM_NO_UPDATABLE_VERSION);
                    }
                }
                // Every other path of this case ends here: counters reset, then the session is
                // cleared and released in that order.
                ConnectionSettings.setCopyStatus(0);
                ConnectionSettings.setDisplayType(0);
                SessionCleanup.clearSession();
                SessionCleanup.releaseSession();
                return;
            default:
                return;
        }
    }

    /**
     * An envelope-less message is ignored; a non-null obj must be a MessageEnvelope, and since the
     * cast is outside the try, anything else throws to the caller.
     */
    public static void handleMessage(Message message) {
        Object obj = message.obj;
        if (obj == null) {
            return;
        }
        MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
        // Any exception from the handlers, including the IllegalArgumentException for a bad
        // ordinal, is logged and swallowed here.
        try {
            Object obj2 = messageEnvelope.event;
            // The instanceof tests run in this order, and the copy event is tested before the
            // general EventType branch.
            if (obj2 instanceof DmUiEvent) {
                handleDmUiEvent(((DmUiEvent) obj2).ordinal());
            } else if (obj2 instanceof DlUiEvent) {
                handleDlUiEvent(((DlUiEvent) obj2).ordinal());
            } else if (obj2 instanceof AccessoryEvent) {
                handleAccessoryEvent(((AccessoryEvent) obj2).ordinal());
            } else if (obj2 == EventType.XEVENT_ACCESSORY_COPY) {
                // The downloaded package goes to the earbuds; the session task's callback takes the copy's result.
                FotaMainManager.getInstance().copyDelta(fota.FotaManager.getFilePath(258), new CopyDeltaCallback((DmCommandHandler) ((dmtask.DmTask) FotaState.INSTANCE.dmTask).handler));
            } else if (obj2 instanceof EventType) {
                // Any EventType other than the copy event arrives here; the envelope's task target
                // is passed, or null when the envelope has no task.
                DmCommandHandler.handleSessionEvent((EventType) obj2, messageEnvelope.task == null ? null : messageEnvelope.task.target);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * NONE means no notification indicator: only the in-app indicator, and only in DM mode 1. Any
     * other type always posts the notification indicator, then adds the in-app one in mode 1. For
     * example, COPY_FAILED in mode 2 gives the notification only, and NONE in mode 2 shows
     * nothing.
     */
    public static void showIndicator(IndicatorType indicatorType, Enum obj) {
        if (indicatorType == IndicatorType.XUI_INDICATOR_NONE) {
            if (ConnectionSettings.getDmMode() == 1) {
                IndicatorHelper.show(obj);
                return;
            }
            return;
        }
        NotificationUtils.INSTANCE.getClass();
        NotificationUtils.showIndicator(indicatorType);
        FotaController.instance.deviceInfoProvider.getClass();
        if (ConnectionSettings.getDmMode() == 1) {
            IndicatorHelper.show(obj);
        }
    }

    // Each task type selects one background job.
    @Override // java.lang.Runnable
    public final void run() {
        // Loop counter for the running-service scan in case 9.
        int i = 0;
        switch (this.taskType) {
            case 0:
                // Iterates over a copy of the keys so removals do not touch the live iteration;
                // shut-down executors are dropped and the rest have cancelled tasks purged from
                // their queues.
                Iterator it = new ArrayList(DmPurgeScheduler.executors.keySet()).iterator();
                while (it.hasNext()) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        DmPurgeScheduler.executors.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
            case 1:
                // Re-enables clicks once this task runs.
                SingleClickListener.clickBlocked = Boolean.FALSE;
                return;
            case 2:
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // With no adapter or Bluetooth off, the widgets and fallback id are left
                // unchanged.
                if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                    return;
                }
                Log.i("Attic_WidgetManager", "updateDevicePlugin{");
                boolean z = false;
                // Each bonded device with an address, a resolvable BluetoothDevice and the plugin
                // installed overwrites the fallback id; a type 1 device stops the scan. With
                // matching A (type 0), B (type 1), C (type 0), B wins; with only A and C matching,
                // C wins.
                for (BondedDeviceInfo bondedDeviceInfo : (ArrayList<BondedDeviceInfo>) DbHelper.queryBondedDevices(null)) {
                    String str = bondedDeviceInfo.address;
                    BluetoothDevice bluetoothDevice = str != null ? AddressFormatter.getBluetoothDevice(str) : null;
                    if (bluetoothDevice != null && DeviceUtil.isPluginInstalled(bondedDeviceInfo.packageName, "com.samsung.accessory.atticmgr")) {
                        WidgetCommon.fallbackDeviceId = bluetoothDevice.getAddress();
                        if (bondedDeviceInfo.type.intValue() == 1) {
                            z = true;
                            break;
                        }
                        z = true;
                    }
                }
                // Widgets are shown if any device matched; otherwise the fallback id is cleared
                // and the widgets are hidden.
                if (z) {
                    WidgetCommon.setWidgetsVisible(Application.instance, true, WidgetManager.getProviderClasses());
                } else {
                    WidgetCommon.fallbackDeviceId = "";
                    WidgetCommon.setWidgetsVisible(Application.instance, false, WidgetManager.getProviderClasses());
                }
                Log.i("Attic_WidgetManager", "addressPlugin=" + WidgetCommon.fallbackDeviceId + " }");
                return;
            case 3:
                TokenTask.refresh();
                return;
            case 4:
                try {
                    int i2 = Build.VERSION.SDK_INT;
                    // The trace section is ended on both the normal and the exceptional path, and
                    // the throwable is rethrown after ending it; the load runs only if EmojiCompat
                    // is configured.
                    TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable th) {
                    int i2 = Build.VERSION.SDK_INT;
                    TraceCompat.endSection();
                    throw th;
                }
                TraceCompat.endSection();
                return;
            case 5:
                PluginUpdateChecker.requestRuntimeUpdate(null);
                return;
            case 6:
                FotaMainManager.getInstance().getClass();
                // Reports copy result 1 to the FOTA manager.
                FotaMainManager.onCopyResult(1);
                return;
            case 7:
                UpdateCheckCallback updateCheckCallback = PluginUpdateChecker.callback;
                // The callback is invoked at most once per registration, since it is cleared right
                // after it runs.
                if (updateCheckCallback != null) {
                    updateCheckCallback.onCheckFinished();
                    PluginUpdateChecker.callback = null;
                    return;
                }
                return;
            case 8:
                // Makes the running thread a looper thread; loop() blocks until the looper quits,
                // so this task holds its thread, and handler is assigned before the loop starts.
                Looper.prepare();
                handler = new Handler(new HandlerCallback(3, this));
                Looper.loop();
                return;
            case 9:
                ConsumerState.INSTANCE.getClass();
                Logger2.debug("");
                int state = ConnectionSettings.getFumoStatus();
                // Statuses 60, 65, 80 and 100 count as being in a FUMO state; tracing is enabled
                // only when the sync mode is 0 and the status is none of these.
                int inFumoState = (state != 60 && state != 65 && state != 80 && state != 100) ? 0 : 1;
                if (DmCommandHandler.getSyncMode() == 0 && inFumoState == 0) {
                    DmTrace.setTracing(true);
                } else {
                    Logger2.debug("sync ing...");
                }
                // The service is started only for a registered device; otherwise this task only
                // sets tracing.
                if (FotaUtils.isRegistrationComplete()) {
                    Logger2.debug("Device is registered");
                    FotaState fotaState = FotaState.INSTANCE;
                    ActivityManager activityManager = (ActivityManager) FotaState.getSystemService("activity");
                    if (activityManager == null) {
                        Logger2.debug("activityManager is null!!");
                    } else {
                        try {
                            // If either service class is already running the task returns without
                            // starting anything; a failure in the scan is logged and the start
                            // goes ahead.
                            List runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                            Logger2.debug("xdmServiceRunningCheck size : " + runningServices.size());
                            if (runningServices.size() > 0) {
                                for (; i < runningServices.size(); i++) {
                                    if ("com.welveza.service.XDMService".equals(((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName()) || "com.welveza.service.XDMJobService".equals(((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName())) {
                                        Logger2.debug("Service is Running");
                                        return;
                                    }
                                }
                                Logger2.debug("Service not yet");
                            }
                        } catch (Exception e) {
                            Logger2.error("Exception : " + e);
                        }
                    }
                    Logger2.debug(">>>>>>>>>>   Service starts   <<<<<<<<<<");
                    ServiceBinder serviceBinder = ServiceBinder.INSTANCE;
                    serviceBinder.getClass();
                    Logger2.debug("");
                    // On API 26 and above the service runs as a job, since those Android versions
                    // restrict starting background services with startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        int jobId = JobConfig.current.jobId;
                        Logger2.debug("");
                        JobScheduler jobScheduler = (JobScheduler) d_2.f.getSystemService("jobscheduler");
                        // No new job is scheduled while one with the same id is still pending.
                        if (jobScheduler.getPendingJob(jobId) == null) {
                            ComponentName componentName = new ComponentName(d_2.f, XDMJobService.class);
                            JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
                            // A zero override deadline lets the job run without waiting for any
                            // constraint.
                            builder.setOverrideDeadline(0L);
                            // On failure the job is scheduled
                            // once more, and that result is not checked.
                            if (jobScheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS) {
                                Logger2.debug("JobScheduler is Success!!");
                            } else {
                                Logger2.debug("JobScheduler is fail!! Reschedule");
                                jobScheduler.schedule(builder.build());
                            }
                        }
                    } else {
                        // Below API 26 the service is started, then bound with BIND_AUTO_CREATE
                        // unless the binder already reports it is bound; a bind failure is only
                        // logged.
                        Intent intent = new Intent(d_2.f, XDMService.class);
                        d_2.f.startService(intent);
                        if (!serviceBinder.bound) {
                            try {
                                Logger2.debug("xdmBindService");
                                d_2.f.bindService(intent, serviceBinder.connection, 1);
                            } catch (Exception e) {
                                Logger2.error(e.toString());
                            }
                        }
                    }
                    return;
                }
                return;
            case 10:
                String lastBtAddress = UhmFwUtil.getLastBtAddress();
                try {
                    ContentResolver contentResolver = Application.instance.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The two updates must run in this order: first every flagged row is cleared,
                    // then the row whose bt_id matches the last address is flagged; the reverse
                    // order would clear the new flag.
                    contentValues.put("last_launch", 0);
                    int update = contentResolver.update(DeviceContract.CONTENT_URI, contentValues, "last_launch = 1", null);
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateLastLaunchFlag() LAST_LAUNCH = 0 : count=" + update);
                    contentValues.put("last_launch", 1);
                    int update2 = contentResolver.update(DeviceContract.CONTENT_URI, contentValues, "bt_id = ?", new String[]{lastBtAddress});
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateLastLaunchFlag(" + AddressFormatter.format(lastBtAddress) + ") LAST_LAUNCH = 1 : count=" + update2);
                    DbHelper.logDb("updateLastLaunchDevice(" + AddressFormatter.format(lastBtAddress) + ')');
                    return;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    Log.e("Attic_UhmDatabase", "updateLastLaunchFlag(" + AddressFormatter.format(lastBtAddress) + ") : failed !!!");
                    return;
                } catch (Throwable th2) {
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateLastLaunchFlag() : Exception : " + th2);
                    return;
                }
            case 11:
                DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "cleanUpUnpairedDevices()");
                AtticManager atticManager = new AtticManager(21);
                Set set = null;
                try {
                    // A disabled adapter and a null bonded set are raised as exceptions so they
                    // share the catch below, which logs through both loggers and skips the
                    // cleanup.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        throw new Exception("BluetoothAdapter.isEnabled() == false");
                    }
                    Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                    set = bondedDevices;
                    if (set == null) {
                        throw new Exception("bondedDevices == null");
                    }
                    atticManager.cleanUpUnpairedDevices(set);
                    return;
                } catch (Throwable th3) {
                    ErrorLogger.log(th3);
                    atticManager.logError(th3.toString());
                    return;
                }
            case 12:
                DbHelper.closeDb();
                return;
            case 13:
                DbHelper.openDb();
                return;
            default:
                return;
        }
    }

    /**
     * Only task type 14 has its own name; every other type uses Object's default string.
     */
    public String toString() {
        switch (this.taskType) {
            case 14:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
