/*
 * Single-method hook that PluginUpdateChecker calls, then clears, when an update check ends.
 */
package com.samsung.accessory.hearablemgr.module.home;

public interface UpdateCheckCallback {
    void onCheckFinished();
}
