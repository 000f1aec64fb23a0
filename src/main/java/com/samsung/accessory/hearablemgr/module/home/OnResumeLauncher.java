/*
 * Ties a host activity to two resume observers as soon as the launcher is built. One observer
 * watches the activity's own lifecycle and the other the app-wide process lifecycle.
 */
package com.samsung.accessory.hearablemgr.module.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import device.BondedDeviceInfo;

public final class OnResumeLauncher {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final androidx.lifecycle.LifecycleObserver activityResumeObserver = new OnResumeLauncher$2(this);
    public BondedDeviceInfo callback;
    public boolean pendingRefresh;
    public final androidx.lifecycle.LifecycleObserver processResumeObserver = new OnResumeLauncher$1(this);
    public boolean resumed;

    /**
     * Field initializers run before this body, so both observers exist when they are registered
     * with the host and with the process lifecycle.
     */
    public OnResumeLauncher(androidx.appcompat.app.AppCompatActivity hostActivity) {
        this.activity = hostActivity;
        hostActivity.getLifecycle().addObserver(this.activityResumeObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.processResumeObserver);
        hostActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // ProcessLifecycleOwner lasts for the whole process. Without this removal, its
                    // observer, built with a reference to this launcher, would stay registered
                    // after the activity is destroyed.
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(processResumeObserver);
                }
            }
        });
    }

}
