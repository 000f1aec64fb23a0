package fota.state;

import app.sync.InitType;

/**
 * The consumer side of the update agent, one for the process: whether the consumer (the device
 * with its user) is known to the server, whether it changed, and what started the current session.
 */
public final class ConsumerState {

    public static final ConsumerState INSTANCE = new ConsumerState();

    /** 1 when the consumer is known to the server, 0 when it must be registered again. */
    public int status;
    /** The consumer changed since it was registered. */
    public boolean modified;
    /** What started the current DM session. */
    public InitType initType;

    public void setStatus(int status) {
        this.status = status;
    }
}
