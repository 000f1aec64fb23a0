package app.sync;

/**
 * Download events of the update client, sent to the UI task (DmEventTask.handleDlUiEvent switches
 * on the ordinal, so the order is fixed).
 */
public enum DlUiEvent {
    XUI_DL_NONE,
    XUI_DL_DOWNLOAD_CONFIRM_CHECK,
    XUI_DL_DOWNLOAD_IN_PROGRESS,
    XUI_DL_RESUME_CHECK,
    XUI_DL_DOWNLOAD_START_CONFIRM,
    XUI_DL_DOWNLOAD_RETRY_CONFIRM,
    XUI_DL_DOWNLOAD_FAILED,
    XUI_DL_DOWNLOAD_FAILED_WIFI_DISCONNECTED,
    XUI_DL_DOWNLOAD_FAILED_NETWORK_DISCONNECTED,
    XUI_DL_COPY_IN_PROGRESS,
    XUI_DL_UPDATE_CONFIRM,
    XUI_DL_POLICY_REFRESH,
    XUI_DL_MEMORY_FULL,
    XUI_DL_CONNECT_FAILED;

    public static final DlUiEvent[] VALUES = values();
}
