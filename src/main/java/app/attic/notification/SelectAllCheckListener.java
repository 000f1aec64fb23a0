/*
 * Reacts to switch changes on the notification screen, chosen by kind. Kind 0 drives the all-apps
 * switch. Turning it on enables every app only when four permissions are granted and setup is
 * done. Otherwise it asks for the permissions or shows the notification access dialog. Turning it
 * off disables all apps, except right after an on attempt. The other kind handles the lock screen
 * switch: it either forces the switch back on with an explanation dialog or stores the inverted
 * choice and sends events.
 */
package app.attic.notification;

import android.app.Dialog;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.accessory.auth.DeviceUtil;
import app.analytics.AtticHelper;
import app.callback.MultiCallback;
import app.log.DeviceUtils;
import app.notification3.TokenTask;
import app.util2.AppHelper;
import attic.util.RoutineUtils;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 for the all-apps switch and any other value for the lock screen switch.
     */
    public final int kind;
    public final NewNotificationActivity activity;

    public SelectAllCheckListener(NewNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("Attic_NotificationActivity", "onResume()::select all click." + buttonView.getTag());
                // Set while RecyclerRefreshObserver syncs the switch to the list, so programmatic
                // syncs never enable or disable apps.
                if (this.activity.isReady) {
                    return;
                }
                if (isChecked) {
                    // Marks that an on attempt is in progress, so the next uncheck only clears
                    // this flag instead of disabling all apps.
                    this.activity.isSwitchUpdating = true;
                    // A fresh list is built on every on attempt, so repeated clicks never add
                    // duplicate permissions.
                    ArrayList<String> arrayList = new ArrayList<>();
                    this.activity.permissionNecessary = arrayList;
                    arrayList.add("android.permission.READ_PHONE_STATE");
                    ArrayList<String> list2 = this.activity.permissionNecessary;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                        throw null;
                    }
                    list2.add("android.permission.READ_CONTACTS");
                    ArrayList<String> list3 = this.activity.permissionNecessary;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                        throw null;
                    }
                    list3.add("android.permission.READ_CALL_LOG");
                    ArrayList<String> list4 = this.activity.permissionNecessary;
                    if (list4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                        throw null;
                    }
                    list4.add("android.permission.READ_CALENDAR");
                    ArrayList<String> list5 = this.activity.permissionNecessary;
                    if (list5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                        throw null;
                    }

                    // The permission names are copied in order into an array for the permission
                    // checks and requests.
                    String[] strArr = new String[list5.size()];
                    ArrayList<String> list6 = this.activity.permissionNecessary;
                    if (list6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                        throw null;
                    }

                    int size = list6.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ArrayList<String> list7 = this.activity.permissionNecessary;
                        if (list7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPermissionNecessary");
                            throw null;
                        }
                        strArr[i2] = list7.get(i2);
                    }

                    // All four permissions granted and setup done: every app is enabled at once.
                    if (RoutineUtils.hasAllPermissions(this.activity.activity, strArr) && TokenTask.isSetupDone()) {
                        this.activity.setAllAppsEnabled(true);

                    } else if (!RoutineUtils.hasAllPermissions(this.activity.activity, strArr)) {
                        AtticHelper.putDeviceBoolean("request_permission_select_all_app", true);
                        AtticHelper.putDeviceBoolean("request_permission_from_setting", false);
                        // On SDK 22 and below nothing is shown here; the switch stays on and the
                        // flags stay stored.
                        if (DeviceUtil.getSdkInt() > 22) {
                            // The system dialog is only shown while neither permission was asked before.
                            if (AtticHelper.getBooleanOr("request_permission_calendar", true) && AtticHelper.getBooleanOr("request_permission_miss_call", true)) {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "show System Dialog");
                                // Both flags are cleared, so later attempts show the custom dialog
                                // instead of the system one.
                                AtticHelper.putDeviceBoolean("request_permission_calendar", false);
                                AtticHelper.putDeviceBoolean("request_permission_miss_call", false);
                                AtticHelper.putDeviceBoolean("request_permission_from_setting", true);
                                this.activity.requestPermissions(strArr, 0);
                            } else {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "show Custom Dialog");
                                Dialog dialog = this.activity.permissionDialog;
                                // A new custom dialog is made only when none exists or the old one
                                // is no longer showing, so dialogs never stack.
                                if (dialog == null || !dialog.isShowing()) {
                                    this.activity.permissionDialog = RoutineUtils.showPermissionDialog(this.activity, this.activity.getString(R.string.request_calendar_miss_call), strArr, new MultiCallback(7, this.activity));
                                }
                            }
                        }
                    } else {
                        // Permissions are granted but setup is not done, so access is requested
                        // through the dialog instead.
                        this.activity.showAllowNotificationAccessDialog2();
                    }
                } else if (this.activity.isSwitchUpdating) {
                    // This uncheck follows an on attempt, so the flag is cleared and no apps are
                    // disabled.
                    this.activity.isSwitchUpdating = false;
                } else {
                    // An uncheck by the user with no attempt pending disables every app.
                    this.activity.setAllAppsEnabled(false);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While TokenTask reports enabled, the switch cannot be turned off: it is set back
                // on and an explanation dialog is shown.
                if (TokenTask.isEnabled() && !isChecked) {
                    SwitchCompat switchCompat = activity.lockScreenSwitch;
                    Intrinsics.checkNotNull(switchCompat);
                    switchCompat.setChecked(true);
                    Dialog pending = activity.pendingDialog;
                    // Any earlier dialog still showing is dismissed first, so only one
                    // ignore-reply dialog is visible.
                    if (pending != null && pending.isShowing()) {
                        f.f_2 pendingDialog = activity.pendingDialog;
                        Intrinsics.checkNotNull(pendingDialog);
                        pendingDialog.dismiss();
                    }
                    B2.a_2 dialogBuilder = new B2.a_2(activity);
                    String string = activity.getResources().getString(R.string.ignore_reply_dialog_title);
                    f.c params = (f.c) dialogBuilder.j;
                    params.d = string;
                    params.f = activity.getResources().getString(R.string.ignore_reply_dialog_content);
                    dialogBuilder.g(activity.getResources().getString(R.string.dismiss_button), new NotificationDialogListener(activity, 0));
                    // The shown dialog is kept so NotificationDialogListener kind 0 and later
                    // calls can dismiss it.
                    activity.pendingDialog = dialogBuilder.n();
                } else {
                    Log.i("Attic_NotificationActivity", "onClickIgnoreEnable" + isChecked);
                    // The stored preference is the inverse of the switch: checked means ignore is
                    // false.
                    AtticHelper.putDeviceBoolean("preference_notification.ignore", !isChecked);
                    AppHelper.sendEventWithDetails("6650", "660", null, null);
                    AppHelper.setStatusString2("6678", "1");
                }
                // Sent for every change of this switch, whichever branch ran.
                AppHelper.sendEventWithDetails("6601", "660", null, null);
                return;
        }
    }
}
