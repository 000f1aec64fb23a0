package messaging;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Sends the agent's broadcasts from the application.
 */
public final class IntentSender {

    public static void send(Intent intent) {
        Application.instance.sendBroadcast(intent);
    }
}
