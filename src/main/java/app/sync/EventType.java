package app.sync;

/**
 * Events of the update client's session task (AuthUtils.sendDmMessage posts the ordinal).
 */
public enum EventType {
    XEVENT_DM_CONNECT,
    XEVENT_DM_CONTINUE,
    XEVENT_DM_CONNECTFAIL,
    XEVENT_DM_SENDFAIL,
    XEVENT_DM_ABORT,
    XEVENT_DL_CONNECT,
    XEVENT_DL_USER_CANCEL_DOWNLOAD,
    XEVENT_DL_FINISH,
    XEVENT_ACCESSORY_COPY,
    XEVENT_ACCESSORY_DIFFERENT_DEVICE,
    XEVENT_DL_DEVICE_FAIL_DOWNLOAD
}
