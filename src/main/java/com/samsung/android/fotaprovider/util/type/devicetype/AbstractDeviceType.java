/*
 * Base for per-accessory behaviour in the update flow. Each subclass passes its TextStrategy for
 * UI strings through the constructor, and may override the constant defaults below for timings and
 * feature flags.
 */
package com.samsung.android.fotaprovider.util.type.devicetype;

import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.samsung.android.fotaprovider.util.type.devicetype.text.TextStrategy;

public abstract class AbstractDeviceType {

    // common
    protected final TextStrategy textStrategy;

    protected AbstractDeviceType(TextStrategy textStrategy) {
        this.textStrategy = textStrategy;
    }

    public TextStrategy getText() {
        return textStrategy;
    }

    public Class getDownloadConfirmActivity() {
        return DownloadAndInstallConfirmActivity.class;
    }

    /**
     * Default timings in milliseconds: 3000 here, 1000 for the sampling interval, 10000 for device
     * initialization and 15000 for the update result.
     */
    public long getMinRemainingTimeDeltaInMsForCopy() {
        return 3 * 1000L;
    }

    public long getMinSamplingIntervalInMsForCopy() {
        return 1 * 1000L;
    }

    public long getWaitingTimeInMillisForInitializingDevice() {
        return 10 * 1000L;
    }

    public long getWaitingTimeInMillisForUpdateResult() {
        return 15 * 1000L;
    }

    /**
     * True only when dmState is 2; any other value hides the remaining time.
     */
    public boolean needToDisplayTimeLeft(int dmState) {
        return dmState == 2;
    }

    public boolean isPollingSupported() {
        return true;
    }

    public boolean shouldShowUpdateConfirmUI() {
        return false;
    }

    public boolean isSupportWifiOnlyFlagByServer() {
        return false;
    }

    public boolean isWifiOnlySettings() {
        return false;
    }

    public boolean isWifiAutoDownloadSettings() {
        return false;
    }

    public boolean isSupportLastUpdateInfoForNoUpdatableActivity() {
        return false;
    }

    public boolean isNeedToInitializeFirebaseApp() {
        return true;
    }
}
