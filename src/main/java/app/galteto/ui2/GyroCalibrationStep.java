/*
 * Drives the screens of the gyro calibration flow, one instance per screen, with kind2 picking
 * which screen. prepare() lays out the shared activity views and reports a page name.
 * handleBackPressed() receives handler messages, maps them through GyroCalibrationActivity.toState
 * and acts on them. onResume() hides that screen's dialog. Kind 1 is the running calibration: it
 * registers with the pedometer sensor, arms a delayed message and answers results with progress
 * animations that hand off, through GyroAnimatorListener, to the screens of kind 0 or kind 2.
 */
package app.galteto.ui2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import app.accessory.auth.ErrorLogger;
import app.callback.MultiCallback;
import debug.DebugLog;
import app.delegate.DelegateHolder;
import app.dispatch2.ActionDispatcher;
import app.ui.adapters.DialogButtonListener;
import app.ui.adapters.OnClickHandler;
import app.pedometer.PedometerSensor;
import app.request.BaseRequest;
import app.solver.StringUtils;
import app.util2.AppHelper;

public final class GyroCalibrationStep extends BaseRequest {
    public final int kind2;

    public final GyroCalibrationActivity activity;

    public GyroCalibrationStep(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        // Every kind passes 3 to BaseRequest. kind2 is kept separately, and every method here
        // switches on it.
        super(3, gyroCalibrationActivity);
        this.kind2 = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override
    public final void prepare() {
        switch (this.kind2) {
            // Kind 0 shows the placeholder, a full bar at 1000 and the action button, with the
            // untinted colors. It is the screen posted when the ramp to 1000 in case 5 below ends
            // without a cancel.
            case 0: {
                final GyroCalibrationActivity activity = this.activity;
                activity.guideView.setVisibility(View.INVISIBLE);
                activity.placeholderView.setVisibility(View.VISIBLE);
                activity.statusText.setText(2131820958);
                activity.subtitleText.setText(2131820658);
                activity.linkText.setVisibility(View.GONE);
                activity.progressBar.setProgress(1000);
                activity.actionButton.setText(2131820791);
                activity.actionButton.setVisibility(View.VISIBLE);
                GyroCalibrationActivity.applyTintColors(activity, false);
                AppHelper.sendPage2("SET009");
                break;
            }
            // Kind 1 resets the bar to 0 and hides the action button while calibration runs.
            case 1: {
                final GyroCalibrationActivity activity = this.activity;
                activity.guideView.setVisibility(View.INVISIBLE);
                activity.placeholderView.setVisibility(View.VISIBLE);
                activity.statusText.setText(2131820799);
                activity.subtitleText.setText(2131821099);
                activity.linkText.setVisibility(View.GONE);
                activity.progressBar.setProgress(0);
                activity.actionButton.setVisibility(View.GONE);
                GyroCalibrationActivity.applyTintColors(activity, false);
                ErrorLogger.trace();
                DelegateHolder coreService = activity.coreService;
                // Wraps the activity's messageCallback in an ActionDispatcher of type 29 before
                // registering it with the sensor held in coreService.target. The cast fails if
                // that target is not a PedometerSensor.
                ActionDispatcher callback = new ActionDispatcher(29);
                callback.target = activity.messageCallback;
                ((PedometerSensor) coreService.target).registerListener(callback);
                ErrorLogger.trace();
                Handler handler = activity.handler;
                // Arms a message 7000 ms ahead whose what code comes from StringUtils.ordinal(8).
                // It is delivered unless it is removed from the handler first.
                handler.sendMessageDelayed(handler.obtainMessage(StringUtils.ordinal(8)), 7000L);
                // The result becomes RESULT_OK (-1) only in state
                // 5, so leaving before that reports a cancel.
                activity.setResult(Activity.RESULT_CANCELED);
                // Marks the calibration as running; the sensor-stop branch in handleBackPressed
                // clears it again.
                activity.calibrating = true;
                AppHelper.sendPage2("SET007");
                break;
            }
            case 2: {
                final GyroCalibrationActivity activity = this.activity;
                // The activity's state field counts failures here. It is incremented before the
                // visibility test below reads it, so the first failure gives 1 and the third gives
                // 3.
                activity.state++;
                ErrorLogger.log("d", "mCountFailure : " + activity.state);
                activity.guideView.setVisibility(View.INVISIBLE);
                activity.placeholderView.setVisibility(View.VISIBLE);
                activity.statusText.setText(2131820891);
                activity.subtitleText.setText(2131821165);
                // The link stays hidden after the first two
                // failures and appears from the third, when state reaches 3.
                activity.linkText.setVisibility(activity.state >= 3 ? View.VISIBLE : View.GONE);
                // Enlarges the link's touch area and routes its click to an OnClickHandler that
                // holds this step.
                new MultiCallback(10, activity.linkText).expandTouchArea(new OnClickHandler(3, this));
                activity.progressBar.setProgress(1000);
                activity.actionButton.setText(2131821659);
                activity.actionButton.setVisibility(View.VISIBLE);
                GyroCalibrationActivity.applyTintColors(activity, true);
                AppHelper.sendPage2("SET008");
                break;
            }
            // The default kind shows the guide view instead of the placeholder, leaves the bar as
            // it is and reports page SET006.
            default: {
                final GyroCalibrationActivity activity = this.activity;
                activity.guideView.setVisibility(View.VISIBLE);
                activity.placeholderView.setVisibility(View.INVISIBLE);
                activity.linkText.setVisibility(View.GONE);
                activity.actionButton.setText(2131820793);
                activity.actionButton.setVisibility(View.VISIBLE);
                GyroCalibrationActivity.applyTintColors(activity, false);
                AppHelper.sendPage2("SET006");
                break;
            }
        }
    }

    /**
     * Each kind converts the message to a state with GyroCalibrationActivity.toState and takes its
     * ordinal. It returns true when it handled that state itself, or otherwise the result from
     * BaseRequest.
     */
    @Override
    public final boolean handleBackPressed(Message message) {
        switch (this.kind2) {
            case 0: {
                GyroCalibrationActivity activity = this.activity;
                int ordinal = StringUtils.ordinal(GyroCalibrationActivity.toState(activity, message));
                boolean handled = true;
                // On this screen ordinal 0 closes the activity. Ordinal 1 only adds an analytics
                // event before passing on to BaseRequest, which also receives all other ordinals.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        AppHelper.sendEventWithDetails("SET0090", "SET009", null, null);
                    }
                    handled = super.handleBackPressed(message);
                } else {
                    AppHelper.sendEventWithDetails("SET0091", "SET009", null, null);
                    activity.finish();
                }
                return handled;
            }
            case 1: {
                final GyroCalibrationActivity activity = this.activity;
                ErrorLogger.log("d", DebugLog.stateName(GyroCalibrationActivity.toState(activity, message)));
                int ordinal = StringUtils.ordinal(GyroCalibrationActivity.toState(activity, message));
                Handler handler = activity.handler;
                boolean handled = true;
                switch (ordinal) {
                    case 1:
                        AppHelper.sendEventWithDetails("SET0070", "SET007", null, null);
                        ErrorLogger.trace();
                        Dialog dialog = activity.confirmDialog;
                        // Keeping the dialog in a field stops repeated ordinal-1 messages from
                        // stacking a second confirm dialog while one is showing. A dialog that is
                        // hidden or null is replaced by a new one.
                        if (dialog == null || !dialog.isShowing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(2131821577);
                            builder.setNegativeButton(2131820774, new DialogButtonListener(3));
                            // The positive button goes to GyroDialogClickListener kind 0, which
                            // queues a new message on this handler.
                            builder.setPositiveButton(2131821576, new GyroDialogClickListener(activity, 0));
                            activity.confirmDialog = builder.show();
                        }
                        break;
                    case 2:
                        activity.finish();
                        break;
                    case 3:
                    case 6:
                        ErrorLogger.trace();
                        handler.removeMessages(7);
                        GyroCalibrationActivity.animateProgressToFull(activity);
                        break;
                    case 4:
                        // Cancelling the running animator first fires its GyroAnimatorListener
                        // cancel. That animator's follow-up is then skipped, and only the new
                        // animator writes to the bar.
                        ValueAnimator valueAnimator = activity.progressAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        // Ramps from the current value to 250 in 200 ms. If it ends without a
                        // cancel, the kind 0 animator listener continues to 900 over 5 s; a bar at
                        // 100 reaches 250 quickly, then creeps toward 900.
                        activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 250);
                        activity.progressAnimator.setDuration(200L);
                        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        activity.progressAnimator.addUpdateListener(new GyroProgressListener(activity, 0));
                        activity.progressAnimator.addListener(new GyroAnimatorListener(activity, 0));
                        activity.progressAnimator.start();
                        break;
                    case 5:
                        // -1 is the value of Activity.RESULT_OK.
                        activity.setResult(-1);
                        ErrorLogger.trace();
                        handler.removeMessages(7);
                        ValueAnimator finishAnimator = activity.progressAnimator;
                        if (finishAnimator != null) {
                            finishAnimator.cancel();
                        }
                        // Uses the same replace-and-ramp pattern as case 4, but to 1000. The kind
                        // 1 animator listener then posts the screen of kind 0 if this animation
                        // ends without a cancel.
                        activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 1000);
                        activity.progressAnimator.setDuration(200L);
                        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        activity.progressAnimator.addUpdateListener(new GyroProgressListener(activity, 2));
                        activity.progressAnimator.addListener(new GyroAnimatorListener(activity, 1));
                        activity.progressAnimator.start();
                        break;
                    case 7:
                        ErrorLogger.trace();
                        ErrorLogger.trace();
                        handler.removeMessages(7);
                        ((PedometerSensor) activity.coreService.target).stop();
                        activity.calibrating = false;
                        GyroCalibrationActivity.animateProgressToFull(activity);
                        break;
                    default:
                        handled = super.handleBackPressed(message);
                        break;
                }
                return handled;
            }
            case 2: {
                GyroCalibrationActivity activity = this.activity;
                int ordinal = StringUtils.ordinal(GyroCalibrationActivity.toState(activity, message));
                boolean handled = true;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        AppHelper.sendEventWithDetails("SET0080", "SET008", null, null);
                    }
                    handled = super.handleBackPressed(message);
                } else {
                    AppHelper.sendEventWithDetails("SET0082", "SET008", null, null);
                    // On this screen ordinal 0 restarts calibration through
                    // startCalibrationIfReady instead of closing the screen. The default kind
                    // below does the same.
                    GyroCalibrationActivity.startCalibrationIfReady(activity);
                }
                return handled;
            }
            default: {
                GyroCalibrationActivity activity = this.activity;
                int ordinal = StringUtils.ordinal(GyroCalibrationActivity.toState(activity, message));
                boolean handled = true;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        AppHelper.sendEventWithDetails("SET0060", "SET006", null, null);
                    }
                    handled = super.handleBackPressed(message);
                } else {
                    AppHelper.sendEventWithDetails("SET0061", "SET006", null, null);
                    GyroCalibrationActivity.startCalibrationIfReady(activity);
                }
                return handled;
            }
        }
    }

    /**
     * Each kind hides only its own dialog: kind 1 hides the confirm dialog and kind 2 hides the
     * error dialog. hide() leaves the dialog object in its field.
     */
    @Override
    public final void onResume() {
        final GyroCalibrationActivity activity = this.activity;
        switch (this.kind2) {
            case 1: {
                int i = GyroCalibrationActivity.REQUEST_CODE;
                ErrorLogger.trace();
                Dialog dialog = activity.confirmDialog;
                if (dialog != null) {
                    dialog.hide();
                }
                break;
            }
            case 2: {
                int i = GyroCalibrationActivity.REQUEST_CODE;
                ErrorLogger.trace();
                Dialog dialog = activity.errorDialog;
                if (dialog != null) {
                    dialog.hide();
                }
                break;
            }
            default:
                break;
        }
    }
}
