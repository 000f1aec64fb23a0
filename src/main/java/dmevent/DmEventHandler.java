package dmevent;

/** The handler of the DM session's events, of the given kind. */
public final class DmEventHandler {
    public final int kind;

    public DmEventHandler(int kind) {
        this.kind = kind;
    }
}
