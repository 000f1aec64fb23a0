package app.sync;

/**
 * Session events of the update client, sent to the UI task (DmEventTask.handleDmUiEvent switches
 * on the ordinal, so the order is fixed).
 */
public enum DmUiEvent {
    XUI_DM_NONE,
    XUI_DM_CONNECT_FAILED,
    XUI_DM_SYNC_ERROR,
    XUI_DM_SESSION_RESET,
    XUI_DM_NETWORK_ERROR,
    XUI_DM_SERVER_ERROR,
    XUI_DM_ABORT,
    XUI_DM_ABORT_BY_USER,
    XUI_DM_NOTI_BACKGROUND,
    XUI_DM_NOTI_DISPLAY,
    XUI_DM_NOTI_INFORMATIVE,
    XUI_DM_NOTI_INTERACTIVE,
    XUI_DM_NO_UPDATABLE_VERSION,
    XUI_DM_CHECKING_FOR_UPDATE,
    XUI_DM_UPDATE_AVAILABLE,
    XUI_DM_ROAMING_WIFI_DISCONNECTED,
    XUI_DM_FINISH;

    public static final DmUiEvent[] VALUES = values();
}
