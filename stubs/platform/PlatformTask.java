// Stand-in for a task of the phone maker's analytics SDK, which no registry serves: kind 13 sends
// the registered settings status to the SDK's server, which this app cannot reach, so running it
// only logs what would go out.
package platform;

import android.util.Log;

import app.concurrent.SyncTask;
import core.Callback;

public class PlatformTask implements SyncTask {
    public final int kind;
    public final Callback callback;

    public PlatformTask(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.d("PlatformTask", "task " + kind + " for " + callback.config);
    }
}
