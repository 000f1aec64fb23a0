/*
 * Provides one broadcast receiver class whose kind value picks both the intent actions it listens
 * for and how each received intent is handled. The target object is cast in onReceive to a type
 * that depends on kind, so kind and target must be given as a matching pair or the cast fails at
 * the first broadcast. Each onReceive branch tests for actions that register adds for the same
 * kind, and then updates or closes the target's screen, rebinds Bluetooth profiles, forwards the
 * intent, or handles pairing events.
 */
package app.galteto.ui2;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.DeviceBar;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import debug.DebugLog;
import device.BondedDeviceInfo;
import alert.DialogParams;
import dialog.DialogBuilder;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.FilteredReceiver;
import app.analytics.AtticHelper;
import app.callback.DialogClickListener;
import app.attic.ConnectionManager;
import app.attic.search.AtticManager;
import app.dispatch2.ResponseHolder;
import app.devicemanager.DmExecuteStarter;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.noise.UhmFwUtil;
import app.notification3.NotificationManager2;
import app.setup.YouAreAllSetRunnable;
import app.sync.auth.BrowserCallback;
import ui.settings.rows.RowBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

public final class CoreActionReceiver extends FilteredReceiver {
    /**
     * Owner of the handled state; by kind its runtime type is AmbientDuringCallsActivity (0),
     * InEarDetectionActivity (1), SettingsMainMenuFragment (2), SettingsActivity (3),
     * YouAreAllSetActivity (4), ConnectionManager (5), DeviceBar (6), AtticManager (7),
     * ResponseHolder (8), and BrowserCallback for any other value.
     */
    public final Object target;
    /**
     * Selector shared by register and onReceive; it is final, so a receiver keeps one filter set
     * and one handling branch for its whole life.
     */
    public final int kind;

    public CoreActionReceiver(int i, Object obj) {
        this.target = obj;
        this.kind = i;
    }

