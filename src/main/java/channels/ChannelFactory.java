/*
 * Builds the app's two notification channels from fixed IDs, the primary at default importance and
 * the secondary at low importance, with creation handed to NotificationChannels.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.handler.NotificationChannels;

/** The app's two notification channels: the main one, and a quiet one for less urgent news. */
public final class ChannelFactory {
    public static final String PRIMARY_CHANNEL_ID = "attic_notification_channel";
    public static final String SECONDARY_CHANNEL_ID = "attic_notification_channel_low";

    private ChannelFactory() {
    }

    public static void prepare() {
        NotificationChannels.prepare();
    }

    /**
     * IMPORTANCE_DEFAULT lets the channel's notifications make sound.
     */
    public static NotificationChannel createPrimaryChannel(String name) {
        return NotificationChannels.create(PRIMARY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * IMPORTANCE_LOW lets the channel's notifications show without making a sound.
     */
    public static NotificationChannel createSecondaryChannel(String name) {
        return NotificationChannels.create(SECONDARY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
