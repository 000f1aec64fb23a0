package version;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device's platform version (Build.VERSION.SEM_PLATFORM_INT, 0 where the platform has
 * none) reaches a given version.
 */
public final class VersionChecker {

    public static boolean isSupported(Context context, int minimumVersion) {
        int version;
        try {
            version = Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null);
        } catch (ReflectiveOperationException e) {
            version = 0;
        }
        return version >= minimumVersion;
    }
}
