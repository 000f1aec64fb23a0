/*
 * An activity host that can also post a runnable to the UI thread.
 */
package app.broadcast;

import app.host.ActivityHost;

public interface ProgressActivityHost extends ActivityHost {
    void runOnUiThread(Runnable runnable);
}
