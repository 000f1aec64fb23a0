package app.handler;

import android.app.NotificationChannel;

/** Makes notification channels (API 26 and later). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Nothing to set up before a channel is made; kept for the callers' order of calls. */
    public static void prepare() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
