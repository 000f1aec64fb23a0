package app.fota3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the update agent's receivers: keeps the received intent and its action for onReceive().
 */
public abstract class FotaBroadcastReceiver extends BroadcastReceiver {

    public Intent intent;
    public String action;

    public abstract void onReceive();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        this.intent = intent;
        this.action = intent.getAction();
        onReceive();
    }
}
