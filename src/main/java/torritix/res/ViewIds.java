/*
 * Collects view id resources of the imported R class as static final ints, each copied in the
 * static block from the R.id field of the same name. The declarations are grouped by screen area
 * and kind, while the assignments follow a different order. That difference has no effect, since
 * every field is set before class initialization completes. The fields are assigned at run time
 * rather than in their declarations, so they are not compile-time constants and cannot serve as
 * case labels in a switch statement or as annotation values in other code.
 */
package torritix.res;

import com.samsung.accessory.hearablemgr.R;

/**
 * The class is abstract with only static members, so it acts as a namespace for id values and is
 * not instantiated directly.
 */
public abstract class ViewIds
{
    /**
     * These values are view ids of the kind passed to View.findViewById or Activity.findViewById.
     * An id alone does not guarantee that a view carries it, and findViewById returns null when
     * the current hierarchy has no view with that id.
     */
    public static final int base_activity_app_bar;
    public static final int base_activity_collapsing_app_bar;
    public static final int base_activity_toolbar;

    public static final int button_bottom_content_first;
    public static final int button_bottom_content_second;

    public static final int progressbar_bottom_content_horizontal_progress;
    public static final int textview_bottom_content_progress_percent;
    public static final int textview_bottom_content_progress_time_left;

    /**
     * This set has its own R.id names, apart from the base_activity app bar ids above. A lookup
     * must use the id that the inflated layout actually assigns to the view.
     */
    public static final int checking_for_update_activity_app_bar;
    public static final int checking_for_update_activity_collapsing_app_bar;
    public static final int checking_for_update_activity_toolbar;

    public static final int textview_top_content_guide_text;
    public static final int textview_top_content_guide_title;

    public static final int textview_middle_content_caution_text;
    public static final int textview_middle_content_whatsnew_description;

    public static final int layout_checking_for_update_activity;
    public static final int layout_fullscreen_root_layout;
    /**
     * The code compiles no matter how the fields are named, provided the R.id entry on the right
     * of each assignment exists. In this class every field name matches its R.id name, including
     * this shorter tv_ prefix.
     */
    public static final int tv_checking_for_update_text;

/* layouts */
    public static final int layout_bottom_content_buttons;
    public static final int layout_bottom_content_progress;
    public static final int layout_horizontal_progress_bar;
    public static final int layout_horizontal_progress_bar_text;
    public static final int layout_middle_content_caution;

    public static final int layout_middle_content_caution_subheader;
    public static final int layout_middle_content_full;
    public static final int layout_middle_content_outside_nested_scroll_view;
    public static final int layout_middle_content_software_update_information;

    public static final int layout_middle_content_software_update_information_subheader;
    public static final int layout_middle_content_whatsnew;

    public static final int layout_middle_content_whatsnew_description;
    public static final int layout_middle_content_whatsnew_subheader;

    public static final int layout_middle_content_whatsnew_title;
    public static final int layout_progress;
    public static final int layout_top_content_guide;

// view-stubs
    public static final int viewstub_bottom_content;
    public static final int viewstub_middle_content;
    public static final int viewstub_top_content;

// texts
    public static final int textview_middle_content_caution_title;
    public static final int textview_middle_content_software_update_information_size;
    public static final int textview_middle_content_software_update_information_title;

    // texts - software update information

    public static final int textview_middle_content_software_update_information_version;

// progress
    public static final int progress_circle_in_activity;

    static {
        // The assignments run once during class initialization. Each field is independent of the
        // others, so the order of these lines does not matter.
        base_activity_app_bar = R.id.base_activity_app_bar;
        base_activity_collapsing_app_bar = R.id.base_activity_collapsing_app_bar;
        base_activity_toolbar = R.id.base_activity_toolbar;
        button_bottom_content_first = R.id.button_bottom_content_first;
        button_bottom_content_second = R.id.button_bottom_content_second;
        checking_for_update_activity_app_bar = R.id.checking_for_update_activity_app_bar;
        checking_for_update_activity_collapsing_app_bar = R.id.checking_for_update_activity_collapsing_app_bar;
        checking_for_update_activity_toolbar = R.id.checking_for_update_activity_toolbar;
        layout_checking_for_update_activity = R.id.layout_checking_for_update_activity;
        layout_fullscreen_root_layout = R.id.layout_fullscreen_root_layout;
        layout_middle_content_whatsnew = R.id.layout_middle_content_whatsnew;
        progressbar_bottom_content_horizontal_progress = R.id.progressbar_bottom_content_horizontal_progress;
        textview_bottom_content_progress_percent = R.id.textview_bottom_content_progress_percent;
        textview_bottom_content_progress_time_left = R.id.textview_bottom_content_progress_time_left;
        textview_middle_content_caution_text = R.id.textview_middle_content_caution_text;
        textview_middle_content_software_update_information_size = R.id.textview_middle_content_software_update_information_size;
        textview_middle_content_whatsnew_description = R.id.textview_middle_content_whatsnew_description;
        textview_top_content_guide_text = R.id.textview_top_content_guide_text;
        textview_top_content_guide_title = R.id.textview_top_content_guide_title;
        viewstub_bottom_content = R.id.viewstub_bottom_content;
        viewstub_middle_content = R.id.viewstub_middle_content;
        viewstub_top_content = R.id.viewstub_top_content;
        layout_bottom_content_buttons = R.id.layout_bottom_content_buttons;
        layout_bottom_content_progress = R.id.layout_bottom_content_progress;
        layout_horizontal_progress_bar = R.id.layout_horizontal_progress_bar;
        layout_horizontal_progress_bar_text = R.id.layout_horizontal_progress_bar_text;
        layout_middle_content_caution = R.id.layout_middle_content_caution;
        layout_middle_content_caution_subheader = R.id.layout_middle_content_caution_subheader;
        layout_middle_content_full = R.id.layout_middle_content_full;
        layout_middle_content_outside_nested_scroll_view = R.id.layout_middle_content_outside_nested_scroll_view;
        layout_middle_content_software_update_information = R.id.layout_middle_content_software_update_information;
        layout_middle_content_software_update_information_subheader = R.id.layout_middle_content_software_update_information_subheader;
        layout_middle_content_whatsnew_description = R.id.layout_middle_content_whatsnew_description;
        layout_middle_content_whatsnew_subheader = R.id.layout_middle_content_whatsnew_subheader;
        layout_middle_content_whatsnew_title = R.id.layout_middle_content_whatsnew_title;
        layout_progress = R.id.layout_progress;
        layout_top_content_guide = R.id.layout_top_content_guide;
        progress_circle_in_activity = R.id.progress_circle_in_activity;
        textview_middle_content_caution_title = R.id.textview_middle_content_caution_title;
        textview_middle_content_software_update_information_title = R.id.textview_middle_content_software_update_information_title;
        textview_middle_content_software_update_information_version = R.id.textview_middle_content_software_update_information_version;
        // This is the final assignment of the block. Every declared field needs exactly one such
        // line, because a blank static final left unassigned or assigned twice is a compile error.
        tv_checking_for_update_text = R.id.tv_checking_for_update_text;
    }
}
