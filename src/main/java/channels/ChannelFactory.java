package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's two notification channels: the main one, and a quiet one for less urgent news. */
public final class ChannelFactory {
    public static final String PRIMARY_CHANNEL_ID = "attic_notification_channel";
    public static final String SECONDARY_CHANNEL_ID = "attic_notification_channel_low";

    private ChannelFactory() {
    }

    /** Nothing to set up before the channels are made; kept for the callers' order of calls. */
    public static void prepare() {
    }

    public static NotificationChannel createPrimaryChannel(String name) {
        return new NotificationChannel(PRIMARY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createSecondaryChannel(String name) {
        return new NotificationChannel(SECONDARY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
