/*
 * Handles clicks on the home noise-control card, with the buttonId given at construction picking
 * the action. Mode buttons 0, 3 and 4 act only while the card's seek bar is interactive; they
 * animate the bar to the mode's position, refresh the mode views and report the choice. Buttons 1
 * and 2 open further settings screens. Buttons 5 and 6 set a secondary option in the shared device
 * state and send it to the device. Buttons 7 and 8 move the bar by one step, and any other id
 * forwards a click to the card's switchCompat view.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

import app.accessory.auth.DeviceUtil;
import app.command.message.NoiseControlMessage;
import app.noise.NoiseControlUtil;
import app.util2.AppHelper;

/**
 * 노이즈 컨트롤 관련 클릭 리스너
 */
public final class NoiseControlsClickListener implements View.OnClickListener {

    public final CardNoiseControls controls;
    public final int buttonId;

    public NoiseControlsClickListener(CardNoiseControls controls, int buttonId) {
        this.buttonId = buttonId;
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        CoreServiceController controller;
        CardNoiseControls controls;
        int position;

        switch(buttonId) {
            case 0:
                controls = this.controls;
                if(controls.viewHolder.seekBar.interactive) {
                    controller = Application.coreService;
                    // Mode 1 is skipped when it is already active; with &&, enableNoiseControl is
                    // called only when the mode would change, and a false result leaves the bar
                    // and views as they are.
                    if(controller.deviceState.noiseControlMode != 1 && NoiseControlUtil.enableNoiseControl(controls.activity, true)) {
                        controls.viewHolder.seekBar.setProgressWithAnimation(CardNoiseControls.progressForMode(1));
                        controls.updateModeViews(1);
                        CardNoiseControls.onModeSelected(1);
                    }
                }
                break;
            case 1:
                controls = this.controls;
                controls.getClass();
                Activity activity = controls.activity;
                activity.startActivity(new Intent(activity, HearingEnhancementsActivity.class));
                break;
            case 2:
                controls = this.controls;
                controls.getClass();
                activity = controls.activity;
                activity.startActivity(new Intent(activity, CustomizeAmbientSoundActivity.class));
                break;
            case 3:
                controls = this.controls;
                if(controls.viewHolder.seekBar.interactive) {
                    // Mode 0 has no current-mode or availability check; it always calls
                    // setNoiseControlMode(0) before updating the bar, which modes 1 and 2 do not
                    // do in this method.
                    NoiseControlUtil.setNoiseControlMode(0);
                    controls.viewHolder.seekBar.setProgressWithAnimation(CardNoiseControls.progressForMode(0));
                    controls.updateModeViews(0);
                    CardNoiseControls.onModeSelected(0);
                }
                break;
            case 4:
                controls = this.controls;
                if(controls.viewHolder.seekBar.interactive) {
                    controller = Application.coreService;
                    // Mode 2 is gated by checkNoiseControlAvailable rather than
                    // enableNoiseControl, and it is likewise skipped when already active.
                    if (controller.deviceState.noiseControlMode != 2 && NoiseControlUtil.checkNoiseControlAvailable(controls.activity, true)) {
                        controls.viewHolder.seekBar.setProgressWithAnimation(CardNoiseControls.progressForMode(2));
                        controls.updateModeViews(2);
                        CardNoiseControls.onModeSelected(2);
                    }
                }
                break;
            case 5:
                controls = this.controls;
                controls.getClass();
                controller = Application.coreService;
                // Does nothing when secondaryMode is already 1. When DeviceUtil.isRestricted() is
                // true, only a snackbar and the analytics event appear, and the state is left as
                // it was.
                if(controller.deviceState.secondaryMode != 1) {
                    if(DeviceUtil.isRestricted()) {
                        AppHelper.showSnackbarResId(controls.activity, 2131820807);
                        AppHelper.sendEventWithDetails("1023", "102", null, null);
                    }else {
                        // The views are updated first, then the shared state is written, then the
                        // message is sent, and last the status "2378" is set to 1.
                        controls.updateOptionViews(1);
                        controller = Application.coreService;
                        controller.deviceState.secondaryMode = 1;
                        controller.sendMessage(new NoiseControlMessage((byte) 1, 2));
                        AppHelper.sendEventWithDetails("1023", "102", null, null);
                        AppHelper.setStatusInt2(1, "2378");
                    }
                }
                break;
            case 6:
                controls = this.controls;
                controls.getClass();
                controller = Application.coreService;
                // The same as case 5 for value 0, with event "1024" and status 0; it does nothing
                // when secondaryMode is already 0.
                if(controller.deviceState.secondaryMode != 0) {
                    if(DeviceUtil.isRestricted()) {
                        AppHelper.showSnackbarResId(controls.activity, 2131820807);
                        AppHelper.sendEventWithDetails("1024", "102", null, null);
                    }else {
                        controls.updateOptionViews(0);
                        controller = Application.coreService;
                        controller.deviceState.secondaryMode = 0;
                        controller.sendMessage(new NoiseControlMessage((byte) 0, 2));
                        AppHelper.sendEventWithDetails("1024", "102", null, null);
                        AppHelper.setStatusInt2(0, "2378");
                    }
                }
                break;
            case 7:
                controls = this.controls;
                // A clamped step up: with max 5 and progress 5 the bar stays at 5, yet event
                // "2379" is still sent, as it is for the step down below.
                position = Math.min(controls.viewHolder.seekBar.getMax(), controls.viewHolder.seekBar.getProgress() + 1);
                controls.viewHolder.seekBar.setProgress(position);
                AppHelper.sendEventWithDetails("2379", "102", null, null);
                break;
            case 8:
                controls = this.controls;
                // A clamped step down: at progress 0 the bar stays at 0.
                position = Math.max(0, controls.viewHolder.seekBar.getProgress() - 1);
                controls.viewHolder.seekBar.setProgress(position);
                AppHelper.sendEventWithDetails("2379", "102", null, null);
                break;
            default:
                // Every unlisted buttonId, negative ones included, just forwards a click to
                // switchCompat.
                this.controls.viewHolder.switchCompat.performClick();
                break;
        }
    }
}
