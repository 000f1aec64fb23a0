package app.messages;

import android.content.res.Configuration;

import com.samsung.accessory.hearablemgr.Application;

import torritix.res.StringIds;

/**
 * The "network disconnected" message of the download error dialog, worded for a tablet on a
 * large screen and for a phone otherwise.
 */
public final class NetworkMessages {
    public static final NetworkMessages instance = new NetworkMessages();

    public int getDisconnectedMessageId() {
        int size = Application.instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_TABLET : StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE;
    }
}
