/*
 * Shows the earbuds' name for the last Bluetooth address and renames them through a dialog.
 * onCreate wires the three rows, registers stateReceiver for status, alias and connection
 * broadcasts, and fills the name through refreshState. onDestroy unregisters the receiver.
 * showEditDialog pre-fills its field from deviceName, so refreshState must have run before the
 * dialog opens.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.R;

import app.accessory.auth.AddressFormatter;
import app.activity.PortraitActivity;
import app.analytics.AtticHelper;
import app.callback.ActionReceiver;
import app.dispatch.AboutMenuClickListener;
import app.dispatch.ByteCountTextWatcher;
import app.dispatch.ByteLengthFilter;
import app.dispatch.DialogButtonListener;
import app.dispatch.DialogDismissListener;
import app.dispatch.EarbudsNameLengthFilter;
import app.dispatch.EmojiInputFilter;
import app.dispatch.TaskRunnable;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;

/**
 * About the earbuds: their name (tap to rename), legal information and battery information.
 * The rename dialog's field refuses emoji and names longer than maxNameLength (bytes where the
 * earbuds take the name as bytes, characters otherwise).
 */
public class AboutEarbudsActivity extends PortraitActivity {
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
     * Android reports a leaked receiver when the activity ends.
     */
    public final ActionReceiver stateReceiver = new ActionReceiver(2, this);
    public String deviceName;
    public TextView nameText;
    /**
     * Set afresh by each showEditDialog call, together with errorText and renameButton; all three
     * are null until the first dialog opens.
     */
    public EditText nameEditText;
    public TextView errorText;
    public Button renameButton;
    public boolean renameEnabled;
    /**
     * Read by showEditDialog each time it runs, so a change here applies from the next dialog on.
     */
    public int maxNameLength = 30;

    @Override
    public void onCreate(Bundle bundle) {
        DeviceUtils.logDebugOrInfo("Attic_AboutEarbudsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_earbuds);
        G((Toolbar) findViewById(R.id.toolbar));
        nameText = findViewById(R.id.about_earbuds_name);
        findViewById(R.id.about_earbuds_name_row).setOnClickListener(new AboutMenuClickListener(this, 2));
        findViewById(R.id.about_earbuds_legal_information).setOnClickListener(new AboutMenuClickListener(this, 0));
        findViewById(R.id.about_earbuds_battery_information).setOnClickListener(new AboutMenuClickListener(this, 1));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        registerReceiver(stateReceiver, filter);
        refreshState();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Acts as the back key does and returns true to mark the event handled.
     */
    @Override
    public boolean F() {
        onBackPressed();
        return true;
    }

    /** The earbuds' name as the phone knows it, or the default name. */
    public String readDeviceName() {
        BluetoothDevice device = AddressFormatter.getBluetoothDevice(UhmFwUtil.getLastBtAddress());
        String name = null;
        if (device != null) {
            try {
                // The alias, read from API 30 on, includes a name the user set on the phone. On
                // newer Android these calls throw SecurityException without the Bluetooth connect
                // permission; the exception is logged and name stays null.
                name = Build.VERSION.SDK_INT >= 30 ? device.getAlias() : device.getName();
            } catch (SecurityException e) {
                DeviceUtils.logDebugOrInfo("Attic_AboutEarbudsActivity", "readDeviceName() : " + e);
            }
        }
        // No device, a caught exception or a null name all give the default string; an empty name
        // is not null and is returned as it is.
        return name != null ? name : getString(R.string.accessorydevicename);
    }

    public void refreshState() {
        // Kept as well as shown, because the rename dialog pre-fills its field from this field.
        deviceName = readDeviceName();
        nameText.setText(deviceName);
    }

    /** The rename was sent to the earbuds: show the new name. */
    public void applyDeviceName() {
        DeviceUtils.logDebugOrInfo("Attic_AboutEarbudsActivity", "applyDeviceName() : " + deviceName);
        // Does not read the device again: deviceName must already hold the new name, or the old
        // one stays on screen.
        nameText.setText(deviceName);
    }

    public static void showEditDialog(AboutEarbudsActivity activity, View view) {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_earbuds_name, null);
        activity.nameEditText = content.findViewById(R.id.earbuds_name_edit);
        activity.errorText = content.findViewById(R.id.earbuds_name_error);
        BluetoothDevice device = AddressFormatter.getBluetoothDevice(UhmFwUtil.getLastBtAddress());
        // A null device also gets the character-counting filter.
        InputFilter lengthFilter = device != null && AtticHelper.supportsMetadata(device)
                ? new ByteLengthFilter(activity, activity.maxNameLength)
                : new EarbudsNameLengthFilter(activity, activity.maxNameLength);
        // Filters run in array order, so emoji are dropped before the length is checked and never
        // count toward the limit.
        activity.nameEditText.setFilters(new InputFilter[]{new EmojiInputFilter(activity), lengthFilter});
        activity.nameEditText.setText(activity.deviceName);
        activity.nameEditText.setSelection(activity.nameEditText.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.about_earbuds_rename)
                .setView(content)
                .setPositiveButton(R.string.about_earbuds_rename, new DialogButtonListener(0, activity))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogDismissListener(0, activity))
                .create();
        dialog.show();
        // Fetched only after show(), since getButton returns null until the dialog is shown.
        activity.renameButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Added after setText so the pre-fill does not trigger it; only the user's edits do.
        activity.nameEditText.addTextChangedListener(new ByteCountTextWatcher(activity, 0));
        activity.nameEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted so that it runs after the dialog's window is up and the field has focus.
        activity.nameEditText.post(new TaskRunnable(activity, 0, inputMethodManager));
    }
}
