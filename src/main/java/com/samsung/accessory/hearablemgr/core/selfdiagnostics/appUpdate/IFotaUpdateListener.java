/*
 * Receives the integer result of one FOTA version check.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

public interface IFotaUpdateListener {
    void onFotaUpdateChecked(int result);
}
