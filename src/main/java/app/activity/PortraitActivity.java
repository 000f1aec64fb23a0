package app.activity;

import android.os.Bundle;

import base.HostActivity;

public abstract class PortraitActivity extends HostActivity {
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // 2 is ActivityInfo.SCREEN_ORIENTATION_USER, so orientation follows the user's preference.
        this.setRequestedOrientation(2);
    }
}
