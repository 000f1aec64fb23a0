/*
 * Routes one switch callback to whichever settings screen built it: the constructor fixes the host
 * activity and a mode, and onSwitchChanged2 branches on that mode, casts the host to the matching
 * screen type and applies the new state. Most branches follow the same path: write the value into
 * the screen's settings object, send a one-byte command carrying 1 or 0 to
 * Application.coreService, bring the switch view back in line with the stored value, then record
 * usage through AppHelper. The voice wake-up, ambient sound and spatial audio branches may instead
 * refuse the change, send the user elsewhere or start another activity first.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;

import base.HostActivity;
import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import app.command.message.AmbientSoundMessage;
import app.command.message.NoiseControlMessage;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.noise.NoiseControlUtil;
import app.pedometer.PedometerSensor;
import app.util2.AppHelper;
import app.support.AmbientSupport;
import debug.DebugLog;
import app.device.DeviceState;
import fota.selector.SwitchChangeListener;

/**
 * Switch bar callback shared by several settings screens; {@code mode} selects
 * the host activity whose setting is toggled.
 */
public final class ActivitySwitchListener implements SwitchChangeListener {

    /**
     * Fixed at construction; values 0 to 8 each pick a screen and any other value falls to the
     * voice detect branch. Each branch casts activity to its own type, so a mode paired with the
     * wrong host throws ClassCastException on the first switch change.
     */
    public final int mode;
    public final HostActivity activity;

