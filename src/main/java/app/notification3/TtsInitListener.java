/*
 * Handles the end of text-to-speech engine start-up for the general notification path. On success
 * it saves the engine's language as the notification language preference if none is saved yet.
 * Then, if the core still holds an engine, it calls speakQueued on the core; on failure it only
 * logs.
 */
package app.notification3;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import app.analytics.AtticHelper;
import app.log.DeviceUtils;

//--------- ⚫  OnInitListener -----------------------------------------------------------------------------------------------------
final public class TtsInitListener implements TextToSpeech.OnInitListener
{
    final public NotificationTtsCore service;
    final public boolean speakAfterInit;

    public TtsInitListener(NotificationTtsCore service)
    {
        this.service = service;
        // The only constructor sets this to true, so speakQueued always receives true from this
        // listener.
        this.speakAfterInit = true;
    }

    /**
     * onInit() is called when the TextToSpeech engine as been initialized;
     * status is either TextToSpeech.SUCCESS or TextToSpeech.ERROR
     *
     * @param status: result
     */
    @Override
    final public void onInit(int status)
    {
        DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "onInit()");

        if (status == TextToSpeech.SUCCESS)
        {
            // Same first-run language capture as in the alarm and call listener: once a value is
            // stored, later inits skip it.
            String appliedTTSLanguage = AtticHelper.getDeviceString("preference_notification.language", null);
            if (appliedTTSLanguage == null)
            {
                if (service.tts != null)
                {
                    Locale locale = TtsUtils.getTtsLocale(service.tts);
                    // Logged before the null check, so a missing locale shows up here as "null"
                    // too.
                    DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "onInit():getTTSLanguage(mTTS) = " + locale);

                    if (locale != null)
                    {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "onInit():locale.getLanguage() = " + locale.getLanguage());
                        AtticHelper.putDeviceString("preference_notification.language", locale.getLanguage());
                    }
                    else
                    {
                        Log.e("Attic_NotificationTTSCore", "onInit():locale is null");
                    }
                }
            }

            // Unlike the alarm and call listener, this path does not call the speak method when
            // the engine is null.
            if (service.tts != null)
            {
                service.speakQueued(speakAfterInit);
            }
        }
        else
        {
            DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "onInit(), Could not initialize TextToSpeech.");
        }
    }
}
