/*
 * Routes callbacks from several screens and services through one class: each instance carries a
 * type code and a target, and each method casts target to the object its role expects, so a
 * mismatched pairing fails with a ClassCastException at the first cast. The static helpers copy
 * earbud state into status entries and stored preferences. handleMessage decodes incoming device
 * messages into DeviceState, stores the results and sends broadcasts, and onQuaternionReceived
 * forwards head-tracking samples to handler queues. Where the two notification screens share a
 * method, type 8 picks the manage screen and any other value picks the plain one. The calibration
 * callbacks reach their activity through a nested dispatcher whose own target is that activity.
 */
package app.dispatch2;


import app.dispatch.DispatchRunnable;

import compat.Callback;


import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.ui.adapters.DialogButtonListener;

import app.analytics.AtticHelper;
import app.util2.AppHelper;
import app.log.DeviceUtils;

import app.attic.notification.NotificationAdapter;


import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;


import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import app.notification3.TokenTask;
import app.notification3.TtsRequest;

import app.command.message.AppInfoMessage;
import app.command.message.BoolResponse;
import app.command.message.BoolStatusResponse;
import app.command.message.IntPairResponse;
import app.command.message.LogModeMessage;
import app.command.message.Message2;
import app.command.message.NoiseControlMessage;
import app.command.message.SafeBoolResponse;
import app.command.message.SkuResponse;
import app.command.message.VersionInfoMsg;
import device.sellout.SellOutHelper;

import app.overlay.FloatingWindowState;
import app.service.headtracking.HeadTrackingService;
import app.devicemanager.DmExecuteStarter;
import app.noise.UhmFwUtil;
import app.pedometer.PedometerListener;
import app.setup.terms.MessageLinkifier;

import app.util.Preconditions;
import dialog.DialogBuilder;
import alert.DialogParams;
import app.support.AmbientSupport;
import app.device.DeviceInfoHolder;
import app.device.DeviceState;
import permissions.SettingsDialogListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;

// One class serving many callback roles; {@code type} selects the behaviour of shared methods
// and {@code target} holds the object each role works on.
public final class ActionDispatcher implements UpdateCheckCallback, SettingsDialogListener, PedometerListener {
    /**
     * Set once by each constructor and read by the switch-based methods; 8 selects the
     * manage-notifications branch, and 18 is set by the dialog constructor.
     */
    public final int type;
    /**
     * Public and mutable, and left null by the single-argument constructor, so it must be assigned
     * before any callback that casts it runs.
     */
    public Object target;

    /**
     * Leaves target null; the caller fills it in afterwards.
     */
    public ActionDispatcher(int type) {
        this.type = type;
    }

    /**
     * Stores one display name: the set name wins whenever it is non-null, the single name is used
     * only when the set name is null, and both null give an empty string. For example, ("L",
     * "Set") gives "Set", ("L", null) gives "L" and (null, "Set") gives "Set".
     */
    public static void pickName(DeviceState deviceState, DeviceInfoHolder deviceInfo) {
        String chosenName1 = "";
        String spkBudsNamePref = deviceState.budsName;
        String spkBudsSetNamePref = deviceState.budsSetName;
        // Both names absent is handled first, so the logic below always has at least one non-null
        // name.
        if (spkBudsNamePref == null && spkBudsSetNamePref == null) {
            deviceInfo.deviceName = chosenName1;
            return;
        }
        // If the name is null, the assignment inside the condition already holds the set name, the
        // whole test is false and that value is kept; otherwise the inner test picks the name only
        // when the set name is null.
        if (spkBudsNamePref != null || (chosenName1 = spkBudsSetNamePref) == null) {
            if (spkBudsNamePref != null && spkBudsSetNamePref == null) {
                chosenName1 = spkBudsNamePref;
            } else {
                chosenName1 = spkBudsSetNamePref;
            }
        }
        deviceInfo.deviceName = chosenName1;
    }

