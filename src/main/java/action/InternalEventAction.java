package action;

/**
 * What an internal event (a call to InternalEventProvider) runs. The provider picks one of the two
 * by the device's registration with the update server.
 */
public abstract class InternalEventAction {

    /** Runs the event for a device that is not registered with the update server yet. */
    public abstract void resetState();

    /** Runs the event for a device registered with the update server. */
    public abstract void flushPending();
}
