/*
 * Pairs a fixed HeldTarget with a replaceable RequestState that starts as null.
 */
package app.holder;

import app.model.RequestState;

public final class TargetHolder {
    public final HeldTarget target;
    public RequestState request;

    public TargetHolder(HeldTarget target) {
        this.target = target;
    }
}
