package app.accessory.auth;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Opens the system screens where the user grants the app its special accesses.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    /** Opens the notification access screen of the given listener service, in a task of its own. */
    public static void requestListenerAccess(ComponentName listener) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS);
        intent.putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, listener.flattenToString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application.instance.startActivity(intent);
    }
}
