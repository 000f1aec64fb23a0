package com.welveza.ui.notification.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.log2.Logger2;

/**
 * Placeholder service. Starting it only logs an error and stops it again, and binding returns
 * null.
 */
public class StubNotificationTypeManagerService extends Service {

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.error("should not be called");
    }

    /** Called by the system to notify a Service that it is no longer used and is being removed. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.debug("");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.error("should not be called");
        // Stops only this start request. START_NOT_STICKY keeps the system from restarting the
        // service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
