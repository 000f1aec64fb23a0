package app.intent;

import android.content.Intent;

/** Takes the intents a receiver hands on. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
