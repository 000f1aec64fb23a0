package app.indexing;

import torritix.res.StringIds;

/**
 * The string ids of one accessory kind's firmware update texts (low battery, low memory, caution,
 * connection, copy progress and retry); -1 where that kind has no such text. The names follow
 * fotaprovider's TextStrategy, which holds the same texts.
 */
public interface IndexedValues {
    int getCopyRetryMessageId();

    int getCautionMainDescriptionId();

    int getLowMemoryDownloadResId();

    int getCopyFailedMessageId();

    int getCautionAccessoryUncoupledTextId();

    int getCopyProgressResId();

    int getCopyRetryLaterAccessoryUncoupledMessageId();

    int getConnectionFailedMessageId();

    int getAccessoryModifiedTitleId();

    int getLowMemoryTitleResId();

    int getCautionSettingsTextId();

    int getCopyRetryLaterMessageId();

    int getCopyRetryTitleId();

    int getDownloadAndInstallConfirmTitleId();

    int getTitleId();

    int getCautionBackupTextId();

    int getConnectingMessageId();

    int getCopyAccessoryLowBatteryMessageId();

    int getDmConnectionFailedResId();

    int getRadius();

    // The update-failed dialog's texts, the same for every accessory.
    default int getCopyOrInstallFailedTitleId() {
        return StringIds.STR_ACCESSORY_UPDATE_FAILED_TITLE;
    }

    default int getFinalStageFailedTitleId() {
        return StringIds.STR_ACCESSORY_UPDATE_FAILED_TITLE;
    }

    default int getInstallFailedMessageId() {
        return StringIds.STR_ACCESSORY_UPDATE_FAILED_TRY_LATER;
    }

    default int getFinalStageFailedMessageId() {
        return StringIds.STR_ACCESSORY_UPDATE_FAILED_INVALID_DELTA;
    }

    default int getDownloadFailedMessageId() {
        return StringIds.STR_ACCESSORY_DOWNLOAD_FAILED;
    }
}
