/*
 * Opens a Labs detail screen from a row tap: mode 0 records one analytics event and starts
 * DoubleTapSideActivity, any other mode records a different event and starts GamingModeActivity.
 * Clicks arrive through SingleClickListener's onSingleClick.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import app.util2.AppHelper;
import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;
import ui.view.SingleClickListener;

/**
 * Click handler for the rows of {@code LabsActivity} that open a detail screen.
 */
public final class LabsNavigationClickListener extends SingleClickListener {

    /**
     * Set once; the activity serves both as the launch context and as the one that starts the
     * screen.
     */
    public final int mode;
    public final LabsActivity activity;

    public LabsNavigationClickListener(LabsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View v) {
        switch (this.mode) {
            case 0: {
                // launches DoubleTapSideActivity
                AppHelper.sendEventWithDetails("2347", "264", null, null);
                this.activity.startActivity(new Intent(this.activity, DoubleTapSideActivity.class));
                break;
            }
            default: {
                // launches GamingModeActivity
                AppHelper.sendEventWithDetails("2353", "264", null, null);
                this.activity.startActivity(new Intent(this.activity, GamingModeActivity.class));
                break;
            }
        }

    }
}
