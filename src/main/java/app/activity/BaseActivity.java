package app.activity;

import base.HostActivity;

/**
 * The base of the earbud settings screens.
 */
public abstract class BaseActivity extends HostActivity {
}
