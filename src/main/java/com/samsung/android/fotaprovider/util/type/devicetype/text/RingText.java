/*
 * Supplies the Android string resource ids shown for ring accessories during an update. Slots with
 * no ring text return INVALID_ID, and several slots share one id.
 */
package com.samsung.android.fotaprovider.util.type.devicetype.text;

import com.sec.android.fotaprovider.R;

public class RingText implements TextStrategy {

    @Override
    public int getTitleId() {
        return R.string.STR_ACCESSORY_UPDATE_TITLE_RING;
    }

    @Override
    public int getConnectingMessageId() {
        return R.string.STR_ACCESSORY_CONNECTING_RING;
    }

    @Override
    public int getConnectionFailedMessageId() {
        return R.string.STR_ACCESSORY_CONNECTION_FAILED_RING;
    }

    @Override
    public int getDownloadAndInstallConfirmTitleId() {
        return R.string.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_RING;
    }

    @Override
    public int getCopyFailedMessageId() {
        return R.string.STR_ACCESSORY_COPY_FAILED_RING;
    }

    @Override
    public int getCopyRetryLaterMessageId() {
        return R.string.STR_ACCESSORY_COPY_RETRY_LATER_RING;
    }

    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {
        // Same id as getCopyRetryLaterMessageId, so the uncoupled case shows the ordinary
        // retry-later message.
        return R.string.STR_ACCESSORY_COPY_RETRY_LATER_RING;
    }

    @Override
    public int getCopyRetryLaterTitleId() {
        // INVALID_ID means ring has no title for this slot, so callers need to check for it before
        // loading a string.
        return INVALID_ID;
    }

    @Override
    public int getCopyRetryTitleId() {
        return R.string.STR_ACCESSORY_COPY_RETRY_RING_TITLE;
    }

    @Override
    public int getForceInstallConfirmTitleId() {
        // This getter and the two install-confirm getters after it have no ring text.
        return INVALID_ID;
    }

    @Override
    public int getInstallConfirmTitleId() {
        return INVALID_ID;
    }

    @Override
    public int getInstallConfirmCountdownTextId() {
        return INVALID_ID;
    }

    @Override
    public int getCopyRetryMessageId() {
        return R.string.STR_ACCESSORY_COPY_RETRY_RING;
    }

    @Override
    public int getInstallConfirmNotificationPostponeScheduleInstallTextId() {
        return INVALID_ID;
    }

    @Override
    public int getCopyFailedTitleId() {
        return INVALID_ID;
    }

    @Override
    public int getCopyAccessoryLowBatteryMessageId() {
        return R.string.STR_ACCESSORY_LOW_BATTERY_RING;
    }

    @Override
    public int getAccessoryModifiedTitleId() {
        // Reuses the main update title instead of a separate one.
        return R.string.STR_ACCESSORY_UPDATE_TITLE_RING;
    }

    @Override
    public int getCautionMainDescriptionId(boolean isRestored) {
        // isRestored is ignored, so true and false give the same caution text.
        return R.string.STR_ACCESSORY_CAUTION_RING;
    }

    @Override
    public int getCautionSettingsTextId() {
        return R.string.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_RING;
    }

    @Override
    public int getCautionAccessoryUncoupledTextId() {
        return INVALID_ID;
    }

    /**
     * Returns INVALID_ID for either isRestored value, so ring shows no backup caution.
     */
    @Override
    public int getCautionBackupTextId(boolean isRestored) {
        return INVALID_ID;
    }
}
