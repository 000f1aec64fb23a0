/*
 * Runs an earbud fit check screen: it shows each earbud's link state, animates a progress bar
 * during a check and then shows a result for each side. setState is the hub. It picks one of four
 * layouts from a code, clears or keeps the progress, and stores the layout it applied in the state
 * field. startFitTest starts a four-second animator whose listeners are built with this activity.
 * clearProgress cancels that animator and any pending time-out, sending a stop message to the
 * earbuds for each one it cancels. Status broadcasts from the core service reach the activity
 * through a receiver registered in onCreate and removed in onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.accessory.auth.DeviceUtil;
import app.activity.BaseActivity;
import app.analytics.AtticHelper;
import app.callback.ActionReceiver;
import app.core.AppCore;
import compat.ContextColors;
import androidx.core.content.ContextCompat;
import debug.DebugLog;
import app.device.DeviceState;
import app.handler.CacheEntry;
import app.galteto.ui2.AnimationUpdateListener;
import app.galteto.ui2.FitTestClickListener;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.solver.StringUtils;
import app.util2.AppHelper;

import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public class FitTestActivity extends BaseActivity {
    /**
     * Set to 0 in the static block; the state field also holds Java's default of 0 until setState
     * first assigns it a value from 1 to 4.
     */
    public static final int INITIAL_STATE;
    /**
     * Built in the constructor with this activity, registered in onCreate for six core-service
     * actions and unregistered in onDestroy.
     */
    public final ActionReceiver statusReceiver;
    /**
     * Tied to the looper of the thread that constructs the activity; clearProgress checks it for
     * messages with what 0 and drops all of its callbacks and messages.
     */
    public final Handler timeOutHandler;
    public View leftContainer;
    public View rightContainer;
    public LinearLayout infoLayout;
    public ProgressBar progressBar;
    public FrameLayout startButton;
    public ImageView leftEarbudIcon;
    public ImageView leftStatusIcon;
    public TextView leftLabel;
    public ImageView rightEarbudIcon;
    public ImageView rightStatusIcon;
    public TextView rightLabel;
    public TextView retryText;
    public TextView startButtonText;
    public TextView statusText;
    public boolean progressStarted = false;
    /**
     * Layout last applied by setState: 1 for the default case, and 2, 3 and 4 for the cases
     * labelled 1, 2 and 3.
     */
    public int state;
    /**
     * When true, the retry text stays hidden, and case 1 puts different text on the start button.
     */
    public boolean showTutorial;
    /**
     * Kept in a field so clearProgress can cancel the run that startFitTest last started.
     */
    public ValueAnimator progressAnimator;

    public FitTestActivity() {
        this.timeOutHandler = new Handler();
        this.statusReceiver = new ActionReceiver(10, this);
    }

    /**
     * True only when the shared device state reports both sides linked; unlike updateEarbudStatus,
     * it does not check the overall connection.
     */
    public static boolean isBothEarbudsConnected() {
        final DeviceState deviceState = Application.coreService.deviceState;
        return deviceState.leftConnected && deviceState.rightConnected;
    }

    /**
     * Passes a fixed command byte and a flag to the core service, with 1 for start and 0 for stop.
     */
    public static void sendFitTestMessage(final boolean start) {
        DebugLog.logWithValue("sendFitTestSppMessage : ", "Attic_FitTestActivity", start);
        DebugLog.sendByteMessage((byte) -99, (byte) (start ? 1 : 0), Application.coreService);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Records the up-navigation event before the screen closes.
        AppHelper.sendEventWithDetails("1000", "269", null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void clearProgress() {
        // Copied to a local so the null check and the calls all act on one reference.
        final ValueAnimator progressAnimator = this.progressAnimator;
        if (progressAnimator != null && progressAnimator.isRunning()) {
            DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "clearProgress() checking is canceled");
            // Listeners are removed before cancel, because cancel would otherwise tell them the
            // animation ended and let them act on a check that was stopped.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            sendFitTestMessage(false);
        }
        // A pending what-0 message means a time-out is still waiting; each source cancelled here
        // sends its own stop message.
        if (this.timeOutHandler.hasMessages(0)) {
            DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "clearProgress() timeOutHandler is canceled");
            this.timeOutHandler.removeCallbacksAndMessages(null);
            sendFitTestMessage(false);
        }
        // The reset runs even when nothing was cancelled, so every layout that calls this starts
        // with an empty bar.
        progressBar.setProgress(0);
    }

    /**
     * The text color and background drawable are both chosen from the one flag, so they always
     * change together.
     */
    public final void updateStartButton(final boolean highlighted) {
        startButtonText.setTextColor(ContextColors.getColor(getApplicationContext(), highlighted ? 2131034165 : 2131034164));
        startButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), highlighted ? 2131165272 : 2131165270));
    }

    /**
     * INVISIBLE keeps the icons' layout space, so toggling them does not shift the rest of the
     * screen.
     */
    public final void setEarbudIconsVisibility(final boolean visible) {
        this.findViewById(R.id.fit_test_left_earbud).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.findViewById(R.id.fit_test_right_earbud).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        leftStatusIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        rightStatusIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The tutorial flag wins: with showTutorial set, the retry text stays GONE even when visible
     * is true.
     */
    public final void setRetryVisibility(final boolean visible) {
        retryText.setVisibility(!this.showTutorial && visible ? View.VISIBLE : View.GONE);
    }

    public final void setLabelsVisibility(final boolean visible) {
        leftLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        rightLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Unlike the other helpers, these use GONE, so the large earbud images give up their space
     * when hidden.
     */
    public final void setImagesVisibility(final boolean visible) {
        leftEarbudIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        rightEarbudIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * During a call it shows a snackbar and changes nothing. Otherwise it switches the layout,
     * then animates values from 0 to the bar's max over 4000 ms. Example: with a max of 100, the
     * value rises by about 25 each second.
     */
    public final void startFitTest() {
        if (DeviceUtil.isCalling()) {
            DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "startFitTest() fail : device is calling");
            AppHelper.showSnackbar(this, this.getString(2131820809));
            return;
        }
        this.setState(3);
        (this.progressAnimator = ValueAnimator.ofInt(0, this.progressBar.getMax())).setDuration(4000L);
        this.progressAnimator.addUpdateListener(new AnimationUpdateListener(0, this));
        this.progressAnimator.addListener(new CacheEntry(3, this));
        this.progressAnimator.start();
    }

    /**
     * The switch runs on the code returned by StringUtils.getStateCode, not on newState itself.
     * Each case sets the visibility of every main view, so no part of an earlier layout shows
     * through, and it ends by storing its layout number in state.
     */
    public final void setState(final int newState) {
        switch (StringUtils.getStateCode(newState)) {
            // Start layout: progress cleared, large images shown, status icons and labels hidden,
            // and a plain start button.
            default: {
                this.clearProgress();
                this.statusText.setText(2131821030);
                this.setImagesVisibility(true);
                this.setRetryVisibility(false);
                this.infoLayout.setVisibility(View.INVISIBLE);
                this.setEarbudIconsVisibility(false);
                this.startButton.setVisibility(View.VISIBLE);
                this.setLabelsVisibility(false);
                this.startButtonText.setText(2131821033);
                this.updateStartButton(false);
                this.state = 1;
                break;
            }
            // Link layout: progress cleared and status icons and labels shown. updateEarbudStatus
            // sets their text, dimming and the start button's enabled state before the colors are
            // applied.
            case 1: {
                this.clearProgress();
                this.statusText.setText(2131821053);
                this.setImagesVisibility(false);
                this.setRetryVisibility(false);
                this.infoLayout.setVisibility(View.INVISIBLE);
                this.setEarbudIconsVisibility(true);
                this.startButton.setVisibility(View.VISIBLE);
                this.setLabelsVisibility(true);
                // This is the only case where showTutorial changes the button text.
                this.startButtonText.setText(this.showTutorial ? 2131821235 : 2131821033);
                this.updateStartButton(false);
                this.updateEarbudStatus();
                this.leftStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.rightStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.leftLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.rightLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.state = 2;
                break;
            }
            // Running layout: progress is not cleared here, so an animator started just before
            // keeps going; the info block shows, the labels hide and the button is highlighted.
            case 2: {
                this.statusText.setText(2131821100);
                this.setImagesVisibility(false);
                this.setRetryVisibility(false);
                this.infoLayout.setVisibility(View.VISIBLE);
                this.setEarbudIconsVisibility(true);
                this.startButton.setVisibility(View.VISIBLE);
                this.setLabelsVisibility(false);
                this.startButtonText.setText(2131821495);
                this.updateStartButton(true);
                this.leftStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.rightStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.leftLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.rightLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034280));
                this.state = 3;
                break;
            }
            // Result layout: retry text shown unless showTutorial is set, with labels recolored
            // and filled from the device state.
            case 3: {
                this.setImagesVisibility(false);
                this.setRetryVisibility(true);
                this.infoLayout.setVisibility(View.INVISIBLE);
                this.setEarbudIconsVisibility(true);
                this.startButton.setVisibility(View.VISIBLE);
                this.setLabelsVisibility(true);
                this.startButtonText.setText(2131821332);
                this.updateStartButton(false);
                this.statusText.setText(2131820945);
                this.leftStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034279));
                this.rightStatusIcon.setColorFilter(ContextColors.getColor(this.getApplicationContext(), 2131034279));
                this.leftLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034279));
                this.rightLabel.setTextColor(ContextColors.getColor(this.getApplicationContext(), 2131034279));
                // Each side shows and logs its own result, as the earbuds last reported it.
                final DeviceState result = Application.coreService.deviceState;
                // A result of 1 picks one text and any other value shows the adjust text. Example:
                // left 1 and right 0 give the first text on the left and the adjust text on the
                // right.
                this.leftLabel.setText(result.leftFitResult == 1 ? 2131821296 : R.string.fit_test_adjust);
                this.rightLabel.setText(result.rightFitResult == 1 ? 2131821296 : R.string.fit_test_adjust);
                // Each side's raw result is saved under its own status key.
                AppHelper.setStatusInt2(result.leftFitResult, "SET0014");
                AppHelper.setStatusInt2(result.rightFitResult, "SET0015");
                // Needed because the label texts just changed and the content descriptions are
                // built from them.
                this.updateLabels();
                this.state = 4;
                break;
            }
        }
    }

    /**
     * Content descriptions are copied from the current label text, so this must run after any
     * label change.
     */
    public final void updateLabels() {
        this.leftContainer.setContentDescription("L " + leftLabel.getText());
        this.rightContainer.setContentDescription("R " + rightLabel.getText());
    }

    /**
     * A side counts as connected only when the core service is connected and that side's flag is
     * set, and the start button works only when both sides count. Example: with the link up, left
     * true and right false, the left icon is full, the right icon is at 0.4 alpha and the button
     * is disabled and dimmed.
     */
    public final void updateEarbudStatus() {
        final boolean connected = Application.coreService.isConnected();
        final boolean leftConnected = connected && Application.coreService.deviceState.leftConnected;
        boolean rightConnected = false;
        if (connected && Application.coreService.deviceState.rightConnected) {
            rightConnected = true;
        }
        this.leftStatusIcon.setAlpha(leftConnected ? 1.0f : 0.4f);
        this.rightStatusIcon.setAlpha(rightConnected ? 1.0f : 0.4f);
        this.leftLabel.setText(leftConnected ? 2131821090 : 2131821251);
        this.rightLabel.setText(rightConnected ? 2131821090 : 2131821251);
        this.startButtonText.setEnabled(leftConnected && rightConnected);
        this.startButton.setEnabled(leftConnected && rightConnected);
        // The button's alpha follows the text's enabled flag, which was set two lines above from
        // the same condition.
        this.startButton.setAlpha(this.startButtonText.isEnabled() ? 1.0f : 0.4f);
        this.updateLabels();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "onCreate()");
        this.setContentView(2131427353);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        this.leftEarbudIcon = this.findViewById(R.id.left_earbud_icon);
        this.rightEarbudIcon = this.findViewById(R.id.right_earbud_icon);
        this.leftStatusIcon = this.findViewById(R.id.left_earbud_status_icon);
        this.rightStatusIcon = this.findViewById(R.id.right_earbud_status_icon);
        this.leftLabel = this.findViewById(R.id.left_earbud_label);
        this.rightLabel = this.findViewById(R.id.right_earbud_label);
        this.statusText = this.findViewById(R.id.fit_test_status_text);
        this.retryText = this.findViewById(R.id.fit_test_retry_text);
        this.infoLayout = this.findViewById(R.id.fit_test_info_layout);
        this.progressBar = this.findViewById(R.id.fit_test_progress_bar);
        this.startButton = this.findViewById(R.id.fit_test_start_button);
        this.startButtonText = this.findViewById(R.id.fit_button_text);
        this.leftContainer = this.findViewById(R.id.left_earbud_container);
        this.rightContainer = this.findViewById(R.id.right_earbud_container);
        // Must be set before setState below, which reads it to choose the first layout and the
        // retry visibility.
        this.showTutorial = (RetailSupportHelper.containsEntry(DeviceFeature.FIT_TEST_TUTORIAL) && !DeviceUtil.isModelSupported(DeviceUtil.getModelName()));
        this.rightEarbudIcon.setOnClickListener(new FitTestClickListener(this, 3));
        this.rightEarbudIcon.setContentDescription(this.getString(2131821030));
        final SpannableString spannableString = new SpannableString(this.getString(2131821032));
        // The underline covers the whole retry text.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.retryText.setText(spannableString);
        this.retryText.setOnClickListener(new FitTestClickListener(this, 0));
        // With showTutorial the screen opens on code 1; otherwise it opens on code 2.
        if (this.showTutorial) {
            this.setState(1);
        } else {
            this.setState(2);
        }
        // The start button's click listeners are attached only after the first layout is drawn.
        this.startButtonText.setOnClickListener(new FitTestClickListener(this, 1));
        this.startButton.setOnClickListener(new FitTestClickListener(this, 2));
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        AppCore.registerReceiver(this, this.statusReceiver, intentFilter, null, 4);
        // Stored as false once this screen has opened.
        AtticHelper.putDeviceBoolean("preference_tipcards.fit_test_show_again", Boolean.FALSE);
    }

    @Override
    public final void onDestroy() {
        this.unregisterReceiver(this.statusReceiver);
        // If a run or a time-out was still pending, this sends the earbuds a stop message as the
        // screen goes away.
        this.clearProgress();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the page view on every resume, not only the first.
        AppHelper.sendPage2("269");
    }

    static
    {
        INITIAL_STATE = 0;
    }
}
