/*
 * Republishes the color resource ids of the imported R class as static final ints, grouped by
 * screen area in the declarations. Every field is a blank final and gets its value once in the
 * static block, copied from the R.color field of the same name. The whole table is therefore
 * filled the first time any field of the class is read. The values are assigned in a static block
 * rather than in the declarations, so they are not compile-time constants, and code in other
 * classes reads them at run time instead of having the numbers folded in when it is compiled.
 */
package torritix.res;

import com.samsung.accessory.hearablemgr.R;

/**
 * The class is abstract and has only static members, so it acts as a holder of values, cannot be
 * instantiated directly and carries no instance state.
 */
public abstract class ColorIds
{
    // Activity
    public static final int fp_activity_actionbar_back_button_color;
    /**
     * Each field holds a resource id, not a color value. The id must be resolved through Android
     * resources, for example with Context.getColor or ContextCompat.getColor, before the color can
     * be applied to a view.
     */
    public static final int fp_activity_actionbar_status_bar_color;
    public static final int fp_activity_actionbar_title_textcolor;
    public static final int fp_activity_base_background;
    public static final int fp_activity_base_navigationbar_color;
    public static final int fp_activity_base_ripple_effect_color;
    public static final int fp_activity_base_rounded_corner_background;
    public static final int fp_activity_base_scroll_edge_effect;
    public static final int fp_activity_checking_for_update_textcolor;

    // Dialog
    public static final int fp_dialog_background;
    /**
     * Adding a field to this or any other group without a matching assignment in the static block
     * is a compile error. A blank static final must be definitely assigned by the time class
     * initialization finishes.
     */
    public static final int fp_dialog_body_textcolor;
    public static final int fp_dialog_buttonbarbutton_textcolor;
    public static final int fp_dialog_dot_divider_color;
    public static final int fp_dialog_progress_circle_color_1st;
    public static final int fp_dialog_progress_circle_color_2nd;
    public static final int fp_dialog_title_textcolor;

    // Bottom content
    public static final int fp_bottom_content_background;

    // Bottom content - Button
    public static final int fp_bottom_content_button_blue_background;
    /**
     * The blue and grey entries come as background and text color pairs. Each right-hand name in
     * the static block must exist under R.color, or that assignment fails to compile.
     */
    public static final int fp_bottom_content_button_blue_textcolor;
    public static final int fp_bottom_content_button_grey_background;
    public static final int fp_bottom_content_button_grey_textcolor;

    // Bottom content - Progress
    public static final int fp_bottom_content_progress_progressbar_horizontal;
    public static final int fp_bottom_content_progress_progressbar_horizontal_background;
    public static final int fp_bottom_content_progress_text_textcolor;

    // Top content
    public static final int fp_top_content_guide_text_textcolor;
    public static final int fp_top_content_title_textcolor;

    // Middle content
    public static final int fp_middle_content_background;
    public static final int fp_middle_content_inner_item_background;
    public static final int fp_middle_content_link_textcolor;
    public static final int fp_middle_content_rounded_corner_background_for_first_layer;
    public static final int fp_middle_content_rounded_corner_background_for_second_layer;
    public static final int fp_middle_content_text_textcolor;
    public static final int fp_middle_content_title_textcolor;
    public static final int fp_middle_content_whatsnew_description_textcolor;
    public static final int fp_middle_content_whatsnew_text_textcolor;

    // Notification
    public static final int fp_notification_color;
    public static final int fp_notification_icon_color;

    // Progress circle
    public static final int fp_progress_circle_dot_color_1;
    public static final int fp_progress_circle_dot_color_2;

