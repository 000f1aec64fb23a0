/*
 * Handles clicks on the notification detail screen, choosing the action by the kind given at
 * construction. Kinds 0 and 1 pick one of two options. Kind 2 flips the main switch, stores its
 * state and sends an event. Any other kind builds a two-item dropdown popup next to the clicked
 * view and stores it in the activity's dropdownPopup field. PopupDismissListener kind 0 clears
 * that field when the popup is dismissed.
 */
package app.attic.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AtticHelper;
import app.delegate.DelegateHolder;
import app.galteto.ui.ItemClickListener;
import app.log.DeviceUtils;
import app.notification3.TokenTask;
import app.util2.AppHelper;
import ui.view.LanguageAdapter;
import ui.view.MessagingConfig;
import logging.LogHelper;
import fota.selector.ActionSelectors;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

public final class DetailPopupClickListener implements View.OnClickListener {

    /**
     * 0 selects the option with true, 1 with false, 2 toggles the main switch, and any other value
     * opens the repeat dropdown.
     */
    public final int kind;
    public final NotificationDetailActivity activity;

    public DetailPopupClickListener(NotificationDetailActivity notificationDetailActivity, int i) {
        this.kind = i;
        this.activity = notificationDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The DEFAULT_POSITION reads in cases 0 and 1 are never used.
            case 0:
                int i = NotificationDetailActivity.DEFAULT_POSITION;
                this.activity.selectOption(true);
                return;
            case 1:
                int i2 = NotificationDetailActivity.DEFAULT_POSITION;
                this.activity.selectOption(false);
                return;
            // Visibility is decided from the state before the flip: a checked switch is about to
            // turn off, so 8 is passed, and an unchecked one is about to turn on, so 0 is passed.
            case 2:
                if (this.activity.mainSwitch.isChecked()) {
                    this.activity.setOptionsVisibility(8);
                } else {
                    this.activity.setOptionsVisibility(0);
                }
                SwitchCompat switchCompat = this.activity.mainSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                if (this.activity.mainSwitch.isChecked()) {
                    // The status is saved after the flip, so it records the new state.
                    TokenTask.saveStatus(this.activity.statusKey, "on");
                } else {
                    TokenTask.saveStatus(this.activity.statusKey, "off");
                }
                // The last detail is "b" when the switch ended on and "a" when it ended off.
                AppHelper.sendEventWithDetails("6655", "670", null, this.activity.mainSwitch.isChecked() ? "b" : "a");
                return;
            default:
                NotificationDetailActivity notificationDetailActivity = this.activity;
                // Index 0 is "every time" and index 1 is "only the first time", matching the
                // selected index computed below.
                String[] strArr = {notificationDetailActivity.getString(R.string.every_time), notificationDetailActivity.getString(R.string.only_the_first_time)};
                int i3 = 1;
                // The preference defaults to true, so with nothing stored the first item (index 0)
                // is marked selected.
                if (AtticHelper.getBooleanOr("preference_notification.call_repeat", true)) {
                    i3 = 0;
                }
                MessagingConfig popup = new MessagingConfig(0);
                popup.context = notificationDetailActivity;
                popup.anchor = view;
                LanguageAdapter languageAdapter = new LanguageAdapter();
                languageAdapter.context = notificationDetailActivity;
                languageAdapter.dataStrings = strArr;
                languageAdapter.selected = i3;
                View contentView = LayoutInflater.from(notificationDetailActivity).inflate(R.layout.dropdown_listview, null);
                popup.contentView = contentView;
                ListView optionList = (ListView) contentView.findViewById(R.id.listView);
                popup.listView = optionList;
                optionList.setAdapter(languageAdapter);
                ((ListView) popup.listView).setOnItemClickListener(new ItemClickListener(1, popup));
                ListView listView = (ListView) popup.listView;
                // Size the list to its widest item and the sum of the item heights.
                if (listView.getAdapter() != null) {
                    // Each row is measured unconstrained. Width takes the maximum and height the
                    // sum; for example, rows of 200x48 and 180x48 give 200x96.
                    int count = listView.getAdapter().getCount();
                    int i4 = 0;
                    int i5 = 0;
                    for (int i6 = 0; i6 < count; i6++) {
                        View view2 = listView.getAdapter().getView(i6, null, listView);
                        view2.measure(0, 0);
                        if (view2.getMeasuredWidth() > i4) {
                            i4 = view2.getMeasuredWidth();
                        }
                        i5 += view2.getMeasuredHeight();
                    }
                    DeviceUtils.logDebugOrInfo("Attic_DropdownListPopup", "setListViewFixedSize() : width=" + i4 + ", height=" + i5);
                    listView.getLayoutParams().width = i4;
                    listView.getLayoutParams().height = i5;
                    listView.requestLayout();
                }
                // The window wraps its content, so its size comes from the fixed list size set
                // above.
                popup.popupWindow = new PopupWindow((View) popup.contentView, -2, -2);
                ((PopupWindow) popup.popupWindow).setOutsideTouchable(true);
                ((PopupWindow) popup.popupWindow).setFocusable(true);
                ((PopupWindow) popup.popupWindow).setElevation(notificationDetailActivity.getResources().getDimension(R.dimen.popup_elevation));
                ((PopupWindow) popup.popupWindow).setBackgroundDrawable(notificationDetailActivity.getDrawable(R.drawable.popup_out_style));
                // The popup must be stored before the dismiss listener can clear it and before the
                // reads below, which go through this field.
                notificationDetailActivity.dropdownPopup = popup;
                ((PopupWindow) popup.popupWindow).setOnDismissListener(new PopupDismissListener(0, this));
                MessagingConfig shownPopup = notificationDetailActivity.dropdownPopup;
                shownPopup.delegate = new DelegateHolder(10, this);
                Context context = (Context) shownPopup.context;
                // Used as the horizontal offset from the anchor in both placements.
                int dimension = (int) context.getResources().getDimension(R.dimen.spinner_padding);
                int[] iArr = new int[2];
                int i7 = context.getResources().getDisplayMetrics().heightPixels;
                View view3 = (View) shownPopup.anchor;
                view3.measure(0, 0);
                view3.getLocationInWindow(iArr);
                // The anchor's top edge in window coordinates; anchor and popup are measured
                // before comparing against the display height.
                int i8 = iArr[1];
                int measuredHeight = view3.getMeasuredHeight();
                ((PopupWindow) shownPopup.popupWindow).getContentView().measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, Integer.MIN_VALUE), 0);
                int measuredHeight2 = ((PopupWindow) shownPopup.popupWindow).getContentView().getMeasuredHeight();
                // Space left below after placing the popup at the anchor's top. For example, a
                // display 2000 high, an anchor at 1800 and a popup 300 high give -100, so the
                // popup opens upward.
                int i9 = i7 - (i8 + measuredHeight2);
                // Open upwards when the popup does not fit below the anchor.
                if (i9 < 0) {
                    ((PopupWindow) shownPopup.popupWindow).showAsDropDown(view3, dimension, -measuredHeight2, 8388691);
                } else {
                    ((PopupWindow) shownPopup.popupWindow).showAsDropDown(view3, dimension, -measuredHeight, 8388659);
                }
                // Logs both heights, the space left and the anchor's vertical position used for
                // the placement choice.
                LogHelper.logWithValue(ActionSelectors.buildLogMessage("show() : anchorHeight=", measuredHeight, ", popupHeight=", measuredHeight2, ", heightSpace=").append(i9).append(", anchorLocation[1]="), iArr[1], "Attic_DropdownListPopup");
                return;
        }
    }
}
