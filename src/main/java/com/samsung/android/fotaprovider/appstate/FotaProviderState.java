package com.samsung.android.fotaprovider.appstate;

import android.content.Context;

import com.samsung.accessory.torritix.AccessoryType;

/**
 * State of the update provider kept in its preferences.
 */
public final class FotaProviderState {

    /**
     * The stored accessory type name; before one is stored, the type follows the package.
     */
    public static AccessoryType getAccessoryType(Context context) {
        String name = context.getSharedPreferences("TORRITIX_PREFERENCE", 0).getString("TORRITIX_ACCESSORY_TYPE", null);
        return name == null ? AccessoryType.getAsAlternative(context) : AccessoryType.of(name);
    }
}
