/*
 * Reacts to checked-state changes of switches and checkboxes on several screens, with one class
 * serving all of them. The kind given at construction picks the branch, and that branch casts
 * target to the screen object it expects. Device branches write the new value into a shared
 * settings object and send it through the core service controller, while the other branches
 * refresh a widget, terms or consent screen. Kind 1 has no case and falls into the default branch,
 * as does any value above 8 or below 0. A target of the wrong type for its kind throws
 * ClassCastException on the first change.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import app.accessory.auth.DeviceUtil;
import app.attic.widget.WidgetSettingBaseActivity;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.setup.terms.ConsentRunnable;
import app.setup.terms.RegionalTermsImpl;
import app.setup.terms.TermsActivityImpl;
import app.util2.AppHelper;
import app.command.message.NoiseControlMessage;
import app.device.DeviceState;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must be a CardNoiseControls for kind 0, InEarDetectionActivity for 2, SpatialAudioActivity
     * for 3, WidgetSettingBaseActivity for 4, TermsActivityImpl for 5, RegionalTermsImpl for 6 to
     * 8, and UsePersonalInformationForActivity otherwise.
     */
    public final Object target;
    public final int kind;

    public CompoundCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object target = this.target;
        switch(kind) {
            case 0: {
                CardNoiseControls controls = (CardNoiseControls) target;
                controls.getClass();

                CoreServiceController controller = Application.coreService;
                // The shared device state is updated first, then the same value goes to the device
                // as a one-byte flag: 1 when checked, 0 when not.
                controller.deviceState.voiceDetect = isChecked;
                controller.sendMessage(new NoiseControlMessage((byte) 122, isChecked ? (byte) 1 : (byte) 0, 5));
                NoiseControlViewHolder holder = controls.viewHolder;
                // Checked points the bottom focus block at the switch label; unchecked clears it
                // with null.
                holder.focusBlockBottom.setView(isChecked ? holder.switchText : null);
                // Analytics detail is "b" for on and "a" for off, while the status under "2382"
                // records 1 or 0.
                AppHelper.sendEventWithDetails("1022", "102", null, isChecked ? "b" : "a");
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "2382");
                break;
            }
            case 2: {
                int defaultState = InEarDetectionActivity.DEFAULT_STATE;
                InEarDetectionActivity activity = (InEarDetectionActivity) target;
                activity.getClass();
                Log.i("Attic_InEarDetectionActivity", "initInEarForMedia() setOnCheckedChangeListener : " + isChecked);
                // The in-ear setting is kept locally and sent as a 1 or 0 flag, in the same
                // pattern as kind 0.
                activity.settings.inEarForMedia = isChecked;
                Application.coreService.sendMessage(new NoiseControlMessage((byte) 108, isChecked ? (byte) 1 : (byte) 0, 5));
                break;
            }
            case 3: {
                int defaultState = SpatialAudioActivity.DEFAULT_STATE;
                SpatialAudioActivity activity = (SpatialAudioActivity) target;
                activity.getClass();
                DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "enableHeadTracking() : " + isChecked);
                DeviceState state = activity.settings;
                state.headTrackingEnabled = isChecked;
                // The whole spatial state object is sent, not just the head-tracking field.
                SpatialAudioActivity.sendSpatialAudioState(state);
                // The status helper's target must hold a Bundle, or this cast throws.
                Bundle bundle = (Bundle) Application.coreService.spatialSensorManager.spatialManager.statusHelper.target;
                Boolean previous;
                // An absent key leaves previous null, so the first write always counts as a change
                // and is broadcast.
                if(bundle.containsKey("extra_head_tracking")) {
                    previous = bundle.getBoolean("extra_head_tracking", false);
                }else {
                    previous = null;
                }

                // Written only after previous has been read; doing it earlier would make every
                // comparison see the new value.
                bundle.putBoolean("extra_head_tracking", isChecked);
                Boolean current = isChecked;
                // 값이 바뀐 경우에만 설정 번들 갱신을 알림
                if(previous == null || previous != current) {
                    DeviceUtils.logDebugOrInfo("Attic_SpatialSettingBundle", "onChanged()");
                    String action = "com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED";
                    Intent intent = new Intent(action);
                    intent.putExtra("extra_bundle", bundle);
                    // The whole bundle goes out under "extra_bundle", sent with the application
                    // instance as context.
                    DeviceUtil.sendBroadcast(Application.instance, intent);
                }
                AppHelper.sendEventWithDetails("SET127", "SET004", null, null);
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "SET48");
                break;
            }
            case 4: {
                WidgetSettingBaseActivity activity = (WidgetSettingBaseActivity) target;
                activity.settings.darkMode = isChecked;
                // Only in night mode does the dark-mode switch lock radio10 and radio20: checked
                // disables them and dims them to 0.4 alpha, unchecked enables them at 1.0, then
                // the preview is redrawn. Outside night mode the radios are left unchanged.
                if(WidgetCommon.isNightMode(activity.getApplicationContext())) {
                    View radio = activity.radio10;
                    boolean enabled = !isChecked;
                    radio.setEnabled(enabled);
                    activity.radio20.setEnabled(enabled);
                    activity.radio10.setAlpha(activity.settings.darkMode ? 0.4F : 1.0F);
                    activity.radio20.setAlpha(activity.settings.darkMode ? 0.4F : 1.0F);
                    activity.refreshPreview();
                }

                // Runs in both modes; the shadow follows whether the current settings are fully
                // transparent.
                WidgetCommon.applyTextShadow(activity.frameLayout, WidgetCommon.isFullyTransparent(activity.getApplicationContext(), activity.settings));
                break;
            }
            case 5: {
                TermsActivityImpl terms = (TermsActivityImpl) target;
                terms.getClass();
                // pendingActions is reached through the class, so the queued ConsentRunnable
                // carrying the new value is shared rather than held per instance, and it is added
                // before the check state is synced.
                TermsActivityImpl.pendingActions.add(new ConsentRunnable(isChecked));
                terms.syncCheckState();
                break;
            }
            case 6: {
                // Kinds 6, 7 and 8 run the same steps: sync the check state, then set the continue
                // button from a fixed string resource. The host must be a
                // TermsAndConditionsActivity.
                RegionalTermsImpl terms = (RegionalTermsImpl) target;
                terms.syncCheckState();
                ((TermsAndConditionsActivity) terms.host).continueButton.setText(2131820659);
                break;
            }
            case 7: {
                RegionalTermsImpl terms = (RegionalTermsImpl) target;
                terms.syncCheckState();
                ((TermsAndConditionsActivity) terms.host).continueButton.setText(2131820659);
                break;
            }
            case 8: {
                RegionalTermsImpl terms = (RegionalTermsImpl) target;
                terms.syncCheckState();
                ((TermsAndConditionsActivity) terms.host).continueButton.setText(2131820659);
                break;
            }
            default: {
                int defaultState = UsePersonalInformationForActivity.DEFAULT_RESULT;
                UsePersonalInformationForActivity activity = (UsePersonalInformationForActivity) target;
                // isChecked is ignored here; both calls read the diagnostic item's checkbox, so
                // the personal-info item and nextButton follow that box whichever button fired.
                activity.personalInfoItem.setCheckedState(activity.diagnosticInfoItem.checkBox.isChecked());
                activity.nextButton.setEnabled(activity.diagnosticInfoItem.checkBox.isChecked());
                return;
            }
        }
    }
}
