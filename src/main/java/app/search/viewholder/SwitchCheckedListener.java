/*
 * Checked-change listener that only logs the new state. SwitchViewHolder installs a new one on
 * every bind.
 */
package app.search.viewholder;

import android.widget.CompoundButton;

import app.log.DeviceUtils;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DeviceUtils.logSearchInfo("Attic_MainSwitchControlItemViewHolder", "Checked Listener: " + checked);
    }
}
