package permission;

/**
 * What the permission dialog (RoutineUtils.showPermissionDialog) does on its two buttons: cancel
 * closes it and leaves the screen that needed the permissions, settings opens the app's settings
 * page where they can be granted.
 */
public interface PermissionDialogListener {

    void dismissAndFinish();

    void openAppSettings();
}
