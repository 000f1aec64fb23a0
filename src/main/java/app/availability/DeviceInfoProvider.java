/*
 * Supplies fixed string resource ids for the band's update screens through IndexedValues, so a
 * caller can fetch titles, cautions and copy messages without knowing the device. Every getter
 * returns a constant whatever kind holds; kind is only stored by the constructor.
 */
package app.availability;

import app.indexing.IndexedValues;
import torritix.res.StringIds;

/**
 * Kind 1 holds the band's firmware update texts (as fotaprovider's BandText); -1 where the band has
 * no such text.
 */
public final class DeviceInfoProvider implements IndexedValues {
    public final int kind;

    public DeviceInfoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCopyRetryMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_BAND;}

    @Override
    public int getCautionMainDescriptionId() {return StringIds.STR_ACCESSORY_CAUTION_BAND;}

    @Override
    public int getLowMemoryDownloadResId() {return StringIds.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE_BAND;}

    @Override
    public int getCopyFailedMessageId() {return StringIds.STR_ACCESSORY_COPY_FAILED_BAND;}

    /**
     * -1 marks a text the band lacks; a caller gets it where a resource id is expected, so it must
     * check for -1 before looking the string up.
     */
    @Override
    public int getCautionAccessoryUncoupledTextId() {return -1;}

    @Override
    public int getCopyProgressResId() {return StringIds.STR_ACCESSORY_COPY_PROGRESS_BAND;}

    /**
     * Same id as getCopyRetryLaterMessageId: for the band, the uncoupled case shows the ordinary
     * retry-later text.
     */
    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_LATER_BAND;}

    @Override
    public int getConnectionFailedMessageId() {return StringIds.STR_ACCESSORY_CONNECTION_FAILED_BAND;}

    @Override
    public int getAccessoryModifiedTitleId() {return StringIds.STR_ACCESSORY_MODIFIED_TITLE_BAND;}

    @Override
    public int getLowMemoryTitleResId() {return StringIds.STR_ACCESSORY_LOW_MEMORY_TITLE_BAND;}

    @Override
    public int getCautionSettingsTextId() {return StringIds.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_BAND;}

    @Override
    public int getCopyRetryLaterMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_LATER_BAND;}

    @Override
    public int getCopyRetryTitleId() {return -1;}

    @Override
    public int getDownloadAndInstallConfirmTitleId() {return StringIds.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_BAND;}

    @Override
    public int getTitleId() {return StringIds.STR_ACCESSORY_UPDATE_TITLE_BAND;}

    @Override
    public int getCautionBackupTextId() {return StringIds.STR_ACCESSORY_CAUTION_BACKUP_BAND;}

    @Override
    public int getConnectingMessageId() {return StringIds.STR_ACCESSORY_CONNECTING_BAND;}

    @Override
    public int getCopyAccessoryLowBatteryMessageId() {return StringIds.STR_ACCESSORY_LOW_BATTERY_BAND;}

    /**
     * Unlike the other getters, this is not a band text: it returns the shared device-management
     * connection-failure string.
     */
    @Override
    public int getDmConnectionFailedResId() {return StringIds.STR_DM_CONNECTION_FAILED;}

    /**
     * Also -1, as are getCopyRetryTitleId and getCautionAccessoryUncoupledTextId.
     */
    @Override
    public int getRadius() {return -1;}
}
