/*
 * Lets the user pick what holding the touchpad does on each earbud, and which pair of noise
 * controls holding cycles through. onCreate reads the core service's device state and builds one
 * TouchOptionAdapter per side, which asks this activity for its option list and selected position.
 * It also fills the check boxes from the static noise-control flags. touchOptions is the service's
 * own state object, so writing an option here changes the shared state. turnOnExclusiveMode and
 * turnOffExclusiveMode move the other side onto volume or off it, and applyCheckedOption stores
 * the flags and sends them to the earbuds as a bit mask.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.callback.ActionReceiver;
import app.command.message.NoiseControlMessage;
import app.core.AppCore;
import app.device.DeviceState;
import app.touchcontrols.OptionCheckListener;
import app.touchcontrols.OptionHost;
import app.touchcontrols.OptionItem;
import app.touchcontrols.TouchOptionAdapter;
import app.touchcontrols.TouchOptionClickListener;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;

/**
 * Touch and hold: what holding the touchpad of each earbud does (stored options 1 voice command,
 * 2 noise controls, 3 volume, 4 the music app, 5 and 6 another app for the left and right side).
 * Volume takes both sides at once (exclusive mode). The check boxes pick the two noise controls
 * that holding switches between.
 */
public class TouchAndHoldActivity extends BaseActivity implements OptionHost, TouchOptionAdapter.OptionSource {
    /** The earbuds' message that sets the noise controls the touchpad switches between. */
    public static final byte MSG_ID_NOISE_CONTROLS_CYCLE = 121;
    /**
     * Set by refresh, and options offers the music app item only while it is true. It is static,
     * so it keeps its value across instances until refresh runs again.
     */
    public static boolean optionFourSupported;
    /** The noise controls holding switches between. */
    public static boolean noiseCancelling = true;
    /**
     * Static like noiseCancelling, so the choice outlives the activity within the process. The
     * defaults are noise cancelling and ambient sound, which onCreate shows as only the first box
     * checked.
     */
    public static boolean ambientSound = true;
    /**
     * Defaults to false, so off is not part of the starting pair.
     */
    public static boolean off;
    public DeviceState deviceState;
    /**
     * Set to the same object as deviceState in onCreate, so writes to its options change the core
     * service's state for the whole app.
     */
    public DeviceState touchOptions;
    /**
     * The options of each side as read in onCreate; later writes to touchOptions do not update
     * them.
     */
    public int leftAction;
    public int rightAction;
    public TextView leftView;
    public TextView rightView;
    /**
     * The adapter for side 0, the left list; rightSelector is side 1.
     */
    public TouchOptionAdapter leftSelector;
    public TouchOptionAdapter rightSelector;
    /**
     * Visible only while a side uses noise controls (option 2); see refreshItems.
     */
    public View checkBoxLayout;
    /**
     * The boxes in pair order: noise cancelling with ambient sound, noise cancelling with off,
     * ambient sound with off. This matches the indexes 0, 1 and 2 their listeners get.
     */
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    public final ActionReceiver stateReceiver = new ActionReceiver(28, this);

    /** The name of a stored option. */
    public static int nameOf(int option) {
        // Options 5, 6 and any unknown value fall through to the other-app name, so both sides'
        // other-app items share one label.
        switch (option) {
            case 1:
                return R.string.touch_and_hold_voice_command;
            case 2:
                return R.string.touch_and_hold_noise_controls;
            case 3:
                return R.string.touch_and_hold_volume;
            case 4:
                return R.string.touch_and_hold_music_app;
            default:
                return R.string.touch_and_hold_other_app;
        }
    }

    public static boolean isOptionFourSupported() {
        return optionFourSupported;
    }

    /** Option 4 needs an app that plays music. */
    public static void refresh(Context context) {
        // A main-activity selector for the music category; an empty query result means no
        // installed app handles it.
        Intent music = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
        optionFourSupported = !context.getPackageManager().queryIntentActivities(music, 0).isEmpty();
    }

    /** Stores the two noise controls holding switches between and sends them to the earbuds. */
    public static void applyCheckedOption(TouchAndHoldActivity activity, int optionId, boolean noiseCancelling, boolean ambientSound, boolean off) {
        TouchAndHoldActivity.noiseCancelling = noiseCancelling;
        TouchAndHoldActivity.ambientSound = ambientSound;
        TouchAndHoldActivity.off = off;
        // Bit 1 is noise cancelling, 2 ambient sound and 4 off. Noise cancelling with off gives 1
        // | 4 = 5, and the defaults give 1 | 2 = 3.
        byte cycle = (byte) ((noiseCancelling ? 1 : 0) | (ambientSound ? 2 : 0) | (off ? 4 : 0));
        Application.coreService.sendMessage(new NoiseControlMessage(MSG_ID_NOISE_CONTROLS_CYCLE, cycle, 0));
    }

    public static void setCheckBoxStates(TouchAndHoldActivity activity, int optionId, boolean first, boolean second, boolean third) {
        activity.checkBox1.setChecked(first);
        activity.checkBox2.setChecked(second);
        activity.checkBox3.setChecked(third);
    }

    /** Shows the new option of a side when it differs from the one shown. */
    public static void updateTouchItem(TouchAndHoldActivity activity, int oldAction, int newAction, TextView view) {
        // When the actions are equal, as onCreate passes them, this still fills an empty view, so
        // the first call shows the name.
        if (oldAction != newAction || view.getText().length() == 0) {
            view.setText(nameOf(newAction));
        }
    }

    public boolean isExclusiveModeOn() {
        // Option 3 is volume; exclusive mode means both sides hold it.
        return touchOptions.leftOption == 3 && touchOptions.rightOption == 3;
    }

