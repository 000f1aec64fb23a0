/*
 * Handles clicks for many screens, choosing the branch from the type given at construction. Each
 * branch casts target to the class it expects, so the type and target must be paired or a
 * ClassCastException is thrown. Types 0 and 1 count taps on an about screen while a marker file
 * exists on external storage, and open the verification menu on the tenth tap. Types 2 and 3 ask
 * the device for data and disable their button. The remaining branches open a screen, drive a
 * switch or close a permission dialog, and unmatched types such as 9 do nothing.
 */
package app.callback;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.command.message.AppInfoMessage;
import app.command.message.LogModeMessage;
import app.log.DeviceUtils;
import permission.PermissionDialogListener;
import app.util2.AppHelper;


import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationMenuActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;

import java.io.File;

public final class SwitchingClickListener implements View.OnClickListener {

    public final int type;
    /**
     * The object the selected branch acts on; its runtime class must match what that branch casts
     * to.
     */
    public final Object target;

    public SwitchingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AboutGalaxyBudsActivity activity2 = (AboutGalaxyBudsActivity) target;

                // The marker file is checked on every click; while it is absent, taps are logged
                // and not counted.
                String path = Environment.getExternalStorageDirectory() + "/go_to_cassiopeia.test";
                if (new File(path).exists()) {
                    // Pre-increment, so the count runs 1 to 10. For example, a stored mode of 9
                    // becomes 10, which opens the verification menu, and the count is then reset
                    // to 0 so another ten taps are needed.
                    if (++activity2.mode == 10) {
                        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyBudsActivity", "Show verification Toast Message.");
                        activity2.startActivity(new Intent(activity2, VerificationMenuActivity.class));
                        activity2.mode = 0;
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyBudsActivity", "condition failed");
                }
                break;
            case 1:

                AboutGalaxyWearableActivity activity3 = (AboutGalaxyWearableActivity) target;

                // Same tap-counting rule as type 0, applied to the wearable about screen and its
                // own counter.
                String path1 = Environment.getExternalStorageDirectory() + "/go_to_cassiopeia.test";
                if (new File(path1).exists()) {
                    if (++activity3.mode == 10) {
                        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearableActivity", "Show verification Toast Message.");
                        activity3.startActivity(new Intent(activity3, VerificationMenuActivity.class));
                        activity3.mode = 0;
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearableActivity", "condition failed");
                }
                break;
            case 2:
                // Sends LogModeMessage and then AppInfoMessage through the core service, which
                // must already be non-null.
                Application.coreService.sendMessage(new LogModeMessage());
                Application.coreService.sendMessage(new AppInfoMessage());

                VerificationDeviceInfoActivity activity4 = (VerificationDeviceInfoActivity) target;
                // Dimming the button to 40% opacity and disabling it stops repeated requests while
                // this screen stays open.
                activity4.actionButton.setAlpha(0.4f);
                activity4.actionButton.setEnabled(false);
                break;
            case 3:

                // Starts the device log dump, then dims and disables the log button in the same
                // way as type 2.
                Application.coreService.deviceLogManager.dumpLog();

                VerificationDumpLogActivity activity5 = (VerificationDumpLogActivity) target;
                activity5.logButton.setAlpha(0.4f);
                activity5.logButton.setEnabled(false);
                break;
            case 4:

                CardNoiseControls view = (CardNoiseControls) target;
                // Uses the card's own context to open the screen, and sends the event only after
                // the start call.
                view.context.startActivity(new Intent(view.context, VoiceDetectActivity.class));
                AppHelper.sendEventWithDetails("1021", "102", null, null);
                break;
            case 5:

                CardTouchControl cardTouchControl = (CardTouchControl) target;
                // Forwards the click to the host's toggle switch, so the switch's own click
                // handling runs as if it had been tapped.
                cardTouchControl.host.toggleSwitch.performClick();
                break;
            case 6:
                DeviceUtils.logDebugOrInfo("Attic_PermissionManager", "Clicked cancel on permission dialog");
                PermissionDialogListener permissionManager = (PermissionDialogListener) target;
                // Handles the cancel button of the permission dialog, closing the dialog and
                // finishing through the listener.
                permissionManager.dismissAndFinish();
                break;

            case 7:

                WelnetixVoiceWakeUpActivity welnetixVoiceWakeUpActivity = (WelnetixVoiceWakeUpActivity) target;
                // Flips the switch; setChecked notifies any checked-change listener when the state
                // actually changes.
                welnetixVoiceWakeUpActivity.voiceWakeUpSwitch.setChecked(!welnetixVoiceWakeUpActivity.voiceWakeUpSwitch.isChecked());
                break;
            case 8:

                DeviceUtils.logDebugOrInfo("Attic_HearingEnhancementsActivity", "AmplifyAmbientSoundSwitch.onClick");
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) target;
                hearingEnhancementsActivity.accessibilitySwitch.setChecked(!hearingEnhancementsActivity.accessibilitySwitch.isChecked());
                break;
            case 10:
                NewManageNotificationActivity notificationActivity = (NewManageNotificationActivity) target;
                // Passes the inverse of the switch's current state to setNotificationEnabled
                // instead of toggling the switch here.
                notificationActivity.setNotificationEnabled(!notificationActivity.notificationSwitch.isChecked());
                break;
            default:
                break;
        }
    }
}
