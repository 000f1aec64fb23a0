/*
 * Runs one of several unrelated jobs chosen by the integer kind, with target as the object the job
 * acts on and argument as its input. The jobs are: showing the soft keyboard, handing a loaded
 * font to a listener, announcing an incoming call when in-band ringtone is on, announcing a missed
 * call, filtering a posted status-bar notification and broadcasting a voice-notification message
 * for it, running a speech job, and passing a task's success, failure or result to the forwarder's
 * listener. The call, missed-call and notification jobs each build a NotificationMessage and send
 * it in an intent under the "vn_extra_msg" extra. Each branch casts target and argument to fixed
 * types, so the object passed for each field must match the chosen kind or run throws
 * ClassCastException.
 */
package app.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.inputmethod.InputMethodManager;


import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;

import accessory.link.AccountAccessor;
import app.util.Preconditions;


import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import debug.DebugLog;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.notification3.MissedCallHandler;
import app.notification3.NotificationCoreService;
import app.notification3.NotificationMessage;
import app.notification3.NotificationTtsCore;
import app.notification3.TokenTask;
import app.notification3.TtsUtils;
import app.tasks.Task;
import app.tasks.TaskCompletionForwarder;
import app.tasks.TaskCompletionSink;
import app.tasks.TaskFailureListener;
import app.tasks.TaskSuccessListener;
import app.callback.MultiCallback;
import app.ui.tasks.ConnectionListener;

import java.util.Arrays;


