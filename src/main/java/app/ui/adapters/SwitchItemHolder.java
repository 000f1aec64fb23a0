/*
 * Holds the views of a list row that has a switch: texts, the switch, two icons and two layouts.
 * The constructor only passes the item view to BaseViewHolder, so every field stays null until
 * assigned elsewhere.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;

public final class SwitchItemHolder extends BaseViewHolder {
    public TextView detailText;
    public RecycleAnimationSwitchCompat toggleSwitch;
    public ConstraintLayout rootLayout;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public RelativeLayout contentLayout;
    public TextView titleText;

    public SwitchItemHolder(View itemView) {
        super(itemView);
    }
}
