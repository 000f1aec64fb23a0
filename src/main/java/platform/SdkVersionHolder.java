package platform;

import android.os.Build;

/** The SDK level the app runs on. */
public final class SdkVersionHolder {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;

    private SdkVersionHolder() {
    }
}
