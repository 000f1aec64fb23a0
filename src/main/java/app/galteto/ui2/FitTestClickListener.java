/*
 * Handles clicks on the fit test screen, with the kind fixed at construction picking the action.
 * Kind 0 opens the tips and manual screen, and kind 1 advances the test according to the
 * activity's current state. Kind 2 forwards to the start button, and any other kind opens a wear
 * guide web page or shows a dialog. Kind 2, the stop branch and unmatched states of kind 1 send no
 * analytics event; every other path sends one.
 */
package app.galteto.ui2;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HowToWearWebViewActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import B2.a_2;
import app.accessory.auth.DeviceUtil;
import app.ui.adapters.DialogButtonListener;
import app.log.DeviceUtils;
import app.solver.StringUtils;
import app.util2.AppHelper;
import f.c;

public final class FitTestClickListener implements View.OnClickListener {
    public final int kind;

    public final FitTestActivity activity;

    public FitTestClickListener(FitTestActivity fitTestActivity, int i) {
        this.kind = i;
        this.activity = fitTestActivity;
    }

    @Override
    public final void onClick(View view) {
        FitTestActivity fitTestActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = FitTestActivity.INITIAL_STATE;
                AppHelper.sendEventWithDetails("2391", "269", null, null);
                Intent intent = new Intent(fitTestActivity, (Class<?>) TipsAndUserManualActivity.class);
                // An existing tips screen in the task
                // is brought forward and the activities above it are closed, rather than stacking
                // another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fitTestActivity.startActivity(intent);
                return;
            case 1:
                // The state is turned into a step number through StringUtils.ordinal. Steps 0 to 3
                // each have a branch below, and any other step does nothing.
                int step = StringUtils.ordinal(fitTestActivity.state);
                if (step == 0) {
                    DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Tutorial end");
                    // Starting needs both earbuds connected; otherwise the screen moves to state 2
                    // instead of running the test. The retry branch below makes the same check.
                    if (FitTestActivity.isBothEarbudsConnected()) {
                        fitTestActivity.startFitTest();
                    } else {
                        fitTestActivity.setState(2);
                    }
                    AppHelper.sendEventWithDetails("2393", "269", null, null);
                    return;
                } else if (step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            return;
                        }
                        DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Checking retry");
                        AppHelper.sendEventWithDetails("2390", "269", null, null);
                        if (FitTestActivity.isBothEarbudsConnected()) {
                            fitTestActivity.startFitTest();
                            return;
                        } else {
                            fitTestActivity.setState(2);
                            return;
                        }
                    }
                    DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Checking stop");
                    // Stopping clears the progress first, then returns to state 1 when the
                    // tutorial is to be shown, or to state 2 when it is not.
                    fitTestActivity.clearProgress();
                    if (!fitTestActivity.showTutorial) {
                        fitTestActivity.setState(2);
                        return;
                    } else {
                        fitTestActivity.setState(1);
                        return;
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Checking start");
                    AppHelper.sendEventWithDetails("2389", "269", null, null);
                    // The start branch runs the test without checking the earbud connection,
                    // unlike the tutorial-end and retry branches.
                    fitTestActivity.startFitTest();
                    return;
                }
            case 2:
                // Simulates a tap on the start button, so this control runs whatever listener that
                // button has, with no logic of its own.
                fitTestActivity.startButtonText.performClick();
                return;
            default:
                int i2 = FitTestActivity.INITIAL_STATE;
                // A negative network type shows a one-button dialog in place of the web view
                // activity. The analytics event below is sent in both cases.
                if (DeviceUtil.getNetworkType() < 0) {
                    a_2 builder = new a_2(fitTestActivity);
                    String title = fitTestActivity.getString(2131821237);
                    c params = (c) builder.j;
                    params.d = title;
                    params.f = fitTestActivity.getString(2131820893);
                    builder.k(fitTestActivity.getString(2131821265), new DialogButtonListener(2));
                    builder.n();
                } else {
                    fitTestActivity.startActivity(new Intent(fitTestActivity, (Class<?>) HowToWearWebViewActivity.class));
                }
                AppHelper.sendEventWithDetails("2392", "269", null, null);
                return;
        }
    }
}
