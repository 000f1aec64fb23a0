package app.dispatch2;

import u.b_2;

/** Requests under way, by key, so that a second equal request joins the first. */
public final class PendingRequests {
    public final b_2 pending = new b_2();
}
