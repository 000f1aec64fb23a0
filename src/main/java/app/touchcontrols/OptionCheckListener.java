/*
 * Handles one of three checkboxes, chosen by kind. It logs the new state, and only when the box
 * becomes checked does it tell TouchAndHoldActivity which flag combination to apply for optionId.
 */
package app.touchcontrols;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import debug.DebugLog;

public final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TouchAndHoldActivity activity;
    public final int optionId;
    public final int kind;

    public OptionCheckListener(TouchAndHoldActivity touchAndHoldActivity, int optionId, int kind) {
        this.kind = kind;
        this.activity = touchAndHoldActivity;
        this.optionId = optionId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking only logs. For kind 0, 1 and any other kind the apply flags are (true, true,
        // false), (true, false, true) and (false, true, true). setCheckBoxStates gets a single
        // true in the box's own slot, e.g. kind 1 passes (false, true, false).
        switch (this.kind) {
            case 0:
                DebugLog.logBoolean("checkBox1 : ", "Attic_TouchAndHoldActivity", z);
                if (z) {
                    TouchAndHoldActivity.applyCheckedOption(this.activity, this.optionId, true, true, false);
                    TouchAndHoldActivity.setCheckBoxStates(this.activity, this.optionId, true, false, false);
                    return;
                }
                return;
            case 1:
                DebugLog.logBoolean("checkBox2 : ", "Attic_TouchAndHoldActivity", z);
                if (z) {
                    TouchAndHoldActivity.applyCheckedOption(this.activity, this.optionId, true, false, true);
                    TouchAndHoldActivity.setCheckBoxStates(this.activity, this.optionId, false, true, false);
                    return;
                }
                return;
            // Any kind other than 0 or 1 acts as the third checkbox.
            default:
                DebugLog.logBoolean("checkBox3 : ", "Attic_TouchAndHoldActivity", z);
                if (z) {
                    TouchAndHoldActivity.applyCheckedOption(this.activity, this.optionId, false, true, true);
                    TouchAndHoldActivity.setCheckBoxStates(this.activity, this.optionId, false, false, true);
                    return;
                }
                return;
        }
    }
}
