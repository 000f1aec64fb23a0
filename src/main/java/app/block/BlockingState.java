package app.block;

import app.log2.Logger2;
import app.sync.DlUiEvent;
import app.sync.DmUiEvent;
import app.sync.auth.AuthUtils;

/**
 * Why the update agent may not use the network now (ActionSelectors.checkNetworkBlocking): no
 * block, no network at all, or a roaming mobile network without Wi-Fi.
 */
public class BlockingState {
    public static final NoBlockingState NO_BLOCKING = new NoBlockingState();
    public static final BlockingState NETWORK_DISCONNECTED = new BlockingState("NETWORK_DISCONNECTED");
    public static final BlockingState ROAMING = new BlockingState("ROAMING");

    private final String name;

    BlockingState(String name) {
        this.name = name;
    }

    /** Tells the user why the step asked for (its code, for the log) cannot go on. */
    public void handle(int step) {
        Logger2.debug(name + " blocks step " + step);
        if (this == ROAMING) {
            AuthUtils.sendUiMessage(DmUiEvent.XUI_DM_ROAMING_WIFI_DISCONNECTED, null);
        } else {
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_FAILED_NETWORK_DISCONNECTED, null);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
