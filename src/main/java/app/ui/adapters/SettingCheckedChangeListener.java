/*
 * Turns a switch flip into a settings change for the target chosen by kind. The new state is
 * written into the target's model, sent through the core service where a message exists, and
 * reported as an analytics event. The select-all case fans the state out to the notification
 * entries and persists each one. The notification-detail case lets turning off through at once,
 * but turning on first passes runtime-permission or notification-listener checks and may end in a
 * dialog or an access request instead of a change.
 */
package app.ui.adapters;

import android.content.ComponentName;
import android.widget.CompoundButton;

import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.accessory.auth.PermissionRequester;
import app.analytics.AtticHelper;
import app.command.message.LockTouchpadCommand;
import app.command.message.NoiseControlMessage;
import debug.DebugLog;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.notification3.TokenTask;
import app.notification3.TtsRequest;
import app.notification3.TtsUtils;
import app.util2.AppHelper;
import attic.util.RoutineUtils;

/**
 * Switch listener whose target type depends on kind: 0 CardTouchControl, 1
 * WelnetixVoiceWakeUpActivity, 2 HearingEnhancementsActivity, 3 NewManageNotificationActivity,
 * anything else NotificationDetailActivity. A mismatched target fails the cast.
 */
public final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingCheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                CardTouchControl cardTouchControl = (CardTouchControl) this.target;
                CoreServiceController coreServiceController = cardTouchControl.serviceController;
                // The local touch-lock flag is updated before the LockTouchpadCommand carrying the
                // same value is sent; analytics records "b" for on and "a" for off, the encoding
                // every event in this method uses.
                coreServiceController.deviceState.touchLocked = isChecked;
                coreServiceController.sendMessage(new LockTouchpadCommand(isChecked));
                AppHelper.sendEventWithDetails("2316", isChecked ? "b" : "a", null, null);
                return;
            }
            case 1: {
                WelnetixVoiceWakeUpActivity welnetixVoiceWakeUpActivity = (WelnetixVoiceWakeUpActivity) this.target;
                welnetixVoiceWakeUpActivity.settings.keywordEnabled = isChecked;
                // The checked state travels as byte 1 or 0, and the status stored under "2703"
                // uses the same 1 or 0.
                Application.coreService.sendMessage(new NoiseControlMessage((byte) 125, isChecked ? (byte) 1 : (byte) 0, 5));
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "2703");
                String str = isChecked ? "b" : "a";
                AppHelper.sendEventWithDetails("2702", "270", null, str);
                return;
            }
            case 2: {
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.target;
                hearingEnhancementsActivity.settings.accessibilityEnabled = isChecked;
                Application.coreService.sendMessage(new NoiseControlMessage((byte) -106, isChecked ? (byte) 1 : (byte) 0, 5));
                // Reads back the flag written just above, so the event and the status always
                // mirror isChecked.
                AppHelper.sendEventWithDetails("2350", "271", null, hearingEnhancementsActivity.settings.accessibilityEnabled ? "b" : "a");
                AppHelper.setStatusString2("2351", hearingEnhancementsActivity.settings.accessibilityEnabled ? "1" : "0");
                return;
            }
            case 3: {
                // The button's tag is logged before the ignoreSelectAll check, so every flip is
                // logged.
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "onResume()::select all click." + button.getTag());
                NewManageNotificationActivity newManageNotificationActivity = (NewManageNotificationActivity) this.target;
                // While ignoreSelectAll is set, the flip changes nothing, not even the list.
                if (!newManageNotificationActivity.ignoreSelectAll) {
                    for (int i = 0; i < newManageNotificationActivity.notificationItems.size(); i++) {
                        String str2 = ((TtsRequest) newManageNotificationActivity.notificationItems.get(i)).tag;
                        // Entries tagged "incoming call" are left out of select all. Every other
                        // entry takes the new state and is saved as "vn_enable_" plus its tag,
                        // valued "on" or "off", against the last Bluetooth address.
                        if (!Objects.equals(str2, "incoming call")) {
                            ((TtsRequest) newManageNotificationActivity.notificationItems.get(i)).enabled = isChecked;
                            AtticHelper.putValue(DebugLog.concat("vn_enable_", str2), !isChecked ? "off" : "on", UhmFwUtil.getLastBtAddress(), false);
                        }
                    }
                    // Called once after all entries are updated rather than once per entry.
                    newManageNotificationActivity.adapter.d();
                    return;
                }
                return;
            }
            default: {
                NotificationDetailActivity notificationDetailActivity = (NotificationDetailActivity) this.target;
                // Only turning on is gated; turning off skips to the final setNotificationEnabled
                // call.
                if (isChecked) {
                    // Keys for which isTagEnabled is false go to the setup check further down;
                    // enabled keys are matched against the first six special keys.
                    if (TokenTask.isTagEnabled(notificationDetailActivity.notificationKey)) {
                        String[] strArr = TtsUtils.specialKeys;
                        // Special keys 0 and 2 need no extra checks and are enabled at once.
                        if (strArr[0].equals(notificationDetailActivity.notificationKey)) {
                            notificationDetailActivity.setNotificationEnabled(isChecked);
                            return;
                        }
                        if (strArr[1].equals(notificationDetailActivity.notificationKey)) {
                            // Key 1 needs the phone-state, contacts and call-log permissions,
                            // copied from the list into the permissions array.
                            ArrayList<String> arrayList = new ArrayList<>();
                            notificationDetailActivity.permissionList = arrayList;
                            arrayList.add("android.permission.READ_PHONE_STATE");
                            notificationDetailActivity.permissionList.add("android.permission.READ_CONTACTS");
                            notificationDetailActivity.permissionList.add("android.permission.READ_CALL_LOG");
                            notificationDetailActivity.permissions = new String[notificationDetailActivity.permissionList.size()];
                            for (int i = 0; i < notificationDetailActivity.permissionList.size(); i++) {
                                notificationDetailActivity.permissions[i] = (String) notificationDetailActivity.permissionList.get(i);
                            }
                            // If any permission is missing, the first attempt clears the stored
                            // "request_permission_miss_call" flag (absent counts as true) and
                            // shows the dialog with TRUE; later attempts find the flag false and
                            // show it with FALSE. The setting is enabled only once all permissions
                            // are granted.
                            if (!RoutineUtils.hasAllPermissions(notificationDetailActivity.context, notificationDetailActivity.permissions) && AtticHelper.getBooleanOr("request_permission_miss_call", true)) {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationDetailActivity", "Request sys dialog permission....................");
                                AtticHelper.putDeviceBoolean("request_permission_miss_call", Boolean.FALSE);
                                NotificationDetailActivity.showPermissionDialog(notificationDetailActivity, Boolean.TRUE, notificationDetailActivity.permissions);
                            } else if (!RoutineUtils.hasAllPermissions(notificationDetailActivity.context, notificationDetailActivity.permissions)) {
                                NotificationDetailActivity.showPermissionDialog(notificationDetailActivity, Boolean.FALSE, notificationDetailActivity.permissions);
                            } else {
                                notificationDetailActivity.setNotificationEnabled(isChecked);
                            }
                            return;
                        }
                        if (strArr[2].equals(notificationDetailActivity.notificationKey)) {
                            notificationDetailActivity.setNotificationEnabled(isChecked);
                            return;
                        }
                        // Key 3 follows the same flow, with the calendar permission and its own
                        // "request_permission_calendar" flag.
                        if (strArr[3].equals(notificationDetailActivity.notificationKey)) {
                            notificationDetailActivity.permissionList = new ArrayList<>();
                            notificationDetailActivity.permissionList.add("android.permission.READ_CALENDAR");
                            notificationDetailActivity.permissions = new String[notificationDetailActivity.permissionList.size()];
                            for (int i = 0; i < notificationDetailActivity.permissionList.size(); i++) {
                                notificationDetailActivity.permissions[i] = (String) notificationDetailActivity.permissionList.get(i);
                            }
                            if (!RoutineUtils.hasAllPermissions(notificationDetailActivity.context, notificationDetailActivity.permissions) && AtticHelper.getBooleanOr("request_permission_calendar", true)) {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationDetailActivity", "Request sys dialog permission....................");
                                AtticHelper.putDeviceBoolean("request_permission_calendar", Boolean.FALSE);
                                NotificationDetailActivity.showPermissionDialog(notificationDetailActivity, Boolean.TRUE, notificationDetailActivity.permissions);
                            } else if (!RoutineUtils.hasAllPermissions(notificationDetailActivity.context, notificationDetailActivity.permissions)) {
                                NotificationDetailActivity.showPermissionDialog(notificationDetailActivity, Boolean.FALSE, notificationDetailActivity.permissions);
                            } else {
                                notificationDetailActivity.setNotificationEnabled(isChecked);
                            }
                            return;
                        }
                        // Keys 4 and 5 need setup to be done. Otherwise two request flags are
                        // stored and listener access is requested for this app's
                        // NotificationListener, without calling setNotificationEnabled.
                        if (strArr[4].equals(notificationDetailActivity.notificationKey) || strArr[5].equals(notificationDetailActivity.notificationKey)) {
                            if (TokenTask.isSetupDone()) {
                                notificationDetailActivity.setNotificationEnabled(isChecked);
                                return;
                            }
                            AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
                            AtticHelper.putDeviceBoolean("request_permission_message", Boolean.TRUE);
                            String packageName = Application.instance.getPackageName();
                            String shortServiceClassName = NotificationListener.class.getName();
                            try {
                                PermissionRequester.requestListenerAccess(new ComponentName(packageName, shortServiceClassName));
                                return;
                            } catch (Exception e) {
                                // A failure of the access request is rethrown unchecked and
                                // escapes the listener.
                                throw new RuntimeException(e);
                            }
                        }
                        // A tag-enabled key that matches none of these six entries makes no
                        // change.
                        return;
                    }
                    // Keys that are not tag-enabled take the same setup check as keys 4 and 5.
                    if (TokenTask.isSetupDone()) {
                        notificationDetailActivity.setNotificationEnabled(isChecked);
                        return;
                    }
                    AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
                    AtticHelper.putDeviceBoolean("request_permission_message", Boolean.TRUE);
                    String packageName2 = Application.instance.getPackageName();
                    String shortServiceClassName2 = NotificationListener.class.getName();
                    try {
                        PermissionRequester.requestListenerAccess(new ComponentName(packageName2, shortServiceClassName2));
                        return;
                    } catch (Exception e2) {
                        throw new RuntimeException(e2);
                    }
                }
                notificationDetailActivity.setNotificationEnabled(isChecked);
                return;
            }
        }
    }
}
