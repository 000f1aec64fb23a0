/*
 * Exposes the drawable resource ids of the imported R class as static final ints, each copied in
 * the static block from the R.drawable field of the same name. As in the color table, the values
 * are set during class initialization rather than in the declarations. They are therefore not
 * compile-time constants, and any code that uses them reads them at run time.
 */
package torritix.res;

import com.samsung.accessory.hearablemgr.R;

/**
 * The class is abstract with static members only, so it cannot be instantiated directly and holds
 * no per-instance data.
 */
public abstract class DrawableIds
{
    public static final int fota_illust;
    public static final int torritix_bottombar_button_blue_background;
    public static final int torritix_bottombar_button_blue_ripple;
    public static final int torritix_bottombar_button_grey_background;
    public static final int torritix_bottombar_button_grey_ripple;
    public static final int torritix_bottombar_button_vertical_spacing;
    public static final int torritix_horizontal_progressbar_bottom_left_round;
    public static final int torritix_horizontal_progressbar_bottom_right_round;
    public static final int torritix_horizontal_progressbar_top_left_round;
    public static final int torritix_horizontal_progressbar_top_right_round;
    public static final int torritix_vector_progressbar_horizontal_indeterminate;
    public static final int torritix_widget_progressbar_horizontal;
    public static final int torritix_widget_progressbar_horizontal_indeterminate;
    public static final int ic_stat_notify_plugin_appicon_14x14_3x;

    // Indicator
    public static final int indicator_icon_buds;

    static {
        // Each value is an id that Android resolves to a drawable on request, for example through
        // Context.getDrawable or ContextCompat.getDrawable. The field itself holds no image and no
        // decoded bitmap.
        fota_illust = R.drawable.fota_illust;
        torritix_bottombar_button_blue_background = R.drawable.torritix_bottombar_button_blue_background;
        torritix_bottombar_button_blue_ripple = R.drawable.torritix_bottombar_button_blue_ripple;
        torritix_bottombar_button_grey_background = R.drawable.torritix_bottombar_button_grey_background;
        torritix_bottombar_button_grey_ripple = R.drawable.torritix_bottombar_button_grey_ripple;
        torritix_bottombar_button_vertical_spacing = R.drawable.torritix_bottombar_button_vertical_spacing;
        torritix_horizontal_progressbar_bottom_left_round = R.drawable.torritix_horizontal_progressbar_bottom_left_round;
        torritix_horizontal_progressbar_bottom_right_round = R.drawable.torritix_horizontal_progressbar_bottom_right_round;
        torritix_horizontal_progressbar_top_left_round = R.drawable.torritix_horizontal_progressbar_top_left_round;
        torritix_horizontal_progressbar_top_right_round = R.drawable.torritix_horizontal_progressbar_top_right_round;
        torritix_vector_progressbar_horizontal_indeterminate = R.drawable.torritix_vector_progressbar_horizontal_indeterminate;
        torritix_widget_progressbar_horizontal = R.drawable.torritix_widget_progressbar_horizontal;
        torritix_widget_progressbar_horizontal_indeterminate = R.drawable.torritix_widget_progressbar_horizontal_indeterminate;
        ic_stat_notify_plugin_appicon_14x14_3x = R.drawable.ic_stat_notify_plugin_appicon_14x14_3x;
        // This assignment completes the table. Any field added among the declarations above needs
        // its own line in this block, or the class fails to compile.
        indicator_icon_buds = R.drawable.indicator_icon_buds;
    }
}
