package app.fotastate;

/**
 * Events of the register job's state machine.
 */
public enum FotaStateEvent {
    /** Look at the stored registration state and take the next step. */
    CHECK_NEXT_STATE,
    /** Reading the device information from the earbuds failed. */
    DEVICE_INITIALIZATION_FAILED
}
