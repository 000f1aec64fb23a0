/*
 * Performs one step of the device bar cycle, picked by action: 0 shows, 1 hides, and any other
 * value finishes a show. Show and hide build AnimatorSets from ValueAnimators whose update
 * listeners write into the DeviceBar views. Each set gets a DeviceBarAnimatorListener that runs
 * the closing step when the set ends. When the parent view is not shown, the step skips animation
 * and runs that closing step at once. The DeviceBar fields initializing, animating and
 * pendingRunnable carry state between the steps.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.broadcast.BroadcastSender;
import androidx.core.view.animation.PathInterpolatorCompat;
import app.log.DeviceUtils;
import app.ui.tasks.ViewHideRunnable;

public final class DeviceBarRunnable implements Runnable {

    public final int action;
    public final DeviceBar deviceBar;

    public DeviceBarRunnable(DeviceBar deviceBar, int i) {
        this.action = i;
        this.deviceBar = deviceBar;
    }

    @Override
    public final void run() {
        DeviceBar deviceBar = this.deviceBar;
        switch (this.action) {
            case 0:
                View parentView = deviceBar.parent;
                DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "show() : " + parentView.isShown());
                ViewGroup viewGroup = deviceBar.frame;
                // A visible frame means a show already ran, so the call is dropped. This also
                // makes the show request that every device row bind sends harmless.
                if (viewGroup.getVisibility() == View.VISIBLE) {
                    Log.w("Attic_DeviceBar", "show() : already show");
                    return;
                }
                // This dimension is the expand animator's starting value and is also applied to
                // the frame just before the set starts.
                int dimensionPixelSize = viewGroup.getResources().getDimensionPixelSize(R.dimen.one_ui_basic_list_padding_horizontal_big);
                viewGroup.getResources().getDimensionPixelSize(R.dimen.browser_bottom_margin);
                viewGroup.getResources().getDimensionPixelSize(R.dimen.one_ui_safe_bottom_gap);
                // The action-2 step closes a show: it restores full alpha, keeps the frame
                // visible, hands 0 to the frame helper and sizes the bottom padding to the frame.
                DeviceBarRunnable deviceBarRunnable = new DeviceBarRunnable(deviceBar, 2);
                boolean initializing = deviceBar.initializing;
                // Animates when the parent is on screen or while DeviceBar is being constructed;
                // otherwise the closing step runs below without animation.
                if (parentView.isShown() || initializing) {
                    int startWidth = dimensionPixelSize;
                    ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    fadeIn.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 2));
                    fadeIn.setDuration(150L);
                    fadeIn.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1.0f));
                    // Lift and drop run between 0 and -25 before helper conversion, take 150 ms
                    // each, and are played only in the initializing sequence.
                    ValueAnimator liftUp = ValueAnimator.ofFloat(new float[]{0.0f, -25.0f});
                    liftUp.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 3));
                    liftUp.setDuration(150L);
                    liftUp.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1.0f));
                    ValueAnimator dropDown = ValueAnimator.ofFloat(new float[]{-25.0f, 0.0f});
                    dropDown.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 4));
                    dropDown.setDuration(150L);
                    dropDown.setInterpolator(PathInterpolatorCompat.create(0.66f, 0.0f, 0.34f, 1.0f));
                    Resources resources = viewGroup.getResources();
                    TypedValue typedValue = new TypedValue();
                    // The ratio is read through TypedValue as a float. The expand end value is the
                    // display width in pixels times the ratio, truncated, so a ratio of 0.5 on a
                    // 1080-pixel-wide display gives 540.
                    resources.getValue(R.dimen.flingWidthMaxRatio, typedValue, true);
                    float f = typedValue.getFloat();
                    Context context = deviceBar.activity;
                    // Falls back to the application context when the DeviceBar has no activity;
                    // the context is used only to reach the window service.
                    if (context == null) {
                        context = Application.instance;
                    }
                    int[] widths = new int[2];
                    widths[0] = startWidth;
                    Point point = new Point();
                    ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getSize(point);
                    int targetWidth = (int) (point.x * f);
                    widths[1] = targetWidth;
                    StringBuilder builder = BroadcastSender.buildMessage(targetWidth, "calcViewParentWidth() : ", " (");
                    builder.append(point.x);
                    builder.append(", ");
                    builder.append(point.y);
                    builder.append(")");
                    DeviceUtils.logDebugOrInfo("Attic_DeviceBar", builder.toString());
                    ValueAnimator expand = ValueAnimator.ofInt(widths);
                    expand.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 5));
                    // When expand ends, this listener hands the frame and 0 to the frame helper.
                    expand.addListener(new DeviceBarWidthResetListener(deviceBar));
                    expand.setDuration(400L);
                    expand.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0.0f, 1.0f));
                    ValueAnimator progress = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    progress.setDuration(400L);
                    progress.setInterpolator(PathInterpolatorCompat.create(0.66f, 0.0f, 0.34f, 1.0f));
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The first sequence starts after a 500 ms delay: fade-in and lift start
                    // together, the drop follows the lift, then expand runs with progress, giving
                    // 150 + 150 + 400 = 700 ms of motion. Later shows fade in for 150 ms and then
                    // expand for 400 ms.
                    if (initializing) {
                        animatorSet.play(fadeIn).with(liftUp);
                        animatorSet.play(liftUp).before(dropDown);
                        animatorSet.play(expand).after(dropDown);
                        animatorSet.setStartDelay(500L);
                    } else {
                        animatorSet.play(fadeIn);
                        animatorSet.play(expand).after(fadeIn);
                    }
                    animatorSet.play(expand).with(progress);
                    animatorSet.addListener(new DeviceBarAnimatorListener(deviceBar, deviceBarRunnable, 0));
                    // The parent starts transparent and the frame gets its starting value before
                    // start, so what is drawn during the delay matches the animators' first
                    // values.
                    deviceBar.parent.setAlpha(0.0f);
                    viewGroup.setVisibility(View.VISIBLE);
                    com.bumptech.glide.e_2.G(viewGroup, startWidth);
                    animatorSet.start();
                    return;
                }
                deviceBarRunnable.run();
                return;
            case 1:
                View shownView = deviceBar.parent;
                DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "hide() : " + shownView.isShown());
                View frameView = deviceBar.frame;
                // Hiding a frame that is not visible is dropped, so repeated hide requests are
                // harmless.
                if (frameView.getVisibility() != View.VISIBLE) {
                    Log.w("Attic_DeviceBar", "hide() : already hide");
                    return;
                }
                int collapsedWidth = frameView.getResources().getDimensionPixelSize(R.dimen.one_ui_basic_list_padding_horizontal_big);
                frameView.getResources().getDimensionPixelSize(R.dimen.browser_bottom_margin);
                frameView.getResources().getDimensionPixelSize(R.dimen.one_ui_safe_bottom_gap);
                // Closing step of a hide, built from the dimension and the DeviceBar. It runs
                // after the animation or, when the parent is off screen, at once.
                ViewHideRunnable viewHideRunnable = new ViewHideRunnable(collapsedWidth, 1, deviceBar);
                if (shownView.isShown()) {
                    // Shrink runs from the frame's current width to the dimension over 400 ms,
                    // alongside a 1-to-0 progress animator. The parent then fades out over 200 ms,
                    // for 600 ms in all.
                    ValueAnimator shrink = ValueAnimator.ofInt(new int[]{frameView.getWidth(), collapsedWidth});
                    shrink.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 0));
                    shrink.setDuration(400L);
                    shrink.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0.0f, 1.0f));
                    ValueAnimator shrinkProgress = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                    shrinkProgress.setDuration(400L);
                    shrinkProgress.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0.0f, 1.0f));
                    ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                    fadeOut.addUpdateListener(new DeviceBarAnimatorUpdateListener(deviceBar, 1));
                    fadeOut.setDuration(200L);
                    fadeOut.setInterpolator(PathInterpolatorCompat.create(0.66f, 0.0f, 0.34f, 1.0f));
                    AnimatorSet hideSet = new AnimatorSet();
                    hideSet.play(shrink).with(shrinkProgress);
                    hideSet.play(fadeOut).after(shrink);
                    hideSet.addListener(new DeviceBarAnimatorListener(deviceBar, viewHideRunnable, 1));
                    hideSet.start();
                    return;
                }
                viewHideRunnable.run();
                return;
            default:
                // Closing step of a show, also reached directly when no animation plays. It sets
                // full alpha, makes the frame visible, hands 0 to the frame helper and matches the
                // bottom padding to the frame's measured height.
                deviceBar.parent.setAlpha(1.0f);
                ViewGroup frame = deviceBar.frame;
                frame.setVisibility(View.VISIBLE);
                com.bumptech.glide.e_2.G(frame, 0);
                deviceBar.addBottomPadding(true);
                return;
        }
    }
}
