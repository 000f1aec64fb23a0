package accessory.link;

/** The DM session's state, of the given kind, and the handler of its events. */
public final class DeviceState {
    public final int kind;
    public Object handler;

    public DeviceState(int kind) {
        this.kind = kind;
    }

    public DeviceState(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