    @Override // app.accessory.auth.FilteredReceiver
    public final void register(IntentFilter intentFilter) {
        // Kinds 0 and 1 register the same call and SCO actions because both screens only react to
        // whether a call is active.
        int i = this.kind;
        if (i == 0) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
            return;
        }
        if (i == 1) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
            return;
        }
        if (i == 2) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
            return;
        }
        if (i == 3) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET");
            intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
            intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
            return;
        }
        if (i == 4) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
            return;
        }
        if (i == 5) {
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            return;
        }
        if (i == 6) {
            intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
            intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
            return;
        }
        // Kind 7 skips this block and adds the three actions at the end; any value outside 0..8,
        // negative ones included, gets the re-pair and bond-state actions.
        if (i != 7) {
            if (i == 8) {
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                return;
            } else {
                intentFilter.addAction("com.samsung.bluetooth.device.action.RE_PAIR_FOR_RENMEZO");
                intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                return;
            }
        }
        intentFilter.addAction("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED");
        intentFilter.addAction("com.samsung.android.bluetooth.audiocast.action.device.AUDIO_SHARING_MODE_CHANGED");
        intentFilter.addAction("com.samsung.android.bluetooth.audiocast.action.device.CONNECTION_STATE_CHANGED");
    }

    /**
     * Each branch handles only the actions its kind registers, and returns without acting on any
     * other action.
     */
    @Override // app.accessory.auth.FilteredReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only the default branch uses z, to hold whether the broadcast device is a plugin device.
        boolean z;
        int i = this.kind;
        // i2 serves as the value 1, both as the device status compared in the registry scan and as
        // the fallback device id.
        int i2 = 1;
        int i3 = 0;
        BondedDeviceInfo obj = null;
        // Branch numbers match the kind values used in register.
        switch (i) {
            case 0:
                String f = DebugLog.logAction(intent, new StringBuilder("fragment onReceive : "), "Attic_AmbientDuringCallsActivity");
                // logAction gives back the action string that the two comparisons below test.
                if (f.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")
                        || f.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                    int i5 = AmbientDuringCallsActivity.DEFAULT_VALUE;
                    AmbientDuringCallsActivity ambientDuringCallsActivity = (AmbientDuringCallsActivity) this.target;
                    // Both views are passed the negated in-call state, so they are recomputed each
                    // time a call or SCO update arrives.
                    com.bumptech.glide.e_2.E(ambientDuringCallsActivity.switchBar, !DeviceUtil.isInCall());
                    com.bumptech.glide.e_2.E(ambientDuringCallsActivity.findViewById(R.id.toggle_container), !DeviceUtil.isInCall());
                    return;
                }
                return;
            case 1:
                String f2 = DebugLog.logAction(intent, new StringBuilder("fragment onReceive : "), "Attic_InEarDetectionActivity");
                if (f2.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")
                        || f2.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                    int i6 = InEarDetectionActivity.DEFAULT_STATE;
                    InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.target;
                    com.bumptech.glide.e_2.E(inEarDetectionActivity.inEarSwitchBar, !DeviceUtil.isInCall());
                    com.bumptech.glide.e_2.E(inEarDetectionActivity.findViewById(R.id.in_ear_toggle_for_wear_detection), !DeviceUtil.isInCall());
                    return;
                }
                return;
            case 2:
                StringBuilder sb = new StringBuilder("fragment onReceive : ");
                sb.append(intent.getAction());
                DeviceUtils.logDebugOrInfo("Attic_SettingsMainMenuFragment", sb.toString());
                String action = intent.getAction();
                // getClass() here only forces a NullPointerException when the intent has no
                // action, before equals is called.
                action.getClass();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
                    RowBinder[] rowBinderArr = ((SettingsMainMenuFragment) this.target).items;
                    int length = rowBinderArr.length;
                    // Each row binder on the fragment is updated after an equalizer change, not
                    // only the equalizer row.
                    while (i3 < length) {
                        rowBinderArr[i3].update();
                        i3++;
                    }
                    return;
                }
                return;
            case 3:
                String f3 = DebugLog.logAction(intent, new StringBuilder("fragment onReceive : "), "Attic_SettingsActivity");
                char c = '\uffff';
                switch (f3) {
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        c = 0;
                        break;
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                        c = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        c = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        c = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        c = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET":
                        c = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        c = 6;
                        break;
                }
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                switch (c) {
                    case 0:
                        // Acts only when a mode change was pending and the last connected address
                        // has left the registry, which this branch treats as the device having
                        // been removed.
                        if (settingsActivity.pendingAction && Application.deviceRegistry.findByAddress(UhmFwUtil.getLastBtAddress()) == null) {
                            Dialog dialog = settingsActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                settingsActivity.progressDialog.cancel();
                                settingsActivity.progressDialog = null;
                            }
                            // Passing null drops every pending callback and message, so no queued
                            // step of the pending action runs after the screen is finished.
                            settingsActivity.handler.removeCallbacksAndMessages(null);
                            Toast.makeText(Application.instance, settingsActivity.getString(R.string.mode_changed), 0).show();
                            settingsActivity.finishAffinity();
                            // The scan keeps the first registered device whose status equals 1;
                            // later matches are ignored.
                            for (BondedDeviceInfo next : (ArrayList<BondedDeviceInfo>) Application.deviceRegistry.getDevices()) {
                                if (next.status.intValue() == i2) {
                                    obj = next;
                                    break;
                                }
                            }
                            // Fallbacks go in order: device id 2, then device id 1, and only if
                            // both are missing does the welcome flow start.
                            if (obj == null) {
                                obj = SettingsActivity.findDeviceById(settingsActivity, 2);
                            }
                            if (obj == null) {
                                obj = SettingsActivity.findDeviceById(settingsActivity, i2);
                            }
                            if (obj == null) {
                                // The intent has only a package and the no-animation flag, so the
                                // system resolves the package's entry activity from it.
                                Log.i("Attic_UhmFwUtil", "startNewWelcomeActivity()");
                                Intent intent2 = new Intent();
                                intent2.setPackage(UhmFwUtil.getUhmPackageName2());
                                // FLAG_ACTIVITY_NO_ANIMATION
                                intent2.setFlags(65536);
                                try {
                                    // The activity is started only when welcome is not disabled,
                                    // but finishAffinity and closePackage run either way; an
                                    // ActivityNotFoundException skips closePackage and is only
                                    // logged.
                                    if (!DeviceUtil.isWelcomeDisabled()) {
                                        settingsActivity.startActivity(intent2);
                                    }
                                    settingsActivity.finishAffinity();
                                    DeviceUtil.closePackage(settingsActivity.getPackageName());
                                } catch (ActivityNotFoundException unused) {
                                    Log.e("Attic_UhmFwUtil", "can not find activity, intent[" + intent2 + "]");
                                }
                            } else {
                                // The chosen device's name and id go with the last Bluetooth
                                // address to launch that device's plugin.
                                UhmFwUtil.handlePluginLaunch2(settingsActivity, UhmFwUtil.getLastBtAddress(), obj.deviceName, obj.deviceId);
                            }
                            // pendingAction is cleared on both the plugin and the welcome path, so
                            // a second database update does not repeat the launch.
                            settingsActivity.pendingAction = false;
                            return;
                        }
                        return;
                    case 1:
                        // A missing fota_result reads as 0, which never finishes the screen.
                        int intExtra = intent.getIntExtra("fota_result", 0);
                        DebugLog.logInt(intExtra, "ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Attic_SettingsActivity");
                        // While background auto update is supported and a copy is still pending,
                        // the result is ignored; otherwise only result 1 closes the screen.
                        if (!RetailSupportHelper.containsEntry(DeviceFeature.BACKGROUND_AUTO_FOTA) || !FotaMainManager.copyPending) {
                            if (intExtra == 1) {
                                Log.i("Attic_SettingsActivity", "Fota form Software Update DONE");
                                settingsActivity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    case 2:
                        int i7 = SettingsActivity.DEFAULT_MODE;
                        settingsActivity.updateUI2();
                        return;
                    case 6:
                        // The default of 1 makes a missing response extra count as failure; only
                        // an explicit 0 refreshes the UI.
                        if (intent.getIntExtra("response", 1) == 0) {
                            int i8 = SettingsActivity.DEFAULT_MODE;
                            settingsActivity.updateUI2();
                            return;
                        }
                        return;
                    case 3:
                    case 4:
                        int i9 = SettingsActivity.DEFAULT_MODE;
                        settingsActivity.updateUI2();
                        // For a disconnect during a pending action, the bond with the last address
                        // is removed, and its preferences are cleared even when no Bluetooth
                        // device is found for that address.
                        if (settingsActivity.pendingAction) {
                            BluetoothDevice e = AddressFormatter.getDevice(UhmFwUtil.getLastBtAddress());
                            if (e != null) {
                                DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "unpairDevice");
                                try {
                                    // removeBond is looked up and invoked by reflection; any
                                    // failure is printed and the preference clearing below still
                                    // runs.
                                    e.getClass().getMethod("removeBond", new Class[0]).invoke(e, new Object[0]);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            } else {
                                DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "resetDevice- connected A2DP device : " + e);
                            }
                            // pendingAction is left set on this path, so a later database update
                            // can still finish the flow.
                            AtticHelper.clearPreferences(UhmFwUtil.getLastBtAddress());
                            return;
                        }
                        return;
                    case 5:
                        // When the reset was requested, only the notification manager singleton is
                        // torn down and the activity is left as is.
                        if (Application.coreService.deviceState.resetRequested) {
                            if (NotificationManager2.isInitialized()) {
                                NotificationManager2 notificationManager = NotificationManager2.getInstance(Application.instance);
                                // The shared instance is cleared under the class lock so that
                                // concurrent getInstance calls see null, while the local reference
                                // is marked uninitialized.
                                synchronized (NotificationManager2.lock) {
                                    NotificationManager2.instance = null;
                                }
                                notificationManager.initialized = false;
                                DeviceUtils.logDebugOrInfo("Attic_NotificationManager", "destroy()");
                            }
                            return;
                        }
                        // An unrequested reset clears the pending flag and progress dialog, then
                        // shows an error dialog asking to register again through the setup wizard.
                        settingsActivity.pendingAction = false;
                        Dialog dialog2 = settingsActivity.progressDialog;
                        if (dialog2 != null && dialog2.isShowing()) {
                            settingsActivity.progressDialog.cancel();
                            settingsActivity.progressDialog = null;
                        }
                        settingsActivity.handler.removeCallbacksAndMessages(null);
                        // The builder's params object is cast to DialogParams so title and message
                        // can be set before show.
                        DialogBuilder fontFamilyResult = new DialogBuilder(settingsActivity);
                        String title = Application.instance.getString(R.string.unexpected_error);
                        DialogParams params = (DialogParams) fontFamilyResult.params;
                        params.title = title;
                        params.message = Application.instance.getString(R.string.please_re_register_setup_wizard);
                        fontFamilyResult.setPositiveButton(Application.instance.getString(R.string.ok), new DialogClickListener(13));
                        fontFamilyResult.show();
                        return;
                    default:
                        return;
                }
            case 4:
                String f4 = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_YouAreAllSetActivity");
                char c2 = '\uffff';
                switch (f4.hashCode()) {
                    case -1553437513:
                        if (f4.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")) {
                            c2 = 0;
                            break;
                        }
                        break;
                    case 89245058:
                        if (f4.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")) {
                            c2 = 1;
                            break;
                        }
                        break;
                    case 1335721824:
                        if (f4.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            c2 = 2;
                            break;
                        }
                        break;
                }
                YouAreAllSetActivity youAreAllSetActivity = (YouAreAllSetActivity) this.target;
                switch (c2) {
                    case 0:
                    case 2:
                        // Both actions continue the flow only once viAnimationDone is set. The
                        // work is posted to the handler rather than run inside onReceive.
                        if (youAreAllSetActivity.viAnimationDone) {
                            youAreAllSetActivity.handler.post(new YouAreAllSetRunnable(youAreAllSetActivity, 2));
                            return;
                        }
                        return;
                    case 1:
                        // The FMM dialog closes, together with the screen, only on a response of 0
                        // when the device is not marked lost and the dialog is showing.
                        if (intent.getIntExtra("response", 1) == 0 && !DmExecuteStarter.isLostDevice()) {
                            Dialog dialog3 = youAreAllSetActivity.fmmDialog;
                            if (dialog3 != null && dialog3.isShowing()) {
                                youAreAllSetActivity.fmmDialog.dismiss();
                                youAreAllSetActivity.finish();
                                return;
                            }
                        }
                        return;
                    default:
                        return;
                }
            case 5:
                // A null intent or action is logged as the text "null", which then fails the
                // comparison and ends the branch.
                String action2 = intent != null && intent.getAction() != null ? intent.getAction() : "null";
                DeviceUtils.logDebugOrInfo("Attic_BluetoothManager", "onReceive() : ".concat(action2));
                if (action2.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    String str;
                    int intExtra2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                    int intExtra3 = intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", -1);
                    StringBuilder sb2 = new StringBuilder("BluetoothAdapter.ACTION_STATE_CHANGED : ");
                    Pattern addressPattern = AddressFormatter.addressPattern;
                    // The state values 10 to 13 are the platform's off, turning on, on and turning
                    // off codes; any other value is logged as its number.
                    if (intExtra2 == 10) {
                        str = "OFF";
                    } else if (intExtra2 == 11) {
                        str = "TURNING_ON...";
                    } else if (intExtra2 == 12) {
                        str = "ON";
                    } else if (intExtra2 != 13) {
                        str = String.valueOf(intExtra2);
                    } else {
                        str = "TURNING_OFF...";
                    }
                    sb2.append(str);
                    sb2.append(" (from ");
                    // The previous state gets the same mapping; for example, state 12 after 11
                    // logs "ON (from TURNING_ON...)".
                    sb2.append(intExtra3 != 10 ? intExtra3 != 11 ? intExtra3 != 12 ? intExtra3 != 13 ? String.valueOf(intExtra3) : "TURNING_OFF..." : "ON" : "TURNING_ON..." : "OFF");
                    sb2.append(")");
                    DeviceUtils.logDebugOrInfo("Attic_BluetoothManager", sb2.toString());
                    ConnectionManager connectionManager = (ConnectionManager) this.target;
                    // Only the final ON and OFF states act; the transitional states are only
                    // logged.
                    if (intExtra2 != 10) {
                        if (intExtra2 != 12) {
                            return;
                        }
                        connectionManager.bindProfiles();
                        connectionManager.onBluetoothOn();
                        return;
                    }
                    // Profiles are unbound before the off callback, just as they are bound before
                    // the on callback above.
                    connectionManager.unbindProfiles();
                    connectionManager.onBluetoothOff();
                    return;
                }
                return;
            case 6:
                DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "onReceive() : " + intent.getAction());
                String action3 = intent.getAction();
                // A null action throws here, before the comparison, just as in the settings
                // fragment branch.
                action3.getClass();
                boolean isBatteryUpdate = action3.equals("com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
                DeviceBar deviceBar = (DeviceBar) this.target;
                // Both paths refresh the bar; the battery update path also logs the masked device
                // address.
                if (isBatteryUpdate) {
                    DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "onReceive() : ACTION_PLUGIN_BATTERY_LEVEL_UPDATED : address="
                            + AddressFormatter.maskAddress(intent.getStringExtra("device_address")));
                    deviceBar.refresh();
                    return;
                }
                deviceBar.refresh();
                return;
            case 7:
                String action4 = "null";
                if (intent != null) {
                    String action6 = intent.getAction();
                    if (action6 != null) {
                        action4 = action6;
                    }
                }
                DeviceUtils.logDebugOrInfo("Attic_MaxBufferReceiver", "_onReceive() : ".concat(action4));
                // The same context and intent go to every receiver in the secondary set, in
                // HashSet iteration order, which is unspecified.
                for (BroadcastReceiver receiver : (HashSet<BroadcastReceiver>) ((AtticManager) this.target).secondary) {
                    receiver.onReceive(context, intent);
                }
                return;
            case 8:
                String f5 = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_NotificationListenerBindManagerV2");
                boolean equals = f5.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                ResponseHolder responseHolder = (ResponseHolder) this.target;
                // The two cases mirror each other: disconnect turns the service off only while the
                // listener is connected, and connect turns it on only while it is not.
                if (equals) {
                    responseHolder.getClass();
                    if (NotificationListener.isConnected()) {
                        ResponseHolder.deactivateService();
                        return;
                    }
                    return;
                } else if (f5.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                    responseHolder.getClass();
                    if (NotificationListener.isConnected()) {
                        return;
                    }
                    responseHolder.activateService();
                    return;
                } else {
                    return;
                }
            default:
                // Any Throwable in this branch is caught and logged, so a malformed bond broadcast
                // never escapes onReceive.
                try {
                    DeviceUtils.logDebugOrInfo("Attic_ExceptionToIgnoreDeleteDevice", "onReceive() : " + intent.getAction());
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // A null device, a missing registry entry or a null package name all throw or
                    // fail to match here, so each of them counts as not a plugin device.
                    try {
                        String str2 = Application.deviceRegistry.findByAddress(bluetoothDevice.getAddress()).packageName;
                        z = "com.samsung.accessory.atticmgr".equals(str2);
                    } catch (Throwable th) {
                        Log.e("Attic_ExceptionToIgnoreDeleteDevice", "isPluginDevice() : Exception : " + th.getMessage());
                        z = false;
                    }
                    // Events for devices whose package name differs from this one are dropped
                    // here.
                    if (!z) {
                        return;
                    }
                    String action5 = intent.getAction();
                    char c7 = 65535;
                    switch (action5.hashCode()) {
                        case -1283845459:
                            if (action5.equals("com.samsung.bluetooth.device.action.RE_PAIR_FOR_RENMEZO")) {
                                c7 = 0;
                                break;
                            }
                            break;
                        case 2116862345:
                            if (action5.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                c7 = 1;
                                break;
                            }
                            break;
                    }
                    BrowserCallback browserCallback = (BrowserCallback) this.target;
                    // c7 is 0 for the re-pair action and 1 for a bond-state change; any other
                    // action is ignored.
                    if (c7 != 0) {
                        if (c7 == 1) {
                            // The Integer.MIN_VALUE default means a missing bond-state extra can
                            // never equal BOND_BONDED.
                            int intExtra4 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                            if (browserCallback.isPendingDevice(bluetoothDevice.getAddress()) && intExtra4 == BluetoothDevice.BOND_BONDED) {
                                BrowserCallback.onBonded(browserCallback, bluetoothDevice);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // A re-pair request is handed on without the pending-device check used for
                    // bond changes.
                    BrowserCallback.onRePair(browserCallback, bluetoothDevice);
                    return;
                } catch (Throwable th2) {
                    Log.e("Attic_ExceptionToIgnoreDeleteDevice", "onReceive() : Exception : " + th2.getMessage());
                    return;
                }
        }
    }
}