    /**
     * Writes every setting from the state as status entries, then stores five of the ints as
     * per-device preferences. Booleans go out as "1"/"0" strings or as 1/0 ints, depending on
     * which AppHelper setter is used for the key.
     */
    public static void saveSettings(DeviceState deviceState) {
        AppHelper.setStatusString2("2319", deviceState.status2319On ? "1" : "0");
        AppHelper.setStatusString2("2317", AppHelper.encodeSource(deviceState.leftOption));
        AppHelper.setStatusString2("2318", AppHelper.encodeSource(deviceState.rightOption));
        AppHelper.setStatusString2("2339", deviceState.status2339On ? "1" : "0");
        AppHelper.setStatusString2("2329", AppHelper.encodeOrder(deviceState.equalizerType));
        AppHelper.setStatusString2("2346", deviceState.status2346On ? "1" : "0");
        AppHelper.setStatusString2("2349", deviceState.status2349On ? "1" : "0");
        AppHelper.setStatusString2("2351", deviceState.status2351On ? "1" : "0");
        AppHelper.setStatusInt2(deviceState.status2712On ? 1 : 0, "2712");
        AppHelper.setStatusInt2(deviceState.voiceWakeUpEnabled ? 1 : 0, "2701");
        // The noise control mode goes out as an event together with the whole state, not as a
        // status entry of its own.
        AppHelper.sendDeviceStateEvent(deviceState.noiseControlMode, deviceState);
        AppHelper.setStatusInt2(deviceState.status2378Value, "2378");
        AppHelper.setStatusInt2(deviceState.status2380Value, "2380");
        AppHelper.setStatusInt2(deviceState.status2382On ? 1 : 0, "2382");
        AppHelper.setStatusString2("2384", AppHelper.encodeLetter(deviceState.voiceDetectType));
        AppHelper.setStatusInt2(deviceState.status2365On ? 1 : 0, "2365");
        AppHelper.setStatusInt2(deviceState.status2721On ? 1 : 0, "2721");
        AppHelper.setStatusInt2(deviceState.seamlessConnection ? 1 : 0, "2703");
        AppHelper.setStatusString2("2711", AppHelper.formatPanBalance(deviceState.panBalance));
        AppHelper.setStatusInt2(deviceState.setting0005On ? 1 : 0, "SET0005");
        AppHelper.setStatusInt2(deviceState.setting2721Value, "SET2721");
        AppHelper.setStatusInt2(deviceState.setting2722Value, "SET2722");
        AppHelper.setStatusInt2(deviceState.status2380Value, "SET2723");
        // From revision 8 both flag sets are written, primary under "2327" and secondary
        // under "2324". Below 8 the primary flags go under "2324", and "2327" is not written.
        if (deviceState.revision >= 8) {
            AppHelper.setStatusString2("2327", AppHelper.encodeFlags(deviceState.primaryFlag1, deviceState.primaryFlag2, deviceState.primaryFlag3));
            AppHelper.setStatusString2("2324", AppHelper.encodeFlags(deviceState.secondaryFlag1, deviceState.secondaryFlag2, deviceState.secondaryFlag3));
        } else {
            AppHelper.setStatusString2("2324", AppHelper.encodeFlags(deviceState.primaryFlag1, deviceState.primaryFlag2, deviceState.primaryFlag3));
        }
        // These preference keys hold the raw int values, while the status entries above were
        // written in their encoded string forms.
        AtticHelper.putDeviceInt("preference_equalizer.equalizer_type", deviceState.equalizerType);
        AtticHelper.putDeviceInt("preference_touchpad.touchpad_option_left", deviceState.leftOption);
        AtticHelper.putDeviceInt("preference_touchpad.touchpad_option_right", deviceState.rightOption);
        AtticHelper.putDeviceInt("preference_noise_controls.noise_control_state", deviceState.noiseControlMode);
        AtticHelper.putDeviceInt("preference_voice_detect.index", deviceState.voiceDetectType);
    }

    /**
     * The target is a dispatcher whose own target is the calibration activity, hence the two-step
     * cast; the error log is flushed before the activity changes state.
     */
    @Override
    public void onStart() {
        // A ClassCastException here means this instance was not built around a nested dispatcher.
        ActionDispatcher dispatcher = (ActionDispatcher) target;
        ErrorLogger.flush();

        ((GyroCalibrationActivity) dispatcher.target).calibrating = false;
        ((GyroCalibrationActivity) dispatcher.target).sendStateMessage(4);
    }

