package state;

/** A tracked state (kind, current value) with the listener told of its changes. */
public final class StateTracker {
    public final int kind;
    public boolean value;
    public Object listener;

    public StateTracker(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
