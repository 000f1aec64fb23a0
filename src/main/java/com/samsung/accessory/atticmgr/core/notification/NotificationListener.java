package com.samsung.accessory.atticmgr.core.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import app.dispatch.TaskRunnable;
import app.notification3.NotificationCoreService;

/**
 * The notification listener the system binds once the user grants notification access. Each
 * posted notification goes to the read-aloud message builder (TaskRunnable kind 20); connecting
 * starts the read-aloud service.
 */
public class NotificationListener extends NotificationListenerService {
    public static NotificationListener instance;
    private static boolean connected;

    public Context appContext;
    /** Active notifications seen on the previous alerting post, to spot silent updates. */
    public StatusBarNotification[] lastActiveNotifications;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        synchronized (NotificationListener.class) {
            instance = this;
        }
    }

    @Override
    public void onDestroy() {
        synchronized (NotificationListener.class) {
            instance = null;
            connected = false;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        Log.d("Attic_NotificationListener", "onListenerConnected()");
        connected = true;
        appContext.startService(new Intent(appContext, NotificationCoreService.class));
    }

    @Override
    public void onListenerDisconnected() {
        Log.d("Attic_NotificationListener", "onListenerDisconnected()");
        connected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null) {
            handler.post(new TaskRunnable(this, 20, sbn));
        }
    }

    /** Whether the listener is connected and receives notifications. */
    public static boolean isConnected() {
        return connected;
    }

    /** Drops the invisible direction marks messaging titles carry around names, and trims. */
    public static String formatTitle(String title) {
        StringBuilder sb = new StringBuilder(title.length());
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            if (Character.getType(c) != Character.FORMAT) {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
