package com.welveza.ui.notification.manager;

/**
 * The update client's notification slots. Each is posted by its own service (getServiceClass):
 * the primary slot shows the download, copy and install states, the secondary slot the update's
 * result; NONE is a placeholder that is never posted. A slot remembers the indicator it shows.
 */
public enum NotificationId {
    XDM_NOTIFICATION_ID_NONE(StubNotificationTypeManagerService.class),
    XDM_NOTIFICATION_ID_PRIMARY(NotificationId$Common.class),
    XDM_NOTIFICATION_ID_SECONDARY(NotificationId$UpdateReport.class);

    private final Class serviceClass;
    private IndicatorType indicator;

    NotificationId(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    public Class getServiceClass() {
        return serviceClass;
    }

    /** The indicator this slot shows now, XUI_INDICATOR_NONE when nothing is posted. */
    public IndicatorType getIndicator() {
        return indicator == null ? IndicatorType.XUI_INDICATOR_NONE : indicator;
    }

    /** Set by the slot's service when it posts (or, with NONE, cancels) its notification. */
    public void setIndicator(IndicatorType indicator) {
        this.indicator = indicator;
    }
}
