package util;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.MacAddress;
import android.os.Build;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Notification access asked through the companion device the earbuds are associated as, which
 * the system allows without sending the user to the settings page.
 */
public final class NotificationAccessUtil {
    private NotificationAccessUtil() {
    }

    private static CompanionDeviceManager manager() {
        return (CompanionDeviceManager) Application.instance.getSystemService(Context.COMPANION_DEVICE_SERVICE);
    }

    /** Whether the earbuds of this address are associated with this app as a companion device. */
    public static boolean isAccessRequestSupported(String address) {
        if (address == null || Build.VERSION.SDK_INT < 33) {
            return false;
        }
        CompanionDeviceManager manager = manager();
        if (manager == null) {
            return false;
        }
        for (AssociationInfo info : manager.getMyAssociations()) {
            MacAddress mac = info.getDeviceMacAddress();
            if (mac != null && mac.toString().equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    public static void requestAccess(ComponentName listener) {
        manager().requestNotificationAccess(listener);
    }
}
