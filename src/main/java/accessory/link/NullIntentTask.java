/*
 * Keeps only the intent given at construction; execute returns at once when that intent is null.
 */
package accessory.link;

import android.content.Intent;

import app.intent.IntentFilterInfo;

public final class NullIntentTask extends IntentTask {
    public final Intent intent;

    public NullIntentTask(Intent intent, IntentFilterInfo intentFilterInfo) {
        this.intent = intent;
    }

    @Override
    public final void execute() {
        if (this.intent == null) {
            return;
        }
        throw null;
    }
}
