/*
 * Attached to the expand animator of a show; when that animator ends, it hands the DeviceBar frame
 * and 0 to the frame helper.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.Animator;

import ui.view.BaseAnimatorListener;

public final class DeviceBarWidthResetListener extends BaseAnimatorListener {
    public final DeviceBar deviceBar;

    public DeviceBarWidthResetListener(DeviceBar deviceBar) {
        this.deviceBar = deviceBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        com.bumptech.glide.e_2.G(this.deviceBar.frame, 0);
    }
}
