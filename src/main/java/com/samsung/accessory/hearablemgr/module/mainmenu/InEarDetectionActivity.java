/*
 * Binds the in-ear detection screen to the shared DeviceState. A switch bar mirrors inEarEnabled,
 * and only when RetailSupportHelper lists AUTO_PAUSE_RESUME is a media row with its own switch
 * shown for inEarForMedia. The description text depends on phone call mode and is set in both
 * onCreate and onResume. stateReceiver listens for the call state and SCO state actions. It is
 * registered in onCreate and again, against the application, on each resume, and onDestroy removes
 * both registrations.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.dispatch.ActivitySwitchListener;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import app.activity.BaseActivity;

import app.ui.adapters.CompoundCheckListener;

import app.core.AppCore;

import app.click.ClickAction;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.device.DeviceState;

import app.galteto.ui2.CoreActionReceiver;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppHelper;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

public class InEarDetectionActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public DeviceState settings;
    public SeslSwitchBar inEarSwitchBar;
    public ConstraintLayout mediaRow;
    /**
     * Assigned only when AUTO_PAUSE_RESUME is supported; onResume touches it only under the same
     * check, because it is null otherwise.
     */
    public SwitchCompat mediaSwitch;
    /**
     * Created once in the constructor so the very object that was registered can be unregistered.
     */
    public final CoreActionReceiver stateReceiver;
    public TextView descriptionText;

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Attic_InEarDetectionActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        this.setContentView(2131427359);
        this.settings = Application.coreService.deviceState;
        Toolbar toolbar = (Toolbar)this.findViewById(2131232084);
        this.setupToolbar(toolbar);
        Log.i("Attic_InEarDetectionActivity", "initInEarForCalls()");
        this.inEarSwitchBar = (SeslSwitchBar)this.findViewById(2131231839);
        // If the inner switchView still disagrees with inEarEnabled after setChecked,
        // setCheckedInternal forces the two to match.
        this.inEarSwitchBar.setChecked(this.settings.inEarEnabled);
        boolean inEarEnabled = this.settings.inEarEnabled;
        if (this.inEarSwitchBar.switchView.isChecked() != inEarEnabled) {
            this.inEarSwitchBar.setCheckedInternal(inEarEnabled);
        }

        SeslSwitchBar switchBar = this.inEarSwitchBar;
        ActivitySwitchListener switchListener = new ActivitySwitchListener(this, 5);
        switchBar.a(switchListener);
        this.descriptionText = (TextView)this.findViewById(2131231917);
        TextView description = this.descriptionText;
        int descriptionRes;
        // In phone call mode a different description is shown; onResume repeats this choice so the
        // text follows mode changes.
        if (DeviceUtil.isPhoneCallMode()) {
            descriptionRes = 2131821515;
        } else {
            descriptionRes = 2131821514;
        }

        description.setText(descriptionRes);

        // With AUTO_PAUSE_RESUME the toolbar also gets another title, and the media row is
        // revealed and made clickable through ClickAction.
        if (RetailSupportHelper.containsEntry(DeviceFeature.AUTO_PAUSE_RESUME)) {
            toolbar.setTitle(2131821091);
            Log.i("Attic_InEarDetectionActivity", "initInEarForMedia()");
            ConstraintLayout row = (ConstraintLayout)this.findViewById(2131231288);
            this.mediaRow = row;
            this.mediaRow.setVisibility(View.VISIBLE);
            this.mediaSwitch = (SwitchCompat)this.findViewById(2131231848);
            this.mediaSwitch.setChecked(this.settings.inEarForMedia);
            this.mediaSwitch.setOnCheckedChangeListener(new CompoundCheckListener(2, this));
            this.mediaRow.setOnClickListener(new ClickAction(1, this));
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        // Registered in onCreate and removed in onDestroy, so the two actions reach the receiver
        // for the whole lifetime of the activity, including while it is paused.
        AppCore.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Two removals: the activity-level registration from onCreate and the application-level
        // one made by ErrorLogger in onResume.
        this.unregisterReceiver(this.stateReceiver);
        ErrorLogger.unregisterReceiver(Application.instance, this.stateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ErrorLogger.registerReceiver(Application.instance, this.stateReceiver, 4);
        SeslSwitchBar switchBar = this.inEarSwitchBar;
        boolean switchEnabled;
        // The switch bar and the media container both get the negation of
        // DeviceUtil.isUnsupported().
        if (!DeviceUtil.isUnsupported()) {
            switchEnabled = true;
        } else {
            switchEnabled = false;
        }

        e_2.E(switchBar, switchEnabled);

        View mediaContainer = this.findViewById(2131231287);
        boolean containerEnabled;
        if (!DeviceUtil.isUnsupported()) {
            containerEnabled = true;
        } else {
            containerEnabled = false;
        }

        e_2.E(mediaContainer, containerEnabled);
        // Under restriction the switches stop taking focus and clicks; mediaSwitch is only touched
        // when the feature check says it was created.
        if (DeviceUtil.isRestricted()) {
            this.inEarSwitchBar.setFocusable(false);
            this.inEarSwitchBar.setClickable(false);

            if (RetailSupportHelper.containsEntry(DeviceFeature.AUTO_PAUSE_RESUME)) {
                this.mediaSwitch.setFocusable(false);
                this.mediaSwitch.setClickable(false);
            }
        } else {
            this.inEarSwitchBar.setFocusable(true);
            this.inEarSwitchBar.setClickable(true);

            if (RetailSupportHelper.containsEntry(DeviceFeature.AUTO_PAUSE_RESUME)) {
                this.mediaSwitch.setFocusable(true);
                this.mediaSwitch.setClickable(true);
            }
        }

        TextView description = this.descriptionText;
        int descriptionRes;
        if (DeviceUtil.isPhoneCallMode()) {
            descriptionRes = 2131821515;
        } else {
            descriptionRes = 2131821514;
        }

        description.setText(descriptionRes);
    }

    public InEarDetectionActivity() {
        super();
        stateReceiver = new CoreActionReceiver(1, this);
    }
}