    /**
     * Turns the pending row off and closes the settings dialog, leaving the adapter as it was
     * before the request.
     */
    @Override
    public void clearPendingRequest() {
        NotificationAdapter notificationAdapter = (NotificationAdapter) target;
        ArrayList items = notificationAdapter.items;
        Preconditions.checkNotNull(items);
        // pendingPosition must be a valid index into items, or get throws
        // IndexOutOfBoundsException.
        Object item = items.get(notificationAdapter.pendingPosition);
        Preconditions.checkNotNull(item);
        ((TtsRequest) item).enabled = false;
        int pos = notificationAdapter.pendingPosition;
        notificationAdapter.notifyItemChanged(pos);
        // The dialog may not exist yet, so dismiss is called only when it is non-null.
        Dialog dialog = notificationAdapter.settingsDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same path as onStart, but clears the calibrating flag and sends state 6.
     */
    @Override
    public void onStop() {
        ActionDispatcher dispatcher = (ActionDispatcher) target;
        ErrorLogger.flush();

        ((GyroCalibrationActivity) dispatcher.target).calibrating = false;
        ((GyroCalibrationActivity) dispatcher.target).sendStateMessage(6);
    }

    /**
     * Unlike the other calibration callbacks, this one leaves the calibrating flag as it is and
     * sends state 5.
     */
    @Override
    public void onReset() {
        ActionDispatcher dispatcher = (ActionDispatcher) target;
        ErrorLogger.flush();

        int unused = GyroCalibrationActivity.REQUEST_CODE;
        ((GyroCalibrationActivity) dispatcher.target).sendStateMessage(5);
    }

    /**
     * Reads a system setting through the context of the Callback target. A missing setting counts
     * as 0, so the result is true only when the stored value is exactly 1.
     */
    public boolean isErrorLogAgreed() {
        return Settings.System.getInt(((Callback) target).context.getContentResolver(), "samsung_errorlog_agree", 0) == 1;
    }

    /**
     * Hides the update status image (4 is View.INVISIBLE, so its space is kept) before the
     * activity reapplies its update state.
     */
    @Override
    public void onCheckFinished() {
        ((AboutGalaxyWearableActivity) target).findViewById(R.id.imageView_update_status).setVisibility(4);
        AboutGalaxyWearableActivity.applyUpdateState((AboutGalaxyWearableActivity) target);
    }

    /**
     * Same path as onStart, but sends state 7.
     */
    @Override
    public void onUpdate() {
        ActionDispatcher dispatcher = (ActionDispatcher) target;
        ErrorLogger.flush();

        ((GyroCalibrationActivity) dispatcher.target).calibrating = false;
        ((GyroCalibrationActivity) dispatcher.target).sendStateMessage(7);
    }

    /**
     * Runs once per head-tracking sample. While tracking is off, the sample is only counted; while
     * it is on, the time is recorded, the sample goes to the sensor processor, the rate is logged
     * and debug text is sent to the overlay.
     */
    public void onQuaternionReceived(float[] quaternion, boolean quaternionFlag) {
        HeadTrackingService service = (HeadTrackingService) target;

        // while not tracking, ignored samples are counted and a task is posted every 1000 of them
        if (!service.tracking) {
            // The counter runs from 1 to 1001, and the 1001st ignored sample resets it to 0. It is
            // reset even when there is no callback or handler, and in that case no task is posted.
            service.droppedCount++;
            if (service.droppedCount > 1000) {
                service.droppedCount = 0;
                if (service.callback != null) {
                    Handler hd = service.handler;
                    if (hd != null) {
                        hd.post(new DispatchRunnable(17, this));
                    }
                }
            }
            return;
        }
        // Records the arrival time of every tracked sample, including those that no sensor
        // processor receives.
        service.lastQuaternionTime = System.currentTimeMillis();

        // With no sensor processor the sample is not forwarded, but rate counting and debug output
        // below still run.
        if (service.sensorProcessor != null) {

            // Unit quaternion components stay within -1 and 1, so a first component above 1.0
            // marks a sample whose arrival time gets logged.
            if (quaternion[0] > 1.0f) {
                com.bumptech.glide.e_2.u("ShtCoreLatency", "Test quaternion arrived:" + System.currentTimeMillis());
            }

            // send quaternion to sensor

            Handler hd = service.sensorProcessor.handler;
            // Removing any undelivered message 4 first keeps at most one sample queued, so a slow
            // consumer always gets the newest sample rather than a backlog.
            hd.removeMessages(4);
            // The flag travels as arg1 (1 or 0) and the array as obj. The array is sent as is, so
            // the receiver works on the caller's instance.
            hd.sendMessage(hd.obtainMessage(4, quaternionFlag ? 1 : 0, 0, quaternion));
        }

        // An intervalStart of 0 turns rate counting off. Once it is set, each sample is counted,
        // and the first sample arriving 5000 ms or more after the start logs the total and begins
        // a new interval; for example, 250 samples within 5012 ms log "For last interval(5012ms),
        // 250 grv received".
        if (service.intervalStart != 0) {
            service.receivedCount++;
            long curTime = System.currentTimeMillis();
            long _dT = curTime - service.intervalStart;
            if (_dT >= 5000) {
                com.bumptech.glide.e_2.t("For last interval(" + _dT + "ms), " + service.receivedCount + " grv received");
                service.intervalStart = curTime;
                service.receivedCount = 0;
            }
        }

        // Debug text shows the raw quaternion and flag on one line and the Euler angles from
        // DmExecuteStarter on the next.
        if (service.showDebugInfo) {

            float[] unrelEuler = DmExecuteStarter.quaternionToEuler(quaternion);

            // %8.3f pads each value to at least eight characters with three decimals, so 0.5f
            // becomes "   0.500" and the columns line up.
            String info = "Buds Info (not Relative Quat)\n" +
                    String.format("%8.3f", quaternion[0]) + "," +
                    String.format("%8.3f", quaternion[1]) + "," +
                    String.format("%8.3f", quaternion[2]) + "," +
                    String.format("%8.3f", quaternion[3]) + "," +
                    quaternionFlag + "\n" +
                    String.format("%8.3f", Float.valueOf(unrelEuler[0])) + "," +
                    String.format("%8.3f", Float.valueOf(unrelEuler[1])) + "," +
                    String.format("%8.3f", Float.valueOf(unrelEuler[2]));

            FloatingWindowState floatingWindow = service.floatingWindow;

            Handler overlayHandler = floatingWindow.handler;
            // As with the sensor queue, an unsent overlay update is dropped so that only the
            // latest text gets shown.
            overlayHandler.removeMessages(4);
            overlayHandler.obtainMessage(4, info).sendToTarget();

        }

    }

    /**
     * Shows or hides the empty-list label after a search changes the number of visible rows.
     */
    public void onSearchListChanged(int count) {

        switch (type) {
            case 8:

                int i = NewManageNotificationActivity.DEFAULT_MODE;
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "onChangeSearchList()");
                NewManageNotificationActivity notificationActivity = (NewManageNotificationActivity) target;
                // With zero rows, an empty search text means there is nothing to list at all,
                // while a null or non-empty text means the search matched nothing; 0 is
                // View.VISIBLE and 8 is View.GONE.
                if (count == 0) {
                    // A null search text fails the first test, so it shows the no-search-result
                    // message, not the no-notification one.
                    if (notificationActivity.searchText != null && notificationActivity.searchText.equals("")) {
                        notificationActivity.emptyView.setText(R.string.no_notification);
                    } else {
                        notificationActivity.emptyView.setText(R.string.no_search_result);
                    }
                    notificationActivity.emptyView.setVisibility(0);
                } else {
                    notificationActivity.emptyView.setVisibility(8);
                }
                return;
            default:

                DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "onChangeSearchList()");
                NewNotificationActivity notificationActivity2 = (NewNotificationActivity) target;
                if (count == 0) {
                    // Same choice as the type 8 branch, but the label is checked with
                    // Preconditions before each use.
                    if (notificationActivity2.searchQuery != null && Preconditions.areEqual(notificationActivity2.searchQuery, "")) {
                        TextView textView = notificationActivity2.emptyView;
                        Preconditions.checkNotNull(textView);
                        textView.setText(R.string.no_notification);
                    } else {
                        TextView textView2 = notificationActivity2.emptyView;
                        Preconditions.checkNotNull(textView2);
                        textView2.setText(R.string.no_search_result);
                    }
                    View view = notificationActivity2.emptyView;
                    Preconditions.checkNotNull(view);
                    view.setVisibility(0);
                } else {
                    View view2 = notificationActivity2.emptyView;
                    Preconditions.checkNotNull(view2);
                    view2.setVisibility(8);
                }
                return;
        }

    }

    /**
     * Sends the user to this app's system details page; the flag is stored before leaving so the
     * return can be recognised from preferences.
     */
    @Override
    public void openAppSettings() {

        NotificationAdapter notificationAdapter = (NotificationAdapter) target;

        // The settings action expects a "package:" URI naming the app whose details page should
        // open.
        Uri packageUri = Uri.parse("package:" + notificationAdapter.context.getPackageName());
        AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
        Intent appDetailsSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
        notificationAdapter.context.startActivity(appDetailsSettingsIntent);
    }


    /**
     * Opens the per-app notification detail screen for the row's package; both branches send the
     * same event id with a different detail value ("661" or "660").
     */
    public void openAppDetail(TtsRequest ttsRequest) {

        switch (type) {
            case 8:

                int i = NewManageNotificationActivity.DEFAULT_MODE;
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "onClickAppSettingDetail()");
                AppHelper.sendEventWithDetails("6671", "661", null, null);
                NewManageNotificationActivity notificationActivity = (NewManageNotificationActivity) target;
                Intent manageIntent = new Intent(notificationActivity, NotificationDetailActivity.class);
                manageIntent.putExtra("appPackageName", ttsRequest.tag);
                // Request code 123 is what the activity's result handler receives once the detail
                // screen closes.
                notificationActivity.startActivityForResult(manageIntent, 123);
                return;
            default:

                DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "onClickAppSettingDetail()");
                AppHelper.sendEventWithDetails("6671", "660", null, null);
                NewNotificationActivity notificationActivity2 = (NewNotificationActivity) target;
                Intent intent = new Intent(notificationActivity2, NotificationDetailActivity.class);
                // Only this branch checks ttsRequest before use; the type 8 branch reads
                // ttsRequest.tag directly, so a null request throws NullPointerException there.
                Preconditions.checkNotNull(ttsRequest);
                intent.putExtra("appPackageName", ttsRequest.tag);
                notificationActivity2.startActivityForResult(intent, 123);
                return;

        }

    }

    /**
     * Decodes one device message by its id, casts it to the matching response class, updates
     * deviceState or stored values, and for several ids sends a broadcast so screens can refresh.
     * Each handled case returns at once, and ids that are not handled fall through to an inner
     * default that does nothing.
     */
    public void handleMessage(Message2 msg, DeviceState deviceState) {

        byte type2 = msg.type2;
        CoreServiceController service = (CoreServiceController) target;

        // The outer switch covers the negative ids, and every other id goes to the inner switch
        // below.
        switch (type2) {
            case -98:
                DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.CHECK_THE_FIT_OF_EARBUDS_REUSLT");
                // The two result bytes are read in order from the buffer's current position, left
                // first and then right.
                ByteBuffer fit = msg.getBuffer();
                deviceState.leftFitResult = fit.get();
                deviceState.rightFitResult = fit.get();
                DeviceUtil.sendBroadcast(service.context, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT"));
                return;
            case -102:
                DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.VOICE_WAKE_UP_EVENT");
                // A disabled event returns here without any broadcast; an enabled one is broadcast
                // even when the wake-up service cannot be started.
                if (!((BoolStatusResponse) msg).enabled) {
                    return;
                }

                // The reply goes to the device before the external wake-up service is started.
                service.sendMessage(new NoiseControlMessage((byte) -102, 5));


                AmbientSupport ambientSupport = Application.aomManager;

                DeviceUtils.logDebugOrInfo("Attic_AomManager", "startWelnetix()");
                // The external service is started only when support exists and a device is
                // connected; otherwise the code only logs or skips, and the broadcast below is
                // still sent.
                if (!AmbientSupport.isSupported()) {
                    DeviceUtils.logDebugOrInfo("Attic_AomManager", "startWelnetix : not support!");
                } else {
                    CoreServiceController coreService = ambientSupport.coreService;
                    if (coreService.getConnectedDevice() != null) {
                        Context context = ambientSupport.context;
                        try {
                            Intent wakeupIntent = new Intent("samsung.intent.action.WAKEUP_COMMAND");
                            wakeupIntent.putExtra("android.bluetooth.device.extra.DEVICE", coreService.getConnectedDevice());
                            wakeupIntent.putExtra("samsung.android.voicewakeup.extra.AOM_DEVICE", "SM-R190");
                            wakeupIntent.putExtra("samsung.android.voicewakeup.extra.AOM_SEAMLESS", coreService.deviceState.seamlessConnection);
                            wakeupIntent.putExtra("samsung.android.voicewakeup.extra.AOM_CHANNEL", "spp");
                            wakeupIntent.setComponent(new ComponentName("com.samsung.android.welnetix.wakeup", "com.samsung.android.welnetix.wakeup.ExternalWakeupService"));
                            context.startService(wakeupIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DeviceUtils.logDebugOrInfo("Attic_AomManager", "welnetix is disable!");
                        }
                    }
                }


                // Sent only for an enabled event; the disabled case has already returned.
                DeviceUtil.sendBroadcast(service.context, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT"));
                return;

            case -101:
                DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.NOISE_REDUCTION_MODE_UPDATE");
                BoolResponse boolMsg = (BoolResponse) msg;


                boolean noiseReductionEnabled = boolMsg.enabled;
                AppHelper.setStatusString2("2356", noiseReductionEnabled ? "1" : "0");


                DeviceUtil.sendBroadcast(service.context, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED"));
                return;
            case -100:
                DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.VOICE_WAKE_UP_LISTENING_STATUS");
                SafeBoolResponse statusMsg = (SafeBoolResponse) msg;


                // When the service's listening flag is off, the device's status is passed on as
                // is. When it is on, listening is enabled only if voice wake-up is enabled and the
                // device reports true; for example, wake-up off with status true gives false.
                boolean isListening = service.listeningEnabled;
                boolean newStatus = statusMsg.enabled;
                if (!isListening) {

                    Application.aomManager.setListening(newStatus);
                    return;
                }
                AmbientSupport amb2 = Application.aomManager;
                boolean outEnabled = false;
                if (deviceState.voiceWakeUpEnabled && newStatus) {
                    outEnabled = true;

                }
                amb2.setListening(outEnabled);
                return;
            default:
                switch (type2) {
                    case 34:
                        DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.DEBUG_SKU");
                        // The tracker entry for this id is cancelled first, so it is cleared even
                        // though the rest of the case only stores data.
                        service.responseTracker.cancel(34);


                        SkuResponse skuMsg = (SkuResponse) msg;
                        deviceState.primarySku = skuMsg.primarySku;
                        deviceState.secondarySku = skuMsg.secondarySku;
                        DeviceInfoHolder devInfo = service.deviceInfo;
                        // The secondary SKU wins whenever it is non-null, and fotaSku keeps its
                        // last 3 characters; "AB1234" gives "234". If both are null the result is
                        // empty. A SKU shorter than 3 characters is kept whole.
                        if (deviceState.primarySku == null && deviceState.secondarySku == null) {
                            devInfo.fotaSku = "";
                        } else if (deviceState.primarySku == null && deviceState.secondarySku != null) {
                            devInfo.fotaSku = deviceState.secondarySku.substring(Math.max(0, deviceState.secondarySku.length() - 3), deviceState.secondarySku.length());
                        } else if (deviceState.primarySku != null && deviceState.secondarySku == null) {
                            devInfo.fotaSku = deviceState.primarySku.substring(Math.max(0, deviceState.primarySku.length() - 3), deviceState.primarySku.length());
                        } else {
                            devInfo.fotaSku = deviceState.secondarySku.substring(Math.max(0, deviceState.secondarySku.length() - 3), deviceState.secondarySku.length());
                        }
                        String macAddr = UhmFwUtil.getLastBtAddress();
                        AtticHelper.putValue("preference_fota_sku", (String) devInfo.fotaSku, macAddr, false);

                        // The sell-out SKU prefers the secondary SKU only when it is non-empty,
                        // while the FOTA SKU above prefers it whenever it is non-null; so an empty
                        // secondary SKU gives an empty FOTA SKU but lets the primary SKU be used
                        // here.
                        String preferredSku = deviceState.primarySku;
                        if (!TextUtils.isEmpty(deviceState.secondarySku)) {

                            preferredSku = deviceState.secondarySku;
                        }


                        try {
                            String skuTrimmed;
                            String baseKey = "preference_sell_out.device_sku";
                            // A null or empty SKU is stored as "ZZZ".
                            if (TextUtils.isEmpty(preferredSku)) {

                                skuTrimmed = "ZZZ";
                            } else {

                                // Unlike the FOTA SKU, the start index here is not clamped: "AB"
                                // gives index -1, substring throws, and the catch below logs it
                                // without storing anything.
                                skuTrimmed = preferredSku.substring(preferredSku.length() - 3);
                            }


                            AtticHelper.putDeviceString(baseKey, skuTrimmed);
                        } catch (StringIndexOutOfBoundsException e) {
                            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "setSKU() exception : " + e);
                        }


                        return;
                    case 38:
                        service.responseTracker.cancel(38);
                        LogModeMessage logMode = (LogModeMessage) msg;
                        // Only the extra serial fields are stored; the full serials arrive with id
                        // 41.
                        deviceState.leftSerialExtra = logMode.leftSerialExtra;
                        deviceState.rightSerialExtra = logMode.rightSerialExtra;
                        return;
                    case 41:
                        // Asked for after the log mode, so this answer completes the device's debug data.
                        service.responseTracker.cancel(41);
                        AppInfoMessage appInfo = (AppInfoMessage) msg;
                        deviceState.leftSerial = appInfo.leftSerial;
                        deviceState.rightSerial = appInfo.rightSerial;
                        service.deviceInfo.refresh();
                        // Kept for when the earbuds are away (DmExecuteStarter reads them then).
                        AtticHelper.putDeviceString("preference_device_info_left.serial_number", appInfo.leftSerial);
                        AtticHelper.putDeviceString("preference_device_info_right.serial_number", appInfo.rightSerial);
                        SellOutHelper.saveActivatedSerialNumbers(appInfo.leftSerial, appInfo.rightSerial);
                        SellOutHelper.registerDevice(UhmFwUtil.getLastBtAddress());
                        DeviceUtil.sendBroadcast(service.context, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA"));
                        return;
                    case 99:
                        // The primary earbud's software version is the device's.
                        VersionInfoMsg versionInfo = (VersionInfoMsg) msg;
                        deviceState.deviceFirmwareVersion = deviceState.primarySide == 1 ? versionInfo.leftVersion : versionInfo.rightVersion;
                        AtticHelper.putDeviceString("preference_device_fw_version", deviceState.deviceFirmwareVersion);
                        SellOutHelper.setDeviceSwVersion(deviceState.deviceFirmwareVersion);
                        return;
                    case 119:
                        DeviceUtils.logDebugOrInfo("Attic_CoreServiceModel", "MsgID.MSG_ID_NOISE_CONTROLS_UPDATE");
                        IntPairResponse noiseControlMsg = (IntPairResponse) msg;


                        // The first value of the pair is the new mode; it is stored, broadcast,
                        // and then persisted as a per-device preference.
                        deviceState.noiseControlMode = noiseControlMsg.first;


                        DeviceUtil.sendBroadcast(service.context, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));


                        AtticHelper.putDeviceInt("preference_noise_controls.noise_control_state", deviceState.noiseControlMode);


                        int secondVal = noiseControlMsg.second;
                        // A second value of exactly 17 writes key "2376". Any other value sharing
                        // a bit with 17 (bit 0 or bit 4), such as 1 or 16, writes "2377", and a
                        // value such as 2 writes neither. Modes 0, 1 and 2 map to "b", "a" and
                        // "c", and any other mode gives the string "null".
                        if (secondVal == 17) {
                            String valStr;
                            if (deviceState.noiseControlMode == 0) {
                                valStr = "b";

                            } else if (deviceState.noiseControlMode == 1) {
                                valStr = "a";

                            } else if (deviceState.noiseControlMode == 2) {

                                valStr = "c";
                            } else {
                                valStr = "null";
                            }

                            AppHelper.setStatusString2("2376", valStr);
                        } else if ((secondVal & 17) != 0) {
                            String valStr2;
                            if (deviceState.noiseControlMode == 0) {
                                valStr2 = "b";

                            } else if (deviceState.noiseControlMode == 1) {
                                valStr2 = "a";

                            } else if (deviceState.noiseControlMode == 2) {

                                valStr2 = "c";
                            } else {
                                valStr2 = "null";

                            }
                            AppHelper.setStatusString2("2377", valStr2);
                        }

                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Queues message 7 carrying the force flag on the service handler, and does nothing when there
     * is no handler.
     */
    public void postDelayedUpdate(boolean force) {
        HeadTrackingService service = (HeadTrackingService) target;
        Handler hd = service.handler;
        if (hd != null) {
            // Removing any queued message 7 first leaves at most one pending update, so repeated
            // calls replace each other.
            hd.removeMessages(7);
            Message message = service.handler.obtainMessage(7, new Boolean(force));
            boolean contPressed = service.active;
            // The message is delayed by 3000 ms only when the service is inactive and force is
            // set; every other combination sends it at once.
            if (!contPressed && force) {

                Handler delayedHandler = service.handler;
                delayedHandler.sendMessageDelayed(message, 3000L);
                return;
            }

            service.handler.sendMessage(message);
        }
    }

    /**
     * Syncs the select-all control and stores the on/off state of the app at checkedIndex; type 8
     * uses the manage screen, and any other type uses the plain screen.
     */
    public void updateTitleCount2(int checkedIndex) {
        switch (type) {
            case 8:
                int i = NewManageNotificationActivity.DEFAULT_MODE;
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "updateTitleCount(mNotificationTitle)");
                NewManageNotificationActivity notificationActivity = (NewManageNotificationActivity) target;
                // checkedIndex must be a valid position in appList, or get throws
                // IndexOutOfBoundsException.
                TtsRequest request = (TtsRequest) notificationActivity.appList.get(checkedIndex);
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "refreshSelectAllCheckBox()  " + request.tag + " " + request.enabled);
                request.enabled = request.enabled;
                // The flag is raised only while the select-all box is set and is lowered right
                // after, so code reading it can tell this change comes from here.
                notificationActivity.updatingSelection = true;
                int checkedCount = notificationActivity.adapter.getCheckedCount();
                // All counts as checked if the checked count equals either the adapter's checkable
                // count or the activity's own checkable count.
                boolean allChecked = (checkedCount == notificationActivity.adapter.getCheckableCount()) || (checkedCount == notificationActivity.checkableCount);
                notificationActivity.setSelectAllChecked(allChecked);
                String status = request.enabled ? "on" : "off";
                // The state is stored by package tag as "on" or "off", taken from the request's
                // current enabled value.
                TokenTask.setAppNotificationState(request.tag, status);
                notificationActivity.updatingSelection = false;
                return;
            default:
                DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "updateTitleCount(mNotificationTitle)");
                NewNotificationActivity notificationActivity2 = (NewNotificationActivity) target;
                ArrayList appList = notificationActivity2.appList;
                Preconditions.checkNotNull(appList);
                TtsRequest request2 = (TtsRequest) appList.get(checkedIndex);
                Preconditions.checkNotNull(request2);
                Log.i("Attic_NotificationActivity", "refreshSelectAllCheckBox()  " + request2.tag + " " + request2.enabled);
                request2.enabled = request2.enabled;
                // Plays the same role as updatingSelection in the type 8 branch, set around the
                // master switch update.
                notificationActivity2.isReady = true;
                NotificationAdapter adapter = notificationActivity2.adapter;
                Preconditions.checkNotNull(adapter);
                int checkedCount2 = adapter.getCheckedCount();
                Log.i("Attic_NotificationActivity", "checkCount: " + checkedCount2 + " mCountAppCanCheck: " + notificationActivity2.enabledCount);
                // This branch compares against enabledCount only, unlike the two-way test in the
                // type 8 branch.
                boolean allChecked2 = checkedCount2 == notificationActivity2.enabledCount;
                notificationActivity2.setMasterSwitchChecked(allChecked2);
                String status2 = request2.enabled ? "on" : "off";
                TokenTask.setAppNotificationState(request2.tag, status2);
                notificationActivity2.isReady = false;
                return;
        }
    }

    /**
     * General form used by the callback roles: type picks the branch and target is what the
     * methods cast.
     */
    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds an alert with the given title and message and an OK button; the dialog becomes the
     * target but is not shown here.
     */
    public ActionDispatcher(Activity activity, String title, String message) {
        type = 18;

        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = message;
        // The button listener is created with type code 8.
        builder.setPositiveButton(R.string.ok, new DialogButtonListener(8));
        Dialog dialog = builder.create();
        // Kept in target so the caller can show or dismiss the dialog later.
        target = dialog;
        // The linkifier runs when the dialog is shown, once its message view exists.
        dialog.setOnShowListener(new MessageLinkifier());
    }



}
