/*
 * Parses a JSON string into the given class with Gson, returning null on any parse error instead
 * of throwing.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.common.url;

import com.google.gson.Gson;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;

public class SaJsonParserUtil {
    private static final String TAG = "SaJsonParserUtil";

    /**
     * A new Gson is created per call; callers must handle a null result, which also comes from
     * null input.
     */
    public static <T> T parseToResponse(String response, Class<T> classType) {
        T object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(response, classType);
        } catch (Exception e) {
            SALog.e(TAG, "fromJSON: " + e.getMessage());
        }
        return object;
    }
}
