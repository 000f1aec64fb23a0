/*
 * Contract for looking up a device type's UI string resource ids. It has one getter per message
 * slot and a sentinel for slots that a type leaves empty.
 */
package com.samsung.android.fotaprovider.util.type.devicetype.text;

public interface TextStrategy {

    /**
     * The sentinel -1 marks a slot with no text; RingText returns it for several titles.
     */
    int INVALID_ID = -1;

    int getTitleId();

    int getConnectingMessageId();

    int getConnectionFailedMessageId();

    int getDownloadAndInstallConfirmTitleId();

    int getCopyFailedMessageId();

    int getCopyRetryLaterMessageId();

    int getCopyRetryLaterAccessoryUncoupledMessageId();

    int getCopyRetryLaterTitleId();

    int getCopyRetryTitleId();

    int getForceInstallConfirmTitleId();

    int getInstallConfirmTitleId();

    int getInstallConfirmCountdownTextId();

    int getCopyRetryMessageId();

    int getInstallConfirmNotificationPostponeScheduleInstallTextId();

    int getCopyFailedTitleId();

    int getCopyAccessoryLowBatteryMessageId();

    int getAccessoryModifiedTitleId();

    /**
     * The flag lets an implementation choose different text for the restored state; RingText
     * ignores it.
     */
    int getCautionMainDescriptionId(boolean isRestored);

    int getCautionSettingsTextId();

    int getCautionAccessoryUncoupledTextId();

    int getCautionBackupTextId(boolean isRestored);
}
