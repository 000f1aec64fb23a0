package app.permission;

import android.app.AlertDialog;
import android.view.View;

import permission.PermissionDialogListener;

/**
 * The settings button of the permission dialog: closes the dialog and opens the app's settings.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PermissionDialogListener listener;

    public PermissionDialogClickListener(AlertDialog dialog, PermissionDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.openAppSettings();
    }
}
