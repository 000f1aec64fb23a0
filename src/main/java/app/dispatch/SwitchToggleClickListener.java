package app.dispatch;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;

/**
 * Toggles a switch of {@code LabsActivity} when its row is clicked.
 * Handles {@code gamingSwitch} in case 0 and {@code featureSwitch} otherwise.
 */
public final class SwitchToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final LabsActivity activity;

    public SwitchToggleClickListener(LabsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only flips the switch; whatever checked-change handling the switch has does the actual work.
     */
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                this.activity.gamingSwitch.setChecked(!this.activity.gamingSwitch.isChecked());
                break;
            }
            default: {
                // Any mode other than 0 toggles featureSwitch.
                this.activity.featureSwitch.setChecked(!this.activity.featureSwitch.isChecked());
                break;
            }
        }
    }
}
