// Stand-in for the phone maker's cover SDK (com.samsung.android.sdk.cover), which no registry
// serves: the state of a flip cover.
package com.samsung.android.sdk.cover;

public class ScoverState {
    private final boolean switchState;

    public ScoverState(boolean switchState) {
        this.switchState = switchState;
    }

    /** True while the cover is open. */
    public boolean getSwitchState() {
        return switchState;
    }
}
