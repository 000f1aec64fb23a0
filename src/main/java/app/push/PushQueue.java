package app.push;

import app.devicemanager.DmExecuteStarter;
import app.log2.Logger2;
import app.sync.InitType;

/**
 * The server's push notifications kept in the NOTIFICATION table until a session can take them.
 */
public final class PushQueue {

    private PushQueue() {
    }

    /** Starts a push-initiated session for a kept notification; does nothing when none is kept. */
    public static void flush() {
        if (!DmExecuteStarter.hasNotification()) {
            Logger2.debug("no remaining push");
            return;
        }
        Logger2.debug("remaining push, start push session");
        DmExecuteStarter.createStarter(InitType.INIT_TYPE_PUSH).execute();
    }
}
