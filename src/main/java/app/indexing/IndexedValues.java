package app.indexing;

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
}
