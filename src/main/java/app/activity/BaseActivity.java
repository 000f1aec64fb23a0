package app.activity;

import androidx.appcompat.widget.Toolbar;

import base.HostActivity;

/**
 * The base of the earbud settings screens: setupToolbar makes the screen's toolbar its action bar,
 * with the up button.
 */
public abstract class BaseActivity extends HostActivity {

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
