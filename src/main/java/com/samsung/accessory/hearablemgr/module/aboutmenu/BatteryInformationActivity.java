/*
 * Shows fixed battery figures read from app resources. Four integers and one float are loaded in
 * onCreate and formatted into five text views through two format strings, and nothing is refreshed
 * after creation.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.activity.PortraitActivity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class BatteryInformationActivity extends PortraitActivity {
    public BatteryInformationActivity activity;

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        setContentView(2131427345);
        G((Toolbar) findViewById(2131232084));
        w().setTitle(activity.getString(2131820690));
        int integer = getResources().getInteger(2131296265);
        int integer2 = getResources().getInteger(2131296261);
        int integer3 = getResources().getInteger(2131296264);
        int integer4 = getResources().getInteger(2131296260);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, getValue follows references to the final value. The float
        // is then read from the TypedValue, since getInteger cannot return a fractional number.
        getResources().getValue(2131296259, typedValue, true);
        float f = typedValue.getFloat();
        TextView textView = (TextView) findViewById(2131231030);
        TextView textView2 = (TextView) findViewById(2131231029);
        TextView textView3 = (TextView) findViewById(2131230913);
        TextView textView4 = (TextView) findViewById(2131230912);
        TextView textView5 = (TextView) findViewById(2131231960);
        // The first and third rows use the same format string with the fixed count 5. The first
        // row's second argument is a hard-coded 0.2, while the third row uses the float from
        // resources.
        textView.setText(getString(2131820780, new Object[]{5, Float.valueOf(0.2f)}));
        textView2.setText(getString(2131820781, new Object[]{Integer.valueOf(integer)}));
        textView3.setText(getString(2131820780, new Object[]{5, Float.valueOf(f)}));
        textView4.setText(getString(2131820781, new Object[]{Integer.valueOf(integer2)}));
        textView5.setText(getString(2131821308, new Object[]{Integer.valueOf(integer3), Integer.valueOf(integer4)}));
    }
}
