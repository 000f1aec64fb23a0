/*
 * Records and clears the download expiration alarm. setBrivoTixAlarm asks RoutineUtils for the
 * expiration time and schedules a broadcast to BrivoTixReceiver. cancelBrivoTixAlarm rebuilds the
 * same broadcast intent so the alarm manager can match and remove it. clearBrivoTixDate resets
 * clearPending, blanks the stored date in the saved settings and then cancels the alarm.
 */
package app.brivotix;

import com.samsung.accessory.hearablemgr.Application;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.fotaagent.brivotix.BrivoTixReceiver;

import java.text.ParseException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log2.Logger2;
import attic.util.RoutineUtils;
import fota.FumoInfo;
import fota.ConnectionSettings;

public abstract class BrivoTixAlarm
{

  /**
   * setBrivoTixAlarm repeats this action as a literal; both must stay equal, or cancel will
   * not match the alarm that was set.
   */
  private static final String ACTION_DL_EXPIRATION_DATE = "com.samsung.android.torritix.action.DL_EXPIRATION_DATE";

  /**
   * Only clearBrivoTixDate writes this flag in the code shown, and it sets it to false.
   */
  public static final AtomicBoolean clearPending = new AtomicBoolean(false);


  public static void clearBrivoTixDate()
  {
    Logger2.logDebug("");

    clearPending.set(false);

    Logger2.logDebug("clear DlExpDt");
    try
    {
      FumoInfo connectionSettings = ConnectionSettings.getFumoInfo();
      connectionSettings.dlExpDt = "";
      ConnectionSettings.saveSettings(connectionSettings);
    } catch (Exception e)
    {
      Logger2.logError(e.toString());
    }
    // This still runs when loading or saving the settings threw, because the catch above only logs
    // the error.
    cancelBrivoTixAlarm();
  }


  public static void setBrivoTixAlarm()
  {
    Logger2.logDebug("");

    AlarmManager alarmManager = (AlarmManager)Application.instance.getSystemService(Context.ALARM_SERVICE);
    // Without the system service no alarm can be scheduled, so the method logs a warning and
    // returns.
    if (alarmManager == null)
    {
      Logger2.logWarning("AlarmManager is null!!");
      return;
    }

    try
    {
      // A ParseException here goes to the catch below, which only logs a warning, so no alarm is
      // set.
      long downloadExpirationMillis = RoutineUtils.getDownloadExpirationMillis();
      Intent intent = new Intent(Application.instance, BrivoTixReceiver.class);
      intent.setAction("com.samsung.android.torritix.action.DL_EXPIRATION_DATE");
      // Request code 0, the same component and the same action make this intent equal to the one
      // in cancelBrivoTixAlarm. FLAG_UPDATE_CURRENT reuses an existing matching pending intent
      // rather than creating a second one.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(Application.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
      // RTC fires at wall-clock time without waking the device. The while-idle variant still lets
      // it fire in Doze.
      alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, downloadExpirationMillis, pendingIntent);
      Logger2.logDebug("Set DL expiration alarm");
      return;
    } catch (ParseException e)
    {
      Logger2.logWarning("cannot set alarm because DL expiration time is not available");
    }
  }

  public static void cancelBrivoTixAlarm()
  {
    AlarmManager alarmManager = (AlarmManager)Application.instance.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager == null)
    {
      Logger2.logWarning("AlarmManager is null!!");
      return;
    }
    Intent intent = new Intent(Application.instance, BrivoTixReceiver.class);
    intent.setAction(ACTION_DL_EXPIRATION_DATE);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(Application.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
    alarmManager.cancel(pendingIntent);
    Logger2.logDebug("Cancelled DL expiration alarm");
  }
}
