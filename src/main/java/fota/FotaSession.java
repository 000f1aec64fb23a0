package fota;

import session.SessionStore;

/** The update agent's session. */
public final class FotaSession {

    private FotaSession() {
    }

    /** Ends the session: no session value is kept. */
    public static void clear() {
        SessionStore.instance.setValue("");
    }
}
