/*
 * Click handler chosen by kind; only kind 0 acts, by logging and sending a search event from the
 * manage notifications screen.
 */
package app.attic.notification;

import android.view.View;

import app.log.DeviceUtils;
import app.util2.AppHelper;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;

    public SearchClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleClick(View view) {

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "OnSearchClickListener()");
                AppHelper.sendEventWithDetails("6679", "661", null, null);
                return;
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
