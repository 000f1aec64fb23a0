/*
 * Supplies the string resource ids the update screens show for a band, one getter per TextStrategy
 * slot. The band has texts for the retry-later and retry messages and the backup caution. It has
 * no titles for copy retry, copy failed or install confirmation, no countdown or postpone text,
 * and no uncoupled caution.
 */
package com.samsung.android.fotaprovider.util.type.devicetype.text;

import com.sec.android.fotaprovider.R;

/**
 * Band strings; INVALID_ID marks the slots a band has no text for.
 */
public class BandText implements TextStrategy {

    @Override
    public int getTitleId() {
        return R.string.STR_ACCESSORY_UPDATE_TITLE_BAND;
    }

    @Override
    public int getConnectingMessageId() {
        return R.string.STR_ACCESSORY_CONNECTING_BAND;
    }

    @Override
    public int getConnectionFailedMessageId() {
        return R.string.STR_ACCESSORY_CONNECTION_FAILED_BAND;
    }

    @Override
    public int getDownloadAndInstallConfirmTitleId() {
        return R.string.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_BAND;
    }

    @Override
    public int getCopyFailedMessageId() {
        return R.string.STR_ACCESSORY_COPY_FAILED_BAND;
    }

    @Override
    public int getCopyRetryLaterMessageId() {
        return R.string.STR_ACCESSORY_COPY_RETRY_LATER_BAND;
    }

    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {
        // Same resource as the plain retry-later message, so the uncoupled case reads the same as
        // the coupled one.
        return R.string.STR_ACCESSORY_COPY_RETRY_LATER_BAND;
    }

    @Override
    public int getCopyRetryLaterTitleId() {
        // No retry-later title, although the retry-later message above has a band text.
        return INVALID_ID;
    }

    @Override
    public int getCopyRetryTitleId() {
        return INVALID_ID;
    }

    @Override
    public int getForceInstallConfirmTitleId() {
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
        // The retry message has a band text, while the retry title above does not.
        return R.string.STR_ACCESSORY_COPY_RETRY_BAND;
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
        return R.string.STR_ACCESSORY_LOW_BATTERY_BAND;
    }

    @Override
    public int getAccessoryModifiedTitleId() {
        return R.string.STR_ACCESSORY_MODIFIED_TITLE_BAND;
    }

    @Override
    public int getCautionMainDescriptionId(boolean isRestored) {
        return R.string.STR_ACCESSORY_CAUTION_BAND;
    }

    @Override
    public int getCautionSettingsTextId() {
        return R.string.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_BAND;
    }

    @Override
    public int getCautionAccessoryUncoupledTextId() {
        // Earbuds have a text for this slot; a band has none.
        return INVALID_ID;
    }

    @Override
    public int getCautionBackupTextId(boolean isRestored) {
        // A band gives a backup caution, while the earbuds' getter returns INVALID_ID for this
        // slot.
        return R.string.STR_ACCESSORY_CAUTION_BACKUP_BAND;
    }
}