    static {
        // The block runs once, when the class is initialized on first access to any of its fields.
        // The order of the assignments has no visible effect, because no value can be read by
        // other code before the block completes.
        fp_activity_actionbar_back_button_color = R.color.fp_activity_actionbar_back_button_color;
        fp_activity_actionbar_status_bar_color = R.color.fp_activity_actionbar_status_bar_color;
        fp_activity_actionbar_title_textcolor = R.color.fp_activity_actionbar_title_textcolor;
        fp_activity_base_background = R.color.fp_activity_base_background;
        fp_activity_base_navigationbar_color = R.color.fp_activity_base_navigationbar_color;
        fp_activity_base_ripple_effect_color = R.color.fp_activity_base_ripple_effect_color;
        fp_activity_base_rounded_corner_background = R.color.fp_activity_base_rounded_corner_background;
        fp_activity_base_scroll_edge_effect = R.color.fp_activity_base_scroll_edge_effect;
        fp_activity_checking_for_update_textcolor = R.color.fp_activity_checking_for_update_textcolor;
        fp_dialog_background = R.color.fp_dialog_background;
        fp_dialog_body_textcolor = R.color.fp_dialog_body_textcolor;
        fp_dialog_buttonbarbutton_textcolor = R.color.fp_dialog_buttonbarbutton_textcolor;
        fp_dialog_dot_divider_color = R.color.fp_dialog_dot_divider_color;
        fp_dialog_progress_circle_color_1st = R.color.fp_dialog_progress_circle_color_1st;
        fp_dialog_progress_circle_color_2nd = R.color.fp_dialog_progress_circle_color_2nd;
        fp_dialog_title_textcolor = R.color.fp_dialog_title_textcolor;
        fp_bottom_content_background = R.color.fp_bottom_content_background;
        fp_bottom_content_button_blue_background = R.color.fp_bottom_content_button_blue_background;
        fp_bottom_content_button_blue_textcolor = R.color.fp_bottom_content_button_blue_textcolor;
        fp_bottom_content_button_grey_background = R.color.fp_bottom_content_button_grey_background;
        fp_bottom_content_button_grey_textcolor = R.color.fp_bottom_content_button_grey_textcolor;
        fp_bottom_content_progress_progressbar_horizontal = R.color.fp_bottom_content_progress_progressbar_horizontal;
        fp_bottom_content_progress_progressbar_horizontal_background = R.color.fp_bottom_content_progress_progressbar_horizontal_background;
        fp_bottom_content_progress_text_textcolor = R.color.fp_bottom_content_progress_text_textcolor;
        fp_top_content_guide_text_textcolor = R.color.fp_top_content_guide_text_textcolor;
        fp_top_content_title_textcolor = R.color.fp_top_content_title_textcolor;
        fp_middle_content_background = R.color.fp_middle_content_background;
        fp_middle_content_inner_item_background = R.color.fp_middle_content_inner_item_background;
        fp_middle_content_link_textcolor = R.color.fp_middle_content_link_textcolor;
        fp_middle_content_rounded_corner_background_for_first_layer = R.color.fp_middle_content_rounded_corner_background_for_first_layer;
        fp_middle_content_rounded_corner_background_for_second_layer = R.color.fp_middle_content_rounded_corner_background_for_second_layer;
        fp_middle_content_text_textcolor = R.color.fp_middle_content_text_textcolor;
        fp_middle_content_title_textcolor = R.color.fp_middle_content_title_textcolor;
        fp_middle_content_whatsnew_description_textcolor = R.color.fp_middle_content_whatsnew_description_textcolor;
        fp_middle_content_whatsnew_text_textcolor = R.color.fp_middle_content_whatsnew_text_textcolor;
        fp_notification_color = R.color.fp_notification_color;
        fp_notification_icon_color = R.color.fp_notification_icon_color;
        fp_progress_circle_dot_color_1 = R.color.fp_progress_circle_dot_color_1;
        // Keep exactly one assignment per declared field. A missing one fails to compile, and a
        // second assignment to the same field is also rejected because every field is final.
        fp_progress_circle_dot_color_2 = R.color.fp_progress_circle_dot_color_2;
    }
}
