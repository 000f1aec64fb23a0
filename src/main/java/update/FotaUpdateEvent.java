package update;

/**
 * What the update job is asked to do, carried as the "update_state" extra of its intent.
 */
public enum FotaUpdateEvent {
    /** The polling alarm or the core asks for a scheduled update check. */
    INITIALIZE_POLLING,
    /** The user (or another app) asks for an update check now. */
    INITIALIZE_PULL,
    /** An update was in progress: go on from the stored status. */
    CHECK_CURRENT_STATUS,
    /** The request to the server finished. */
    FOTA_REQUEST_COMPLETE,
    /** No result came from the earbuds while waiting for the update result. */
    EXPIRED_UPDATE_RESULT_WAITING_TIME
}
