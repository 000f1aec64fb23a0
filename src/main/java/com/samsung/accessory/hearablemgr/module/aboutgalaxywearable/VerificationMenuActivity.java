/*
 * Sets up a menu of verification tools with three entries, each given a
 * VerificationMenuClickListener with its own index 0, 1 or 2. The first two entries are always
 * clickable. The third is shown only when verification is available and either restricted mode is
 * off or verification is enabled.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.callback.VerificationMenuClickListener;

import app.activity.PortraitActivity;

import app.accessory.auth.DeviceUtil;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceManager;

public class VerificationMenuActivity extends PortraitActivity {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427388);
        G((Toolbar) findViewById(2131232084));
        w().setTitle("Verification");
        findViewById(2131231258).setOnClickListener(new VerificationMenuClickListener(this, 0));
        findViewById(2131231267).setOnClickListener(new VerificationMenuClickListener(this, 1));
        boolean z = false;
        ServiceManager.getInstance().getClass();
        // Hidden unless available, and in restricted mode only when verification is enabled
        if (!ServiceManager.isVerificationAvailable() || (DeviceUtil.isRestrictedMode() && (!DeviceUtil.isRestrictedMode() || !Application.verificationEnabled))) {
            z = true;
        }
        findViewById(2131231255).setVisibility(z ? View.GONE : View.VISIBLE);
        // The listener is attached even when the entry is hidden. A GONE view gets no clicks, so
        // it only matters when the entry is visible.
        findViewById(2131231255).setOnClickListener(new VerificationMenuClickListener(this, 2));
    }
}
