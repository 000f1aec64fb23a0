package permissions;

/**
 * The two answers of a settings dialog: open the app's settings page, or drop the request that
 * asked for it.
 */
public interface SettingsDialogListener {

    void openAppSettings();

    void clearPendingRequest();
}
