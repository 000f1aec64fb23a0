/*
 * Lifecycle observer that sets pendingRefresh on the shared OnResumeLauncher whenever the observed
 * lifecycle reaches ON_STOP; the ON_RESUME handler in OnResumeLauncher$2 clears it.
 */
package com.samsung.accessory.hearablemgr.module.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import log.Logger;

class OnResumeLauncher$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Logger.d("Attic_OnResumeLauncher", "onAppBackgrounded()");

        this.launcher.pendingRefresh = true;
    }

    public final OnResumeLauncher launcher;
    public OnResumeLauncher$1(OnResumeLauncher app) {
        super();
        this.launcher = app;
    }
}
