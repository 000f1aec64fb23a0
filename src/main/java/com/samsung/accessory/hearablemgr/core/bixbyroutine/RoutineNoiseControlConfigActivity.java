/*
 * Opens a routine setup screen for the noise control state. A negative valid_state extra shows an
 * error dialog instead. Otherwise a bottom-anchored radio list appears with the current state
 * preselected, and the yes and no views get AppToaster listeners.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import debug.DebugLog;

import app.log.DeviceUtils;

import app.analytics.AtticHelper;

import routine.AppToaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.R;

import attic.util.RoutineUtils;

public class RoutineNoiseControlConfigActivity extends Activity {
    private static final String TAG = "Attic_RoutineNoiseControlConfigActivity";
    public RadioGroup radioGroup;

    public static final int defaultState = 0;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        int validState = getIntent().getIntExtra("valid_state", 0);
        DebugLog.logInt(validState, "validState  : ", TAG);

        // A missing extra yields 0, which counts as valid; any negative value goes to
        // showErrorDialog, and no layout is set.
        if (validState < 0) {
            RoutineUtils.showErrorDialog(this, validState);
        } else {
            setContentView(2131427370);
            getWindow().setGravity(Gravity.BOTTOM);
            setTitle(2131821243);

            this.radioGroup = (RadioGroup)findViewById(R.id.route_feature_opt_grp);

            String option = getIntent().getStringExtra("intent_params");
            if (option == null) {
                option = String.valueOf(AtticHelper.getIntPref(0, "preference_noise_controls.noise_control_state"));
            }

            try {
                // Integer.valueOf boxes and then unboxes; "1" checks the second child, while bad
                // text or a missing child throws and is only logged.
                int index = Integer.valueOf(option);
                View v = radioGroup.getChildAt(index);
                ((RadioButton)v).setChecked(true);

            } catch (Exception e) {
                DeviceUtils.logDebugOrInfo(TAG, e.toString());
            }

            // One listener type serves both views, told apart by the second argument: 0 for yes
            // and 1 for no.
            findViewById(R.id.route_feature_yes).setOnClickListener(new AppToaster(this, 0));
            findViewById(R.id.route_feature_no).setOnClickListener(new AppToaster(this, 1));
        }
    }


}
