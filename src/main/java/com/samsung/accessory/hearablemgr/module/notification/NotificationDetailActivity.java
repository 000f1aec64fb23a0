/*
 * Shows and edits one notification entry's read-aloud settings. Each setting is kept in the device
 * store under a key built from the entry's package name: vn_enable_ for reading at all,
 * vn_content_ for the main switch and vn_type_ for summary or details. onCreate loads these values
 * into two switches and a radio pair. Each switch decides what is visible: the notification switch
 * shows or hides the content block, and the main switch shows or hides the options block. Clicks
 * and checked changes go to listener objects built with this activity and a number. Turning
 * reading on can need runtime permissions, whose outcome comes back through
 * onRequestPermissionsResult or, after the settings page, through onResume.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.samsung.accessory.hearablemgr.R;

import app.activity.BaseActivity;
import app.analytics.AtticHelper;
import app.attic.notification.DetailPopupClickListener;
import app.callback.MultiCallback;
import app.notification3.NotificationManager2;
import app.notification3.TokenTask;
import app.notification3.TtsUtils;
import app.ui.adapters.OnClickHandler;
import app.ui.adapters.SettingCheckedChangeListener;
import attic.util.RoutineUtils;
import ui.view.MessagingConfig;

import java.util.ArrayList;

/**
 * One app's read-aloud settings, opened from the notification list with the app's package in
 * "appPackageName": its switch, whether the content or a summary is read, and for the incoming
 * call entry how often the caller's name is repeated.
 */
public class NotificationDetailActivity extends BaseActivity {
    public static final int STATIC_INIT = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other code are left to the base class alone.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 2;

    public Context context;
    /** The entry's key: an app's package name, or one of the call entries (TtsUtils.specialKeys). */
    public String packageName;
    public String appPackage;
    public String targetPackage;
    public String notificationKey;
    /** Where the read-the-content switch is stored. */
    public String statusKey;
    public String appName;
    public boolean isSystemApp;
    public SwitchCompat notificationSwitch;
    public SwitchCompat mainSwitch;
    public TextView callRepeatText;
    public ArrayList<String> permissionList = new ArrayList<>();
    public String[] permissions = new String[0];
    public Dialog permissionDialog;
    public MessagingConfig dropdownPopup;
    private View content;
    private View options;
    private RadioButton summaryOption;
    private RadioButton detailsOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        context = this;
        // Every key and label below derives from this extra; the app, target and notification-key
        // fields all start as this same string.
        packageName = getIntent().getStringExtra("appPackageName");
        appPackage = packageName;
        targetPackage = packageName;
        notificationKey = packageName;
        statusKey = "vn_content_" + packageName;
        // This default stays when the lookup below fails, so an entry with no installed app shows
        // its key as the title and keeps no icon.
        appName = packageName;
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(info).toString();
            isSystemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            ((ImageView) findViewById(R.id.detail_app_icon)).setImageDrawable(pm.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            // the call entries are no installed app
            isSystemApp = false;
        }
        G((Toolbar) findViewById(R.id.detail_tool_bar));
        w().setTitle(appName);
        ((TextView) findViewById(R.id.detail_app_name)).setText(appName);
        findViewById(R.id.detail_app_info).setOnClickListener(new OnClickHandler(14, this));

        content = findViewById(R.id.detail_content);
        options = findViewById(R.id.detail_options);
        summaryOption = findViewById(R.id.detail_option_summary);
        detailsOption = findViewById(R.id.detail_option_details);
        summaryOption.setOnClickListener(new DetailPopupClickListener(this, 0));
        detailsOption.setOnClickListener(new DetailPopupClickListener(this, 1));
        // Anything other than exactly "summary", null included, checks the details button instead.
        boolean summary = "summary".equals(TokenTask.getNotificationType(packageName));
        summaryOption.setChecked(summary);
        detailsOption.setChecked(!summary);

        mainSwitch = findViewById(R.id.detail_main_switch);
        // The stored default is "on", so an entry never saved reads as on; only the exact string
        // "off" unchecks it.
        mainSwitch.setChecked(!"off".equals(AtticHelper.getDeviceString(statusKey, "on")));
        // The row toggles the switch; the switch itself follows the row's clicks only.
        mainSwitch.setClickable(false);
        findViewById(R.id.detail_main_row).setOnClickListener(new DetailPopupClickListener(this, 2));
        // The options block follows the main switch as it was loaded.
        setOptionsVisibility(mainSwitch.isChecked() ? View.VISIBLE : View.GONE);

