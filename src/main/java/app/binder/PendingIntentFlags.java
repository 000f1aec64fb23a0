package app.binder;

import android.os.Build;

/** Holds 33554432 on API 31+ and on single-letter S..Z previews of API 30, otherwise 0. */
public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int i2 = sdkInt >= 31 ? 33554432 : 0;
        if (sdkInt >= 30) {
            String str = Build.VERSION.CODENAME;
            // Release builds report the codename "REL", so only single-letter preview codenames
            // from S to Z match.
            if (str.length() == 1 && str.charAt(0) >= 'S' && str.charAt(0) <= 'Z') {
                i2 = 33554432;
            }
        }
        MUTABLE_FLAG = i2;
    }
}
