/*
 * Gathers a notification's parts in public fields, and its icon, time, flags and delete intent in
 * a scratch Notification, then build() copies them all onto a platform Notification.Builder.
 * Callers set fields and call setFlag in any order before build(), which reads everything at that
 * moment; the builder is made with the channel id only from API 26.
 */
package notifycompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * The parts of a notification the update client sets one by one (title, text, colour, silence,
 * intents, and in notification the icon, time, flags and delete intent), made into a platform
 * notification on the given channel by build().
 */
public class NotificationBuilder {
    /**
     * 5 * 1024 = 5120 characters; limitLength keeps exactly that many, so a 6000-character text
     * becomes its first 5120 and a null text stays null.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;
    public boolean silent;
    public int foregroundServiceBehavior;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Defaults the shown time to construction; callers may overwrite notification.when before
        // build().
        notification.when = System.currentTimeMillis();
    }

    /** Cuts text longer than 5120 characters, as the platform would. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /**
     * Sets or clears only the mask bits; for example, flags 0x18 with setFlag(0x10, false) leaves
     * 0x08.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setColor(color)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Clearing sound, vibration and defaults keeps the builder itself from adding any alert.
        if (silent) {
            builder.setSound(null).setVibrate(null).setDefaults(0);
        }
        // setForegroundServiceBehavior exists only from API 31, so below it the field is ignored.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        }
        Notification built = builder.build();
        // Merges every stored flag, including those the builder has no setter for, on top of the
        // flags builder.build() set.
        built.flags |= notification.flags;
        return built;
    }
}
