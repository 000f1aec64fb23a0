/*
 * Runs a bound service that gives clients a Messenger wrapping its own worker handler, so each
 * message a bound client sends is delivered to that handler. On creation it initialises the shared
 * AtticManager, registers the manager's holder receiver for seven CoreService status and
 * connection actions, and attaches a ServiceCallback to the worker. On destruction it unregisters
 * that receiver, and on unbind it drops clientMessenger from the manager's secondary list. Android
 * calls onCreate before onBind, so the callback is already attached before any client can send.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller;

import callback.ServiceCallback;

import app.callback.ActionReceiver;

import app.core.AppCore;

import app.accessory.auth.WorkerThread;

import app.log.DeviceUtils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Messenger;

import java.util.ArrayList;

import app.attic.search.AtticManager;

public class BudsControllerMessengerService extends Service {
    /**
     * Set to this in onCreate and passed to AtticManager.initInstance in each lifecycle method; it
     * is null until onCreate runs.
     */
    public BudsControllerMessengerService instance;
    /**
     * Only read in onUnbind in this class, where it is removed from the manager's secondary list.
     */
    public Messenger clientMessenger;
    public final WorkerThread workerHandler = WorkerThread
            .create("buds_controller_messenger_service_worker@" + this);
    /**
     * Incoming messages reach workerHandler and, through it, the ServiceCallback attached in
     * onCreate.
     */
    public final Messenger messenger = new Messenger(workerHandler);

    @Override
    public final IBinder onBind(Intent intent) {
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerService", "onBind()");
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerService", "onCreate()");
        super.onCreate();
        instance = this;
        AtticManager aManager = AtticManager.initInstance(instance);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        // The same holder is unregistered from AtticManager.appContext in onDestroy, so these two
        // calls must stay paired.
        AppCore.registerReceiver(AtticManager.appContext, (ActionReceiver) aManager.holder, filter, null, 4);

        WorkerThread workerThread = workerHandler;
        ServiceCallback serviceCallback = new ServiceCallback(3, this);
        workerThread.callback = serviceCallback;
    }

    @Override
    public final void onDestroy() {
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerService", "onDestroy()");
        super.onDestroy();
        AtticManager aManager = AtticManager.initInstance(instance);
        AtticManager.appContext.unregisterReceiver((ActionReceiver) aManager.holder);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerService", "onUnbind()");
        AtticManager aManager = AtticManager.initInstance(instance);
        Messenger messenger = clientMessenger;
        ((ArrayList) aManager.secondary).remove(messenger);
        return super.onUnbind(intent);
    }
}
