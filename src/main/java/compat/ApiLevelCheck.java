package compat;

import android.os.Build;

/**
 * Whether the device's platform extension calls (the "sem" methods) may be used.
 */
public final class ApiLevelCheck {

    /**
     * True on API 28+ when Build.VERSION holds the platform extension level field.
     */
    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        try {
            return Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null) > 0;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
