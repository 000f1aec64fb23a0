/*
 * Holds a flat table of named int values, grouped by name prefix, that form one strictly ascending
 * sequence from 2131099648 to 2131100783 when read in declaration order. Most fields get their
 * value in their own declaration, which makes them compile-time constants. The rest are declared
 * blank and receive their value in the static initializer at the bottom. Every field is static and
 * final, so no value can change after class initialization and callers only read them by name. The
 * two ways of giving a value behave differently when compiling and initializing, so it matters
 * which form a field uses when its value is edited.
 */
package app.resource.dimens;

/**
 * The class is abstract and declares only static fields, so it cannot be created with new and is
 * reached only as DimenIds.name. Abstract does not stop a subclass from being declared against the
 * implicit constructor.
 */
public abstract class DimenIds {

    /**
     * Blank final: Java requires exactly one assignment to it in the static initializer below,
     * where it gets 2131099648. Omitting that assignment or adding a second one is a compile
     * error. Unlike the literal-initialized fields beside it, reading this field makes the JVM
     * initialize DimenIds first.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    /**
     * A final field initialized with a literal is a constant expression, so a class reading this
     * field gets 2131099649 compiled into its own bytecode. If the number here changes and only
     * this class is recompiled, that reader keeps the old number.
     */
    public static final int abc_config_prefDialogWidth = 2131099649;
    public static final int abc_dialog_corner_radius_material = 2131099650;
    public static final int abc_dialog_fixed_height_major = 2131099651;
    public static final int abc_dialog_fixed_height_minor = 2131099652;
    public static final int abc_dialog_fixed_width_major = 2131099653;
    public static final int abc_dialog_fixed_width_minor = 2131099654;
    /**
     * The values are not contiguous. abc_dialog_fixed_width_minor is 2131099654 and this field is
     * 2131099657, so nothing here takes 2131099655 or 2131099656. A value must be looked up by its
     * name, not computed by adding one to a neighbour.
     */
    public static final int abc_dialog_padding_top_material = 2131099657;
    public static final int abc_dialog_title_divider_material = 2131099658;
    public static final int abc_star_big = 2131099659;
    public static final int abc_star_medium = 2131099660;
    public static final int abc_star_small = 2131099661;
    /**
     * The five text-size fields on these lines run 2131099662 to 2131099665 with no gaps.
     * 2131099665 is the largest abc value in the table.
     */
    public static final int abc_text_size_body_1_material = 2131099662;
    public static final int abc_text_size_body_2_material = 2131099663;
    public static final int abc_text_size_button_material = 2131099664;
    public static final int abc_text_size_caption_material = 2131099665;
    /**
     * The sesl fields start at 2131100310, which is 645 above the last abc value, 2131099665.
     * Because the whole table ascends, every abc value here is smaller than every sesl value.
     */
    public static final int sesl_action_bar_background_divider_height = 2131100310;
    public static final int sesl_action_bar_content_inset = 2131100311;
    public static final int sesl_action_bar_content_inset_with_nav = 2131100312;
    public static final int sesl_action_bar_default_height = 2131100313;
    public static final int sesl_action_bar_elevation = 2131100314;
    /**
     * This blank final is assigned 2131100315 below, which is one above sesl_action_bar_elevation
     * on the line before. The next two blanks take 2131100316 and 2131100317.
     * sesl_action_bar_overflow_padding_start then continues at 2131100318, so the sequence stays
     * unbroken across both ways of assigning.
     */
    public static final int sesl_action_bar_height_with_padding;
    public static final int sesl_action_bar_last_padding;
    public static final int sesl_action_bar_overflow_padding_end;
    public static final int sesl_action_bar_overflow_padding_start = 2131100318;
    public static final int sesl_action_bar_overflow_side_padding;
    public static final int sesl_action_bar_top_padding;
    public static final int sesl_action_button_icon_size = 2131100321;
    public static final int sesl_action_button_min_width = 2131100322;
    public static final int sesl_action_button_padding_horizontal = 2131100323;
    /**
     * This field is assigned 2131100324 below, filling the slot between 2131100323 on the line
     * above and 2131100325 on the line below.
     */
    public static final int sesl_action_button_side_padding;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131100325;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131100326;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131100327;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131100328;
    public static final int sesl_action_menu_item_text_ripple_radius = 2131100329;
    public static final int sesl_alert_dialog_button_bar_height = 2131100330;
    public static final int sesl_ambient_shadow_alpha_dark = 2131100331;
    public static final int sesl_ambient_shadow_alpha_light = 2131100332;
    public static final int sesl_appbar_bottom_padding = 2131100333;
    /**
     * sesl_background_dim is 2131100342, 9 above sesl_appbar_bottom_padding at 2131100333. The two
     * badge blank finals that follow continue from it with 2131100343 and 2131100344.
     */
    public static final int sesl_background_dim = 2131100342;
    public static final int sesl_badge_additional_width;
    public static final int sesl_badge_default_width;
    public static final int sesl_button_corner_radius = 2131100375;
    public static final int sesl_button_inset_horizontal = 2131100376;
    public static final int sesl_button_inset_vertical = 2131100377;
    public static final int sesl_button_padding_horizontal = 2131100378;
    public static final int sesl_button_padding_vertical = 2131100379;
    public static final int sesl_button_text_size = 2131100380;
    /**
     * This field is assigned 2131100381 below, one above sesl_button_text_size at 2131100380.
     * sesl_config_prefDialogWidth then jumps to 2131100386.
     */
    public static final int sesl_checked_text_padding;
    public static final int sesl_config_prefDialogWidth = 2131100386;
    public static final int sesl_context_menu_title_bottom_padding = 2131100388;
    public static final int sesl_context_menu_title_end_padding = 2131100389;
    public static final int sesl_context_menu_title_start_padding = 2131100390;
    public static final int sesl_context_menu_title_text_size = 2131100391;
    public static final int sesl_context_menu_title_top_padding = 2131100392;
    public static final int sesl_control_corner = 2131100393;
    public static final int sesl_control_inset = 2131100394;
    public static final int sesl_control_padding = 2131100395;
    public static final int sesl_description_text_size = 2131100427;
    public static final int sesl_dialog_background_corner_radius = 2131100436;
    public static final int sesl_dialog_background_inset_horizontal = 2131100437;
    public static final int sesl_dialog_background_inset_vertical = 2131100438;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131100439;
    public static final int sesl_dialog_body_text_margin_end = 2131100440;
    public static final int sesl_dialog_body_text_margin_start = 2131100441;
    /**
     * A blank final like this one is not a constant expression, so it cannot serve as a case label
     * in a switch or as an annotation element value. The literal-initialized 2131100443 on the
     * next line can. Moving a constant into the static block makes any switch case that names it
     * stop compiling.
     */
    public static final int sesl_dialog_body_text_padding_bottom;
    public static final int sesl_dialog_body_text_padding_top = 2131100443;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131100444;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131100445;
    /**
     * The five blank finals from here to sesl_dialog_button_bar_padding_horizontal are assigned
     * 2131100446 through 2131100451 below. That closes the run from the scroll margins at
     * 2131100444 and 2131100445 up to sesl_dialog_button_min_height at 2131100452.
     */
    public static final int sesl_dialog_body_text_scroll_padding_end;
    public static final int sesl_dialog_body_text_scroll_padding_start;
    public static final int sesl_dialog_body_text_size;
    public static final int sesl_dialog_button_bar_margin_bottom;
    public static final int sesl_dialog_button_bar_padding_bottom;
    public static final int sesl_dialog_button_bar_padding_horizontal;
    public static final int sesl_dialog_button_min_height = 2131100452;
    public static final int sesl_dialog_button_min_width = 2131100453;
    public static final int sesl_dialog_button_padding_horizontal = 2131100454;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131100455;
    public static final int sesl_dialog_button_padding_vertical = 2131100456;
    public static final int sesl_dialog_button_shape_corner = 2131100457;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131100458;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131100459;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131100460;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131100461;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131100462;
    /**
     * This field is assigned 2131100463 below, between 2131100462 on the line above and
     * sesl_dialog_button_text_size_with_three_button at 2131100464.
     */
    public static final int sesl_dialog_button_text_size;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131100464;
    public static final int sesl_dialog_fixed_height_major = 2131100465;
    public static final int sesl_dialog_fixed_height_minor = 2131100466;
    public static final int sesl_dialog_fixed_width_major = 2131100467;
    public static final int sesl_dialog_fixed_width_minor = 2131100468;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131100469;
    public static final int sesl_dialog_list_padding_top_no_title = 2131100470;
    public static final int sesl_dialog_min_width_major = 2131100471;
    public static final int sesl_dialog_min_width_minor = 2131100472;
    public static final int sesl_dialog_padding = 2131100473;
    /**
     * This field is assigned 2131100474 below, between sesl_dialog_padding at 2131100473 and
     * sesl_dialog_padding_top at 2131100475.
     */
    public static final int sesl_dialog_padding_horizontal;
    public static final int sesl_dialog_padding_top = 2131100475;
    public static final int sesl_dialog_padding_vertical = 2131100476;
    /**
     * The three dialog title blanks are assigned 2131100477, 2131100478 and 2131100479 below. They
     * sit between sesl_dialog_padding_vertical at 2131100476 and
     * sesl_dialog_width_with_large_screen at 2131100480.
     */
    public static final int sesl_dialog_title_padding_bottom;
    public static final int sesl_dialog_title_padding_top;
    public static final int sesl_dialog_title_text_size;
    public static final int sesl_dialog_width_with_large_screen = 2131100480;
    public static final int sesl_dialog_window_elevation = 2131100481;
    public static final int sesl_disabled_color_alpha = 2131100482;
    public static final int sesl_dropdown_list_item_min_width = 2131100485;
    public static final int sesl_edit_text_inset_bottom_material = 2131100486;
    public static final int sesl_edit_text_inset_horizontal_material = 2131100487;
    public static final int sesl_edit_text_inset_top_material = 2131100488;
    public static final int sesl_edit_text_size = 2131100489;
    /**
     * The three go_to_top fields are assigned 2131100497 to 2131100499 below. sesl_edit_text_size,
     * before them, is 2131100489, and sesl_hover_popup_corner_radius, after them, is 2131100501.
     */
    public static final int sesl_go_to_top_elevation;
    public static final int sesl_go_to_top_scrollable_view_gap;
    public static final int sesl_go_to_top_scrollable_view_size;
    public static final int sesl_hover_popup_corner_radius = 2131100501;
    public static final int sesl_hover_popup_elevation = 2131100502;
    public static final int sesl_hover_popup_padding_bottom = 2131100503;
    public static final int sesl_hover_popup_padding_left = 2131100504;
    public static final int sesl_hover_popup_padding_right = 2131100505;
    public static final int sesl_hover_popup_padding_top = 2131100506;
    public static final int sesl_hover_popup_text_size = 2131100507;
    /**
     * The five tooltip margins cover 2131100508 to 2131100512 with no gap. Here the area margin
     * (2131100508) and right margin (2131100511) are blank finals, while the bottom, left and top
     * margins are literal constants.
     */
    public static final int sesl_hover_tooltip_popup_area_margin;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131100509;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131100510;
    public static final int sesl_hover_tooltip_popup_right_margin;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131100512;
    public static final int sesl_list_divider_height = 2131100521;
    public static final int sesl_list_divider_inset = 2131100522;
    public static final int sesl_list_dropdown_item_start_padding = 2131100523;
    public static final int sesl_list_image_end_padding = 2131100524;
    public static final int sesl_list_item_padding_end = 2131100525;
    public static final int sesl_list_item_padding_horizontal = 2131100526;
    /**
     * The two dot-badge margins are assigned 2131100527 and 2131100528 below. They sit between
     * sesl_list_item_padding_horizontal at 2131100526 and sesl_list_preferred_item_height at
     * 2131100529.
     */
    public static final int sesl_list_menu_item_dot_badge_end_margin;
    public static final int sesl_list_menu_item_dot_badge_top_margin;
    public static final int sesl_list_preferred_item_height = 2131100529;
    public static final int sesl_list_preferred_item_height_small = 2131100530;
    public static final int sesl_list_primary_text_size = 2131100531;
    public static final int sesl_list_secondary_text_size = 2131100532;
    public static final int sesl_list_subheader_min_height = 2131100533;
    public static final int sesl_list_subheader_padding_bottom = 2131100534;
    public static final int sesl_list_subheader_padding_top = 2131100535;
    public static final int sesl_list_subheader_text_size = 2131100536;
    public static final int sesl_list_switch_sreen_start_padding = 2131100537;
    public static final int sesl_list_widget_end_padding = 2131100538;
    public static final int sesl_list_widget_start_padding = 2131100539;
    /**
     * From here to sesl_more_show_button_background_inset_right, the values run without a gap from
     * 2131100542 to 2131100562. Literal constants and blank finals are interleaved in that run.
     */
    public static final int sesl_menu_item_badge_end_margin = 2131100542;
    public static final int sesl_menu_item_badge_size;
    public static final int sesl_menu_item_badge_text_size;
    public static final int sesl_menu_item_badge_top_margin = 2131100545;
    public static final int sesl_menu_item_number_badge_end_margin;
    public static final int sesl_menu_item_number_badge_top_margin;
    public static final int sesl_menu_popup_bottom_margin;
    public static final int sesl_menu_popup_bottom_padding = 2131100549;
    public static final int sesl_menu_popup_corner_radius;
    public static final int sesl_menu_popup_elevation = 2131100551;
    public static final int sesl_menu_popup_max_height = 2131100552;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131100553;
    public static final int sesl_menu_popup_offset_horizontal;
    public static final int sesl_menu_popup_offset_vertical = 2131100555;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131100556;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 2131100557;
    public static final int sesl_menu_popup_stroke_width = 2131100558;
    public static final int sesl_menu_popup_top_margin;
    public static final int sesl_menu_popup_top_padding = 2131100560;
    public static final int sesl_more_show_button_background_inset_left = 2131100561;
    public static final int sesl_more_show_button_background_inset_right = 2131100562;
    /**
     * This field is assigned 2131100571 below. It lies between
     * sesl_more_show_button_background_inset_right at 2131100562 and
     * sesl_overflow_button_min_width at 2131100596, with nothing in this table in between.
     */
    public static final int sesl_navigation_bar_height;
    public static final int sesl_overflow_button_min_width = 2131100596;
    public static final int sesl_panel_menu_list_width = 2131100597;
    public static final int sesl_popup_menu_divider_bottom_margin = 2131100600;
    public static final int sesl_popup_menu_divider_end_margin = 2131100601;
    public static final int sesl_popup_menu_divider_start_margin = 2131100602;
    public static final int sesl_popup_menu_divider_top_margin = 2131100603;
    /**
     * This field is assigned 2131100604 below, between the divider top margin at 2131100603 and
     * the item bottom padding at 2131100605.
     */
    public static final int sesl_popup_menu_first_last_item_vertical_edge_padding;
    public static final int sesl_popup_menu_item_bottom_padding = 2131100605;
    public static final int sesl_popup_menu_item_end_padding = 2131100606;
    public static final int sesl_popup_menu_item_min_height = 2131100607;
    public static final int sesl_popup_menu_item_min_width = 2131100608;
    public static final int sesl_popup_menu_item_start_padding = 2131100609;
    public static final int sesl_popup_menu_item_text_size = 2131100610;
    public static final int sesl_popup_menu_item_top_padding = 2131100611;
    public static final int sesl_preference_item_padding_vertical = 2131100612;
    public static final int sesl_preference_seekbar_value_width = 2131100613;
    public static final int sesl_preference_switch_padding_vertical = 2131100614;
    public static final int sesl_progress_bar_height = 2131100615;
    /**
     * Counting sesl_progress_bar_height, the twenty progress fields from there to
     * sesl_progress_circle_thickness hold 2131100615 through 2131100634 in order. The four
     * indeterminate blanks take 2131100616 to 2131100619.
     */
    public static final int sesl_progress_bar_indeterminate_large;
    public static final int sesl_progress_bar_indeterminate_medium;
    public static final int sesl_progress_bar_indeterminate_small;
    public static final int sesl_progress_bar_indeterminate_xsmall;
    public static final int sesl_progress_bar_min_height = 2131100620;
    public static final int sesl_progress_bar_size_large;
    public static final int sesl_progress_bar_size_small;
    public static final int sesl_progress_bar_size_small_title;
    public static final int sesl_progress_bar_size_xlarge;
    public static final int sesl_progress_circle_size = 2131100625;
    /**
     * The eight circle size blanks are assigned 2131100626 to 2131100633 below. They sit between
     * sesl_progress_circle_size at 2131100625 and the thickness at 2131100634.
     */
    public static final int sesl_progress_circle_size_large_padding;
    public static final int sesl_progress_circle_size_large_width;
    public static final int sesl_progress_circle_size_small_padding;
    public static final int sesl_progress_circle_size_small_title_padding;
    public static final int sesl_progress_circle_size_small_title_width;
    public static final int sesl_progress_circle_size_small_width;
    public static final int sesl_progress_circle_size_xlarge_padding;
    public static final int sesl_progress_circle_size_xlarge_width;
    public static final int sesl_progress_circle_thickness = 2131100634;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131100635;
    public static final int sesl_progress_dialog_circle_message_width = 2131100636;
    public static final int sesl_progress_dialog_circle_size = 2131100637;
    public static final int sesl_progress_dialog_padding_horizontal = 2131100638;
    public static final int sesl_progress_dialog_padding_vertical = 2131100639;
    public static final int sesl_progress_dialog_text_size = 2131100640;
    public static final int sesl_quick_controller_size = 2131100641;
    /**
     * This field is assigned 2131100643 below, after sesl_quick_controller_size at 2131100641. No
     * field here holds 2131100642.
     */
    public static final int sesl_rounded_corner_radius;
    public static final int sesl_search_dropdown_item_icon_width = 2131100644;
    public static final int sesl_search_margin_end = 2131100645;
    public static final int sesl_search_margin_start = 2131100646;
    public static final int sesl_search_plate_height = 2131100647;
    public static final int sesl_search_plate_margin = 2131100648;
    public static final int sesl_search_plate_radius_size = 2131100649;
    public static final int sesl_search_result_subtitle_text_size = 2131100650;
    public static final int sesl_search_result_title_text_size = 2131100651;
    public static final int sesl_search_view_icon_height = 2131100652;
    public static final int sesl_search_view_icon_width = 2131100653;
    /**
     * The three preferred-size and text-size blanks are assigned 2131100654 to 2131100656 below,
     * between the icon width at 2131100653 and the text minimum height at 2131100657.
     */
    public static final int sesl_search_view_preferred_height;
    public static final int sesl_search_view_preferred_width;
    public static final int sesl_search_view_search_text_size;
    public static final int sesl_search_view_text_min_height = 2131100657;
    public static final int sesl_search_view_text_min_width = 2131100658;
    /**
     * The seekbar fields from here to sesl_seekbar_track_height_expand hold 2131100659 through
     * 2131100670. The padding, radius and ripple constants sit among the blank finals.
     */
    public static final int sesl_seekbar_level_progress_padding_start_end;
    public static final int sesl_seekbar_level_progress_radius = 2131100660;
    public static final int sesl_seekbar_level_tick_mark_height_width = 2131100661;
    public static final int sesl_seekbar_mode_expand_thumb_radius;
    public static final int sesl_seekbar_mode_expand_track_height;
    public static final int sesl_seekbar_mode_expand_track_height_expand;
    public static final int sesl_seekbar_padding_horizontal = 2131100665;
    public static final int sesl_seekbar_ripple_radius = 2131100666;
    public static final int sesl_seekbar_thumb_radius;
    public static final int sesl_seekbar_thumb_stroke;
    public static final int sesl_seekbar_track_height;
    public static final int sesl_seekbar_track_height_expand;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131100671;
    public static final int sesl_select_dialog_item_padding_vertical = 2131100672;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131100673;
    public static final int sesl_select_dialog_list_item_text_size = 2131100674;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131100675;
    public static final int sesl_select_dialog_padding_bottom = 2131100676;
    public static final int sesl_select_dialog_padding_end = 2131100677;
    public static final int sesl_select_dialog_padding_start = 2131100678;
    /**
     * This field is assigned 2131100679 below, between sesl_select_dialog_padding_start at
     * 2131100678 and the single-multi item padding at 2131100680.
     */
    public static final int sesl_select_dialog_padding_top;
    public static final int sesl_select_dialog_single_multi_item_padding_start = 2131100680;
    public static final int sesl_show_button_background_radius = 2131100681;
    public static final int sesl_show_button_background_stroke_width = 2131100682;
    public static final int sesl_spinner_arrow_icon_end_padding = 2131100698;
    public static final int sesl_spinner_arrow_icon_entire_width = 2131100699;
    public static final int sesl_spinner_arrow_icon_width = 2131100700;
    public static final int sesl_spinner_item_bottom_padding = 2131100701;
    public static final int sesl_spinner_item_end_padding = 2131100702;
    public static final int sesl_spinner_item_start_padding = 2131100703;
    public static final int sesl_spinner_item_text_size = 2131100704;
    public static final int sesl_spinner_item_top_padding = 2131100705;
    public static final int sesl_spinner_narrow_icon_end_padding = 2131100706;
    public static final int sesl_spinner_narrow_icon_entire_width = 2131100707;
    public static final int sesl_spinner_narrow_item_end_padding = 2131100708;
    public static final int sesl_spinner_narrow_item_start_padding = 2131100709;
    public static final int sesl_spot_shadow_alpha_dark = 2131100714;
    public static final int sesl_spot_shadow_alpha_light = 2131100715;
    public static final int sesl_switch_divider_height = 2131100716;
    /**
     * sesl_switch_width is assigned 2131100717 below. The two switchbar margins that follow get
     * 2131100719 and 2131100720, around sesl_switchbar_height at 2131100718.
     */
    public static final int sesl_switch_width;
    public static final int sesl_switchbar_height = 2131100718;
    public static final int sesl_switchbar_margin_end;
    public static final int sesl_switchbar_margin_start;
    public static final int sesl_switchbar_progress_margin_right = 2131100721;
    public static final int sesl_text_cursor_inset = 2131100742;
    public static final int sesl_text_cursor_width = 2131100743;
    public static final int sesl_text_size_body_1 = 2131100744;
    public static final int sesl_text_size_display_1 = 2131100745;
    public static final int sesl_text_size_display_2 = 2131100746;
    public static final int sesl_text_size_display_3 = 2131100747;
    public static final int sesl_text_size_display_4 = 2131100748;
    public static final int sesl_text_size_headline = 2131100749;
    public static final int sesl_text_size_large = 2131100750;
    public static final int sesl_text_size_medium = 2131100751;
    public static final int sesl_text_size_menu = 2131100752;
    public static final int sesl_text_size_small = 2131100753;
    public static final int sesl_text_size_subhead = 2131100754;
    public static final int sesl_text_size_title = 2131100755;
    public static final int sesl_toast_padding_bottom = 2131100766;
    public static final int sesl_toast_padding_end = 2131100767;
    public static final int sesl_toast_padding_start = 2131100768;
    public static final int sesl_toast_padding_top = 2131100769;
    public static final int sesl_toast_text_size = 2131100770;
    /**
     * This field is assigned 2131100771 below. The three toolbar text-size blanks that follow get
     * 2131100774 to 2131100776, interleaved with the constants 2131100772 and 2131100773.
     */
    public static final int sesl_toolbar_content_inset;
    public static final int sesl_toolbar_menu_text_size = 2131100772;
    public static final int sesl_toolbar_subtitle_margin_top = 2131100773;
    public static final int sesl_toolbar_subtitle_text_size;
    public static final int sesl_toolbar_title_text_size;
    public static final int sesl_toolbar_title_text_size_with_subtitle;
    public static final int sesl_tooltip_horizontal_padding = 2131100777;
    public static final int sesl_tooltip_margin = 2131100778;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131100779;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131100780;
    public static final int sesl_tooltip_vertical_padding = 2131100781;
    public static final int sesl_tooltip_y_offset_non_touch = 2131100782;
    /**
     * At 2131100783, this is the largest value in the table. A field added after it must take a
     * larger value to keep the declaration order ascending.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131100783;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Assignments run once, when the JVM initializes DimenIds. That happens on the first read
        // of any field assigned here, not on reads of the literal-initialized constants, which
        // callers already hold inline. These assignments follow the same order as their blank
        // declarations, ascending from 2131099648.
        abc_cascading_menus_min_smallest_width = 2131099648;
        sesl_action_bar_height_with_padding = 2131100315;
        sesl_action_bar_last_padding = 2131100316;
        sesl_action_bar_overflow_padding_end = 2131100317;
        sesl_action_bar_overflow_side_padding = 2131100319;
        sesl_action_bar_top_padding = 2131100320;
        sesl_action_button_side_padding = 2131100324;
        sesl_badge_additional_width = 2131100343;
        sesl_badge_default_width = 2131100344;
        sesl_checked_text_padding = 2131100381;
        // Each blank final must be assigned exactly once on every path through this block. A new
        // blank field needs its own line here, or the class will not compile.
        sesl_dialog_body_text_padding_bottom = 2131100442;
        sesl_dialog_body_text_scroll_padding_end = 2131100446;
        sesl_dialog_body_text_scroll_padding_start = 2131100447;
        sesl_dialog_body_text_size = 2131100448;
        sesl_dialog_button_bar_margin_bottom = 2131100449;
        sesl_dialog_button_bar_padding_bottom = 2131100450;
        sesl_dialog_button_bar_padding_horizontal = 2131100451;
        sesl_dialog_button_text_size = 2131100463;
        sesl_dialog_padding_horizontal = 2131100474;
        sesl_dialog_title_padding_bottom = 2131100477;
        sesl_dialog_title_padding_top = 2131100478;
        sesl_dialog_title_text_size = 2131100479;
        sesl_go_to_top_elevation = 2131100497;
        sesl_go_to_top_scrollable_view_gap = 2131100498;
        sesl_go_to_top_scrollable_view_size = 2131100499;
        sesl_hover_tooltip_popup_area_margin = 2131100508;
        sesl_hover_tooltip_popup_right_margin = 2131100511;
        sesl_list_menu_item_dot_badge_end_margin = 2131100527;
        sesl_list_menu_item_dot_badge_top_margin = 2131100528;
        sesl_menu_item_badge_size = 2131100543;
        sesl_menu_item_badge_text_size = 2131100544;
        sesl_menu_item_number_badge_end_margin = 2131100546;
        sesl_menu_item_number_badge_top_margin = 2131100547;
        sesl_menu_popup_bottom_margin = 2131100548;
        sesl_menu_popup_corner_radius = 2131100550;
        sesl_menu_popup_offset_horizontal = 2131100554;
        sesl_menu_popup_top_margin = 2131100559;
        // The jump from 2131100339 is not in this block; sesl_navigation_bar_height jumps from the
        // 2131100559 assigned just above to 2131100571, matching the gap in the declarations.
        sesl_navigation_bar_height = 2131100571;
        sesl_popup_menu_first_last_item_vertical_edge_padding = 2131100604;
        sesl_progress_bar_indeterminate_large = 2131100616;
        sesl_progress_bar_indeterminate_medium = 2131100617;
        sesl_progress_bar_indeterminate_small = 2131100618;
        sesl_progress_bar_indeterminate_xsmall = 2131100619;
        sesl_progress_bar_size_large = 2131100621;
        sesl_progress_bar_size_small = 2131100622;
        sesl_progress_bar_size_small_title = 2131100623;
        sesl_progress_bar_size_xlarge = 2131100624;
        sesl_progress_circle_size_large_padding = 2131100626;
        sesl_progress_circle_size_large_width = 2131100627;
        sesl_progress_circle_size_small_padding = 2131100628;
        sesl_progress_circle_size_small_title_padding = 2131100629;
        sesl_progress_circle_size_small_title_width = 2131100630;
        sesl_progress_circle_size_small_width = 2131100631;
        sesl_progress_circle_size_xlarge_padding = 2131100632;
        sesl_progress_circle_size_xlarge_width = 2131100633;
        // 2131100643 here follows 2131100633, just above, because the search and quick controller
        // constants between them were given in their declarations.
        sesl_rounded_corner_radius = 2131100643;
        sesl_search_view_preferred_height = 2131100654;
        sesl_search_view_preferred_width = 2131100655;
        sesl_search_view_search_text_size = 2131100656;
        sesl_seekbar_level_progress_padding_start_end = 2131100659;
        sesl_seekbar_mode_expand_thumb_radius = 2131100662;
        sesl_seekbar_mode_expand_track_height = 2131100663;
        sesl_seekbar_mode_expand_track_height_expand = 2131100664;
        sesl_seekbar_thumb_radius = 2131100667;
        sesl_seekbar_thumb_stroke = 2131100668;
        sesl_seekbar_track_height = 2131100669;
        sesl_seekbar_track_height_expand = 2131100670;
        sesl_select_dialog_padding_top = 2131100679;
        sesl_switch_width = 2131100717;
        sesl_switchbar_margin_end = 2131100719;
        sesl_switchbar_margin_start = 2131100720;
        sesl_toolbar_content_inset = 2131100771;
        sesl_toolbar_subtitle_text_size = 2131100774;
        sesl_toolbar_title_text_size = 2131100775;
        // The last assignment, 2131100776, is still below the final constant, 2131100783. So every
        // value assigned in this block lies inside the table's overall range, from 2131099648 to
        // 2131100783.
        sesl_toolbar_title_text_size_with_subtitle = 2131100776;
    }
}