        callRepeatText = findViewById(R.id.detail_call_repeat_text);
        // Call repeat counts as on when it was never stored.
        callRepeatText.setText(AtticHelper.getBooleanOr("preference_notification.call_repeat", true) ? R.string.notification_call_repeat_on : R.string.notification_call_repeat_off);
        View callRepeatRow = findViewById(R.id.detail_call_repeat_row);
        // Only the entry equal to TtsUtils.tags[0] shows the repeat row, though the row gets its
        // listener either way.
        callRepeatRow.setVisibility(TtsUtils.tags[0].equals(packageName) ? View.VISIBLE : View.GONE);
        callRepeatRow.setOnClickListener(new DetailPopupClickListener(this, 3));

        notificationSwitch = findViewById(R.id.detail_notification_switch);
        // This is the opposite default to the main switch: reading stays off until the stored
        // value is exactly "on".
        boolean enabled = "on".equals(AtticHelper.getDeviceString("vn_enable_" + packageName, "off"));
        notificationSwitch.setChecked(enabled);
        setContentVisibility(enabled ? View.VISIBLE : View.GONE);
        // The listener is attached after setChecked, so loading the saved state does not fire it.
        notificationSwitch.setOnCheckedChangeListener(new SettingCheckedChangeListener(4, this));
    }

    /** Turns the app's reading on or off, stores it and shows or hides its settings. */
    public void setNotificationEnabled(boolean enabled) {
        Log.i("Attic_NotificationDetailActivity", "setNotificationEnabled " + enabled);
        // appName here is the app's label or, for an entry with no installed app, the package
        // name.
        NotificationManager2.getInstance(context).setAppEnabled(appName, packageName, enabled);
        setContentVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setContentVisibility(int visibility) {
        content.setVisibility(visibility);
    }

    public void setOptionsVisibility(int visibility) {
        options.setVisibility(visibility);
    }

    /** true reads a summary of each notification, false its details. */
    public void selectOption(boolean summary) {
        // The choice is stored before the buttons are updated, and both buttons are set explicitly
        // so that exactly one stays checked.
        AtticHelper.putDeviceString("vn_type_" + packageName, summary ? "summary" : "detail");
        summaryOption.setChecked(summary);
        detailsOption.setChecked(!summary);
    }

    /**
     * Asks for the permissions the entry needs: the system dialog the first time (askSystem),
     * else a dialog that leads to the app's settings page or turns the entry off.
     */
    public static void showPermissionDialog(NotificationDetailActivity activity, Boolean askSystem, String[] requested) {
        if (askSystem) {
            ActivityCompat.requestPermissions(activity, requested, REQUEST_CODE_PERMISSIONS);
            return;
        }
        // The dialog that RoutineUtils returns is kept in permissionDialog.
        activity.permissionDialog = RoutineUtils.showPermissionDialog(activity, activity.getString(R.string.request_calendar_miss_call), requested, new MultiCallback(8, activity));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        // An empty result array counts as denied; otherwise every entry must be granted. Example:
        // {GRANTED, DENIED} starts true, stays true, then turns false, so the switch is unchecked.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            setNotificationEnabled(true);
        } else {
            // If the switch was checked, this change fires the listener set in onCreate.
            notificationSwitch.setChecked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the settings page: apply the switch once the permissions are held.
        if (AtticHelper.getBooleanOr("request_permission_from_setting", false)) {
            // Both flags are cleared before the check, so the check runs once per return from the
            // settings page.
            AtticHelper.putDeviceBoolean("request_permission_from_setting", false);
            AtticHelper.putDeviceBoolean("request_permission_message", false);
            boolean held = RoutineUtils.hasAllPermissions(context, permissions);
            // The switch stays on only if it was on and every entry of permissions is held;
            // otherwise it is turned off.
            notificationSwitch.setChecked(held && notificationSwitch.isChecked());
            if (held && notificationSwitch.isChecked()) {
                setNotificationEnabled(true);
            }
        }
    }

    @Override
    public boolean F() {
        finish();
        return super.F();
    }
}
