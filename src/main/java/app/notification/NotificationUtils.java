/*
 * Static helpers that post and cancel notifications through BaseSettingsPage, keyed by
 * NotificationId and IndicatorType. Loading the class registers a ConfigOptions listener on
 * ProgressHolder.state once, as a side effect of creating INSTANCE. Cancelling by indicator first
 * checks that the target notification still shows that indicator, so a different indicator in the
 * same slot is left in place.
 */
package app.notification;

import account.profile.BaseSettingsPage;

import app.broadcast.ProgressHolder;

import app.config.ConfigOptions;

import app.log2.Logger2;

import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;
import com.welveza.ui.notification.manager.NotificationGroup;

public final class NotificationUtils {
	public static final NotificationUtils INSTANCE;

	static {
		NotificationUtils notificationUtils = new NotificationUtils();
		// Runs once per class load, before INSTANCE is assigned.
		ProgressHolder.state.addListener(new ConfigOptions(1, 0));
		INSTANCE = notificationUtils;
	}

	public static void cancelAll() {
		Logger2.debug("");
		Logger2.debug("");
		for (NotificationId notificationId : NotificationId.values()) {
			if (notificationId != NotificationId.XDM_NOTIFICATION_ID_NONE) {
				BaseSettingsPage.cancelNotification(notificationId);
			}
		}
	}

	public static void cancelNotification(IndicatorType indicatorType) {
		NotificationGroup info = indicatorType.group;
		NotificationId notificationId = info.getNotificationId();
		// Cancel only when the slot's current indicator matches the requested type; otherwise a
		// warning logs both and nothing is cancelled.
		if (indicatorType == info.getNotificationId().getIndicator()) {
			BaseSettingsPage.cancelNotification(notificationId);
		} else {
			Logger2.warn("Existing notificationType should be the same as that to be cancelled - existing[" + notificationId + ":" + notificationId.getIndicator() + "], to be cancelled [" + indicatorType + "]");
		}
	}

	public static void showIndicator(IndicatorType indicatorType) {
		BaseSettingsPage.postNotification(indicatorType);
		// a finished update result on the secondary notification is replaced by a new download
		if ((IndicatorType.XUI_INDICATOR_UPDATE_RESULT_SUCCESS == NotificationId.XDM_NOTIFICATION_ID_SECONDARY.getIndicator() || IndicatorType.XUI_INDICATOR_UPDATE_RESULT_FAILURE == NotificationId.XDM_NOTIFICATION_ID_SECONDARY.getIndicator()) && (indicatorType == IndicatorType.XUI_INDICATOR_DOWNLOAD_START_CONFIRM || indicatorType == IndicatorType.XUI_INDICATOR_DOWNLOAD_PROGRESS)) {
			BaseSettingsPage.cancelNotification(NotificationId.XDM_NOTIFICATION_ID_SECONDARY);
		}
	}
}
