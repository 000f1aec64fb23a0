package notifycompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The system notification manager, and the update client's software-update channel on it. */
public final class NotificationManagerWrapper {
    public static final String CHANNEL_ID = "b.SOFTWARE_UPDATES_CHANNEL_ID";

    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The software-update channel, or null when it was not made yet (always null before API 26). */
    public NotificationChannel getChannel() {
        return Build.VERSION.SDK_INT >= 26 ? manager.getNotificationChannel(CHANNEL_ID) : null;
    }
}
