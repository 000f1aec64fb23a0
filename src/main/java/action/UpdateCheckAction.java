package action;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;

import app.fota.FotaUtils;
import app.log2.Logger2;
import callbacks.ValueCallback;
import fota.ConnectionSettings;

/**
 * The "updateChecker" event: answers the caller's ValueCallback (the bundle's
 * "updateCheckerCallback") with -1 when the check fails, 1 when a firmware update is available
 * and 0 when the earbuds are up to date.
 */
public final class UpdateCheckAction extends InternalEventAction {
    public final Bundle bundle;
    public final String packageName;

    public UpdateCheckAction(Bundle bundle, String packageName) {
        this.bundle = bundle;
        this.packageName = packageName;
    }

    private ValueCallback callback() {
        ValueCallback callback = bundle == null ? null : (ValueCallback) bundle.getSerializable("updateCheckerCallback");
        if (callback == null) {
            throw new IllegalArgumentException("no updateCheckerCallback from " + packageName);
        }
        return callback;
    }

    @Override
    public final void resetState() {
        // An unregistered device has no answer from the update server.
        callback().onValue(-1);
    }

    @Override
    public final void flushPending() {
        ValueCallback callback = callback();
        // An update in progress, or a badge left by the last check, means a newer firmware.
        SharedPreferences prefs = Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        boolean available = FotaUtils.isStatusInProgress(ConnectionSettings.getFumoStatus())
                || "1".equals(prefs.getString("TORRITIX_FOTA_BADGECOUNT", "0"));
        Logger2.debug("update available for " + packageName + ": " + available);
        callback.onValue(available ? 1 : 0);
    }
}
