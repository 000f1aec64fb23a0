package i4;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util3.AppUtils;
import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;

/**
 * Base of the update client's notification kinds (NotificationId$Common, NotificationId$UpdateReport):
 * the slot's service that BaseSettingsPage.postNotification / cancelNotification start. A notify
 * posts the indicator's notification in the slot and remembers it there; a cancel removes it.
 */
public class NotificationType extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("OPERATION_NOTIFY".equals(intent.getStringExtra("OPERATION_KEY"))) {
            IndicatorType indicatorType = (IndicatorType) intent.getSerializableExtra("com.sec.android.torritix.NOTIFICATION_TYPE_KEY");
            NotificationId notificationId = indicatorType.group.getNotificationId();
            startForeground(notificationId.ordinal(), AppUtils.createNotification(indicatorType, 1));
            notificationId.setIndicator(indicatorType);
        } else {
            NotificationId notificationId = (NotificationId) intent.getSerializableExtra("com.sec.android.torritix.NOTIFICATION_ID_KEY");
            stopForeground(STOP_FOREGROUND_REMOVE);
            notificationId.setIndicator(IndicatorType.XUI_INDICATOR_NONE);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
