/*
 * Listens to the gyro calibration progress animations and chains the next step when one ends
 * normally. A cancel sets the finished flag. Because an Android animator calls onAnimationEnd
 * after onAnimationCancel, the flag keeps a cancelled animation from starting its follow-up. On
 * end, kind 0 continues the bar toward 900, kind 1 posts the step screen of kind 0, and other
 * kinds post the step screen of kind 2. Kind 2 also re-tints the screen when its animation starts.
 */
package app.galteto.ui2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import app.ui.tasks.MultiTaskRunnable;
import ui.view.BaseAnimatorListener;

public final class GyroAnimatorListener extends BaseAnimatorListener {
    public final int kind;
    public final GyroCalibrationActivity activity;
    /**
     * Only ever set to true and never reset. An instance that has seen one cancel skips the
     * follow-up for any later animation it is attached to.
     */
    public boolean finished;

    public GyroAnimatorListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.kind = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                this.finished = true;
                break;
            case 1:
                this.finished = true;
                break;
            default:
                this.finished = true;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final GyroCalibrationActivity gyroCalibrationActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (!this.finished) {
                    ValueAnimator valueAnimator = gyroCalibrationActivity.progressAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    // Starts from the bar's current value rather than a fixed point, so the bar
                    // does not jump. For example, after the 200 ms ramp to 250 set up in
                    // GyroCalibrationStep, this runs 250 to 900 over 5000 ms, slowing as it nears
                    // 900.
                    gyroCalibrationActivity.progressAnimator = ValueAnimator.ofInt(gyroCalibrationActivity.progressBar.getProgress(), 900);
                    gyroCalibrationActivity.progressAnimator.setDuration(5000L);
                    gyroCalibrationActivity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                    gyroCalibrationActivity.progressAnimator.addUpdateListener(new GyroProgressListener(gyroCalibrationActivity, 3));
                    gyroCalibrationActivity.progressAnimator.start();
                }
                break;
            case 1:
                if (!this.finished) {
                    final GyroCalibrationStep gyroCalibrationStep = new GyroCalibrationStep(gyroCalibrationActivity, 0);
                    int i = GyroCalibrationActivity.REQUEST_CODE;
                    // The step is posted to the activity's handler through MultiTaskRunnable. It
                    // therefore runs on a later pass of the handler's loop rather than inside this
                    // animator callback.
                    gyroCalibrationActivity.handler.post(new MultiTaskRunnable(gyroCalibrationActivity, 1, gyroCalibrationStep));
                }
                break;
            default:
                if (!this.finished) {
                    final GyroCalibrationStep failureStep = new GyroCalibrationStep(gyroCalibrationActivity, 2);
                    int i2 = GyroCalibrationActivity.REQUEST_CODE;
                    gyroCalibrationActivity.handler.post(new MultiTaskRunnable(gyroCalibrationActivity, 1, failureStep));
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 2:
                final GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                GyroCalibrationActivity.applyTintColors(gyroCalibrationActivity, true);
                break;
        }
    }
}
