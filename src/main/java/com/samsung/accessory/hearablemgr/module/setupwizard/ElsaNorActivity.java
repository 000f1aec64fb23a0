/*
 * Shows an account notice screen with edit and cancel buttons, then adjusts which warning rows are
 * visible for the device type. Both buttons use the same listener class and are told apart by
 * index 0 or 1. A result launcher is registered as a field, with a MultiTaskHandler created with
 * code 4 handling its results. Samsung devices in China hide the second warning, and Samsung
 * tablets elsewhere get different second-warning text. Non-Samsung devices get new, centered
 * first-warning text, and their second and third warnings are hidden.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import account.profile.AtticLog;

import app.accessory.auth.DeviceUtil;

import app.activity.PortraitActivity;

import app.ui.adapters.MultiTaskHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.B_2;

import com.samsung.accessory.hearablemgr.R;

public class ElsaNorActivity extends PortraitActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Registering in a field initializer runs before onCreate, which meets the AndroidX rule that
     * launchers be registered before the activity is started.
     */
    public final ActivityResultLauncher<Intent> accountLauncher = registerForActivityResult(new B_2(false), new MultiTaskHandler(4, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AtticLog.info("ElsaNorActivity", "onCreate()");
        setContentView(R.layout.samsung_account);

        // @formatter:off
        findViewById(R.id.EditButton).setOnClickListener(
                new app.setup.ElsaNorClickListener(this, 0)            );
        findViewById(R.id.CancelButton).setOnClickListener(
                new app.setup.ElsaNorClickListener(this, 1)            );
        // @formatter:on

        if (DeviceUtil.isSamsungDevice()) {
            // Calling equals on the literal "460" means a null country code simply gives false.
            // That check or the model check alone is enough to pick the China layout.
            if ("460".equals(DeviceUtil.getMobileCountryCode()) || DeviceUtil.isChinaModel()) {
                AtticLog.info("ElsaNorActivity", "Setting view for China region/model.");
                ((ImageView) findViewById(R.id.WarningImageView2)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.WarningTextView2)).setVisibility(View.GONE);
            } else {
                AtticLog.info("ElsaNorActivity", "Setting view for Tablet");
                // Samsung phones outside China take neither branch and keep the layout's default
                // second-warning text.
                if (DeviceUtil.isTablet())
                    ((TextView) findViewById(R.id.WarningTextView2)).setText(R.string.samsung_account_note_watch);
            }
        } else {
            AtticLog.info("ElsaNorActivity", "Setting view for non-Samsung device.");
            TextView mWarningTextView1 = findViewById(R.id.WarningTextView1);
            mWarningTextView1.setText(R.string.samsung_account_warning_text);
            mWarningTextView1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // @formatter:off
            ((ImageView) findViewById(R.id.WarningImageView3)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.WarningTextView3)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.WarningImageView2)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.WarningTextView2)).setVisibility(View.GONE);
            // @formatter:on
        }
    }


}
