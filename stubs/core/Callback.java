// Stand-in for the phone maker's analytics SDK, which no registry serves: what the SDK keeps
// of its set-up, the context and the configuration it was given.
package core;

import android.content.Context;

public class Callback {
    public final Context context;
    public final Object config;

    public Callback(Context context, Object config) {
        this.context = context;
        this.config = config;
    }
}
