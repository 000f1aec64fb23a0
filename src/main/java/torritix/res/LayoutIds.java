/*
 * Exposes the layout resource ids of the imported R class as static final ints, each assigned in
 * the static block from the R.layout field of the same name when the class is first initialized.
 */
package torritix.res;

import com.samsung.accessory.hearablemgr.R;

public abstract class LayoutIds
{
    public static final int base_activity;
    public static final int bottom_content_buttons;
    public static final int bottom_content_progress;
    public static final int checking_for_update_activity;
    public static final int layout_horizontal_progressbar_rounded_corners;
    public static final int middle_content_full;
    public static final int top_content_guide;

    static {
        // These are ids of layout resources to be inflated, not views or inflated hierarchies.
        base_activity = R.layout.base_activity;
        bottom_content_buttons = R.layout.bottom_content_buttons;
        bottom_content_progress = R.layout.bottom_content_progress;
        checking_for_update_activity = R.layout.checking_for_update_activity;
        layout_horizontal_progressbar_rounded_corners = R.layout.layout_horizontal_progressbar_rounded_corners;
        middle_content_full = R.layout.middle_content_full;
        top_content_guide = R.layout.top_content_guide;
    }
}
