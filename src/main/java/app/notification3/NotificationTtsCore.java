package app.notification3;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import app.feature.AtticBroadcastReceiver;

import java.util.LinkedList;

/**
 * Reads notification, alarm and call messages aloud through TextToSpeech. Notification messages
 * wait in queue until the engine is ready; alarms and calls are spoken at once, each with its own
 * init listener when the engine has to be made first.
 */
public final class NotificationTtsCore {
    public final Context context;
    public TextToSpeech tts;
    /** Engine package the current TextToSpeech was made with; null for the default engine. */
    public String config;
    public final LinkedList<NotificationMessage> queue = new LinkedList<>();
    public NotificationMessage alarmMessage;
    public NotificationMessage callMessage;
    public final AlarmCallTtsInitListener alarmInitListener = new AlarmCallTtsInitListener(this, 0);
    public final AlarmCallTtsInitListener callInitListener = new AlarmCallTtsInitListener(this, 1);
    /** Telephony call state last reported: 0 idle, 1 ringing, 2 off-hook. */
    public int callState;
    private boolean running;
    /** Set once speaking was asked for after the engine was made, normally by its init listener. */
    private boolean engineReady;
    private final AudioFocusListener focusListener = new AudioFocusListener();
    private AtticBroadcastReceiver engineReceiver;

    public NotificationTtsCore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initialize(Context context) {
        Log.d("Attic_NotificationTTSCore", "initialize()");
        running = true;
        if (engineReceiver == null) {
            IntentFilter filter = new IntentFilter("com.samsung.accessory.atticmgr.ACTION_CHANGE_TTS");
            filter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");
            engineReceiver = new AtticBroadcastReceiver(1, this);
            this.context.registerReceiver(engineReceiver, filter);
        }
        if (tts == null) {
            createTts(config);
        }
    }

    public void createTts(String engine) {
        config = engine;
        engineReady = false;
        TtsInitListener listener = new TtsInitListener(this);
        tts = engine == null ? new TextToSpeech(context, listener) : new TextToSpeech(context, listener, engine);
    }

    public void shutdownTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    public void shutdown() {
        Log.d("Attic_NotificationTTSCore", "shutdown()");
        queue.clear();
        stop(true);
        shutdownTts();
        if (engineReceiver != null) {
            context.unregisterReceiver(engineReceiver);
            engineReceiver = null;
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    /** Queues a notification message; it is spoken now if the engine is ready, else after its init. */
    public void add(NotificationMessage message) {
        queue.add(message);
        if (tts == null) {
            initialize(context);
        } else if (engineReady) {
            speakQueued(true);
        }
    }

    /** Speaks what is queued, taking audio focus first when requestFocus is set. */
    public void start(boolean requestFocus) {
        speakQueued(requestFocus);
    }

    public void stop(boolean abandonFocus) {
        if (tts != null) {
            tts.stop();
        }
        if (abandonFocus) {
            audioManager().abandonAudioFocus(focusListener);
        }
    }

    /** Resumes the queue, e.g. after an alarm that held it back has stopped. */
    public void process(Context context) {
        speakQueued(true);
    }

    public void speakQueued(boolean requestFocus) {
        engineReady = tts != null;
        if (tts == null || !running || queue.isEmpty()) {
            return;
        }
        if (requestFocus) {
            audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        while (!queue.isEmpty()) {
            NotificationMessage message = queue.poll();
            speak(message, TextToSpeech.QUEUE_ADD);
        }
    }

    public void speakAlarm(NotificationMessage message) {
        speak(message, TextToSpeech.QUEUE_FLUSH);
    }

    public void speakCall(NotificationMessage message) {
        speak(message, TextToSpeech.QUEUE_FLUSH);
    }

    private void speak(NotificationMessage message, int queueMode) {
        if (tts == null || message == null) {
            return;
        }
        message.log();
        tts.speak(textOf(message), queueMode, null, message.packageName + "_" + message.when);
    }

    /** The app name, then whatever text the message carries, joined by ", ". */
    static String textOf(NotificationMessage message) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{message.appName, message.channelId, message.text}) {
            if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private AudioManager audioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
