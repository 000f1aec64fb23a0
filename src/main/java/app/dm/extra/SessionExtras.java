package app.dm.extra;

/** Extra per-session data a new ParseState starts with; no step of the session fills it yet. */
public class SessionExtras {
}
