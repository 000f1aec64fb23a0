package deferred;

import device.SysScopeState;

/**
 * An action run later by a scheduler. Kind 5 ends the wait for the earbuds' integrity scan: once
 * its time is up, the scan no longer counts as running.
 */
public final class DeferredAction implements Runnable {
    private final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            SysScopeState.instance.scanning = false;
        }
    }
}
