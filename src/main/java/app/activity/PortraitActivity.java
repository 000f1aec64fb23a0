/*
 * Host activity base that, once the parent's onCreate has run, hands screen orientation to the
 * user's choice instead of fixing it.
 */
package app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import base.HostActivity;

public abstract class PortraitActivity extends HostActivity {
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Orientation follows the user's preference.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
