/*
 * Logs each audio focus change code and takes no other action.
 */
package app.notification3;

import android.media.AudioManager;

import debug.DebugLog;

final public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focus) {
        DebugLog.logDebug(focus, "focus = ", "Attic_NotificationTTSCore");
    }
}
