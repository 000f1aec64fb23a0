package setting;

import android.content.Context;

/**
 * Where the settings status goes once registered: context the app's, statusListener the taker of
 * the status, enabled whether it is sent at once.
 */
public class Callback {
    public final Context context;
    public final Object statusListener;
    public boolean enabled;

    public Callback(Context context, Object statusListener) {
        this.context = context;
        this.statusListener = statusListener;
    }

    public static boolean isEnabled(Callback callback) {
        return callback.enabled && callback.statusListener != null;
    }
}
