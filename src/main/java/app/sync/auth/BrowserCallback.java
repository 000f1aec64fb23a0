package app.sync.auth;

/**
 * A node of the session queue (app.net.HeaderMap): the value and its two neighbours.
 */
public final class BrowserCallback {
    public Object prev;
    public Object next;
    public Object node;
}