    public ActivitySwitchListener(HostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Called with the switch's new state; branches that resync the switch compare it with the
     * value they have just stored, which equals isChecked.
     */
    @Override
    public final void onSwitchChanged2(boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // DoubleTapSideActivity
                DoubleTapSideActivity a = (DoubleTapSideActivity) this.activity;
                // Stored before the command is sent so the resync below reads the new value.
                a.settings.doubleTapSide = isChecked;
                // The byte is 1 for on and 0 for off, handed with Application.coreService to
                // DebugLog.sendByteMessage.
                DebugLog.sendByteMessage((byte) -107, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                boolean enabled = a.settings.doubleTapSide;
                // Touches the switch only when its view disagrees with the stored value; for
                // example, isChecked true while the view still shows off calls
                // setCheckedInternal(true).
                if (a.switchBar.switchView.isChecked() != enabled) {
                    a.switchBar.setCheckedInternal(enabled);
                    break;
                }
                break;
            }
            case 1: {
                // AmbientDuringCallsActivity
                AmbientDuringCallsActivity a = (AmbientDuringCallsActivity) this.activity;
                a.settings.ambientSoundDuringCalls = isChecked;
                if (a.switchBar.switchView.isChecked() != isChecked) {
                    a.switchBar.setCheckedInternal(isChecked);
                }
                // The command carries 1 when ambient sound during calls is on and 0 when off, read
                // back from the settings just written.
                Application.coreService.sendMessage(new NoiseControlMessage((byte) -117, a.settings.ambientSoundDuringCalls ? (byte) 1 : (byte) 0, 5));
                String str = "a";
                // The analytics detail is "b" when turned on and "a" when turned off; the status
                // value records the same state as 1 or 0.
                AppHelper.sendEventWithDetails("2345", "SET002", null, a.settings.ambientSoundDuringCalls ? "b" : str);
                AppHelper.setStatusInt2(a.settings.ambientSoundDuringCalls ? 1 : 0, "2346");
                break;
            }
            case 2: {
                // WelnetixVoiceWakeUpActivity
                WelnetixVoiceWakeUpActivity a = (WelnetixVoiceWakeUpActivity) this.activity;
                // On an unsupported model, turning on does not apply the setting here: it stores
                // true under preference_aom_first_settings, opens a VIEW deep link and puts both
                // switch representations back to off. Turning off still applies directly.
                if (!AmbientSupport.isModelSupported()) {
                    if (isChecked) {
                        AtticHelper.putDeviceBoolean("preference_aom_first_settings", Boolean.valueOf(true));
                        a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=AssistantHome")));
                        a.switchBar.setChecked(false);
                        a.setSwitchChecked(false);
                    } else {
                        a.applyVoiceWakeUp(false);
                    }
                } else {
                    a.applyVoiceWakeUp(isChecked);
                }
                // Uses the stored voiceWakeUpEnabled rather than isChecked, so after a refused
                // turn-on it reflects whatever the settings hold.
                e_2.E(a.keywordLayout, a.settings.voiceWakeUpEnabled);
                break;
            }
            case 3: {
                // CustomizeAmbientSoundActivity
                CustomizeAmbientSoundActivity mainAct = (CustomizeAmbientSoundActivity) this.activity;
                // Turning off always goes through; turning on goes through only when
                // isAmbientSupported() is true, otherwise the switch is set back to off and
                // nothing is stored or sent.
                if (!isChecked || mainAct.isAmbientSupported()) {
                    mainAct.setControlsEnabled(isChecked);
                    DeviceState settings = mainAct.settings;
                    settings.customizeAmbientSound = isChecked;
                    // The message repeats the stored left and right levels and tone alongside the
                    // new flag, not just the toggle.
                    Application.coreService.sendMessage(new AmbientSoundMessage(settings.leftAmbientLevel, settings.rightAmbientLevel, settings.ambientTone, isChecked));
                    // Availability is checked only when turning on while the noise control mode is
                    // anything but 2.
                    if (isChecked && mainAct.settings.noiseControlMode != 2) {
                        NoiseControlUtil.checkNoiseControlAvailable(mainAct, true);
                    }
                    AppHelper.sendEventWithDetails("SET2720", "272", null, null);
                } else {
                    mainAct.switchBar.setChecked(false);
                }
                break;
            }
            case 4: {
                // GamingModeActivity
                GamingModeActivity a = (GamingModeActivity) this.activity;
                a.settings.gameMode = isChecked;
                // The status is recorded as the string "1" or "0", read back from the stored
                // value.
                AppHelper.setStatusString2("2339", a.settings.gameMode ? "1" : "0");
                Application.coreService.sendMessage(new NoiseControlMessage((byte) -123, a.settings.gameMode ? (byte) 1 : (byte) 0, 5));
                boolean enabled = a.settings.gameMode;
                if (a.switchBar.switchView.isChecked() != enabled) {
                    a.switchBar.setCheckedInternal(enabled);
                    break;
                }
                break;
            }
            case 5: {
                // InEarDetectionActivity, in-ear detection for calls
                InEarDetectionActivity inEarDetectionMenuActivity = (InEarDetectionActivity) this.activity;
                Log.i("Attic_InEarDetectionActivity", "initInEarForCalls() setOnCheckedChangeListener : " + isChecked);
                // Settings keep the switch's own value; only the command is inverted, so turning
                // on stores true and sends 0.
                inEarDetectionMenuActivity.settings.inEarDetectionForCalls = isChecked;
                // the device expects the inverted value
                Application.coreService.sendMessage(new NoiseControlMessage((byte) 110, !isChecked ? (byte) 1 : (byte) 0, 5));
                boolean enabled = inEarDetectionMenuActivity.settings.inEarDetectionForCalls;
                // Compares against inEarSwitchBar, the switch for calls, rather than a switchBar
                // field.
                if (inEarDetectionMenuActivity.inEarSwitchBar.switchView.isChecked() != enabled) {
                    inEarDetectionMenuActivity.inEarSwitchBar.setCheckedInternal(enabled);
                }
                String str = "a";
                // Analytics detail "b" means turned on, "a" turned off; the status repeats it as 1
                // or 0.
                AppHelper.sendEventWithDetails("SET0051", "SET005", null, isChecked ? "b" : str);
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "SET0061");
                break;
            }
            case 6: {
                // NoiseControlsWithOneEarBudActivity
                DeviceState settings2 = ((NoiseControlsWithOneEarBudActivity) this.activity).settings;
                // Acts only on a real change: a callback repeating the stored value sends no
                // command and no broadcast.
                if (settings2.noiseControlsWithOneEarbud != isChecked) {
                    settings2.noiseControlsWithOneEarbud = isChecked;
                    DebugLog.sendByteMessage((byte) 111, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                    // The application-wide broadcast goes out only after the stored value and the
                    // command are both done.
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED", Application.instance);
                }
                break;
            }
            case 7: {
                // SeamlessConnectionActivity
                SeamlessConnectionActivity a = (SeamlessConnectionActivity) this.activity;
                // As with in-ear detection, turning on stores true but the command carries 0.
                a.settings.seamlessConnection = isChecked;
                // the device expects the inverted value
                Application.coreService.sendMessage(new NoiseControlMessage((byte) -81, !isChecked ? (byte) 1 : (byte) 0, 5));
                boolean enabled = a.settings.seamlessConnection;
                if (a.switchBar.switchView.isChecked() != enabled) {
                    a.switchBar.setCheckedInternal(enabled);
                }
                String str = "a";
                // Same analytics pattern: "b" or "a" as detail, 1 or 0 as status.
                AppHelper.sendEventWithDetails("2364", "266", null, isChecked ? "b" : str);
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "2365");
                break;
            }
            case 8: {
                // SpatialAudioActivity
                SpatialAudioActivity spatialAudioActivity = (SpatialAudioActivity) this.activity;
                DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onSwitchChanged() : " + isChecked);
                // Calibration is only considered when turning on; turning off goes straight to
                // enableSpatialAudio.
                if (isChecked) {
                    // Starts false, so a missing calibration feature, a null calibrator or any
                    // Throwable thrown while checking all lead to enabling without calibration.
                    boolean needToCalibration = false;
                    try {
                        // Calibration is needed only when DeviceFeature._360_AUDIO_CALIBRATION is
                        // listed, a gyro calibrator exists, and its target, cast to
                        // PedometerSensor, is not running.
                        if (RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO_CALIBRATION) && SpatialSensorManager.getGyroCalibrator() != null) {
                            needToCalibration = !((PedometerSensor) SpatialSensorManager.getGyroCalibrator().target).isRunning();
                        }
                    } catch (Throwable e2) {
                        Log.w("Attic_SpatialAudioActivity", "needToCalibration() : " + e2);
                    }
                    DebugLog.logValue("needToCalibration() : ", "Attic_SpatialAudioActivity", needToCalibration);
                    if (needToCalibration) {
                        // Hands off to GyroCalibrationActivity with its REQUEST_CODE and shows the
                        // switch as off; enableSpatialAudio is not called on this path.
                        spatialAudioActivity.startActivityForResult(new Intent(spatialAudioActivity, GyroCalibrationActivity.class), GyroCalibrationActivity.REQUEST_CODE);
                        spatialAudioActivity.setSwitchBarWithoutListener(false);
                    } else {
                        spatialAudioActivity.enableSpatialAudio(isChecked);
                    }
                } else {
                    spatialAudioActivity.enableSpatialAudio(isChecked);
                }
                // Skipped when the activity has no head tracking row; otherwise isChecked is
                // passed with the row to e_2.E.
                if (spatialAudioActivity.headTrackingRow != null) {
                    e_2.E(spatialAudioActivity.headTrackingRow, isChecked);
                    break;
                }
                break;
            }
            // Reached by every mode outside 0 to 8.
            default: {
                // VoiceDetectActivity
                VoiceDetectActivity a = (VoiceDetectActivity) this.activity;
                // Written to the core service's shared device state rather than to a settings
                // field of the activity.
                Application.coreService.deviceState.voiceDetect = isChecked;
                DebugLog.sendByteMessage((byte) 122, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                // Resyncs with setChecked rather than setCheckedInternal.
                if (a.switchBar.switchView.isChecked() != isChecked) {
                    a.switchBar.setChecked(isChecked);
                }
                // The detail layout is shown only while voice detect is on and removed from layout
                // with GONE otherwise.
                a.detailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                AppHelper.setStatusInt2(isChecked ? 1 : 0, "2382");
                AppHelper.sendEventWithDetails("2381", "267", null, isChecked ? "b" : "a");
                break;
            }
        }
    }
}