/**
 * Each instance is single-use: it carries everything the chosen job needs in its three fields and
 * does all its work in run.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run. Kinds 0, 5, 18, 19, 20, 21, 27 and 28 have their own cases, and
     * every other value falls into the default case, which expects target to be a
     * TaskCompletionForwarder.
     */
    public final int kind;

    /**
     * The job's input, such as a Task, a StatusBarNotification, a caller string or an
     * InputMethodManager, depending on kind.
     */
    public Object argument;

    /**
     * The object the job works on or reports to, such as a listener service, a context or a
     * completion forwarder.
     */
    public final Object target;

    /**
     * Takes argument before target, the reverse of the other constructor, so callers must keep the
     * order straight.
     */
    public TaskRunnable(Object argument, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Takes target first and argument last.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // case 20
    private void sendAudioNotification() {

        NotificationListener notificationListenerService;
        notificationListenerService = NotificationListener.instance;
        // The listener service is the target and the posted notification is the argument.
        NotificationListener notificationListener = (NotificationListener)target;
        // Calling getClass makes a null target fail here with NullPointerException, before any
        // other work.
        notificationListener.getClass();
        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "sendAudioNotification()");


        StatusBarNotification statusBarNotification = (StatusBarNotification)argument;

        // The user handle's hash code is used as the user id passed to isDualUser.
        int uid = statusBarNotification.getUser().hashCode();
        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "uid = " + uid);

        String packageName = statusBarNotification.getPackageName();
        // For a second-profile user the key gets a suffix, so "com.example.chat" becomes
        // "com.example.chat_DUAL". The rest of the method uses this key for the exclusion,
        // alert-list, enabled and type lookups.
        String pkgName = TokenTask.isDualUser(uid) ? packageName + "_DUAL" : packageName;

        String appName = "";

        // A notification from either excluded package is dropped without any logging or broadcast.
        if (!TtsUtils.excludedPackage1.equals(pkgName) && !TtsUtils.excludedPackage2.equals(pkgName)) {
            int usage = 0;

            NotificationListenerService.Ranking ranking = null;
            // The ranking is read only on API 26 and above. Below that it stays null, so the
            // channel checks are skipped and usage stays 0.
            if (Build.VERSION.SDK_INT >= 26) {
                ranking = new NotificationListenerService.Ranking();
                notificationListener.getCurrentRanking().getRanking(statusBarNotification.getKey(), ranking);

                // On API 28 and above, a notification from a suspended package ends the method
                // with no broadcast.
                if (Build.VERSION.SDK_INT >= 28 && ranking.isSuspended()) {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", pkgName + " is suspended");
                    return;
                }

                // Usage comes from the channel's audio attributes. Any exception on the way leaves
                // it at 0, and it is sent along as "vn_extra_usage".
                try {
                    usage = ranking.getChannel().getAudioAttributes().getUsage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DebugLog.logValue(usage, "Usage = ", "Attic_NotificationListener");
            }


            Notification notification = statusBarNotification.getNotification();

            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.sound :" + notification.sound);

            // Vibration counts as off when the pattern is null or every entry is zero. For
            // example, {0, 0} is off, {0, 200} is on, and an empty array is also off because 0
            // zeros equals length 0.
            boolean isVibrationOff = true;
            if (notification.vibrate != null) {
                int numOfZero = 0;
                try {
                    for (int index = 0; index < notification.vibrate.length; index++) {
                        if (notification.vibrate[index] == 0) {
                            numOfZero++;
                        }
                    }

                    DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.vibrate :" + numOfZero + "  " + notification.vibrate.length);

                    isVibrationOff = numOfZero == notification.vibrate.length;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.vibrate :" + Arrays.toString(notification.vibrate) + " " + isVibrationOff);
            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.defaults :" + notification.defaults);
            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.ledARGB :" + notification.ledARGB);
            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.ledOffMS :" + notification.ledOffMS);
            DebugLog.appendAndLog(new StringBuilder("noti.ledOnMS :"), notification.ledOnMS, "Attic_NotificationUtil");


            boolean isAlertNeed = false;
            boolean isAlwaysAlert = false;
            // Only the first four entries of alertPackages are checked, so that array must hold at
            // least four.
            for (int index = 0; index < 4; index++) {
                if (TtsUtils.alertPackages[index].equals(pkgName)) {
                    isAlertNeed = true;
                    isAlwaysAlert = true;
                    DebugLog.logText("AlertNeed :", pkgName, "Attic_NotificationUtil");
                    break;
                }
            }

            // Packages from the alert list skip the channel, grouping and bubble checks
            if (!isAlwaysAlert) {
                int defaults = notification.defaults;
                // This legacy check treats any sound, DEFAULT_SOUND (bit 1), a vibration pattern,
                // DEFAULT_VIBRATE (bit 2) or any LED setting as a reason to alert.
                isAlertNeed = (notification.sound != null || (defaults & 1) != 0 || !isVibrationOff || (defaults & 2) != 0 || notification.ledARGB != 0 || notification.ledOffMS != 0 || notification.ledOnMS != 0);

                DebugLog.logFlag("isAlertNeed1 :", "Attic_NotificationUtil", isAlertNeed);


                // When a channel is available, its settings can replace the legacy result.
                if (ranking != null && Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel channel = ranking.getChannel();

                    try {
                        Uri sound2 = channel.getSound();
                        boolean shouldVibrate = channel.shouldVibrate();
                        int importance = channel.getImportance();

                        boolean isGrouping = false;
                        if (Build.VERSION.SDK_INT >= 26) {
                            // Bit 512 is FLAG_GROUP_SUMMARY, and behaviours 2 and 1 are
                            // GROUP_ALERT_CHILDREN and GROUP_ALERT_SUMMARY. A summary whose group
                            // alerts only its children, or a child whose group alerts only its
                            // summary, counts as grouping and is kept silent.
                            if ((notification.getGroup() != null && (notification.flags & 512) != 0 && notification.getGroupAlertBehavior() == 2) || (notification.getGroup() != null && (notification.flags & 512) == 0 && notification.getGroupAlertBehavior() == 1)) {
                                isGrouping = true;
                            }
                        }

                        if (sound2 != null) {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.sound :" + sound2.toString());
                        }
                        DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.vibe :" + shouldVibrate);
                        DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.importanceVal :" + importance);
                        DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.isGrouping :" + isGrouping);

                        // For importance 3 or higher, the channel alone decides. For example, a
                        // null or empty sound with shouldVibrate false gives no alert. Below 3,
                        // the legacy result stands.
                        if (importance >= 3) {
                            isAlertNeed = !((sound2 == null || sound2.toString().length() <= 0) && !shouldVibrate);
                        }
                        // Grouping overrides both the legacy result and the channel result.
                        if (isGrouping) {
                            isAlertNeed = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // On API 30 and above, bubble metadata that suppresses the notification cancels
                // the alert. A notification without bubble metadata throws here, the exception is
                // caught, and the result is left unchanged.
                if (Build.VERSION.SDK_INT > 29) {
                    try {
                        if (notification.getBubbleMetadata().isNotificationSuppressed()) {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "noti.suppressed");
                            isAlertNeed = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                DebugLog.logFlag("isAlertNeed2 :", "Attic_NotificationUtil", isAlertNeed);
            }


            // Even a notification that needs an alert is sent only when its package key is not
            // excluded and is enabled.
            if (isAlertNeed && !TokenTask.isExcluded(pkgName) && TokenTask.isEnabled(pkgName)) {

                // lastActiveNotifications is the snapshot from the previous call. A match on key
                // means this post updates a notification that was already showing.
                StatusBarNotification[] statusBarNotificationArr = notificationListener.lastActiveNotifications;
                boolean flag = false;

                if (statusBarNotificationArr != null) {
                    flag = false;
                    for (StatusBarNotification statusBarNotification2 : statusBarNotificationArr) {
                        if (statusBarNotification2.getKey().equals(statusBarNotification.getKey())) {
                            flag = true;
                            break;
                        }
                    }
                }

                try {
                    // The snapshot is refreshed before deciding, even when this post is then
                    // skipped, so the next call compares against the current set. If the refresh
                    // fails, the old snapshot stays.
                    notificationListener.lastActiveNotifications = notificationListener.getActiveNotifications();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Bit 8 is FLAG_ONLY_ALERT_ONCE. An update to a notification already showing with
                // this flag is not announced, while its first posting still is.
                if (flag && (statusBarNotification.getNotification().flags & 8) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }


                if (flag) {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "has FLAG_ONLY_ALERT_ONCE");

                } else {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "makeNotificationTTSMessage()");
                    StatusBarNotification statusBarNotification3 = statusBarNotification;
                    Notification notification2 = statusBarNotification3.getNotification();
                    long postTime = statusBarNotification3.getPostTime();
                    // If the package is not found, applicationInfo stays null. getApplicationLabel
                    // then throws, and the catch below turns the name into " ".
                    PackageManager packageManager = notificationListener.appContext.getApplicationContext().getPackageManager();

                    ApplicationInfo applicationInfo = null;
                    try {
                        applicationInfo = packageManager.getApplicationInfo(statusBarNotification3.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The email package uses a fixed resource string as its app name instead of
                    // its label.
                    if (TtsUtils.emailPackage.equals(pkgName)) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "email package name on Z should be switch -email");
                        appName = notificationListener.appContext.getResources().getString(2131821259);
                    } else {
                        try {
                            appName = packageManager.getApplicationLabel(applicationInfo).toString();
                        } catch (Exception exp) {
                            exp.printStackTrace();
                            appName = null;
                        }
                        // An empty or failed label becomes a single space, so the message never
                        // carries a null or empty app name.
                        if (appName == null || appName.equals("")) {
                            appName = " ";
                        }
                    }

                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "appName = " + appName);
                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "pkgName = " + pkgName);
                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "postTime = " + postTime);

                    String text = "";
                    // The raw package name without the _DUAL suffix is used for the title-package
                    // check.
                    String pkgName2 = statusBarNotification3.getPackageName();

                    DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "parseBundle()");

                    // Text is built as "title, body". For example, title "Ann" with body "Hi"
                    // gives "Ann, Hi", and a missing title gives ", Hi". If both are empty,
                    // tickerText is used, which may be null. Any exception, such as from missing
                    // extras, leaves text as "".
                    try {
                        Bundle bundle = notification2.extras;
                        String title = "";
                        if (bundle.containsKey("android.title")) {
                            CharSequence charSequence = bundle.getCharSequence("android.title");
                            if (charSequence != null) {
                                title = charSequence.toString();
                            } else {
                                title = "";
                            }
                        }

                        String body = "";
                        if (bundle.containsKey("android.text")) {
                            CharSequence charSequence2 = bundle.getCharSequence("android.text");
                            if (charSequence2 != null) {
                                body = charSequence2.toString();
                            } else {
                                body = "";
                            }
                        }

                        if (TtsUtils.titlePackage.equals(pkgName2)) {
                            title = NotificationListener.formatTitle(title);
                        }

                        if (title.equals("") && body.equals("")) {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "text is null");
                            text = notification2.tickerText != null ? notification2.tickerText.toString() : null;

                        } else {
                            text = title + ", " + body;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    if (text != null) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", " ticker string length is " + text.length());
                    }

                    // In summary mode the text is cleared, so only the app name is sent. Detail
                    // mode keeps the text.
                    if (TokenTask.getNotificationType(pkgName).equals("summary")) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "NOTIFICATION_TYPE_SUMMARY");
                        text = null;
                    } else {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "NOTIFICATION_TYPE_DETAIL");
                    }
                    // The message carries the suffixed key, the app name, the text and the
                    // original post time.
                    NotificationMessage notificationMessage = new NotificationMessage(4869, pkgName, appName, text, null, postTime);
                    Intent intent = new Intent("com.samsung.accessory.atticmgr.service.UPDATE_VN_EVENT");
                    intent.putExtra("vn_extra_msg", notificationMessage);
                    intent.putExtra("vn_extra_usage", usage);
                    // Sending is routed through DeviceUtil, with the listener's context as sender.
                    DeviceUtil.sendBroadcast(notificationListener.appContext, intent);
                }
            }
            return;
        }
    }

    // case 27
    private void deliverSuccess() {
        // Holding the forwarder's lock while reading the listener and calling it serialises
        // delivery with any other code that locks on the same object.
        synchronized (((TaskCompletionForwarder)this.target).lock) {
            TaskSuccessListener onSuccessListener3 = (TaskSuccessListener)((TaskCompletionForwarder)this.target).listener;
            // With no listener set, the success is dropped without a call.
            if (onSuccessListener3 != null) {
                onSuccessListener3.onComplete((Task)((TaskRunnable)this).argument);
            }
        }
    }

    // case 28
    private void deliverFailure() {
        synchronized (((TaskCompletionForwarder)this.target).lock) {
            TaskFailureListener onFailureListener3 = (TaskFailureListener)((TaskCompletionForwarder)this.target).listener;
            if (onFailureListener3 != null) {
                // For a failed task, the exception is checked for null before it is passed to the
                // listener.
                Exception exception = ((Task)((TaskRunnable)this).argument).getException();
                Preconditions.checkNotNull(exception);
                onFailureListener3.onFailure(exception);
            }
        }
    }


    @Override
    public final void run() {
        AccountAccessor accountAccessor = null;

        // Each case below returns after its job, and only the default case falls through to the
        // end.
        switch (this.kind) {
            case 0:
                ((InputMethodManager)this.argument).showSoftInput(((AboutEarbudsActivity)target).nameEditText, 1);
                return;
            case 5:
                // The listener is read from the MultiCallback's target field. If that is null, the
                // loaded font is dropped.
                ConnectionListener connectionListener = (ConnectionListener)((MultiCallback)this.argument).target;
                if (connectionListener != null) {
                    connectionListener.onFontRetrieved((Typeface)target);
                }
                return;
            case 18:
                NotificationCoreService notificationCoreService = (NotificationCoreService)target;
                // The default app name for the call message comes from a resource, and the default
                // text is TokenTask.callText.
                String string = notificationCoreService.context.getResources().getString(2131821260);
                DebugLog.logText("MESSAGE_SPEAK_CALL_TTS_appName", string, "Attic_NotificationCoreService");
                String inBandRingtone = TokenTask.callText;
                DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "getInBandRingtone()");
                // Without in-band ringtone support, or without a headset proxy and device, the
                // code drops to the "not support IBR" log at the end of this case.
                if (!TokenTask.isInBandRingtoneSupported()) {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationUtil", "INBAND_RINGTONE not supported");
                } else {
                    BluetoothHeadset headset = Application.bluetoothManager.getHeadset();
                    BluetoothDevice device = AddressFormatter.getDevice(UhmFwUtil.getLastBtAddress());
                    if (headset != null && device != null) {
                        Integer valueOf = null;
                        try {
                            Class[] paramTypes = {BluetoothDevice.class, Integer.TYPE
                            };
                            // The headset setting is read by reflection with id 200, first through
                            // one method name and then, if that yields nothing, through the other.
                            // Any failure, including a null result tripping getClass, is logged
                            // and leaves valueOf null.
                            valueOf = (Integer) BluetoothHeadset.class.getMethod("semGetHeadsetSetting", paramTypes).invoke(headset, new Object[]{device, 200
                            });
                            valueOf.getClass();
                        } catch (Throwable th) {
                            ErrorLogger.log(th);
                        }
                        if (valueOf == null) {
                            try {
                                Class[] paramTypes2 = {BluetoothDevice.class, Integer.TYPE
                                };
                                valueOf = (Integer) BluetoothHeadset.class.getMethod("getHeadsetSettings", paramTypes2).invoke(headset, new Object[]{device, 200
                                });
                                valueOf.getClass();
                            } catch (Throwable th) {
                                ErrorLogger.log(th);
                            }
                        }
                        // Only a setting value of exactly 1 leads to an announcement. A null value
                        // counts as 0 and falls through to the "not support IBR" log.
                        if (1 == (valueOf != null ? valueOf.intValue() : 0)) {
                            // If incoming-call announcements are disabled, the case returns with
                            // no log.
                            if (!TokenTask.isEnabled("incoming call")) {
                                return;
                            }
                            // Summary mode keeps the app name and drops the text. Detail mode
                            // speaks the caller string from argument and drops the app name.
                            if (TokenTask.getNotificationType("incoming call").equals("summary")) {
                                inBandRingtone = null;
                            } else {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "details, removed app name");
                                inBandRingtone = (String)((TaskRunnable)this).argument;
                                string = null;
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            // When announcements are suppressed, nothing is sent, and the
                            // timestamp taken above goes unused.
                            if (TokenTask.isSuppressed()) {
                                return;
                            }
                            NotificationMessage notificationMessage = new NotificationMessage(4866, "incoming call", string, inBandRingtone, null, currentTimeMillis);
                            Intent intent = new Intent("com.samsung.accessory.atticmgr.service.UPDATE_VN_EVENT");
                            intent.putExtra("vn_extra_msg", notificationMessage);
                            // The event is sent through the core service that is the target.
                            NotificationCoreService.sendEvent(notificationCoreService, intent);
                            return;
                        }
                    }
                }
                DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "not support IBR");
                return;

            case 19:
                // Missed calls are announced only when that category is enabled. Otherwise the
                // case returns silently.
                if (TokenTask.isEnabled("missed call")) {
                    MissedCallHandler missedCallHandler = (MissedCallHandler)target;
                    String string4 = missedCallHandler.coreService.context.getResources().getString(2131821262);
                    long currentTimeMillis4 = System.currentTimeMillis();
                    String str2 = (String)((TaskRunnable)this).argument;
                    // The missed-call message uses a resource string as its app name, the caller
                    // string from argument as its text, and the current time.
                    NotificationMessage message4 = new NotificationMessage(4869, "missed call", string4, str2, null, currentTimeMillis4);
                    Intent intent3 = new Intent();
                    intent3.putExtra("vn_extra_msg", message4);
                    NotificationCoreService.sendEvent(missedCallHandler.coreService, intent3);
                    return;
                }
                return;
            case 20:
                sendAudioNotification();
                return;
            case 21:
                Context context3 = (Context)target;
                ((NotificationTtsCore)((TaskRunnable)this).argument).process(context3);
                return;
            case 27:
                deliverSuccess();
                return;
            case 28:
                deliverFailure();
                return;
            default:
                // Every unlisted kind delivers the task's result to a completion sink, under the
                // same lock used in the success and failure cases. getResult is called only when a
                // listener is present.
                synchronized (((TaskCompletionForwarder) target).lock) {
                    TaskCompletionSink completionListener3 = (TaskCompletionSink)((TaskCompletionForwarder) target).listener;
                    if (completionListener3 != null) {
                        completionListener3.onSuccess(((Task)((TaskRunnable)this).argument).getResult());
                    }
                }
                break;
        }
    }
}
