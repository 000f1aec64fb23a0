package com.samsung.accessory.hearablemgr.module.home;

import androidx.lifecycle.E_2;

import device.BondedDeviceInfo;

public final class OnResumeLauncher {
    public final f.h_2 activity;
    public final androidx.lifecycle.r_2 activityResumeObserver = new OnResumeLauncher$2(this);
    public BondedDeviceInfo callback;
    public boolean pendingRefresh;
    public final androidx.lifecycle.r_2 processResumeObserver = new OnResumeLauncher$1(this);
    public boolean resumed;

    /**
     * Field initializers run before this body, so both observers exist when they are registered
     * with the host and with E_2.q.n.
     */
    public OnResumeLauncher(f.h_2 hostActivity) {
        this.activity = hostActivity;
        hostActivity.l.a(this.activityResumeObserver);
        E_2.q.n.a(this.processResumeObserver);
    }

}
