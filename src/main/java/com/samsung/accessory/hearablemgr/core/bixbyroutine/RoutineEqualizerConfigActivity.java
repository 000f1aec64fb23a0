/*
 * Shows a bottom-anchored radio list for the equalizer routine option, preselects a button by
 * index, and attaches yes and no click listeners.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import app.analytics.AtticHelper;

import routine.DmAccount;
import routine.CharArrays;

import app.log.DeviceUtils;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.R;

public class RoutineEqualizerConfigActivity extends DmAccount {
    private static final String TAG = "Attic_RoutineEqualizerConfigActivity";
    public RadioGroup radioGroup;

    public static final int defaultOption = 0;

    @Override
    public final void setupViews() {
        setContentView(2131427369);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(2131820999);

        this.radioGroup = (RadioGroup) findViewById(R.id.route_feature_opt_grp);

        // The string extra wins; only when it is absent is the stored equalizer type read and
        // stringified, so both sources share one parse.
        String option = getIntent().getStringExtra("intent_params");
        if (option == null) {
            option = String.valueOf(AtticHelper.getIntPref(0, "preference_equalizer.equalizer_type"));
        }

        try {
            // The value is a child index, so "2" checks the third button; bad text or a missing or
            // non-radio child throws and is only logged.
            int index = Integer.parseInt(option);
            View v = radioGroup.getChildAt(index);
            ((RadioButton)v).setChecked(true);

        } catch (Exception e) {
            DeviceUtils.logDebugOrInfo(TAG, e.toString());
        }

        findViewById(R.id.route_feature_yes).setOnClickListener(new CharArrays(this, 0));
        findViewById(R.id.route_feature_no).setOnClickListener(new CharArrays(this, 1));
    }
}
