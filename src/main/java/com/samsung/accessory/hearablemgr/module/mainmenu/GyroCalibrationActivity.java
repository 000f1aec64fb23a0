/*
 * Runs a gyro calibration screen that checks the earbuds are ready, starts a calibration step and
 * shows its progress on a bar. onCreate finds the views, builds the instruction text, wires the
 * action button and prepares a GyroCalibrationStep helper. Back presses and state changes are not
 * handled inline: sendStateMessage posts a message to the handler and toState maps a message back
 * to a state number. startCalibrationIfReady starts a step only when the core service is
 * connected, paired and both placements are 3. onDestroy stops the sensor behind coreService only
 * while calibrating is true.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.activity.BaseActivity;

import app.request.BaseRequest;

import app.ui.adapters.OnClickHandler;

import app.galteto.ui2.GyroAnimatorListener;
import app.galteto.ui2.GyroCalibrationStep;
import app.galteto.ui2.GyroProgressListener;

import app.accessory.auth.ErrorLogger;

import app.device.DeviceState;

import notice.HandlerCallback;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;

import app.callback.MultiCallback;

import app.delegate.DelegateHolder;

import app.dispatch2.ActionDispatcher;

import app.pedometer.PedometerSensor;

import app.solver.StringUtils;

import app.ui.tasks.MultiTaskRunnable;

public class GyroCalibrationActivity extends BaseActivity {
    /**
     * hashCode masked with 0xffff keeps only the low 16 bits, so the code is always in 0..65535,
     * the range activity request codes accept; SpatialAudioActivity compares results against this
     * value.
     */
    public static final int REQUEST_CODE = GyroCalibrationActivity.class.hashCode() & 0xffff;
    /**
     * Kept so animateProgressToFull can cancel a running animation before it starts a new one on
     * the same bar.
     */
    public ValueAnimator progressAnimator;
    public DelegateHolder coreService;
    public final Handler handler;
    /**
     * onDestroy reads this flag to decide whether pending message 7 and the sensor still need
     * stopping.
     */
    public boolean calibrating;
    public BaseRequest calibrationHelper;
    public AlertDialog confirmDialog;
    public AlertDialog errorDialog;
    public int state;
    public final ActionDispatcher messageCallback;
    public View guideView;
    public View placeholderView;
    public TextView statusText;
    public TextView subtitleText;
    public Button actionButton;
    public TextView instructionText;
    public TextView linkText;
    public SeslProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ErrorLogger.trace();
        super.onCreate(savedInstanceState);
        // The result is preset to canceled, so every exit that does not set RESULT_OK reports a
        // cancel; SpatialAudioActivity only enables spatial audio on RESULT_OK.
        setResult(RESULT_CANCELED);
        setContentView(2131427356);
        setupToolbar((Toolbar) findViewById(2131232084));
        ErrorLogger.trace();
        coreService = SpatialSensorManager.getGyroCalibrator();
        guideView = findViewById(2131231072);
        placeholderView = findViewById(2131231075);
        statusText = findViewById(2131231955);
        subtitleText = findViewById(2131231956);
        progressBar = findViewById(2131231568);
        instructionText = findViewById(2131231917);
        // The plural form is chosen for a count of 5 and also gets 5 as its format argument; the
        // second string is appended after a blank line.
        String plurals = getResources().getQuantityString(2131689473, 5, 5);
        String clearBatteryEtc = getString(2131820953);
        String instructionTextString = plurals + "\n\n" + clearBatteryEtc;
        instructionText.setText(instructionTextString);
        linkText = findViewById(2131231936);
        SpannableString spannableString = new SpannableString(linkText.getText());
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span runs from 0 to the full
        // length, so the whole link text is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
        linkText.setText(spannableString);
        actionButton = findViewById(2131230897);
        MultiCallback handler = new MultiCallback(10, actionButton);
        handler.expandTouchArea(new OnClickHandler(2, this));
        // The helper is created and prepared once per creation; onDestroy calls back into it
        // before tearing down the sensor.
        calibrationHelper = new GyroCalibrationStep(this, 3);
        calibrationHelper.prepare();
    }

    @Override
    public final void onDestroy() {
        ErrorLogger.trace();
        // Guards a destroy that happens before onCreate assigned the helper.
        if (calibrationHelper != null) {
            calibrationHelper.onResume();
        }
        // Only while calibrating: pending message 7 is dropped so it cannot be handled after
        // destroy, the sensor held in coreService.target is stopped and the flag is cleared.
        if (calibrating) {
            ErrorLogger.trace();
            ErrorLogger.trace();
            handler.removeMessages(7);
            ((PedometerSensor) coreService.target).stop();
            calibrating = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        ErrorLogger.trace();
        // Up navigation goes through onBackPressed, so it takes the same state-message path
        // instead of finishing directly.
        onBackPressed();
        return true;
    }

    /**
     * The state is turned into a message what by StringUtils.getMessageWhat and sent with zero
     * delay, so the callback handles it on a later loop pass, never inside this call.
     */
    public final void sendStateMessage(int state) {
        handler.sendMessageDelayed(handler.obtainMessage(StringUtils.getMessageWhat(state)), 0L);
    }

    /**
     * When active, the status text and the progress tint use the same color; when inactive, each
     * gets its own color.
     */
    public static void applyTintColors(GyroCalibrationActivity activity, boolean active) {
        int resId;
        if (active) {
            resId = 2131034166;
        } else {
            resId = 2131034168;
        }
        int color = activity.getColor(resId);
        activity.statusText.setTextColor(ColorStateList.valueOf(color));

        int resource;
        if (active) {
            resource = 2131034166;
        } else {
            resource = 2131034198;
        }
        int tintColor = activity.getColor(resource);
        activity.progressBar.setProgressTintList(ColorStateList.valueOf(tintColor));
    }

    /**
     * Animates from the current progress to 1000 over 200 ms with deceleration; starting at 400,
     * for example, the bar covers 600 steps. GyroProgressListener receives the frames and
     * GyroAnimatorListener the start and end events.
     */
    public static void animateProgressToFull(GyroCalibrationActivity activity) {
        if (activity.progressAnimator != null) {
            activity.progressAnimator.cancel();
        }
        activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 1000);
        activity.progressAnimator.setDuration(200L);
        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
        activity.progressAnimator.addUpdateListener(new GyroProgressListener(activity, 1));
        activity.progressAnimator.addListener(new GyroAnimatorListener(activity, 2));
        activity.progressAnimator.start();
    }

    @Override
    public final void onBackPressed() {
        ErrorLogger.trace();
        // Back does not finish the activity here; it posts state 2 and lets the handler decide.
        sendStateMessage(2);
    }

    /**
     * Starts from 9 as the fallback and looks up StringUtils.getStates(9) at index message.what.
     * If the lookup throws, for example because what is past the array end, the exception is
     * logged and 9 is returned.
     */
    public static int toState(GyroCalibrationActivity activity, Message message) {
        int state = 9;
        try {
            state = StringUtils.getStates(state)[message.what];
        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
        return state;
    }

    public static void startCalibrationIfReady(GyroCalibrationActivity activity) {
        ErrorLogger.trace();
        CoreServiceController service = Application.coreService;
        boolean ready = false;
        boolean serviceConnected = false;
        // Ready needs both isConnected() and the connected field to be true; the &= below clears
        // it if either is false.
        if (service.isConnected()) {
            ready = true;
        }

        if (service.connected) {
            serviceConnected = true;
        }

        ready &= serviceConnected;

        // Calibration only starts when both earbuds are in the case (placement 3)
        DeviceState state = service.deviceState;
        // The service must also report paired; otherwise ready is forced to false whatever the
        // placements are.
        if (ready && state.paired && state.leftPlacement == 3) {
            if (state.rightPlacement == 3) {
                ready = true;
            } else {
                ready = false;
            }
        } else {
            ready = false;
        }

        ErrorLogger.log("d", String.valueOf(ready));
        // When ready, a mode-1 GyroCalibrationStep is wrapped and posted to the handler, so it
        // runs after this method returns; otherwise a message string is shown and nothing starts.
        if (ready) {
            GyroCalibrationStep step = new GyroCalibrationStep(activity, 1);
            activity.handler.post(new MultiTaskRunnable(activity, 1, step));
        } else {
            com.bumptech.glide.c.showMessage(activity, activity.getString(2131821301));
        }
    }

    public GyroCalibrationActivity() {
        super();
        // The handler is bound to the looper of the constructing thread, and HandlerCallback
        // receives its messages.
        handler = new Handler(Looper.myLooper(), new HandlerCallback(1, this));
        calibrating = false;
        state = 0;
        messageCallback = new ActionDispatcher(6, this);
    }
}
