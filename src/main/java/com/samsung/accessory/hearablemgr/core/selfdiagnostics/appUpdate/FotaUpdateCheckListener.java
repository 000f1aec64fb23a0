/*
 * Forwards the integer result of a FOTA version check to whichever listener is set at that moment:
 * one shared static callback logs the result and calls the static listener field, or logs that
 * none is set.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

import callbacks.ValueCallback;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class FotaUpdateCheckListener {
    public static IFotaUpdateListener fotaUpdateListener;

    public static final ValueCallback updateCheckerCallback = new ValueCallback() {
        @Override
        public final void onValue(int versionCheckResult) {
            SDLog.logInfoMasked("FotaUpdateCheckListener", "UpdateChecker.UpdateCheckerCallback.onChecked", "FOTA version check result: "+ versionCheckResult);
            // The static field is read once into a local, so the null check and the call use the
            // same reference even if the field is reassigned meanwhile.
            IFotaUpdateListener listener = fotaUpdateListener;
            if (listener != null) {
                listener.onFotaUpdateChecked(versionCheckResult);
            } else {
                SDLog.logInfoMasked("FotaUpdateCheckListener", "FotaUpdateCheckListener.onChecked", "fotaUpdateListener is null");
            }
        }
    };
}
