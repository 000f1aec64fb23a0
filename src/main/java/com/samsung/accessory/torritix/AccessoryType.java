/*
 * Names the accessory kinds and maps either a stored name or the installed plugin to one of them.
 */
package com.samsung.accessory.torritix;

import android.content.Context;

import com.samsung.android.fotaprovider.log.Log;
import com.samsung.android.fotaprovider.util.type.AccessoryTypeSupportUtils;

public enum AccessoryType {
    EARBUDS,
    BAND,
    RING;

    /**
     * Exact, case-sensitive match on the constant name; null or unknown names give EARBUDS.
     */
    public static AccessoryType of(String name) {
        for (AccessoryType v : AccessoryType.values()) {
            if (v.name().equals(name)) {
                return v;
            }
        }
        return AccessoryType.EARBUDS;
    }

    public static AccessoryType getAsAlternative(Context context) {
        // Checked first, so if both checks pass the result is BAND.
        if (AccessoryTypeSupportUtils.isNeatPlugin(context)) {
            return BAND;
        } else if (AccessoryTypeSupportUtils.isEarbudsPlugin(context)) {
            return EARBUDS;
        } else {
            Log.W("Unknown package. Set as default to EARBUDS");
            return EARBUDS;
        }
    }
}
