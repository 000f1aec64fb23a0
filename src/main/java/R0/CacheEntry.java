package R0;

import app.noise.FotaEventTask;

/** The state of work that has finished well. */
public final class CacheEntry extends FotaEventTask {
    public CacheEntry() {
        super("SUCCESS");
    }
}
