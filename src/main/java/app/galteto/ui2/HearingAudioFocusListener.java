/*
 * Reacts to audio focus changes only while the activity's ringtonePlayer exists and is playing. On
 * transient loss where ducking is allowed (-3), it lowers the volume to 20%. On transient or
 * permanent loss (-2, -1), it pauses. On gain (1), it restores full volume. A player paused by a
 * loss is no longer playing, so a later gain leaves it paused.
 */
package app.galteto.ui2;

import android.media.AudioManager;
import android.media.MediaPlayer;

import debug.DebugLog;

import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

public final class HearingAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final HearingEnhancementsActivity activity;

    public HearingAudioFocusListener(HearingEnhancementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusState) {
        // Each change is logged, even when no player is active.
        DebugLog.logValue(focusState, "onAudioFocusChange : ", "Attic_HearingEnhancementsActivity");
        HearingEnhancementsActivity activity = this.activity;
        MediaPlayer player = activity.ringtonePlayer;
        if (player != null && player.isPlaying()) {
            switch (focusState) {
                case -3:
                    activity.ringtonePlayer.setVolume(0.2f, 0.2f);
                    break;
                case -2:
                case -1:
                    activity.ringtonePlayer.pause();
                    break;
                case 1:
                    activity.ringtonePlayer.setVolume(1.0f, 1.0f);
                    break;
            }
        }
    }
}
