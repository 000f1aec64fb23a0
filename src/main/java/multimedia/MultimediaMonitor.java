package multimedia;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;

import app.handler.ServiceMessageHandler;
import headtracking.MonitorCallback;

import com.bumptech.glide.e_2;

/**
 * Watches media playback for the head-tracking core. Its messages run as kind 11 of
 * ServiceMessageHandler: 1 starts, 2 stops, 3 decoder state, 4 codec players, 5 playing players,
 * 6 the 500 ms check that reports playing (a playing player whose codec runs) or not. The players
 * come from AudioManager's playback callback; the platform reports no codec state to apps, so a
 * player with media or game usage that plays counts as one whose codec runs.
 */
public final class MultimediaMonitor {
    public final MonitorCallback callback;
    public final AudioManager audioManager;
    public final ServiceMessageHandler handler;
    public final HashSet<Integer> codecPids = new HashSet<>();
    public final HashSet<Integer> playbackPids = new HashSet<>();
    public boolean running;
    public boolean decoderRunning;
    public boolean changed;
    public final AudioManager.AudioPlaybackCallback playbackCallback = new AudioManager.AudioPlaybackCallback() {
        @Override
        public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
            report(configs);
        }
    };

    public MultimediaMonitor(MonitorCallback callback, AudioManager audioManager, Looper looper) {
        this.callback = callback;
        this.audioManager = audioManager;
        this.handler = new ServiceMessageHandler(this, looper, 11);
    }

    void report(List<AudioPlaybackConfiguration> configs) {
        HashSet<Integer> playing = new HashSet<>();
        HashSet<Integer> media = new HashSet<>();
        for (AudioPlaybackConfiguration config : configs) {
            playing.add(System.identityHashCode(config));
            int usage = config.getAudioAttributes().getUsage();
            if (usage == AudioAttributes.USAGE_MEDIA || usage == AudioAttributes.USAGE_GAME) {
                media.add(System.identityHashCode(config));
            }
        }
        handler.obtainMessage(3, !media.isEmpty()).sendToTarget();
        handler.obtainMessage(4, media).sendToTarget();
        handler.obtainMessage(5, playing).sendToTarget();
    }

    public static void handleStart(MultimediaMonitor monitor) {
        e_2.t("MultimediaMonitor start");
        monitor.running = true;
        monitor.changed = true;
        if (monitor.audioManager != null) {
            monitor.audioManager.registerAudioPlaybackCallback(monitor.playbackCallback, monitor.handler);
            monitor.report(monitor.audioManager.getActivePlaybackConfigurations());
        }
        monitor.handler.sendEmptyMessageDelayed(6, 500L);
    }

    public static void handleStop(MultimediaMonitor monitor) {
        e_2.t("MultimediaMonitor stop");
        monitor.running = false;
        monitor.handler.removeMessages(6);
        if (monitor.audioManager != null) {
            monitor.audioManager.unregisterAudioPlaybackCallback(monitor.playbackCallback);
        }
    }
}
