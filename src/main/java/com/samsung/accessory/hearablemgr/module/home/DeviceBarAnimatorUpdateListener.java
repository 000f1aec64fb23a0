/*
 * Writes each animated value of the show and hide sequences into the DeviceBar views, choosing the
 * target view by action.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.ValueAnimator;

public final class DeviceBarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int action;
    public final DeviceBar deviceBar;

    public DeviceBarAnimatorUpdateListener(DeviceBar deviceBar, int i) {
        this.action = i;
        this.deviceBar = deviceBar;
    }

    /**
     * The value type must match the action, or a ClassCastException is thrown. Action 0 and the
     * default branch expect an Integer that is passed with the frame to a helper. Actions 1 and 2
     * expect a Float that becomes the parent's alpha. Actions 3 and 4 expect a Float that a helper
     * converts into the frame's Y translation. DeviceBarRunnable uses 0 for shrink, 1 for
     * fade-out, 2 for fade-in, 3 and 4 for lift and drop, and 5 for expand.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DeviceBar deviceBar = this.deviceBar;
        switch (this.action) {
            case 0:
                com.bumptech.glide.e_2.G(deviceBar.frame, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                deviceBar.parent.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                deviceBar.parent.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                deviceBar.frame.setTranslationY(com.bumptech.glide.e_2.d(((Float) valueAnimator.getAnimatedValue()).floatValue()));
                return;
            case 4:
                deviceBar.frame.setTranslationY(com.bumptech.glide.e_2.d(((Float) valueAnimator.getAnimatedValue()).floatValue()));
                return;
            default:
                com.bumptech.glide.e_2.G(deviceBar.frame, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
