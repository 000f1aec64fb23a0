package R0;

import app.noise.FotaEventTask;

/** The state of work that has failed, with what it failed on. */
public final class ServerAddress extends FotaEventTask {
    public final Throwable throwable;

    public ServerAddress(Throwable throwable) {
        super("FAILURE");
        this.throwable = throwable;
    }
}
