/*
 * Offers three auto-update choices as single-select radio rows, using the codes 1001, 1002 and
 * 1003. onCreate inflates one row per code and tags each row with its code. It then maps the value
 * read through e_2.q onto one of those codes and selects it. selectAutoUpdateOption clears every
 * row, checks the row whose tag matches and refreshes each row's accessibility description. It
 * then writes the code back through e_2.B, so opening the screen also stores the option it shows.
 * optionContainer must be filled before any selection, since the lookup walks its children.
 */
package com.samsung.accessory.hearablemgr.module.softwareupdate;

import debug.DebugLog;

import app.activity.BaseActivity;

import app.galteto.ui2.OptionClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.log.DeviceUtils;

public class AutoUpdateBudsUniteActivity extends BaseActivity {
    public static final int NO_OPTION = 0;
    public LinearLayout optionContainer;

    @Override
    public final boolean F() {
        // Closes the screen first, then returns whatever the superclass version returns.
        finish();
        return super.F();
    }

    public final void addOptionView(LinearLayout linearLayout, String str, int i) {
        LinearLayout linearLayout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_item_auto_update_option, null);
        ((TextView) linearLayout2.findViewById(R.id.option_title_text)).setText(str);
        // Only code 0 (NO_OPTION) hides the description line. The three codes used in onCreate
        // keep it visible.
        if (i == 0) {
            // 8 is View.GONE, so the hidden description takes no space in the row.
            linearLayout2.findViewById(R.id.option_description_text).setVisibility(8);
        }
        linearLayout2.setOnClickListener(new OptionClickListener(this, i, 2));
        // The tag is a boxed Integer. selectAutoUpdateOption compares against it to find the row
        // for a code.
        linearLayout2.setTag(i);
        linearLayout.addView(linearLayout2);
    }

    public final void selectAutoUpdateOption(int i) {
        View selectedView = null;
        DebugLog.logValue(i, "setRadioButton : ", "Attic_AutoUpdateActivity");
        ViewGroup viewGroup2 = this.optionContainer;
        // Clearing every radio first keeps at most one row checked after the match below.
        for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
            ((RadioButton) viewGroup2.getChildAt(i2).findViewById(R.id.option_btn)).setChecked(false);
            updateOptionDescription(viewGroup2.getChildAt(i2), false);
        }
        ViewGroup viewGroup3 = this.optionContainer;
        // Boxing is needed because getTag returns Object. Integer.equals matches only an Integer
        // tag with the same value.
        Integer valueOf = i;
        for (int i3 = 0; i3 < viewGroup3.getChildCount(); i3++) {
            View child = viewGroup3.getChildAt(i3);
            if (valueOf.equals(child.getTag())) {
                selectedView = child;
                break;
            }
        }
        // For an unknown code such as 1004, every row stays unchecked, and the switch below writes
        // nothing.
        if (selectedView == null) {
            DebugLog.logValue(i, "can't find index : ", "Attic_AutoUpdateActivity");
        } else {
            ((RadioButton) selectedView.findViewById(R.id.option_btn)).setChecked(true);
            updateOptionDescription(selectedView, true);
        }
        DebugLog.logValue(i, "setAutoUpdateOption : ", "Attic_AutoUpdateActivity");
        // Only the three known codes are stored; any other value is logged above and otherwise
        // ignored.
        switch (i) {
            case 1001:
                DeviceUtils.logDebugOrInfo("Attic_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_NEVER");
                e_2.B(Application.instance.getContentResolver(), 1001);
                break;
            case 1002:
                DeviceUtils.logDebugOrInfo("Attic_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_WIFI_ONLY");
                e_2.B(Application.instance.getContentResolver(), 1002);
                break;
            case 1003:
                DeviceUtils.logDebugOrInfo("Attic_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_WIFI_OR_DATA");
                e_2.B(Application.instance.getContentResolver(), 1003);
                break;
        }
        DeviceUtils.logDebugOrInfo("Attic_AutoUpdateActivity", "setAutoUpdateOption : done....");
    }

    public final void updateOptionDescription(View view, boolean z) {
        TextView textView = (TextView) view.findViewById(R.id.option_title_text);
        // Produces, for example, "<selected text> <option title> <double tap text>". TalkBack then
        // reads the state before the title.
        view.setContentDescription(new StringBuilder().append(getString(z ? R.string.a11y_auto_update_option_selected : R.string.a11y_auto_update_option_not_selected)).append(" ").append(textView.getText()).append(" ").append(getString(R.string.a11y_double_tap_to_select)).toString());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_AutoUpdateActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_auto_update_budsunite);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        this.optionContainer = (LinearLayout) findViewById(R.id.auto_update_option_list);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.auto_update_notice);
        Log.i("Attic_AutoUpdateActivity", "initOption start...");
        // Emptying the list first stops the three rows from being added a second time if onCreate
        // runs again on this container.
        this.optionContainer.removeAllViews();
        addOptionView(this.optionContainer, getString(R.string.auto_update_option_never), 1001);
        addOptionView(this.optionContainer, getString(R.string.auto_update_option_wifi_only), 1002);
        addOptionView(this.optionContainer, getString(R.string.auto_update_option_wifi_or_mobile_data), 1003);
        int autoUpdateOption = e_2.q(Application.instance.getContentResolver(), 1001);
        // Any stored value of 1001 or lower selects 1001, exactly 1002 selects 1002, and anything
        // else (for example 1005) falls through to 1003.
        if (autoUpdateOption <= 1001) {
            selectAutoUpdateOption(1001);
        } else if (autoUpdateOption == 1002) {
            selectAutoUpdateOption(1002);
        } else {
            selectAutoUpdateOption(1003);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
