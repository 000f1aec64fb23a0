/*
 * Starts an activity for a result from the given activity, always with request code 2, so the
 * result handler in that activity must check for 2.
 */
package accessory.link;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentTask extends IntentTask {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityIntentTask(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        // A null intent makes execute do nothing.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
