/*
 * Each indicator holds the group whose slot it posts in, a string resource for its text and a
 * small icon. getContentText resolves the text through the application instance, and apply adds
 * the current percent for the two progress indicators only. The switch in the builder depends on
 * declaration order, so inserting or reordering constants shifts every later ordinal and changes
 * how those notifications behave.
 */
package com.welveza.ui.notification.manager;

import com.samsung.accessory.hearablemgr.Application;

import app.broadcast.ProgressHolder;
import notifycompat.NotificationBuilder;
import torritix.res.StringIds;

/**
 * The update client's notification indicators. The order is the one the notification builder
 * (AppUtils.createNotification) switches on: 0 none; 1 and 2 open the DM service when tapped,
 * 3 to 14 the notification-connect screen; 2, 7, 12 and 13 are running steps (ongoing, alert
 * once); 16 and 17 are results (auto cancel, the screen opens on dismiss too); 15 is the empty
 * result, never posted.
 */
public enum IndicatorType {
    /**
     * Text id 0 means no text: getContentText returns "" for it instead of looking it up.
     */
    XUI_INDICATOR_NONE(NotificationGroup.XUI_NOTIFICATION_GROUP_NONE, 0, Icon.UPDATE),
    XUI_INDICATOR_DOWNLOAD_START_CONFIRM(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_UPDATE_INFO, Icon.UPDATE),
    XUI_INDICATOR_DOWNLOAD_PROGRESS(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_DOWNLOAD_PROGRESS, Icon.DOWNLOAD),
    XUI_INDICATOR_DOWNLOAD_RETRY_CONFIRM(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM, Icon.WARNING),
    XUI_INDICATOR_DOWNLOAD_FAILED_WIFI_DISCONNECTED(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_WIFI_DISCONNECTED, Icon.WARNING),
    XUI_INDICATOR_DOWNLOAD_FAILED_NETWORK_DISCONNECTED(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE, Icon.WARNING),
    XUI_INDICATOR_COPY_FAILED(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_COPY_FAILED_EARBUDS, Icon.WARNING),
    XUI_INDICATOR_FOTA_UPDATE(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_UPDATE_TITLE_EARBUDS, Icon.UPDATE),
    /**
     * Shares its text with the postponed variant below; the two differ only in their ordinal.
     */
    XUI_INDICATOR_UPDATE_SCHEDULE_INSTALL(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED, Icon.UPDATE),
    XUI_INDICATOR_UPDATE_POSTPONE_SCHEDULE_INSTALL(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED, Icon.UPDATE),
    XUI_INDICATOR_UPDATE_BACK_KEY_POSTPONE(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_UPDATE_INFO, Icon.UPDATE),
    XUI_INDICATOR_INSTALL_CONFIRM(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_BTN_INSTALL_NOW, Icon.UPDATE),
    XUI_INDICATOR_COPY_PROGRESS(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_COPY_PROGRESS, Icon.DOWNLOAD),
    XUI_INDICATOR_INSTALL_PROGRESS(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_UPDATE_TITLE_EARBUDS, Icon.DOWNLOAD),
    XUI_INDICATOR_DOWNLOAD_FAILED(NotificationGroup.XUI_NOTIFICATION_GROUP_UPDATE, StringIds.STR_ACCESSORY_DOWNLOAD_FAILED, Icon.WARNING),
    /**
     * Also uses text id 0, so its content text is "".
     */
    XUI_INDICATOR_UPDATE_RESULT_NONE(NotificationGroup.XUI_NOTIFICATION_GROUP_RESULT, 0, Icon.DONE),
    XUI_INDICATOR_UPDATE_RESULT_SUCCESS(NotificationGroup.XUI_NOTIFICATION_GROUP_RESULT, StringIds.STR_ACCESSORY_UPDATE_SUCCESS, Icon.DONE),
    XUI_INDICATOR_UPDATE_RESULT_FAILURE(NotificationGroup.XUI_NOTIFICATION_GROUP_RESULT, StringIds.STR_ACCESSORY_UPDATE_FAILED_TITLE, Icon.WARNING);

    /** The small icon of an indicator's notification. */
    public enum Icon {
        /**
         * Platform drawables, so the icons need no resources of the app itself.
         */
        UPDATE(android.R.drawable.stat_notify_sync),
        DOWNLOAD(android.R.drawable.stat_sys_download),
        DONE(android.R.drawable.stat_sys_download_done),
        WARNING(android.R.drawable.stat_sys_warning);

        private final int resId;

        Icon(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Public and final, so callers read the group directly, for example to reach its notification
     * slot.
     */
    public final NotificationGroup group;
    public final Icon icon;
    private final int textResId;

    IndicatorType(NotificationGroup group, int textResId, Icon icon) {
        this.group = group;
        this.textResId = textResId;
        this.icon = icon;
    }

    public String getContentText() {
        // Id 0 never reaches getString; any other id needs Application.instance to be set before
        // this is called.
        return textResId == 0 ? "" : Application.instance.getString(textResId);
    }

    /** Adds what the indicator shows beyond its text: a running step shows its percent. */
    public NotificationBuilder apply(NotificationBuilder builder) {
        // Only these two constants get a percent; every other indicator returns the builder
        // unchanged.
        if (this == XUI_INDICATOR_DOWNLOAD_PROGRESS || this == XUI_INDICATOR_COPY_PROGRESS) {
            // The percent is read at call time; with 45 it yields the download text followed by "
            // 45%", which limitLength then bounds.
            builder.contentText = NotificationBuilder.limitLength(getContentText() + " " + ProgressHolder.reporter.percent + "%");
        }
        return builder;
    }
}
