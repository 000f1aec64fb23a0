/*
 * Lazily creates one Volley request queue tied to the application instance and returns that same
 * queue on every later call.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;

public final class VolleyHelper {
    private static final String TAG = "VolleyHelper";
    private static RequestQueue volleyRequestQueue;

    /**
     * The first call builds and starts the queue; later calls reuse it.
     */
    public static RequestQueue getRequestQueue() {
        if (volleyRequestQueue == null) {
            SALog.i(TAG, "Volley request queue created.");
            volleyRequestQueue = Volley.newRequestQueue(Application.instance);
        }

        return volleyRequestQueue;
    }
}
