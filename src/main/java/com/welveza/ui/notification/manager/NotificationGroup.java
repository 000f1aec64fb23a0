/*
 * Ties each group to one fixed slot: NONE to the unposted one, UPDATE to primary and RESULT to
 * secondary; the notification-connect screen cancels results through this.
 */
package com.welveza.ui.notification.manager;

/**
 * Which notification slot an indicator is posted in.
 */
public enum NotificationGroup {
    XUI_NOTIFICATION_GROUP_NONE(NotificationId.XDM_NOTIFICATION_ID_NONE),
    XUI_NOTIFICATION_GROUP_UPDATE(NotificationId.XDM_NOTIFICATION_ID_PRIMARY),
    XUI_NOTIFICATION_GROUP_RESULT(NotificationId.XDM_NOTIFICATION_ID_SECONDARY);

    private final NotificationId notificationId;

    NotificationGroup(NotificationId notificationId) {
        this.notificationId = notificationId;
    }

    public NotificationId getNotificationId() {
        return notificationId;
    }
}
