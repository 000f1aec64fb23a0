/*
 * One click listener class serves several rows, and the action passed in picks the behaviour.
 * Action 0 clicks the balance switch and action 2 the ambient switch, so each switch runs its own
 * listener. Action 1 opens the one-earbud noise controls screen. Any other value opens the ambient
 * sound customization screen, or shows a disconnected snackbar instead when DeviceUtil reports no
 * device.
 */
package app.galteto.ui2;

import android.content.Intent;
import android.view.View;

import app.accessory.auth.DeviceUtil;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NoiseControlsWithOneEarBudActivity;

public final class HearingEnhancementsClickListener implements View.OnClickListener {
    public final HearingEnhancementsActivity activity;
    public final int action;

    public HearingEnhancementsClickListener(HearingEnhancementsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HearingEnhancementsActivity activity = this.activity;
        switch (action) {
            case 0:
                // performClick both toggles the switch and fires its own listener, so the row
                // behaves like a tap on the switch itself.
                activity.balanceSwitch.performClick();
                break;
            case 1:
                activity.startActivity(new Intent(activity, NoiseControlsWithOneEarBudActivity.class));
                break;
            case 2:
                activity.ambientSwitch.performClick();
                break;
            default:
                // The check happens on each click, so the screen opens only while a device is
                // connected.
                if (DeviceUtil.isDisconnected()) {
                    AppHelper.showSnackbar(activity, activity.getString(R.string.bt_device_disconnected_abb));
                } else {
                    activity.startActivity(new Intent(activity, CustomizeAmbientSoundActivity.class));
                }
        }
    }
}
