package session;

/** The update agent's current session value, one for the process; an empty value means no session. */
public final class SessionStore {

    public static final SessionStore instance = new SessionStore();

    private String value = "";

    public synchronized void setValue(String value) {
        this.value = value;
    }
}
