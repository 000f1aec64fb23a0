/*
 * Supplies the string resource ids the update screens show for earbuds, one getter per
 * TextStrategy slot, mostly the earbuds counterpart of each band string. It differs from the band
 * set in several slots. Earbuds have the uncoupled retry-later and caution texts and a retry
 * title, but no plain retry-later or retry message and no backup caution.
 */
package com.samsung.android.fotaprovider.util.type.devicetype.text;

import com.sec.android.fotaprovider.R;

/**
 * Earbuds strings; INVALID_ID marks the slots earbuds have no text for.
 */
public class EarbudsText implements TextStrategy {

    @Override
    public int getTitleId() {
        return R.string.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public int getConnectingMessageId() {
        return R.string.STR_ACCESSORY_CONNECTING_EARBUDS;
    }

    @Override
    public int getConnectionFailedMessageId() {
        return R.string.STR_ACCESSORY_CONNECTION_FAILED_EARBUDS;
    }

    @Override
    public int getDownloadAndInstallConfirmTitleId() {
        return R.string.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS;
    }

    @Override
    public int getCopyFailedMessageId() {
        return R.string.STR_ACCESSORY_COPY_FAILED_EARBUDS;
    }

    @Override
    public int getCopyRetryLaterMessageId() {
        // Earbuds have no plain retry-later message; only the uncoupled variant below has a text.
        return INVALID_ID;
    }

    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {
        // The only retry-later text in this set.
        return R.string.STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE;
    }

    @Override
    public int getCopyRetryLaterTitleId() {
        return INVALID_ID;
    }

    @Override
    public int getCopyRetryTitleId() {
        // A retry title without a retry message, the reverse of the band set.
        return R.string.STR_ACCESSORY_COPY_RETRY_EARBUDS_TITLE;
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
        return INVALID_ID;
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
        return R.string.STR_ACCESSORY_LOW_BATTERY_EARBUDS;
    }

    @Override
    public int getAccessoryModifiedTitleId() {
        // The same resource as getTitleId, so the modified screen shows the update title.
        return R.string.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public int getCautionMainDescriptionId(boolean isRestored) {
        return R.string.STR_ACCESSORY_CAUTION_EARBUDS;
    }

    @Override
    public int getCautionSettingsTextId() {
        return R.string.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_EARBUDS;
    }

    @Override
    public int getCautionAccessoryUncoupledTextId() {
        // The band's getter returns INVALID_ID here.
        return R.string.STR_ACCESSORY_CAUTION_ACCESSORY_UNCOUPLED_EARBUDS;
    }

    @Override
    public int getCautionBackupTextId(boolean isRestored) {
        // No backup caution for earbuds, for either value of isRestored.
        return INVALID_ID;
    }
}
