/*
 * Handles the text-to-speech engine finishing its start-up for an alarm (mode 0) or an incoming
 * call (any other mode). On success it saves the engine's current language under the notification
 * language preference when no language is saved yet. It then asks the shared NotificationTtsCore
 * to speak its pending alarmMessage or callMessage. On failure nothing happens, so this listener
 * speaks nothing.
 */
package app.notification3;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import app.analytics.AtticHelper;
import app.log.DeviceUtils;

/*******************************************************************************
 * <p>
 * 전화수신/알람에 대한 onInitListener 를 구한다.
 * #mode 변수가 0인 경우에는 AlarmInitListener를, 그 외에는 CallInitListener
 ******************************************************************************/
final public class AlarmCallTtsInitListener implements TextToSpeech.OnInitListener
{
    /**
     * Picks the branch in onInit: 0 selects the alarm path, and every other value, negatives
     * included, selects the call path.
     */
    final public int mode;
    /**
     * Shared core whose tts engine, pending messages and speak methods onInit reads; it is
     * dereferenced on every successful init, so it must not be null.
     */
    final public NotificationTtsCore service;

    public AlarmCallTtsInitListener(NotificationTtsCore service, int mode)
    {
        this.mode = mode;
        this.service = service;
    }

    /**
     * onInit() is called when the TextToSpeech engine as been initialized.
     * status is either TextToSpeech.SUCCESS or TextToSpeech.ERROR
     */
    @Override
    final public void onInit(int status)
    {
        switch (mode)
        {
        case 0:  //AlarmInitListener
            if (status == TextToSpeech.SUCCESS)
            {
                // A null result means no language has been saved yet; once a value is stored,
                // later inits skip this lookup and keep it.
                String appliedTTSLanguage = AtticHelper.getDeviceString("preference_notification.language", null);
                if (appliedTTSLanguage == null)
                {
                    // Without an engine the language is not saved, but the alarm is still spoken
                    // below.
                    if (service.tts != null)
                    {
                        Locale locale = TtsUtils.getTtsLocale(service.tts);
                        if (locale != null)
                        {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "initAlarmTTSListener, set Phone TTS Lang = " + locale.getLanguage());
                            AtticHelper.putDeviceString("preference_notification.language", locale.getLanguage());
                        }
                        else
                        {
                            Log.e("Attic_NotificationTTSCore", "initAlarmTTSListener, locale is null ");
                        }
                    }
                }

                // Runs on every successful init, whether or not a language was saved above.
                service.speakAlarm(service.alarmMessage);
            }
            break;

        // Same steps as the alarm case, differing only in the log text and in speaking callMessage
        // instead of alarmMessage.
        default:  //CallInitListener
            if (status == TextToSpeech.SUCCESS)
            {
                String appliedTTSLanguage = AtticHelper.getDeviceString("preference_notification.language", null);
                if (appliedTTSLanguage == null)
                {
                    if (service.tts != null)
                    {
                        Locale locale = TtsUtils.getTtsLocale(service.tts);
                        if (locale != null)
                        {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "initCallTTSListener, set Phone TTS Lang = " + locale.getLanguage());
                            AtticHelper.putDeviceString("preference_notification.language", locale.getLanguage());
                        }
                        else
                        {
                            Log.e("Attic_NotificationTTSCore", "initCallTTSListener, locale is null ");
                        }
                    }
                }

                service.speakCall(service.callMessage);
            }

            break;
        }
    }
}
