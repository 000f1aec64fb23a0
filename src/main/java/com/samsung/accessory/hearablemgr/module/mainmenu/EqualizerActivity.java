/*
 * Equalizer preset picker. onCreate inflates one list row per preset, tags each with its Integer
 * index, gives it an OptionClickListener, then marks the row for deviceState.equalizerType as
 * selected. updateSelection and updateItemDescription keep the radio buttons and accessibility
 * descriptions in step, and stateReceiver listens for equalizer-type updates until onDestroy.
 * getPresetName and sendPresetEvent are static helpers keyed by the same 0 to 5 index.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import debug.DebugLog;

import app.callback.ActionReceiver;

import app.activity.BaseActivity;

import app.galteto.ui2.OptionClickListener;

import app.core.AppCore;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.command.message.NoiseControlMessage;

import app.log.DeviceUtils;

import app.util2.AppHelper;

public class EqualizerActivity extends BaseActivity {
    /**
     * Entries follow display order, not resource numbering: index 1 shows type 3's string and
     * index 3 shows type 1's. The length, 6, bounds the valid index range.
     */
    public static final int[] presetNameIds = {R.string.settings_equalizer_type_0, R.string.settings_equalizer_type_3, R.string.settings_equalizer_type_4, R.string.settings_equalizer_type_1, R.string.settings_equalizer_type_2, R.string.settings_equalizer_type_5};
    public LinearLayout presetContainer;
    public final ActionReceiver stateReceiver = new ActionReceiver(8, this);

    public static String getPresetName(int presetIndex) {
        // An out-of-range index does more than change the label. It resets the stored
        // equalizerType to 0 and sends a NoiseControlMessage carrying 0 before returning the first
        // name. Example: both 6 and -1 trigger the reset, but onCreate only passes 0 to 5.
        if (presetIndex < 0 || presetIndex >= presetNameIds.length) {
            DeviceUtils.logDebugOrInfo("Attic_EqualizerActivity", "out of bound index : " + presetIndex + ", set to default equalizer (normal)");
            CoreServiceController controller = Application.coreService;
            controller.deviceState.equalizerType = 0;
            controller.sendMessage(new NoiseControlMessage((byte) 0, 4));
            presetIndex = 0;
        }
        return Application.instance.getString(presetNameIds[presetIndex]);
    }

    public static void sendPresetEvent(int presetIndex) {
        try {
            String eventId;
            // Index 0 maps to "2333" and indexes 1 to 5 map to "2301" through "2305". Any other
            // index throws into the catch, so neither analytics call is made.
            if (presetIndex == 0) {
                eventId = "2333";
            } else if (presetIndex == 1) {
                eventId = "2301";
            } else if (presetIndex == 2) {
                eventId = "2302";
            } else if (presetIndex == 3) {
                eventId = "2303";
            } else if (presetIndex == 4) {
                eventId = "2304";
            } else if (presetIndex == 5) {
                eventId = "2305";
            } else {
                throw new Exception("index error");
            }
            // Because Throwable is caught, a failure in either analytics call is logged here and
            // never reaches the caller.
            AppHelper.sendEventWithDetails(eventId, "103", null, null);
            AppHelper.setStatusString2("2329", AppHelper.encodeOrder(presetIndex));
        } catch (Throwable e) {
            e.printStackTrace();
            DeviceUtils.logDebugOrInfo("Attic_EqualizerActivity", "sendSAEvent() : Exception : " + e);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", "103", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Runs in two passes: every row is first unchecked with an unchecked description, then only
     * the row whose tag matches presetIndex is checked.
     */
    public final void updateSelection(int presetIndex) {
        ViewGroup optionContainer = this.presetContainer;
        for (int index = 0; index < optionContainer.getChildCount(); index++) {
            ((RadioButton) optionContainer.getChildAt(index).findViewById(R.id.radio_button)).setChecked(false);
            updateItemDescription(optionContainer.getChildAt(index), false);
        }
        ViewGroup optionContainer2 = this.presetContainer;
        // Boxing lets equals compare by value against the Integer tags set in onCreate.
        Integer num = presetIndex;
        View optionView = null;
        for (int index = 0; index < optionContainer2.getChildCount(); index++) {
            View child = optionContainer2.getChildAt(index);
            if (num.equals(child.getTag())) {
                optionView = child;
                break;
            }
        }
        // If no row carries the index, for example a stored type of 7, the method logs and returns
        // with every row left unchecked.
        if (optionView == null) {
            DebugLog.logValueWithTag(presetIndex, "can't find index : ", "Attic_EqualizerActivity");
            return;
        }
        ((RadioButton) optionView.findViewById(R.id.radio_button)).setChecked(true);
        updateItemDescription(optionView, true);
    }

    /**
     * The description reads state, then the row's description_text, then the role string, with
     * state chosen by z as checked or unchecked.
     */
    public final void updateItemDescription(View view, boolean z) {
        TextView textView = (TextView) view.findViewById(R.id.description_text);
        view.setContentDescription(getString(z ? R.string.accessibility_button_checked : R.string.accessibility_button_unchecked) + " " + ((Object) textView.getText()) + " " + getString(R.string.accessibility_button_role));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_EqualizerActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_equalizer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_select_preset);
        this.presetContainer = linearLayout;
        // The container is emptied first so its only children are the generated rows, which
        // updateSelection depends on when it looks up each child's radio_button.
        linearLayout.removeAllViews();
        // 6 equals presetNameIds.length, so every getPresetName call here is in range and never
        // resets the stored type.
        for (int index = 0; index < 6; index++) {
            String presetName = getPresetName(index);
            ViewGroup viewGroup = this.presetContainer;
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_status_list_item, (ViewGroup) null);
            ((TextView) itemView.findViewById(R.id.description_text)).setText(presetName);
            // The first row hides its divider (8 is View.GONE).
            if (index == 0) {
                itemView.findViewById(R.id.divider).setVisibility(8);
            }
            itemView.setOnClickListener(new OptionClickListener(this, index, 0));
            // This tag is the key updateSelection searches for.
            itemView.setTag(Integer.valueOf(index));
            viewGroup.addView(itemView);
        }
        // The initial selection comes from the stored type before the receiver is registered.
        updateSelection(Application.coreService.deviceState.equalizerType);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        AppCore.registerReceiver(this, this.stateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
