/*
 * Applies a Labs screen switch change: each branch sends a one-byte command carrying 1 or 0
 * through DebugLog.sendByteMessage, stores the new value in the activity's settings, then records
 * an analytics event and a "1" or "0" status string.
 */
package app.dispatch;

import android.widget.CompoundButton;

import app.util2.AppHelper;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import debug.DebugLog;

/**
 * Checked-change handler for the switches of {@code LabsActivity}.
 * Case 0 handles double tap side, the default case handles gaming mode.
 */
public final class LabsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final LabsActivity activity;

    public LabsCheckedChangeListener(LabsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // double tap side
                DebugLog.sendByteMessage((byte) -107, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                this.activity.settings.doubleTapSide = isChecked;
                AppHelper.sendEventWithDetails("2348", "264", null, isChecked ? "b" : "a");
                // Read back from settings, so it matches isChecked: "1" when on.
                AppHelper.setStatusString2("2349", this.activity.settings.doubleTapSide ? "1" : "0");
                break;
            }
            default: {
                // gaming mode
                DebugLog.sendByteMessage((byte) -123, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                // Same byte value as the gaming mode screen's command; no switch resync happens
                // here.
                this.activity.settings.gameMode = isChecked;
                String str = "a";
                AppHelper.sendEventWithDetails("2338", "264", null, isChecked ? "b" : str);
                AppHelper.setStatusString2("2339", this.activity.settings.gameMode ? "1" : "0");
                break;
            }
        }
    }
}
