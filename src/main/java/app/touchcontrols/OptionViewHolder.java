/*
 * Holds the views of one option row and routes its three clickable areas to RowClickListener.
 * selectOption marks the clicked row as the adapter's selected item. It then turns the row
 * position into an option for the left side when f is 0, or the right side otherwise, and updates
 * exclusive mode on TouchAndHoldActivity to match. Finally it sends both sides' current options in
 * one TouchpadOptionMessage through Application.coreService.
 */
package app.touchcontrols;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.command.message.TouchpadOptionMessage;
import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import debug.DebugLog;

import app.device.DeviceState;

import java.util.ArrayList;

import r0.Y_2;

public final class OptionViewHolder extends Y_2 {

    public final TouchOptionAdapter adapter;
    public final LinearLayout textLayout;
    public final RadioButton radioButton;
    public final ImageView helpIcon;
    public final View helpSpace;
    public final TextView titleView;
    public final TextView descriptionView;
    public final View divider;

    /**
     * The listener index chooses the action in RowClickListener: 0 for the whole row, 1 for the
     * radio button and 2 for the help area; the row layout is used only to attach its listener.
     */
    public OptionViewHolder(TouchOptionAdapter touchOptionAdapter, View view) {
        super(view);
        this.adapter = touchOptionAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.touch_option_item_layout);
        this.textLayout = (LinearLayout) view.findViewById(R.id.text_layout);
        this.titleView = (TextView) view.findViewById(R.id.text);
        this.radioButton = (RadioButton) view.findViewById(R.id.check);
        this.descriptionView = (TextView) view.findViewById(R.id.description);
        this.divider = view.findViewById(R.id.divider);
        this.helpIcon = (ImageView) view.findViewById(R.id.ic_help_info);
        this.helpSpace = view.findViewById(R.id.help_info_space);
        relativeLayout.setOnClickListener(new RowClickListener(this, 0));
        this.radioButton.setOnClickListener(new RowClickListener(this, 1));
        this.helpSpace.setOnClickListener(new RowClickListener(this, 2));
    }

    /**
     * Requires the adapter's checkedPosition and the value from c() to be valid indexes into
     * items, or get throws IndexOutOfBoundsException.
     */
    public static void selectOption(OptionViewHolder optionViewHolder) {
        optionViewHolder.radioButton.setChecked(true);
        int clickedPosition = optionViewHolder.c();
        TouchOptionAdapter touchOptionAdapter = optionViewHolder.adapter;
        touchOptionAdapter.selectedPosition = clickedPosition;
        int checkedPosition = touchOptionAdapter.checkedPosition;
        // The old item is cleared before the new one is set, so clicking the already checked row
        // leaves it selected rather than cleared.
        ArrayList items = touchOptionAdapter.items;
        ((OptionItem) items.get(checkedPosition)).selected = false;
        ((OptionItem) items.get(touchOptionAdapter.selectedPosition)).selected = true;
        // checkedPosition now names the row whose flag is set, ready for the next click.
        touchOptionAdapter.checkedPosition = touchOptionAdapter.selectedPosition;
        int itemCount = touchOptionAdapter.a();
        touchOptionAdapter.i.c(0, itemCount);
        int i = touchOptionAdapter.selectedPosition;
        int viewType = optionViewHolder.f;
        TouchAndHoldActivity touchAndHoldActivity = (TouchAndHoldActivity) touchOptionAdapter.host;
        touchAndHoldActivity.getClass();
        DeviceUtils.logDebugOrInfo("Attic_TouchAndHoldActivity", "onItemSelected, position = " + i + ", viewType : " + viewType);
        // options are 1-based; 1 and 2 are stored swapped, 4 only where supported
        if (viewType == 0) {
            int option = i + 1;
            DebugLog.logInt(option, "onDefaultLeftOptionClickListener():: ", "Attic_TouchAndHoldActivity");
            if (option == 1) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(0);
                }
                touchAndHoldActivity.touchOptions.leftOption = 2;
            } else if (option == 2) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(0);
                }
                touchAndHoldActivity.touchOptions.leftOption = 1;
            } else if (option == 3) {
                if (!touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOnExclusiveMode(0);
                }
                touchAndHoldActivity.touchOptions.leftOption = 3;
            } else if (option == 4 && TouchAndHoldActivity.isOptionFourSupported()) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(0);
                }
                touchAndHoldActivity.touchOptions.leftOption = 4;
            } else {
                // Other options, including 4 when it is unsupported, are passed to applyLeftOption
                // instead of being stored here.
                touchAndHoldActivity.applyLeftOption(option);
            }
            DeviceState touchOptions = touchAndHoldActivity.touchOptions;
            // Both current sides are sent, narrowed to byte, so the message carries the unchanged
            // right option alongside the new left one.
            Application.coreService.sendMessage(new TouchpadOptionMessage((byte) touchOptions.leftOption, (byte) touchOptions.rightOption));
        } else {
            // Same mapping for the right side; the exclusive-mode calls pass 1 instead of 0.
            int option = i + 1;
            DebugLog.logInt(option, "onDefaultRightOptionClickListener():: ", "Attic_TouchAndHoldActivity");
            if (option == 1) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(1);
                }
                touchAndHoldActivity.touchOptions.rightOption = 2;
            } else if (option == 2) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(1);
                }
                touchAndHoldActivity.touchOptions.rightOption = 1;
            } else if (option == 3) {
                if (!touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOnExclusiveMode(1);
                }
                touchAndHoldActivity.touchOptions.rightOption = 3;
            } else if (option == 4 && TouchAndHoldActivity.isOptionFourSupported()) {
                if (touchAndHoldActivity.isExclusiveModeOn()) {
                    touchAndHoldActivity.turnOffExclusiveMode(1);
                }
                touchAndHoldActivity.touchOptions.rightOption = 4;
            } else {
                touchAndHoldActivity.applyRightOption(option);
            }
            DeviceState touchOptions = touchAndHoldActivity.touchOptions;
            // Sends the unchanged left option with the new right one.
            Application.coreService.sendMessage(new TouchpadOptionMessage((byte) touchOptions.leftOption, (byte) touchOptions.rightOption));
        }
        // Logs the selected position after the message has been handed to coreService.
        DebugLog.appendAndLog(new StringBuilder("setRadio - position = "), touchOptionAdapter.selectedPosition, "Attic_TouchAndHoldOptionAdapter");
    }
}
