package com.welveza.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bumptech.glide.d_2;

import app.log2.Logger2;

/**
 * The DM client's service before API 26: starting or binding it brings up the DM agent (its
 * session and UI threads and its database, d_2.t()).
 */
public class XDMService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.debug("");
        d_2.t();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
