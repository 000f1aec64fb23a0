/*
 * Shows the permission settings screen with two rows, battery optimization and contacts and SMS.
 * Each row gets its own PermissionLayoutClickListener with index 0 or 1 to tell them apart, and Up
 * simply finishes the screen.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.R;

import base.HostActivity;

public class PermissionActivity extends HostActivity {
    public View mLayoutPermission1;
    public View mLayoutPermission2;

    public PermissionActivity() {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Super is not called, so finish() alone handles Up.
        this.finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_PermissionActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_permission_settings);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);

        this.setToolbar(toolbar);
        this.mLayoutPermission1 = this.findViewById(R.id.layout_battery_optimization);
        this.mLayoutPermission2 = this.findViewById(R.id.layout_contacts_sms);
        this.mLayoutPermission1.setOnClickListener(new PermissionLayoutClickListener(this, 0));
        this.mLayoutPermission2.setOnClickListener(new PermissionLayoutClickListener(this, 1));
    }
}
