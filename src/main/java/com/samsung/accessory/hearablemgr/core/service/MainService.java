package com.samsung.accessory.hearablemgr.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * The app's main service. The Application binds it at start, which keeps the process, and with
 * it the core service controller and its link to the earbuds, alive while the UI is away.
 */
public class MainService extends Service {

    public final MainServiceBinder binder = new MainServiceBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Attic_MainService", "onCreate()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("Attic_MainService", "onBind() : " + intent);
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.i("Attic_MainService", "onDestroy()");
        super.onDestroy();
    }
}
