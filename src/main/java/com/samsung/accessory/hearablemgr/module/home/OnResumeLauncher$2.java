/*
 * Lifecycle observer that writes two flags on the shared OnResumeLauncher: ON_CREATE sets resumed
 * to true, and ON_RESUME sets both resumed and pendingRefresh back to false.
 */
package com.samsung.accessory.hearablemgr.module.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import log.Logger;

class OnResumeLauncher$2 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreated() {
        Logger.d("Attic_OnResumeLauncher", "onActivityCreated()");

        this.launcher.resumed = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        Logger.d("Attic_OnResumeLauncher", "onActivityResumed()");

        // After a resume both flags read false until the next create or stop event sets one again.
        this.launcher.resumed = false;
        this.launcher.pendingRefresh = false;
    }

    public final OnResumeLauncher launcher;
    public OnResumeLauncher$2(OnResumeLauncher app) {
        super();
        this.launcher = app;
    }
}
