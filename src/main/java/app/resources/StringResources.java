/*
 * Holds int ID constants for strings named after Material-style components such as checkboxes,
 * pickers, switches and bottom sheets. The class declares static fields and no methods. Most
 * fields get their value in the declaration, which makes them compile-time constants that javac
 * copies into any class using them. Seventeen are blank finals that get their value in the static
 * block, so they are read from the field at runtime instead. Listed in alphabetical order of name,
 * the values strictly increase, and both kinds of field share one sequence.
 */
package app.resources;

/**
 * Declared abstract so it cannot be instantiated directly; everything is reached through the
 * static fields.
 */
public abstract class StringResources {
    /**
     * This is a constant variable, so a read such as StringResources.appbar_base_behavior in
     * another class is replaced by 2131820753 when that class compiles. That read does not even
     * trigger initialization of this class, and changing the value here needs those classes
     * recompiled.
     */
    public static final int appbar_base_behavior = 2131820753;
    public static final int appbar_scrolling_view_behavior = 2131820754;
    /**
     * Neighbouring names need not have neighbouring values: bottom_sheet_behavior is 2131820785
     * while the field before it holds 2131820754.
     */
    public static final int bottom_sheet_behavior = 2131820785;
    public static final int bottomsheet_action_collapse = 2131820786;
    public static final int bottomsheet_action_expand = 2131820787;
    public static final int bottomsheet_action_expand_halfway = 2131820788;
    public static final int bottomsheet_drag_handle_clicked = 2131820789;
    public static final int bottomsheet_drag_handle_content_description = 2131820790;
    /**
     * A blank final that gets 2131820820 in the static block. Because it is not a constant
     * expression it cannot serve as a switch case label, and reading it runs this class's static
     * initialization first.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int clear_text_end_icon_content_description;
    /**
     * The two kinds of field interleave in one sequence: this one is 2131821002, and the blank
     * final error_icon_content_description below receives 2131821003.
     */
    public static final int error_a11y_label = 2131821002;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131821020;
    public static final int fab_transformation_sheet_behavior = 2131821021;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821074;
    public static final int icon_content_description = 2131821085;
    public static final int item_view_role_description = 2131821097;
    /**
     * The eleven m3_sys_motion_easing fields take the consecutive values 2131821123 through
     * 2131821133.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131821123;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131821124;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131821125;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131821126;
    public static final int m3_sys_motion_easing_legacy = 2131821127;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131821128;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131821129;
    public static final int m3_sys_motion_easing_linear = 2131821130;
    public static final int m3_sys_motion_easing_standard = 2131821131;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131821132;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131821133;
    public static final int material_clock_display_divider = 2131821139;
    public static final int material_clock_toggle_content_description = 2131821140;
    public static final int material_hour_selection = 2131821141;
    public static final int material_hour_suffix = 2131821142;
    public static final int material_minute_selection = 2131821143;
    public static final int material_minute_suffix = 2131821144;
    public static final int material_motion_easing_accelerated = 2131821145;
    public static final int material_motion_easing_decelerated = 2131821146;
    public static final int material_motion_easing_emphasized = 2131821147;
    public static final int material_motion_easing_linear = 2131821148;
    public static final int material_motion_easing_standard = 2131821149;
    public static final int material_slider_range_end = 2131821150;
    public static final int material_slider_range_start = 2131821151;
    public static final int material_timepicker_am = 2131821152;
    public static final int material_timepicker_clock_mode_description = 2131821153;
    public static final int material_timepicker_hour = 2131821154;
    public static final int material_timepicker_minute = 2131821155;
    public static final int material_timepicker_pm = 2131821156;
    public static final int material_timepicker_select_time = 2131821157;
    public static final int material_timepicker_text_input_mode_description = 2131821158;
    public static final int mtrl_badge_numberless_content_description = 2131821166;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131821167;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131821168;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131821169;
    public static final int mtrl_checkbox_button_icon_path_name = 2131821170;
    public static final int mtrl_checkbox_button_path_checked = 2131821171;
    public static final int mtrl_checkbox_button_path_group_name = 2131821172;
    public static final int mtrl_checkbox_button_path_name = 2131821173;
    public static final int mtrl_checkbox_button_path_unchecked = 2131821174;
    /**
     * These three blank finals continue the checkbox run. The path fields above end at 2131821174,
     * and the static block assigns 2131821175, 2131821176 and 2131821177.
     */
    public static final int mtrl_checkbox_state_description_checked;
    public static final int mtrl_checkbox_state_description_indeterminate;
    public static final int mtrl_checkbox_state_description_unchecked;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821179;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821180;
    public static final int mtrl_picker_a11y_next_month = 2131821181;
    public static final int mtrl_picker_a11y_prev_month = 2131821182;
    public static final int mtrl_picker_announce_current_selection = 2131821183;
    public static final int mtrl_picker_cancel = 2131821184;
    public static final int mtrl_picker_confirm = 2131821185;
    public static final int mtrl_picker_date_header_selected = 2131821186;
    public static final int mtrl_picker_date_header_title = 2131821187;
    public static final int mtrl_picker_date_header_unselected = 2131821188;
    /**
     * Assigned 2131821189 in the static block, filling the gap between 2131821188 and 2131821190
     * on either side.
     */
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format = 2131821190;
    public static final int mtrl_picker_invalid_format_example = 2131821191;
    public static final int mtrl_picker_invalid_format_use = 2131821192;
    public static final int mtrl_picker_invalid_range = 2131821193;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range = 2131821195;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821196;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821197;
    public static final int mtrl_picker_range_header_selected = 2131821198;
    public static final int mtrl_picker_range_header_title = 2131821199;
    public static final int mtrl_picker_range_header_unselected = 2131821200;
    public static final int mtrl_picker_save = 2131821201;
    public static final int mtrl_picker_text_input_date_hint = 2131821202;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821203;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821204;
    public static final int mtrl_picker_text_input_day_abbr = 2131821205;
    public static final int mtrl_picker_text_input_month_abbr = 2131821206;
    public static final int mtrl_picker_text_input_year_abbr = 2131821207;
    /**
     * The four toggle fields receive 2131821208 through 2131821211, between
     * mtrl_picker_text_input_year_abbr at 2131821207 and mtrl_switch_thumb_group_name at
     * 2131821212.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int mtrl_switch_thumb_group_name = 2131821212;
    public static final int mtrl_switch_thumb_path_checked = 2131821213;
    public static final int mtrl_switch_thumb_path_morphing = 2131821214;
    public static final int mtrl_switch_thumb_path_name = 2131821215;
    public static final int mtrl_switch_thumb_path_pressed = 2131821216;
    public static final int mtrl_switch_thumb_path_unchecked = 2131821217;
    public static final int mtrl_switch_track_decoration_path = 2131821218;
    public static final int mtrl_switch_track_path = 2131821219;
    public static final int mtrl_timepicker_cancel = 2131821220;
    public static final int mtrl_timepicker_confirm = 2131821221;
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131821283;
    public static final int path_password_eye_mask_strike_through = 2131821284;
    public static final int path_password_eye_mask_visible = 2131821285;
    public static final int path_password_strike_through = 2131821286;
    /**
     * The last five values are not consecutive: 2131821419, 2131821420, 2131821436, 2131821441 and
     * 2131821442.
     */
    public static final int sesl_blur_header_behavior = 2131821419;
    public static final int sesl_blur_scroll1ing_behavior = 2131821420;
    public static final int sesl_immersive_scrolling_behavior = 2131821436;
    public static final int sesl_material_badge_description = 2131821441;
    public static final int sesl_material_overflow_badge_text_n = 2131821442;

    static {
        character_counter_content_description = 2131820820;
        character_counter_overflowed_content_description = 2131820821;
        character_counter_pattern = 2131820822;
        clear_text_end_icon_content_description = 2131820854;
        error_icon_content_description = 2131821003;
        exposed_dropdown_menu_content_description = 2131821019;
        mtrl_checkbox_state_description_checked = 2131821175;
        mtrl_checkbox_state_description_indeterminate = 2131821176;
        mtrl_checkbox_state_description_unchecked = 2131821177;
        mtrl_chip_close_icon_content_description = 2131821178;
        mtrl_picker_day_of_week_column_header = 2131821189;
        mtrl_picker_navigate_to_year_description = 2131821194;
        mtrl_picker_toggle_to_calendar_input_mode = 2131821208;
        mtrl_picker_toggle_to_day_selection = 2131821209;
        mtrl_picker_toggle_to_text_input_mode = 2131821210;
        mtrl_picker_toggle_to_year_selection = 2131821211;
        // Unlike the declaration-initialized fields, a change to a value in this block reaches
        // callers without recompiling them, since they load these fields at runtime.
        password_toggle_content_description = 2131821282;
    }
}
