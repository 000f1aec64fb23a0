/*
 * Tells which host app this code runs inside by checking the context's package name.
 */
package com.samsung.android.fotaprovider.util.type;

import android.content.Context;

public class AccessoryTypeSupportUtils {

    public static boolean isNeatPlugin(Context context) {
        return "com.samsung.android.neatplugin".equals(context.getPackageName());
    }

    public static boolean isEarbudsPlugin(Context context) {
        // Both tests must pass: the name must begin with the accessory prefix and contain "mgr",
        // so a prefixed name without "mgr" is rejected.
        return context.getPackageName().startsWith(getEarbudsPackageNamePrefix()) && context.getPackageName().contains(getEarbudsPackageNamePostfix());
    }

    private static String getEarbudsPackageNamePostfix() {
        return "mgr";
    }

    private static String getEarbudsPackageNamePrefix() {
        return "com.samsung.accessory.";
    }
}
