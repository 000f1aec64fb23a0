/*
 * Turns broadcast intents into updates of app components, with one receiver class serving many
 * screens and services. The integer kind, fixed at construction, picks a branch of onReceive, and
 * target is the object that branch casts and changes, so each instance must be built with a target
 * of the type its kind expects. Many branches first map the action string to a small index with
 * one switch, then act on that index with a second switch; an unknown action gets -1 and does
 * nothing. Handlers read shared state from Application.coreService and preference helpers, and
 * five kinds delegate to the private methods placed before onReceive.
 */
package app.callback;

import debug.DebugLog;

import app.accessory.auth.DeviceUtil;

import account.profile.AtticLog;
import account.profile.BaseSettingsPage;
import account.profile.ProfileConnectionCallback;
import account.profile.ProfileSessionHolder;
import account.profile.StringPair;

import alert.DialogParams;
import app.analytics.AtticHelper;
import app.attic.search.AtticManager;
import app.bluetooth.BluetoothManagerEnabler;
import app.request.BaseRequest;
import app.devicemanager.DmExecuteStarter;
import dialog.DialogBuilder;
import app.util3.AppUtils;
import app.fota2.FotaMainManager;
import app.galteto.ui.AliasParser;
import app.intent.IntentHandler;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetSettings;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.noise.UhmFwUtil;
import app.report.ReportSender;
import app.settings.StatusViewUpdater;
import app.signing.PackageSignatures;
import app.solver.StringUtils;
import app.ui.adapters.MultiTaskHandler;
import app.ui.tasks.MultiTaskRunnable;
import app.util2.AppHelper;
import app.widget.DeferredInitTask;
import app.widget.WidgetManager;
import spatial.AudioPathHelper;
import app.device.DeviceState;
import feature.FeatureFlags;
import app.sync.TaskQueue;
import ui.state.SettingsState;
import wearable.privacynotice.PrivacyNoticeBase;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.FotaTransferManager;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Broadcast receiver shared by several components: {@code kind} selects the handler and
 * {@code target} is the component that gets updated.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch of onReceive. Values 0 to 28 have their own handling, and any other value
     * goes to the default branch, which treats target as a PrivacyNoticeBase. The field is final,
     * so a receiver serves one component kind for its whole life.
     */
    public final int kind;
    /**
     * The component the chosen branch updates. It is typed Object and cast inside each branch, so
     * it must be an instance of the type that branch expects; otherwise the cast throws
     * ClassCastException on the first broadcast. Branch 19 does not read it at all.
     */
    public final Object target;

    /**
     * Only stores the pair. Nothing is checked here, so a kind and target that do not match show
     * up only when a broadcast arrives.
     */
    public ActionReceiver(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports earbud state for the offline-finding feature. This happens only when the device
     * feature list contains OFFLINE_FINDING and the finding package's metadata sets its support
     * flag. The action is mapped to an index from 0 to 5, and each index picks which status type
     * ReportSender sends. An action outside the six known ones maps to -1 and sends nothing; in
     * that case the method returns without the unsupported log.
     */
    private void handleFmmStatus(final Context context, final Intent intent) {
        if (RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
            // Starts as FALSE, so any failure below leaves the feature treated as unsupported.
            // Bundle.getBoolean returns a primitive, so after the lookup the value is never null
            // and unboxing it in the if cannot throw.
            Boolean supported = Boolean.FALSE;
            final PackageManager packageManager = Application.instance.getPackageManager();
            try {
                // If the package is not installed or the
                // flag is absent, supported stays FALSE and the handler logs "Not supported fmm".
                final Bundle metaData = packageManager.getApplicationInfo("com.samsung.android.fmm", PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    supported = metaData.getBoolean("com.samsung.android.fmm.supportFME");
                }
            } catch (NullPointerException | PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
            DeviceUtils.logDebugOrInfo("Attic_FmmUtils", "isFmmSupport() : " + supported);
            if (supported) {
                final String action = intent.getAction();
                // getClass throws NullPointerException when the intent has no action, so a null
                // action stops the handler here, before the switch.
                action.getClass();
                int index = -1;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT":
                        index = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 5;
                        break;
                    default:
                        break;
                }
                // The cast runs for every action once support is confirmed, unknown ones included,
                // so target must be a SettingsState for this kind.
                final SettingsState settingsState = (SettingsState) target;
                switch (index) {
                    case 0: {
                        final CoreServiceController coreService = Application.coreService;
                        // Status updates report only real changes. Nothing is sent until the core
                        // service is ready, and then only when the cached enabled flag disagrees
                        // with the current connection state. Example: enabled is false and
                        // connected becomes true, so enabled is set to true and one STATUS_CHANGE
                        // is sent. A second identical update finds the two equal and sends
                        // nothing.
                        if (coreService.ready && settingsState.enabled != coreService.deviceState.connected) {
                            settingsState.enabled = coreService.deviceState.connected;
                            ReportSender.sendStatus(context, "STATUS_CHANGE");
                        }
                        break;
                    }
                    case 1:
                        // Copies the connection state without the ready check or change test of
                        // case 0. With no break, it continues into the CONNECTION report below.
                        settingsState.enabled = Application.coreService.deviceState.connected;
                        // a ready device also reports its connection
                    case 3:
                    // Both disconnect variants send the same CONNECTION report as case 1 and leave
                    // settingsState untouched.
                    case 5:
                        DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "FMM:CONNECTION");
                        ReportSender.sendStatus(context, "CONNECTION");
                        break;
                    case 2:
                    case 4: {
                        // Mute and find-status changes send RINGSTATUS unless the broadcast
                        // carries a senderId equal to FmmRequestReceiver's class name, which the
                        // log treats as coming from a finding request. A missing senderId counts
                        // as a normal change.
                        final String stringExtra = intent.getStringExtra("senderId");
                        if (stringExtra != null && FmmRequestReceiver.class.getName().equals(stringExtra)) {
                            DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "This intent from Fmm request. Do not send ring status. senderId : " + stringExtra);
                            break;
                        }
                        ReportSender.sendStatus(context, "RINGSTATUS");
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "Not supported fmm");
    }

    /**
     * Records Bluetooth profile and bond transitions of one device into BudsLogManager. The device
     * address is stored on the target before the action is checked, so even an unrecognized action
     * updates it. Headset changes are recorded with type 3, A2DP changes with type 4 and bond
     * changes with type 5, each built from a previous and a new state.
     */
    private void handleBluetoothDevice(final Context context, final Intent intent) {
        final BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        // Without the device extra there is no address to store. The intent is dropped after an
        // error log, and the target is left unchanged.
        if (bluetoothDevice == null) {
            Log.e("Attic_BudsLogManager", "device is null!!");
            return;
        }
        final String address = bluetoothDevice.getAddress();
        final BudsLogManager budsLogManager = (BudsLogManager) target;
        budsLogManager.address = address;
        // When the extras are absent, the new state defaults to 0 and the previous state to -1.
        // The value -1 is outside the Android profile state constants, so a missing previous state
        // stays recognizable. A missing new state reads as 0, the value of STATE_DISCONNECTED.
        final int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
        final int previousState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
        final String action = intent.getAction();
        action.getClass();
        int index;
        switch (action) {
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                index = 0;
                break;
            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                index = 1;
                break;
            case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                BudsLogManager.record(3, BudsLogManager.buildRecord(budsLogManager, previousState, state));
                break;
            }
            case 1: {
                BudsLogManager.record(4, BudsLogManager.buildRecord(budsLogManager, previousState, state));
                break;
            }
            case 2: {
                // Bond changes ignore the profile state extras read above and use the bond extras
                // instead, each defaulting to Integer.MIN_VALUE when absent. Example: a finished
                // pairing gives previous 11 (BOND_BONDING) and new 12 (BOND_BONDED), recorded as
                // type 5.
                BudsLogManager.record(5, BudsLogManager.buildRecord(budsLogManager,
                        intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE),
                        intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE)));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Keeps the firmware transfer state consistent with the connection. A debug get-all-data
     * broadcast calls d_2.C with true. A disconnect first closes out any copy still marked in
     * progress and then calls d_2.C with false. Any other action does nothing.
     */
    private void handleFotaTransfer(final Context context, final Intent intent) {
        final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_FotaTransferManager");
        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
            com.bumptech.glide.d_2.C(true);
        }
        else if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
            DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "FotaRequestController.isInProgress : " + FotaMainManager.copyInProgress);
            // An interrupted copy is closed out in a fixed order. Result code 3 is reported while
            // copyInProgress is still true, then the transfer status is reset, and only then are
            // the in-progress and pending flags cleared. If no copy is in progress, only the final
            // call after this block runs.
            if (FotaMainManager.copyInProgress) {
                FotaMainManager.getInstance().getClass();
                FotaMainManager.onCopyResult(3);
                ((FotaTransferManager) target).initFotaStatus();
                FotaMainManager.clearCopyInProgress();
                FotaMainManager.clearCopyPending();
                com.bumptech.glide.d_2.E();
            }
            com.bumptech.glide.d_2.C(false);
        }
    }

    /**
     * Keeps the home screen in step with the core service. The action is mapped to one of 31
     * indexes, 0 to 30, and the second switch groups them. Most only call updateUi, and some also
     * or only call updateTips. A few open a dialog, refresh the device name or FMM configuration,
     * or finish the task. Unknown actions map to -1 and do nothing, but the target is still cast
     * to HomeActivity first.
     */
    private void handleHomeUpdate(final Context context, final Intent intent) {
        final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_HomeActivity");
        int index = -1;
        switch (action) {
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                index = 0;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                index = 1;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                index = 2;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                index = 3;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                index = 4;
                break;
            case "HomeActivity.ACTION_UPDATE_UI_TIPS":
                index = 5;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                index = 6;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY":
                index = 7;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                index = 8;
                break;
            case "com.samsung.uhm.action.UPDATE_AVAILABLE":
                index = 9;
                break;
            case "HomeActivity.ACTION_UPDATE_UI":
                index = 10;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                index = 11;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP":
                index = 12;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                index = 13;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                index = 14;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED":
                index = 15;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                index = 16;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET":
                index = 17;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
                index = 18;
                break;
            case "com.samsung.accessory.atticmgr.ACTION_BT_OPERATION_MODE_CHANGED":
                index = 19;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                index = 20;
                break;
            case "android.bluetooth.device.action.ALIAS_CHANGED":
                index = 21;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                index = 22;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                index = 23;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                index = 24;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE":
                index = 25;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED":
                index = 26;
                break;
            case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                index = 27;
                break;
            case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                index = 28;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                index = 29;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                index = 30;
                break;
            default:
                break;
        }
        final HomeActivity homeActivity = (HomeActivity) target;
        switch (index) {
            // Extended-status-ready first asks the core service to check background firmware
            // update. It then falls through into the plain updateUi group, so it refreshes the
            // screen like the cases listed below it.
            case 3:
                DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "checkBackGroundFotaAgreeDialog()");
                Application.coreService.checkBackgroundFota();
            case 0:
            case 1:
            case 2:
            case 8:
            case 11:
            case 15:
            case 18:
            case 26:
            case 29:
            case 30: {
                homeActivity.updateUi();
                break;
            }
            // Connect and disconnect refresh the tips and then fall through to updateUi, so they
            // do both, tips first. Case 20 makes the same two calls in the opposite order.
            case 23:
            case 24:
                homeActivity.updateTips();
            case 4:
            case 14:
            case 16:
            case 22: {
                homeActivity.updateUi();
                break;
            }
            case 5:
            case 19: {
                homeActivity.updateTips();
                break;
            }
            case 6: {
                homeActivity.extendedStatus = homeActivity.extendedStatus;
                homeActivity.updateUi();
                break;
            }
            case 7: {
                DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "ACTION_MSG_ID_FOTA_EMERGENCY");
                homeActivity.showFotaEmergency();
                break;
            }
            // An update notice matters only when its package list includes this plugin's package.
            // For each matching entry, the new-version flag is stored under the last Bluetooth
            // address and the plugin update prompt is shown, so the prompt appears once per
            // matching entry. A missing extra or null array does nothing.
            case 9: {
                if (intent.hasExtra("updateAvailableForApps")) {
                    final String[] stringArrayExtra = intent.getStringArrayExtra("updateAvailableForApps");
                    if (stringArrayExtra != null) {
                        for (final String packageName : stringArrayExtra) {
                            if (DeviceUtil.isSamePackage(packageName, "com.samsung.accessory.atticmgr")) {
                                AtticHelper.putValue("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.TRUE, UhmFwUtil.getLastBtAddress(), false);
                                homeActivity.showPluginUpdate();
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                homeActivity.updateTips();
                homeActivity.updateUi();
                break;
            }
            // A set-config result falls through to the refresh of case 12 only when the response
            // extra is 0. A missing extra defaults to 1 and, like any non-zero value, is ignored.
            // Example: response 0 refreshes, response 2 does not.
            case 13:
                if (intent.getIntExtra("response", 1) != 0) {
                    break;
                }
            case 12: {
                homeActivity.refreshFmmConfig();
                break;
            }
            // A reset closes the whole activity task with finishAffinity, but only when
            // DeviceUtil.isSupported() is true and the device state reports startupDone. Otherwise
            // the broadcast is ignored.
            case 17: {
                if (DeviceUtil.isSupported() && Application.coreService.deviceState.startupDone) {
                    homeActivity.finishAffinity();
                }
                break;
            }
            case 20: {
                homeActivity.updateUi();
                homeActivity.updateTips();
                break;
            }
            case 21:
            case 28: {
                homeActivity.refreshDeviceName();
                break;
            }
            case 25: {
                homeActivity.updateTips();
                break;
            }
            // Only a copy result of 1 counts as completion; a missing extra defaults to 0 and
            // stops here. On completion, the current time is passed to d_2.F and the flag for the
            // auto-update tip card is set. Then either a pending background copy is consumed
            // silently or a dialog with a single OK button is shown.
            case 27: {
                final int fotaResult = intent.getIntExtra("fota_result", 0);
                DebugLog.logValue(fotaResult, "ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Attic_HomeActivity");
                if (fotaResult != 1) {
                    break;
                }
                DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "ACTION_FOTA_UPDATE_DONE");
                com.bumptech.glide.d_2.F(Calendar.getInstance().getTimeInMillis());
                AtticHelper.putValue("preference_tipcards.auto_update_fota_card_show_again", Boolean.TRUE, UhmFwUtil.getLastBtAddress(), false);
                // When background automatic updates are supported and a copy was pending, the
                // pending flag is cleared and the dialog is skipped. Without that feature, a
                // successful copy always reaches the dialog.
                if (RetailSupportHelper.containsEntry(DeviceFeature.BACKGROUND_AUTO_FOTA)) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "FotaRequestController.isBackground : " + FotaMainManager.copyPending);
                    if (FotaMainManager.copyPending) {
                        FotaMainManager.clearCopyPending();
                        break;
                    }
                }
                // The title is set directly on the builder's parameter object and resolved through
                // the context stored there. The message goes through setMessage, and a
                // DialogClickListener built with 15 handles the OK press.
                final DialogBuilder dialogBuilder = new DialogBuilder(homeActivity);
                final DialogParams alertParams = dialogBuilder.params;
                alertParams.title = alertParams.context.getText(2131821098);
                dialogBuilder.setMessage(2131821095);
                dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(15));
                dialogBuilder.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Redraws both touch-and-hold selections after a status update. Any other action is only
     * logged.
     */
    private void handleTouchAndHoldUpdate(final Context context, final Intent intent) {
        DeviceUtils.logDebugOrInfo("Attic_TouchAndHoldActivity", "onReceive() : " + intent.getAction());
        final String action = intent.getAction();
        action.getClass();
        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
            final TouchAndHoldActivity touchAndHoldActivity = (TouchAndHoldActivity) target;
            touchAndHoldActivity.refreshItems();
            // updateTouchItem receives the previously shown action together with the new option
            // from the device state. It must therefore run before leftAction and rightAction are
            // overwritten a few lines down; after that, both arguments would hold the same value.
            // The selectors refresh last, once the stored actions match the device.
            TouchAndHoldActivity.updateTouchItem(touchAndHoldActivity, touchAndHoldActivity.leftAction, touchAndHoldActivity.deviceState.leftOption, touchAndHoldActivity.leftView);
            TouchAndHoldActivity.updateTouchItem(touchAndHoldActivity, touchAndHoldActivity.rightAction, touchAndHoldActivity.deviceState.rightOption, touchAndHoldActivity.rightView);
            final DeviceState deviceState = touchAndHoldActivity.deviceState;
            touchAndHoldActivity.leftAction = deviceState.leftOption;
            touchAndHoldActivity.rightAction = deviceState.rightOption;
            touchAndHoldActivity.leftSelector.refresh();
            touchAndHoldActivity.rightSelector.refresh();
        }
    }

    /**
     * Dispatches on kind, and every branch returns on its own. The private helpers above serve
     * kinds 23 and 25 to 28. Branches that call action.getClass() fail with NullPointerException
     * on an intent without an action. Branches 14, 15 and 24 instead test for null and do nothing.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            case 0: {
                DeviceUtils.logDebugOrInfo("Attic_VerificationDeviceInfoActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
                    // Builds two lines of serial information, each made of a label, the serial,
                    // and its extra value in parentheses. Example: serials L1 and R1 with extras a
                    // and b give "[Left SN] : L1 (a)" and "[Right SN] : R1 (b)" on separate lines.
                    final StringBuilder sb = StringUtils.newBuilder("[Left SN] :").append(" " + Application.coreService.deviceState.leftSerial).append(" (" + Application.coreService.deviceState.leftSerialExtra + ")").append("\n[Right SN] :").append(" " + Application.coreService.deviceState.rightSerial).append(" (" + Application.coreService.deviceState.rightSerialExtra + ")");
                    final VerificationDeviceInfoActivity verificationDeviceInfoActivity = (VerificationDeviceInfoActivity) target;
                    ((TextView) verificationDeviceInfoActivity.findViewById(2131231261)).setText(sb);
                    ((TextView) verificationDeviceInfoActivity.findViewById(2131231260)).setText(Application.coreService.deviceState.deviceName);
                    // Full opacity and the enabled state are set together, and only in response to
                    // a get-all-data broadcast. Other actions leave the button as it is.
                    verificationDeviceInfoActivity.actionButton.setAlpha(1.0f);
                    verificationDeviceInfoActivity.actionButton.setEnabled(true);
                }
                return;
            }
            // Shows the latest step of a log-dump session as a short status text in one view. Each
            // known action writes its label into dataText before displaying it, so after this
            // branch dataText matches the view. Both disconnect variants clear it to an empty
            // string, and unknown actions change nothing.
            case 1: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_VerificationDumpLogActivity");
                int index;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA":
                        index = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE":
                        index = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN":
                        index = 6;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 7;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE":
                        index = 8;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START":
                        index = 9;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH":
                        index = 10;
                        break;
                    default:
                        index = -1;
                        break;
                }
                final VerificationDumpLogActivity verificationDumpLogActivity = (VerificationDumpLogActivity) target;
                switch (index) {
                    case 0: {
                        verificationDumpLogActivity.dataText = "close session";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        // Closing the session is the only step that restores the log button's
                        // opacity and enables it. The other steps change only the text.
                        verificationDumpLogActivity.logButton.setAlpha(1.0f);
                        verificationDumpLogActivity.logButton.setEnabled(true);
                        break;
                    }
                    case 1: {
                        verificationDumpLogActivity.dataText = "trace data";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 2: {
                        verificationDumpLogActivity.dataText = "coredump data size";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 3: {
                        verificationDumpLogActivity.dataText = "core dump data";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 4:
                    case 7: {
                        verificationDumpLogActivity.dataText = "";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 5: {
                        verificationDumpLogActivity.dataText = "coredump complete";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 6: {
                        verificationDumpLogActivity.dataText = "open session";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 8: {
                        verificationDumpLogActivity.dataText = "trace complete";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 9: {
                        verificationDumpLogActivity.dataText = "trace start";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    case 10: {
                        verificationDumpLogActivity.dataText = "role switch";
                        ((TextView) verificationDumpLogActivity.findViewById(2131231260)).setText(verificationDumpLogActivity.dataText);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Refreshes the about screen for every listed action except the FMM config result,
            // which can instead close the screen.
            case 2: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_AboutEarbudsActivity");
                int index;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER":
                        index = 3;
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                        index = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 6;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        index = 7;
                        break;
                    default:
                        index = -1;
                        break;
                }
                final AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) target;
                switch (index) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        aboutEarbudsActivity.refreshState();
                        break;
                    }
                    case 2: {
                        // The screen closes only when all three conditions hold, checked left to
                        // right with short-circuiting: a response extra of 0 (missing defaults to
                        // 1), a true result from checkBackgroundFota, and a true
                        // DmExecuteStarter.isLostDevice(). For a non-zero response,
                        // checkBackgroundFota is not called at all.
                        if (intent.getIntExtra("response", 1) == 0 && Application.coreService.checkBackgroundFota() && DmExecuteStarter.isLostDevice()) {
                            aboutEarbudsActivity.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Rebuilds the labs views only on a gaming mode update; other actions are logged and
            // ignored.
            case 3: {
                DeviceUtils.logDebugOrInfo("Attic_LabsActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
                    ((LabsActivity) target).setupViews();
                }
                return;
            }
            // The action is not examined, so any broadcast delivered to a receiver of this kind
            // finishes the target activity, whatever action the log text names.
            case 4: {
                Log.w("Attic_ConnectionActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
                ((android.app.Activity) target).finish();
                return;
            }
            // Refreshes the AliasParser target for any of ten connection, status, name or database
            // actions. Other actions map to -1 and leave it untouched.
            case 5: {
                DeviceUtils.logDebugOrInfo("Attic_Drawer", "onReceive()");
                final String action = intent.getAction();
                action.getClass();
                int index;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                        index = 3;
                        break;
                    case "com.samsung.accessory.atticmgr.ACTION_BT_OPERATION_MODE_CHANGED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 5;
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        index = 6;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 7;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        index = 8;
                        break;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        index = 9;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        ((AliasParser) target).refresh();
                        break;
                    default:
                        break;
                }
                return;
            }
            // Updates the voice wake-up text only on the AOM updated action.
            case 6: {
                DeviceUtils.logDebugOrInfo("Attic_WelnetixVoiceWakeUpActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED")) {
                    ((WelnetixVoiceWakeUpActivity) target).updateVoiceWakeUpText();
                }
                return;
            }
            // Updates the ambient sound controls on status, call and SCO changes. This branch
            // writes no log.
            case 7: {
                final String action = intent.getAction();
                action.getClass();
                int index = -1;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        index = 2;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                    case 1:
                    case 2: {
                        ((CustomizeAmbientSoundActivity) target).updateControlsState();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // On an equalizer type update, the selection is taken from the core service's device
            // state, not from the intent extras.
            case 8: {
                DeviceUtils.logDebugOrInfo("Attic_EqualizerActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
                    ((EqualizerActivity) target).updateSelection(Application.coreService.deviceState.equalizerType);
                }
                return;
            }
            // A status update refreshes both the earbud status and the mute state, and a mute
            // change refreshes only the mute state. Either disconnect broadcast finishes the
            // screen.
            case 9: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_FindMyEarbudsActivity");
                int index;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 4;
                        break;
                    default:
                        index = -1;
                        break;
                }
                final FindMyEarbudsActivity findMyEarbudsActivity = (FindMyEarbudsActivity) target;
                switch (index) {
                    case 0: {
                        findMyEarbudsActivity.updateEarbudStatus();
                        findMyEarbudsActivity.updateMuteState();
                        break;
                    }
                    case 1: {
                        findMyEarbudsActivity.updateMuteState();
                        break;
                    }
                    case 2: {
                        findMyEarbudsActivity.updateFindMyStatus();
                        break;
                    }
                    case 3:
                    case 4: {
                        // The snackbar appears only when FeatureFlags.enabled is set, and
                        // DeviceUtil.isAccessoryMode() picks which of two messages it shows. It is
                        // raised before finish() is called, and the screen closes either way.
                        if (FeatureFlags.enabled) {
                            AppHelper.showSnackbarResId(findMyEarbudsActivity, DeviceUtil.isAccessoryMode() ? 2131821500 : 2131821499);
                        }
                        Log.w("Attic_FindMyEarbudsActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
                        findMyEarbudsActivity.finish();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Drives the fit-test state machine from broadcasts. Status changes may move it to
            // state 2, and call or SCO changes interrupt a check running in state 3. A test result
            // completes the check when the state is 3, and disconnects finish the screen. This
            // branch returns from inside its switch.
            case 10: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_FitTestActivity");
                int index;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT":
                        index = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        index = 5;
                        break;
                    default:
                        index = -1;
                        break;
                }
                final FitTestActivity fitTestActivity = (FitTestActivity) target;
                switch (index) {
                    case 0: {
                        // The current state is first passed through StringUtils.checkState. A
                        // result of 1 refreshes the earbud display. A result of 2 resets to state
                        // 2 when FitTestActivity reports that not both earbuds are connected. Any
                        // other result does nothing.
                        final int checkState = StringUtils.checkState(fitTestActivity.state);
                        if (checkState != 1) {
                            if (checkState == 2 && !FitTestActivity.isBothEarbudsConnected()) {
                                fitTestActivity.setState(2);
                            }
                        } else {
                            fitTestActivity.updateEarbudStatus();
                        }
                        return;
                    }
                    case 1:
                    case 5: {
                        // A call or SCO change during state 3 aborts the check: a snackbar is
                        // shown, then the screen moves to state 1 if showTutorial is set, else to
                        // state 2. Outside state 3, or with the earbuds not connected, nothing
                        // changes.
                        if (DeviceUtil.isEarbudsConnected() && fitTestActivity.state == 3) {
                            AppHelper.showSnackbar(fitTestActivity, fitTestActivity.getString(2131820809));
                            if (fitTestActivity.showTutorial) {
                                fitTestActivity.setState(1);
                            }
                            else {
                                fitTestActivity.setState(2);
                            }
                        }
                        return;
                    }
                    case 2:
                    case 4: {
                        fitTestActivity.finish();
                        return;
                    }
                    // A result is accepted only in state 3. If the progress animation is still
                    // running, only progressStarted is set and this call does nothing more.
                    // Otherwise pending timeout work is removed, progressStarted is cleared, the
                    // state moves to 4, and sendFitTestMessage is called with false.
                    case 3: {
                        final int state = fitTestActivity.state;
                        if (state != 3) {
                            DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "is not checking.. state : " + DebugLog.stateName(state));
                            return;
                        }
                        final ValueAnimator progressAnimator = fitTestActivity.progressAnimator;
                        if (progressAnimator != null && progressAnimator.isRunning()) {
                            fitTestActivity.progressStarted = true;
                            return;
                        }
                        // Removing every callback and message with a null token keeps the timeout
                        // from firing after the result has been taken.
                        fitTestActivity.timeOutHandler.removeCallbacksAndMessages(null);
                        fitTestActivity.progressStarted = false;
                        // The two getClass calls throw NullPointerException if the device state is
                        // null, before setState runs.
                        Application.coreService.deviceState.getClass();
                        Application.coreService.deviceState.getClass();
                        fitTestActivity.setState(4);
                        FitTestActivity.sendFitTestMessage(false);
                        return;
                    }
                    default:
                        return;
                }
            }
            // Copies the stored game mode setting into the switch bar on a gaming-mode update.
            case 11: {
                DeviceUtils.logDebugOrInfo("Attic_GamingModeActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
                    final GamingModeActivity gamingModeActivity = (GamingModeActivity) target;
                    gamingModeActivity.switchBar.setChecked(gamingModeActivity.settings.gameMode);
                }
                return;
            }
            case 12: {
                DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")) {
                    final SpatialAudioActivity spatialAudioActivity = (SpatialAudioActivity) target;
                    spatialAudioActivity.switchBar.setChecked(spatialAudioActivity.settings.spatialAudioEnabled);
                    // The head-tracking switch may be absent, so it is updated only when present.
                    // The main switch is always set from the stored spatial audio flag on this
                    // action.
                    if (spatialAudioActivity.headTrackingSwitch != null) {
                        spatialAudioActivity.headTrackingSwitch.setChecked(spatialAudioActivity.settings.headTrackingEnabled);
                    }
                }
                return;
            }
            case 13: {
                DeviceUtils.logDebugOrInfo("Attic_VoiceDetectActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED")) {
                    final VoiceDetectActivity voiceDetectActivity = (VoiceDetectActivity) target;
                    final boolean enabled = Application.coreService.deviceState.voiceDetect;
                    // The switch is set only when it differs from the current voice detect flag,
                    // so an unchanged value causes no setChecked call. The detail layout uses 0
                    // for VISIBLE and 8 for GONE, and the selection follows voiceDetectType.
                    if (voiceDetectActivity.switchBar.switchView.isChecked() != enabled) {
                        voiceDetectActivity.switchBar.setChecked(enabled);
                    }
                    final boolean visible = Application.coreService.deviceState.voiceDetect;
                    voiceDetectActivity.detailLayout.setVisibility(visible ? 0 : 8);
                    voiceDetectActivity.updateSelection(Application.coreService.deviceState.voiceDetectType);
                }
                return;
            }
            // Notification management. A list update posts message 2 to the activity's handler if
            // one exists. A settings update finishes the activity once the notification
            // preference, read with default true, is false. Unmatched or null actions do nothing.
            case 14: {
                final String action = intent.getAction();
                if (action != null) {
                    final boolean listUpdate = action.equals("android.intent.action.NOTIFICATION_LIST_UPDATE");
                    final NewManageNotificationActivity newManageNotificationActivity = (NewManageNotificationActivity) target;
                    if (listUpdate) {
                        DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "ACTION_NOTIFICATION_LIST_UPDATE");
                        final Handler handler = newManageNotificationActivity.handler;
                        if (handler != null) {
                            handler.sendMessage(Message.obtain(handler, 2));
                        }
                    }
                    else if (action.equals("android.intent.action.NOTIFICATION_SETTTING_UPDATE")) {
                        DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "ACTION_NOTIFICATION_SETTING_UPDATE");
                        if (!AtticHelper.getBooleanOr("preference_notification.enable", true)) {
                            newManageNotificationActivity.finish();
                        }
                    }
                }
                return;
            }
            // Same list handling as kind 14, but for the notification screen. A settings update is
            // only logged and never closes the screen.
            case 15: {
                final String action = intent.getAction();
                if (action != null) {
                    if (action.equals("android.intent.action.NOTIFICATION_LIST_UPDATE")) {
                        Log.i("Attic_NotificationActivity", "ACTION_NOTIFICATION_LIST_UPDATE");
                        final Handler handler = ((NewNotificationActivity) target).handler;
                        if (handler != null) {
                            handler.sendMessage(Message.obtain(handler, 2));
                        }
                    }
                    else if (action.equals("android.intent.action.NOTIFICATION_SETTTING_UPDATE")) {
                        Log.i("Attic_NotificationActivity", "ACTION_NOTIFICATION_SETTING_UPDATE");
                    }
                }
                return;
            }
            // Keeps home-screen widgets current. Broadcasts whose sender extra marks them as
            // coming from the widget itself are ignored at the start. The remaining actions map to
            // indexes 0 to 17: most send one targeted widget action and return, and a few schedule
            // work on a Handler. Indexes 5, 10, 11, 12 and 13 leave the switch by break and reach
            // the full update after it.
            case 16: {
                if ("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER_ID_FROM_WIDGET".equals(intent.getStringExtra("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER"))) {
                    DeviceUtils.logDebugOrInfo("Attic_WidgetManager", "onReceive not work, from widget : " + intent.getAction());
                    return;
                }
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive : "), "Attic_WidgetManager");
                int index = -1;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        index = 1;
                        break;
                    case "android.intent.action.WALLPAPER_CHANGED":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                        index = 3;
                        break;
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                        index = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        index = 6;
                        break;
                    case "android.intent.action.CONFIGURATION_CHANGED":
                        index = 7;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                        index = 8;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
                        index = 9;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        index = 10;
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        index = 11;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        index = 12;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        index = 13;
                        break;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        index = 14;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                        index = 15;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        index = 16;
                        break;
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                        index = 17;
                        break;
                    default:
                        break;
                }
                // The cast runs for every broadcast not sent by the widget, unknown actions
                // included, so target must be a WidgetManager for this kind.
                final WidgetManager widgetManager = (WidgetManager) target;
                switch (index) {
                    case 0:
                        app.log.WidgetManager.handleWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY");
                        return;
                    case 1:
                        app.log.WidgetManager.handleWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES");
                        return;
                    // Wallpaper changes are handled after a delay: a DeferredInitTask with mode 1
                    // is posted to a Handler on the current thread's Looper and runs after 3000
                    // milliseconds.
                    case 2: {
                        new Handler(Looper.myLooper()).postDelayed(new DeferredInitTask(context, 1), 3000L);
                        return;
                    }
                    case 3:
                    case 9:
                    case 15:
                        app.log.WidgetManager.handleWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        return;
                    case 4:
                        // Only the adapter turning on matters. The state extra defaults to
                        // Integer.MIN_VALUE, which never equals STATE_ON, and other states are
                        // ignored. The follow-up is a MultiTaskRunnable built with code 2, this
                        // receiver and the context, run after 5000 milliseconds.
                        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                            new Handler(Looper.myLooper()).postDelayed(new MultiTaskRunnable(this, 2, context), 5000L);
                        }
                        return;
                    // These actions have no targeted widget update, so they only break to the full
                    // updateAllWidgets call after the switch.
                    case 5:
                    case 10:
                    case 11:
                    case 12:
                        break;
                    case 6:
                    case 16:
                        DeviceUtils.logDebugOrInfo("Attic_WidgetManager", "isCPCall() : " + DeviceUtil.isCallActive() + ", isScoConnected() : " + DeviceUtil.isScoConnected());
                        app.log.WidgetManager.handleWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        return;
                    // Configuration changes redraw every widget only when night mode differs from
                    // the value stored on the WidgetManager. The new value is stored first, so
                    // repeated changes with the same mode do nothing.
                    case 7: {
                        final Application application = Application.instance;
                        final boolean darkMode = WidgetCommon.isNightMode(application);
                        if (widgetManager.darkModeEnabled != darkMode) {
                            DebugLog.logFlag("updateDarkMode : ", "Attic_WidgetManager", darkMode);
                            widgetManager.darkModeEnabled = darkMode;
                            app.log.WidgetManager.updateAllWidgets(application);
                        }
                        return;
                    }
                    case 8:
                        app.log.WidgetManager.handleWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO");
                        return;
                    // On connect, when the DeviceUtil check is false and the API level is below
                    // 27, a startup task is posted first. Widgets are then made visible and all of
                    // them updated. The case ends with break, so the shared updateAllWidgets after
                    // the switch runs as well.
                    case 13: {
                        if (!DeviceUtil.isSamsungDevice() && Build.VERSION.SDK_INT < 27) {
                            DeviceUtils.postStartupTask(context);
                        }
                        WidgetCommon.setWidgetsVisible(Application.instance, true, app.log.WidgetManager.getProviderClasses());
                        app.log.WidgetManager.updateAllWidgets(context);
                        break;
                    }
                    // A database update asks the WidgetManager for a device update with argument 0
                    // and returns without the full refresh.
                    case 14:
                        widgetManager.scheduleDeviceUpdate(0);
                        return;
                    // A device update is scheduled only on a real change into BOND_NONE or
                    // BOND_BONDED: 15000 milliseconds after bonding, 3000 after unbonding. A
                    // repeated state, or BOND_BONDING (11), schedules nothing. Separately, a
                    // DeferredInitTask with mode 0 is always posted after 3000 milliseconds.
                    case 17: {
                        final int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        final int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        // 10 is BOND_NONE, 12 is BOND_BONDED
                        if ((bondState == 10 || bondState == 12) && bondState != previousBondState) {
                            widgetManager.scheduleDeviceUpdate(bondState == 12 ? 15000 : 3000);
                        }
                        new Handler(Looper.myLooper()).postDelayed(new DeferredInitTask(context, 0), 3000L);
                        return;
                    }
                    default:
                        return;
                }
                // Shared full refresh for the indexes that break out of the switch; every other
                // index has already returned.
                app.log.WidgetManager.updateAllWidgets(context);
                return;
            }
            // Reacts to account profile changes on the settings screen. When signed in, it clears
            // delayed work on the main-thread handler and fills the profile views, either through
            // a profile service session or straight from stored preferences. When signed out, it
            // resets the profile area to its default text, color and icons.
            case 17: {
                DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "onReceive() : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED")) {
                    AtticLog.info("Attic_SettingsActivity", "Samsung account profile updated broadcast received");
                    final SettingsActivity settingsActivity = (SettingsActivity) target;
                    // The handler is created lazily on the main Looper, so the removal call below
                    // works on one instance kept across broadcasts.
                    if (settingsActivity.delayHandler == null) {
                        settingsActivity.delayHandler = new Handler(Looper.getMainLooper());
                    }
                    if (BaseSettingsPage.isSignedIn(settingsActivity)) {
                        AtticLog.info("Attic_SettingsActivity", "updateElsaNorView");
                        // Every callback and message queued on delayHandler is dropped before the
                        // signed-in views are filled, so nothing queued earlier runs after them.
                        settingsActivity.delayHandler.removeCallbacksAndMessages(null);
                        final TextView nameTxtView = (TextView) settingsActivity.findViewById(2131231657);
                        final TextView textView = (TextView) settingsActivity.findViewById(2131231641);
                        final ImageView imageView = (ImageView) settingsActivity.findViewById(2131231644);
                        final ImageView imageView2 = (ImageView) settingsActivity.findViewById(2131231642);
                        final StatusViewUpdater mUpdateStatusView = new StatusViewUpdater(settingsActivity, nameTxtView, imageView2, imageView, textView);
                        AtticLog.info("SaUiUtils", "getFormattedDisplayName");
                        settingsActivity.getSharedPreferences("samsung_account_prefs", 0);
                        final SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences("samsung_account_prefs", 0);
                        // There are two ways to get the profile. When the DeviceUtil check is
                        // true, data arrives asynchronously from a profile service session whose
                        // callback wraps a MultiTaskHandler with code 3 around the status updater.
                        // Otherwise the updater is fed at once from the account preferences.
                        if (DeviceUtil.isSamsungDevice()) {
                            final Context appContext = Application.instance;
                            final MultiTaskHandler mHandler = new MultiTaskHandler(3, mUpdateStatusView);
                            // While ProfileSessionHolder.session is set, no new session is
                            // created; a second broadcast in that time only logs. The static
                            // holder is assigned before connect() is called, and this branch never
                            // clears it.
                            if (ProfileSessionHolder.session == null) {
                                AtticLog.info("SaProfileServiceUtil", "creating new session to get profile data");
                                final SeMobileServiceSessionFactory seMobileServiceSessionFactory = new SeMobileServiceSessionFactory(appContext, new ProfileConnectionCallback(mHandler));
                                seMobileServiceSessionFactory.addService("ProfileService");
                                final String string = appContext.getString(2131821369);
                                SdkLog.d("SeMobileServiceSessionFactory", "set " + string + " in factory");
                                seMobileServiceSessionFactory.appId = string;
                                (ProfileSessionHolder.session = seMobileServiceSessionFactory.build()).connect();
                            }
                            else {
                                AtticLog.info("SaProfileServiceUtil", "A session to get profile data is already in progress");
                            }
                        }
                        else {
                            // The fallback builds the display name from given_name and family_name
                            // and pairs it with the picture value. Each value is read with an
                            // empty-string default.
                            mUpdateStatusView.updateDeviceStatus(new StringPair(AppUtils.getFormattedName(sharedPreferences.getString("given_name", ""), sharedPreferences.getString("family_name", "")), sharedPreferences.getString("picture", "")));
                        }
                    }
                    else {
                        // Signed out: the name text and hint are reset, counter goes back to 0,
                        // delayed tips start for the hint and the hint color is set. One image is
                        // shown (0 is VISIBLE) and another view is hidden (8 is GONE).
                        AtticLog.info("Attic_SettingsActivity", "resetElsaNorView");
                        ((TextView) settingsActivity.findViewById(2131231657)).setText(settingsActivity.getString(2131821368));
                        final TextView textView2 = (TextView) settingsActivity.findViewById(2131231641);
                        settingsActivity.counter = 0;
                        textView2.setText(settingsActivity.getString(2131821359));
                        settingsActivity.showTipsDelayed(textView2);
                        textView2.setTextColor(settingsActivity.getColor(2131034869));
                        ((ImageView) settingsActivity.findViewById(2131231642)).setVisibility(0);
                        settingsActivity.findViewById(2131231643).setVisibility(8);
                    }
                }
                return;
            }
            // Starts the routine task queue once the device's extended status is ready. The
            // running flag makes a second ready broadcast a no-op while the queue runs.
            case 18: {
                DeviceUtils.logDebugOrInfo("Attic_RoutineQueue", "onReceive : " + intent.getAction());
                final String action = intent.getAction();
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")) {
                    final TaskQueue taskQueue = (TaskQueue) target;
                    taskQueue.getClass();
                    DeviceUtils.logDebugOrInfo("Attic_RoutineQueue", "startQueueAction()");
                    if (!taskQueue.running) {
                        taskQueue.running = true;
                        taskQueue.startNext();
                    }
                }
                return;
            }
            // Counts qualifying connections and, from the third one on, asks the routines app once
            // to register a recommendation. The installed version is read with flag 128,
            // PackageManager.GET_META_DATA. It uses the long version code from API 28 on and the
            // int one before; a missing package gives -1.
            case 19: {
                long versionCode;
                try {
                    final PackageInfo packageInfo = Application.instance.getPackageManager().getPackageInfo("com.samsung.android.app.routines", 128);
                    versionCode = Build.VERSION.SDK_INT >= 28 ? PackageSignatures.getLongVersionCode(packageInfo) : packageInfo.versionCode;
                }
                catch (PackageManager.NameNotFoundException ex) {
                    DeviceUtils.logDebugOrInfo("Attic_RoutineUtils", "routine package is null");
                    versionCode = -1L;
                }
                // Example: API 29 never qualifies. API 30 with the package missing has version -1
                // and does not qualify. API 31 qualifies whatever the version. The counter lives
                // under the manager scope, and a missing value counts as 0.
                final int sdkInt = Build.VERSION.SDK_INT;
                // on API 30 the routines app has to be recent enough, later releases always qualify
                if (sdkInt == 30 ? versionCode >= 311620000L : sdkInt > 30) {
                    final Integer connectionCount = (Integer) AtticHelper.getValue("preference_routine.routine_connection_count", Integer.class, "manager", false);
                    final int count = connectionCount == null ? 0 : connectionCount;
                    // The first two qualifying broadcasts only raise the counter, 0 to 1 and 1 to
                    // 2. From the third on, the count stays at 2 and the recommendation is sent,
                    // but only if its flag is not yet set. The flag is stored before the broadcast
                    // goes out, so later broadcasts send nothing more.
                    if (count < 2) {
                        AtticHelper.putValue("preference_routine.routine_connection_count", count + 1, "manager", false);
                    }
                    else if (!AtticHelper.readBoolean("preference_routine.routine_recommend_broadcast_recommend_move;recommend_buds_pro_commute", "manager", false)) {
                        DeviceUtils.logDebugOrInfo("Attic_RoutineUtils", "sendRecommendBroadcast() : recommend_move;recommend_buds_pro_commute");
                        AtticHelper.putValue("preference_routine.routine_recommend_broadcast_recommend_move;recommend_buds_pro_commute", Boolean.TRUE, "manager", false);
                        // The broadcast is limited to the routines package with setPackage,
                        // carries the recommend tag in its extras, and is sent through the
                        // application context.
                        final Bundle data = new Bundle();
                        data.putString("recommend_tag", "recommend_move;recommend_buds_pro_commute");
                        final Intent recommendIntent = new Intent();
                        recommendIntent.setPackage("com.samsung.android.app.routines");
                        recommendIntent.setAction("com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION");
                        recommendIntent.putExtras(data);
                        Application.instance.sendBroadcast(recommendIntent);
                    }
                }
                return;
            }
            case 20: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_BluetoothManagerEnabler");
                // A cancel stores the token "cancelled" and a ready broadcast stores null. Both
                // clear running. Any other action changes nothing.
                final boolean cancelled = action.equals("com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL");
                // Both paths unregister the enabler's receiver from the application context only
                // when receiverRegistered is set. They then hand the outcome to the callback,
                // which must be a BaseRequest.
                final BluetoothManagerEnabler bluetoothEnabler = (BluetoothManagerEnabler) target;
                if (!cancelled) {
                    if (action.equals("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY")) {
                        bluetoothEnabler.running = false;
                        if (bluetoothEnabler.receiverRegistered) {
                            Application.instance.unregisterReceiver((ActionReceiver) bluetoothEnabler.receiver);
                        }
                        ((BaseRequest) bluetoothEnabler.callback).setToken(null);
                    }
                }
                else {
                    bluetoothEnabler.running = false;
                    if (bluetoothEnabler.receiverRegistered) {
                        Application.instance.unregisterReceiver((ActionReceiver) bluetoothEnabler.receiver);
                    }
                    ((BaseRequest) bluetoothEnabler.callback).setToken("cancelled");
                }
                return;
            }
            // Passes every non-null intent straight to the IntentHandler target without looking at
            // its action.
            case 21: {
                if (intent != null) {
                    ((IntentHandler) target).handleIntent(intent);
                }
                return;
            }
            // Shares device changes with AtticManager's clients. Six status-type actions send a
            // changed_device message only when the device info JSON differs from the last one
            // sent. A connect sends the connection state instead, without that check.
            case 22: {
                final String action = DebugLog.logAction(intent, new StringBuilder("onReceive : "), "Attic_BudsControllerMessengerManager");
                int index = -1;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        index = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        index = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                        index = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                        index = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
                        index = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                        index = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        index = 6;
                        break;
                    default:
                        break;
                }
                final AtticManager atticManager = (AtticManager) target;
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        atticManager.getClass();
                        final JSONObject jsonObject = new JSONObject();
                        // The comparison is between JSON strings, and a null primary always leads
                        // to a send.
                        final JSONObject buildDeviceInfoJson = AtticManager.buildDeviceInfoJson();
                        // skip when the same device info was already sent
                        if ((JSONObject) atticManager.primary != null && buildDeviceInfoJson.toString().equals(((JSONObject) atticManager.primary).toString())) {
                            DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerManager", "Alreay send same value");
                            break;
                        }
                        // A JSONException is only printed. The message is still sent with whatever
                        // fields were added before the failure.
                        try {
                            jsonObject.put("msg_id", "changed_device");
                            jsonObject.put("extra", buildDeviceInfoJson);
                        }
                        catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // The message has what 2000 and no target handler. The JSON text travels
                        // in a Bundle under the key string, set as obj rather than as the message
                        // data.
                        final Message obtain = Message.obtain((Handler) null, 2000);
                        final Bundle data = new Bundle();
                        data.putString("string", jsonObject.toString());
                        obtain.obj = data;
                        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerManager", data.toString());
                        atticManager.broadcastMessage(obtain);
                        // primary is updated only after broadcastMessage returns, so it holds the
                        // info last sent, which the next comparison uses.
                        atticManager.primary = buildDeviceInfoJson;
                        break;
                    }
                    // A connect sends the connection state with a null argument and leaves primary
                    // unchanged, so the next status message still compares against the previous
                    // info.
                    case 6:
                        atticManager.sendConnectionState(null);
                        break;
                    default:
                        break;
                }
                return;
            }
            // Kinds 23 and 25 to 28 delegate to the private helpers above, passing the same
            // context and intent.
            case 23: {
                this.handleFmmStatus(context, intent);
                return;
            }
            // Forwards audio-path events to the AudioPathHelper's handler. An active A2DP device
            // change sends message 5 with the device address. A dual-play toggle sends message 6
            // with the enable flag, read with default true. Both are dropped with a log while the
            // helper is not running, and a null intent or action does nothing.
            case 24: {
                if (intent != null && intent.getAction() != null) {
                    final String action = intent.getAction();
                    com.bumptech.glide.e_2.u("c", "Intent received : " + action);
                    final boolean activeDeviceChanged = action.equals("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED");
                    final AudioPathHelper spatialAudioMonitor = (AudioPathHelper) target;
                    if (activeDeviceChanged) {
                        if (!spatialAudioMonitor.running) {
                            com.bumptech.glide.e_2.j("c", "Active A2dp Changed, but monitor is not running");
                        }
                        else {
                            final Bundle extras = intent.getExtras();
                            if (extras != null) {
                                // The device comes from the raw extras Bundle. A missing Bundle or
                                // device sends nothing, even while the helper runs.
                                final BluetoothDevice bluetoothDevice = (BluetoothDevice) extras.get("android.bluetooth.device.extra.DEVICE");
                                if (bluetoothDevice != null) {
                                    com.bumptech.glide.e_2.u("c", "Intent Received: address " + bluetoothDevice.getAddress());
                                    spatialAudioMonitor.handler.obtainMessage(5, bluetoothDevice.getAddress()).sendToTarget();
                                }
                            }
                        }
                    }
                    else if (action.equals("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED")) {
                        if (!spatialAudioMonitor.running) {
                            com.bumptech.glide.e_2.j("c", "Dual mode changed, but monitor is not running");
                        }
                        else {
                            final boolean booleanExtra = intent.getBooleanExtra("enable", true);
                            spatialAudioMonitor.handler.obtainMessage(6, new Boolean(booleanExtra)).sendToTarget();
                        }
                    }
                }
                return;
            }
            case 25: {
                this.handleBluetoothDevice(context, intent);
                return;
            }
            case 26: {
                this.handleFotaTransfer(context, intent);
                return;
            }
            case 27: {
                this.handleHomeUpdate(context, intent);
                return;
            }
            case 28: {
                this.handleTouchAndHoldUpdate(context, intent);
                return;
            }
            // Any kind outside 0 to 28 lands here and calls handleDefault on the target without
            // reading the intent, so target must be a PrivacyNoticeBase.
            default: {
                ((PrivacyNoticeBase) target).handleDefault();
                return;
            }
        }
    }
}
