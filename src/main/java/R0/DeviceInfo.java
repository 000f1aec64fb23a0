package R0;

import app.noise.FotaEventTask;

/** A piece of background work whose state is reported as it runs: in progress, then success or failure. */
public interface DeviceInfo {
    FotaEventTask IN_PROGRESS = new FotaEventTask("IN_PROGRESS");
    CacheEntry SUCCESS = new CacheEntry();
}