    /** Volume on one side puts volume on the other side too. */
    public void turnOnExclusiveMode(int side) {
        // Side 0 is the left list, so the right side is changed and only its list refreshed. The
        // caller's own side is not touched here.
        if (side == 0) {
            touchOptions.rightOption = 3;
            rightSelector.refresh();
        } else {
            touchOptions.leftOption = 3;
            leftSelector.refresh();
        }
    }

    /** Leaving volume on one side gives the other side noise controls. */
    public void turnOffExclusiveMode(int side) {
        // Noise controls (option 2) replace volume on the other side. refreshItems is not called,
        // so the check box layout keeps its visibility until it is.
        if (side == 0) {
            touchOptions.rightOption = 2;
            rightSelector.refresh();
        } else {
            touchOptions.leftOption = 2;
            leftSelector.refresh();
        }
    }

    public void applyLeftOption(int option) {
        touchOptions.leftOption = 5;
    }

    public void applyRightOption(int option) {
        touchOptions.rightOption = 6;
    }

    public void showHelpInfo(LinearLayout textLayout, int viewType) {
        // The dialog title is the text of the tapped row's text view, and the message is the same
        // help text for every row.
        TextView title = textLayout.findViewById(R.id.text);
        new AlertDialog.Builder(this)
                .setTitle(title.getText())
                .setMessage(R.string.touch_and_hold_help_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Rebuilds both lists from the earbuds' state; the check boxes show while a side uses noise controls. */
    public void refreshItems() {
        leftSelector.refresh();
        rightSelector.refresh();
        // One side on noise controls is enough to show the boxes.
        boolean noiseControls = touchOptions.leftOption == 2 || touchOptions.rightOption == 2;
        checkBoxLayout.setVisibility(noiseControls ? View.VISIBLE : View.GONE);
    }

    @Override
    public ArrayList<OptionItem> options(int side) {
        // Noise controls come first, then voice command and volume; this list order is what
        // currentPosition reports as positions.
        ArrayList<OptionItem> items = new ArrayList<>();
        items.add(new OptionItem(2, getString(nameOf(2)), true));
        items.add(new OptionItem(1, getString(nameOf(1)), true));
        items.add(new OptionItem(3, getString(nameOf(3)), true));
        if (optionFourSupported) {
            items.add(new OptionItem(4, getString(nameOf(4)), true));
        }
        // The last item carries 5 on the left and 6 on the right, but both use the other-app
        // label.
        items.add(new OptionItem(side == 0 ? 5 : 6, getString(nameOf(5)), true));
        return items;
    }

    @Override
    public int currentPosition(int side) {
        int option = side == 0 ? touchOptions.leftOption : touchOptions.rightOption;
        ArrayList<OptionItem> items = options(side);
        // Searches a freshly built list, so the result follows optionFourSupported. Right option 6
        // is at position 4 with a music app and at 3 without one. An option missing from the list,
        // such as 4 when no music app was found, gives -1.
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).value == option) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_touch_and_hold);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        // Must run before the adapters and refreshItems, because options reads
        // optionFourSupported.
        refresh(this);
        this.deviceState = Application.coreService.deviceState;
        // Both fields now refer to the service's state object, not a copy made here.
        this.touchOptions = this.deviceState;
        this.leftAction = this.deviceState.leftOption;
        this.rightAction = this.deviceState.rightOption;
        this.leftView = (TextView) findViewById(R.id.left_option_title);
        this.rightView = (TextView) findViewById(R.id.right_option_title);
        // Side 0 is left and 1 is right; this activity is both the host and the option source of
        // each adapter.
        this.leftSelector = new TouchOptionAdapter(this, 0, this);
        this.rightSelector = new TouchOptionAdapter(this, 1, this);
        RecyclerView leftList = (RecyclerView) findViewById(R.id.routine_touchpad_option_left_group);
        leftList.setLayoutManager(new LinearLayoutManager(this));
        leftList.setAdapter(this.leftSelector);
        RecyclerView rightList = (RecyclerView) findViewById(R.id.routine_touchpad_option_right_group);
        rightList.setLayoutManager(new LinearLayoutManager(this));
        rightList.setAdapter(this.rightSelector);
        this.checkBoxLayout = findViewById(R.id.layout_checkbox_item);
        this.checkBox1 = (CheckBox) findViewById(R.id.checkbox_anc_ambient);
        this.checkBox2 = (CheckBox) findViewById(R.id.checkbox_anc_off);
        this.checkBox3 = (CheckBox) findViewById(R.id.checkbox_ambient_off);
        // Needs touchOptions, both adapters and checkBoxLayout, all set above.
        refreshItems();
        // Each box is checked when both flags of its pair are set.
        setCheckBoxStates(this, 0, noiseCancelling && ambientSound, noiseCancelling && off, ambientSound && off);
        updateTouchItem(this, this.leftAction, this.leftAction, this.leftView);
        updateTouchItem(this, this.rightAction, this.rightAction, this.rightView);
        // The boxes are heard only once they show the stored state.
        this.checkBox1.setOnCheckedChangeListener(new OptionCheckListener(this, 0, 0));
        this.checkBox2.setOnCheckedChangeListener(new OptionCheckListener(this, 0, 1));
        this.checkBox3.setOnCheckedChangeListener(new OptionCheckListener(this, 0, 2));
        // Tapping a box's label gets the same index as that box's check listener.
        findViewById(R.id.text_checkbox_anc_ambient).setOnClickListener(new TouchOptionClickListener(this, 0));
        findViewById(R.id.text_checkbox_anc_off).setOnClickListener(new TouchOptionClickListener(this, 1));
        findViewById(R.id.text_checkbox_ambient_off).setOnClickListener(new TouchOptionClickListener(this, 2));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        // Status updates from the core service reach stateReceiver from here until onDestroy.
        AppCore.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }
}
