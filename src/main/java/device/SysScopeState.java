package device;

/** Whether the earbuds' integrity check (SysScope) is still scanning before an update. */
public final class SysScopeState {
    public static final SysScopeState instance = new SysScopeState();

    public volatile boolean scanning;
}
