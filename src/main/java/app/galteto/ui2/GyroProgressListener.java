/*
 * Copies the animated integer into the gyro calibration progress bar on every frame. All four
 * kinds run identical code, so the kind only tells instances apart. The animator must be built
 * with ValueAnimator.ofInt, because a value that is not an Integer fails the cast.
 */
package app.galteto.ui2;

import android.animation.ValueAnimator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

public final class GyroProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final GyroCalibrationActivity activity;

    public GyroProgressListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.kind = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 3 falls to the default branch; GyroAnimatorListener uses it for the long ramp
        // toward 900.
        switch (this.kind) {
            case 0:
                this.activity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                this.activity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 2:
                this.activity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                this.activity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
