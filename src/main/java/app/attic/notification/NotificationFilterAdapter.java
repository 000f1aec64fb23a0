/*
 * Feeds the NotificationFilter values into a dropdown in enum order, Allowed, Blocked, All, and
 * styles drop-down rows so the one at selectedPosition stands out. ArrayAdapter shows each value
 * through its toString. selectedPosition starts at 0, the first value.
 */
package app.attic.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import app.accessory.auth.DeviceUtil;

import java.util.Arrays;

public final class NotificationFilterAdapter extends ArrayAdapter {
    public static final int SELECTED_NONE;
    public int selectedPosition = 0;

    static {
        SELECTED_NONE = 0;
    }

    public NotificationFilterAdapter(Context context) {
        super(context, 2131427431);
        setDropDownViewResource(2131427430);
        addAll(Arrays.asList(NotificationFilter.values()));
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The cast needs the drop-down layout to give a CheckedTextView, or it throws.
        CheckedTextView checkedTextView = (CheckedTextView) super.getDropDownView(i, view, viewGroup);
        // Both branches set color and style because rows are recycled; without the reset, a reused
        // row would keep the selected look.
        if (this.selectedPosition == i) {
            checkedTextView.setTextColor(getContext().getResources().getColor(2131034149));
            checkedTextView.setTypeface(checkedTextView.getTypeface(), 1);
            // Check marks are drawn only on supported devices above API 26; elsewhere color and
            // style alone mark the selection.
            if (DeviceUtil.isSupportedDevice() && Build.VERSION.SDK_INT > 26) {
                checkedTextView.setCheckMarkDrawable(getContext().getResources().getDrawable(2131165799));
                checkedTextView.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(2131034149)));
                checkedTextView.setChecked(true);
            }
        } else {
            checkedTextView.setTextColor(getContext().getResources().getColor(2131035299));
            checkedTextView.setTypeface(checkedTextView.getTypeface(), 0);
            if (DeviceUtil.isSupportedDevice() && Build.VERSION.SDK_INT > 26) {
                // Clearing the drawable removes a mark a recycled row may still carry.
                checkedTextView.setCheckMarkDrawable(null);
                checkedTextView.setChecked(false);
            }
        }
        return checkedTextView;
    }
}
