/*
 * Tracks a running show or hide animator set on the shared DeviceBar and, when the set ends, runs
 * its closing step and releases any deferred request.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.Animator;

import ui.view.BaseAnimatorListener;

public final class DeviceBarAnimatorListener extends BaseAnimatorListener {
    public final Runnable runnable;

    public final int action;
    public final DeviceBar deviceBar;

    public DeviceBarAnimatorListener(DeviceBar deviceBar, Runnable runnable, int i) {
        this.action = i;
        this.deviceBar = deviceBar;
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.action) {
            case 0:
                this.deviceBar.animating = true;
                return;
            default:
                this.deviceBar.animating = true;
                return;
        }
    }

    /**
     * Both actions behave the same. The closing step runs first, then animating is cleared, then
     * the pending step is posted to the frame's queue rather than run inline. It therefore
     * executes after this callback returns and, with animating now false, runs directly unless
     * another set has started.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                this.runnable.run();
                DeviceBar deviceBar = this.deviceBar;
                deviceBar.animating = false;
                Runnable runnable = deviceBar.pendingRunnable;
                if (runnable != null) {
                    deviceBar.frame.post(runnable);
                    deviceBar.pendingRunnable = null;
                    return;
                }
                return;
            default:
                this.runnable.run();
                DeviceBar hiddenBar = this.deviceBar;
                hiddenBar.animating = false;
                Runnable pending = hiddenBar.pendingRunnable;
                if (pending != null) {
                    hiddenBar.frame.post(pending);
                    hiddenBar.pendingRunnable = null;
                    return;
                }
                return;
        }
    }
}
