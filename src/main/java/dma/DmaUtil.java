package dma;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The diagnostic monitoring agent on the phone.
 */
public final class DmaUtil {
    public static final String TAG = "DIAGMON_SDK";

    private DmaUtil() {
    }

    /** 1 when the agent is installed and tracks the agreement itself, 0 when it is not installed. */
    public static int getDmaStatus(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
