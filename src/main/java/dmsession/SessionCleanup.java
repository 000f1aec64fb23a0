package dmsession;

import app.dm.session.DmCommandHandler;
import app.dm.session.DmTrace;
import app.log2.Logger2;

/**
 * Ends the DM session when the client's UI is done with it: clear keeps the session's tree
 * (workspace saved), abort drops it, release frees the session's state for the next one.
 */
public final class SessionCleanup {
    private SessionCleanup() {
    }

    public static void clearSession() {
        Logger2.debug("");
        DmCommandHandler.finishSync();
    }

    public static void abortSession() {
        Logger2.debug("");
        DmCommandHandler.aborted = true;
        DmCommandHandler.finishSync();
    }

    public static void releaseSession() {
        Logger2.debug("");
        DmCommandHandler.session = null;
        DmCommandHandler.aborted = false;
        DmCommandHandler.setSyncValue(0);
        DmTrace.sessionRunning = false;
    }
}
