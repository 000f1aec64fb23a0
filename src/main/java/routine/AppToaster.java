package routine;

import android.app.Activity;

/**
 * The done and cancel buttons of the noise control routine screen; see CharArrays.
 */
public class AppToaster extends CharArrays {
    public AppToaster(Activity activity, int which) {
        super(activity, which);
    }
}
