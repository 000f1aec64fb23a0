/*
 * Handles the confirming click of a reset dialog. It closes the dialog, sends a one-byte boolean
 * message to the core service, puts a progress dialog on the settings activity that the user
 * cannot cancel, and schedules a callback on the activity's handler 30 seconds later. The progress
 * dialog and the pending flag are stored on the activity, so later code can reach them.
 */
package app.settings;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import app.callback.CallbackAdapter;
import app.command.message.BoolMessage;
import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

public final class ResetProgressClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final View anchorView;

    public ResetProgressClickListener(SettingsActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Application.coreService.sendMessage(new BoolMessage((byte) 80));
        this.anchorView.getContext();
        SettingsActivity activity = this.activity;
        activity.getClass();
        DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "resetProgressDialog");
        // The flag is set on the activity before the dialog is shown, so it is already true while
        // the dialog is up.
        activity.pendingAction = true;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(Application.instance.getString(2131821330));
        // With cancel turned off, the back key cannot dismiss the dialog; only code that holds
        // activity.progressDialog can close it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Horizontal);
        activity.progressDialog.show();
        // A CallbackAdapter of kind 10 with this activity runs after 30000 ms on the activity's
        // handler and acts as the timeout for the reset.
        activity.handler.postDelayed(new CallbackAdapter(10, activity), 30000L);
    }
}
