/*
 * Shows one switch bar bound to settings.seamlessConnection, with changes handed to
 * ActivitySwitchListener mode 7. When DeviceUtil.isSeamlessSupported() is true, a description view
 * gets an alternative string. onResume reports page "266" and sets whether the bar accepts input
 * according to DeviceUtil.isRestricted().
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.dispatch.ActivitySwitchListener;

import app.activity.BaseActivity;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;

public class SeamlessConnectionActivity extends BaseActivity {
    public DeviceState settings;
    public SeslSwitchBar switchBar;

    @Override
    public final boolean onSupportNavigateUp() {
        // Uses the same "266" id that onResume passes to sendPage2.
        AppHelper.sendEventWithDetails("1000", "266", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Attic_SeamlessConnectionActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(2131427376);
        settings = Application.coreService.deviceState;
        Toolbar toolbar = (Toolbar) findViewById(2131232084);
        setupToolbar(toolbar);
        switchBar = (SeslSwitchBar) findViewById(2131231839);
        switchBar.setChecked(settings.seamlessConnection);
        boolean seamlessEnabled = settings.seamlessConnection;
        // If the inner switchView still disagrees with the stored value after setChecked,
        // setCheckedInternal forces the two to match.
        if (switchBar.switchView.isChecked() != seamlessEnabled) {
            switchBar.setCheckedInternal(seamlessEnabled);
        }

        switchBar.a(new ActivitySwitchListener(this, 7));
        // When the check is false, the description keeps the text from the layout.
        if (DeviceUtil.isSeamlessSupported()) {
            ((TextView) this.findViewById(2131231979)).setText(2131821519);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.sendPage2("266");
        // Checked on every resume, so a change in restriction while away takes effect on return.
        if (DeviceUtil.isRestricted()) {
            switchBar.setFocusable(false);
            switchBar.setClickable(false);
        } else {
            switchBar.setFocusable(true);
            switchBar.setClickable(true);
        }

    }
}
