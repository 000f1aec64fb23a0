/*
 * Holds a fixed table of named integer values, one public static final int per name, with no
 * methods and no instance state. Most fields get a literal where they are declared, which makes
 * them compile-time constants that javac copies into any class that uses them. The rest are
 * declared blank and assigned in the static block at the end, so they are ordinary static fields
 * read at run time. Values rise strictly from top to bottom in the lexicographic order of the
 * names, so every value is distinct, and nothing changes after class initialisation.
 */
package app.resource.dimens;

/**
 * Declared abstract and without constructors, so `new ColorIds()` does not compile; every member
 * is static and is reached through the class name, for example ColorIds.sesl_black.
 */
public abstract class ColorIds {
    /**
     * This is a blank final that takes its value (2131034112) only from the static block below.
     * Because of that it is not a constant expression to the compiler, so it cannot appear as a
     * switch case label or as an annotation element value, while a literal-initialised field such
     * as sesl_black can.
     */
    public static final int abc_decor_view_status_guard;
    /**
     * Pairs with the field above through the _light suffix; the static block assigns both in turn,
     * 2131034112 and 2131034113, which puts the pair ahead of abc_tint_btn_checkable (2131034114)
     * in the ascending sequence.
     */
    public static final int abc_decor_view_status_guard_light;
    /**
     * First field with a literal initializer. As a static final int set to a constant expression,
     * it is a compile-time constant, so a class that reads it gets 2131034114 compiled in and does
     * not load ColorIds at all. Changing this literal therefore takes effect in those classes only
     * after they are recompiled.
     */
    public static final int abc_tint_btn_checkable = 2131034114;
    /**
     * Values are not consecutive: the step from 2131034114 above to 2131034118 here skips three
     * numbers, so a field's value cannot be worked out from its position in the list or by
     * arithmetic on a neighbour.
     */
    public static final int accent_material_dark = 2131034118;
    public static final int accent_material_light = 2131034119;
    public static final int background_floating_material_dark = 2131034122;
    public static final int background_floating_material_light = 2131034123;
    public static final int background_material_dark = 2131034124;
    public static final int background_material_light = 2131034125;
    /**
     * Many names come as _dark and _light siblings, here one apart at 2131034283 and 2131034284.
     * This class offers no lookup from one sibling to the other, so a caller choosing between them
     * has to name each field.
     */
    public static final int foreground_material_dark = 2131034283;
    public static final int foreground_material_light = 2131034284;
    /**
     * The material_* block shows the ordering rule: names sort as strings, so digits inside a name
     * compare character by character rather than as numbers.
     */
    public static final int material_blue_grey_800 = 2131034660;
    public static final int material_blue_grey_900 = 2131034661;
    public static final int material_blue_grey_950 = 2131034662;
    public static final int material_deep_teal_200 = 2131034664;
    public static final int material_deep_teal_500 = 2131034665;
    public static final int material_grey_100 = 2131034732;
    public static final int material_grey_300 = 2131034733;
    /**
     * material_grey_50 (2131034734) comes after material_grey_300 (2131034733) and before
     * material_grey_600 (2131034735). Compared as text, '5' is greater than '3', so "50" sorts
     * after "300" even though 50 is the smaller number. Placing a new field by the numeric value
     * of its suffix would break the ascending sequence.
     */
    public static final int material_grey_50 = 2131034734;
    public static final int material_grey_600 = 2131034735;
    public static final int material_grey_800 = 2131034736;
    public static final int material_grey_850 = 2131034737;
    public static final int material_grey_900 = 2131034738;
    public static final int primary_dark_material_dark = 2131034819;
    public static final int primary_dark_material_light = 2131034820;
    public static final int primary_material_dark = 2131034821;
    public static final int primary_material_light = 2131034822;
    public static final int primary_text_default_material_dark = 2131034823;
    public static final int primary_text_default_material_light = 2131034824;
    public static final int secondary_text_default_material_dark = 2131034861;
    public static final int secondary_text_default_material_light = 2131034862;
    /**
     * Another blank final; the static block gives it 2131034876 and its _light sibling 2131034877.
     * Those two values account for the gap before the next literal, sesl_action_bar_ripple_color
     * at 2131034878.
     */
    public static final int sesl_action_bar_background_color_dark;
    public static final int sesl_action_bar_background_color_light;
    public static final int sesl_action_bar_ripple_color = 2131034878;
    public static final int sesl_action_bar_text_color_menu_dark = 2131034879;
    public static final int sesl_action_bar_text_color_menu_light = 2131034880;
    public static final int sesl_action_bar_text_color_subtitle_dark = 2131034881;
    public static final int sesl_action_bar_text_color_subtitle_light = 2131034882;
    public static final int sesl_action_bar_text_color_title_dark = 2131034883;
    public static final int sesl_action_bar_text_color_title_light = 2131034884;
    public static final int sesl_action_bar_toast_text_color_light = 2131034885;
    public static final int sesl_action_menu_text_dark = 2131034886;
    public static final int sesl_action_menu_text_light = 2131034887;
    public static final int sesl_background_cache_hint_selector = 2131034888;
    public static final int sesl_background_color_dark = 2131034889;
    public static final int sesl_background_color_light = 2131034890;
    public static final int sesl_background_floating_dark = 2131034891;
    public static final int sesl_background_floating_light = 2131034892;
    public static final int sesl_black = 2131034897;
    public static final int sesl_blue_color_dark = 2131034898;
    public static final int sesl_blue_color_light = 2131034899;
    public static final int sesl_blue_dark_color_dark = 2131034900;
    public static final int sesl_blue_dark_color_light = 2131034901;
    public static final int sesl_btn_background_color_dark = 2131034924;
    public static final int sesl_btn_background_color_light = 2131034925;
    public static final int sesl_btn_colored_borderless_text = 2131034926;
    public static final int sesl_btn_default_color_dark = 2131034927;
    public static final int sesl_btn_default_color_light = 2131034928;
    public static final int sesl_btn_default_text_color_dark = 2131034929;
    public static final int sesl_btn_default_text_color_light = 2131034930;
    public static final int sesl_btn_text_color_dark = 2131034931;
    public static final int sesl_btn_text_color_light = 2131034932;
    /**
     * An off/on pair rather than a dark/light pair, adjacent in value at 2131034933 and
     * 2131034934.
     */
    public static final int sesl_check_off = 2131034933;
    public static final int sesl_check_on = 2131034934;
    public static final int sesl_chip_background = 2131034935;
    public static final int sesl_chip_text_color = 2131034936;
    public static final int sesl_context_menu_title_text_color = 2131034939;
    public static final int sesl_context_menu_title_text_color_dark = 2131034940;
    public static final int sesl_control_activated_color = 2131034941;
    public static final int sesl_control_normal_color_light = 2131034942;
    public static final int sesl_description_text_color_dark = 2131034960;
    public static final int sesl_description_text_color_light = 2131034961;
    public static final int sesl_dialog_body_text_color_dark = 2131034964;
    public static final int sesl_dialog_body_text_color_light = 2131034965;
    public static final int sesl_dialog_button_red_text_dark = 2131034966;
    public static final int sesl_dialog_button_red_text_light = 2131034967;
    public static final int sesl_dialog_button_text_color_dark = 2131034968;
    public static final int sesl_dialog_button_text_color_light = 2131034969;
    public static final int sesl_dialog_divider_color_material_dark = 2131034970;
    public static final int sesl_dialog_divider_color_material_light = 2131034971;
    public static final int sesl_dialog_list_text_color_dark = 2131034972;
    public static final int sesl_dialog_list_text_color_light = 2131034973;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131034974;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131034975;
    public static final int sesl_dialog_show_button_background_color = 2131034976;
    public static final int sesl_dialog_sub_text_color_material_dark = 2131034977;
    public static final int sesl_dialog_sub_text_color_material_light = 2131034978;
    public static final int sesl_dialog_title_text_color_dark = 2131034979;
    public static final int sesl_dialog_title_text_color_light = 2131034980;
    public static final int sesl_dialog_window_background_color_material_dark = 2131034981;
    public static final int sesl_dialog_window_background_color_material_light = 2131034982;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131034984;
    public static final int sesl_dropdown_scrollbar_handle_color_light = 2131034985;
    public static final int sesl_edge_effect_device_default_dark = 2131034986;
    public static final int sesl_edge_effect_device_default_light = 2131034987;
    public static final int sesl_edit_text_color_dark = 2131034988;
    public static final int sesl_edit_text_color_disabled_dark = 2131034989;
    public static final int sesl_edit_text_color_disabled_light = 2131034990;
    public static final int sesl_edit_text_color_light = 2131034991;
    public static final int sesl_edit_text_dark = 2131034992;
    public static final int sesl_edit_text_hint_color_dark = 2131034993;
    public static final int sesl_edit_text_hint_color_light = 2131034994;
    public static final int sesl_edit_text_light = 2131034995;
    public static final int sesl_edit_text_tint_color_dark = 2131034996;
    public static final int sesl_edit_text_tint_color_disabled_dark = 2131034997;
    public static final int sesl_edit_text_tint_color_disabled_light = 2131034998;
    public static final int sesl_edit_text_tint_color_light = 2131034999;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 2131035000;
    public static final int sesl_edit_text_tint_color_unfocused_light = 2131035001;
    public static final int sesl_error_color = 2131035002;
    public static final int sesl_extended_appbar_subtitle_dark = 2131035003;
    public static final int sesl_extended_appbar_subtitle_light = 2131035004;
    public static final int sesl_fast_scrollbar_bg_color = 2131035005;
    /**
     * The functional colour names come in threes per hue: _dark, _light and _text_dark, with no
     * _text_light. Green, for example, is 2131035009, 2131035010 and 2131035011, and orange and
     * red follow the same pattern.
     */
    public static final int sesl_functional_green_dark = 2131035009;
    public static final int sesl_functional_green_light = 2131035010;
    public static final int sesl_functional_green_text_dark = 2131035011;
    public static final int sesl_functional_orange_dark = 2131035012;
    public static final int sesl_functional_orange_light = 2131035013;
    public static final int sesl_functional_orange_text_dark = 2131035014;
    public static final int sesl_functional_red_dark = 2131035015;
    public static final int sesl_functional_red_light = 2131035016;
    public static final int sesl_functional_red_text_dark = 2131035017;
    /**
     * String ordering again puts sesl_gray_D10 (2131035019) directly after sesl_gray_D1
     * (2131035018) and before sesl_gray_D2 (2131035020), because "D10" compares less than "D2" as
     * text. The D series spans 2131035018 to 2131035027, and the L series carries straight on at
     * 2131035028.
     */
    public static final int sesl_gray_D1 = 2131035018;
    public static final int sesl_gray_D10 = 2131035019;
    public static final int sesl_gray_D2 = 2131035020;
    public static final int sesl_gray_D3 = 2131035021;
    public static final int sesl_gray_D4 = 2131035022;
    public static final int sesl_gray_D5 = 2131035023;
    public static final int sesl_gray_D6 = 2131035024;
    public static final int sesl_gray_D7 = 2131035025;
    public static final int sesl_gray_D8 = 2131035026;
    public static final int sesl_gray_D9 = 2131035027;
    /**
     * The L series mirrors the D series one for one, ten names each, with L10 likewise placed
     * second, and ends at sesl_gray_L9 = 2131035037.
     */
    public static final int sesl_gray_L1 = 2131035028;
    public static final int sesl_gray_L10 = 2131035029;
    public static final int sesl_gray_L2 = 2131035030;
    public static final int sesl_gray_L3 = 2131035031;
    public static final int sesl_gray_L4 = 2131035032;
    public static final int sesl_gray_L5 = 2131035033;
    public static final int sesl_gray_L6 = 2131035034;
    public static final int sesl_gray_L7 = 2131035035;
    public static final int sesl_gray_L8 = 2131035036;
    public static final int sesl_gray_L9 = 2131035037;
    public static final int sesl_highlighted_text_color_dark = 2131035040;
    public static final int sesl_highlighted_text_color_light = 2131035041;
    public static final int sesl_input_method_navigation_guard = 2131035042;
    public static final int sesl_list_divider_color_dark = 2131035043;
    public static final int sesl_list_divider_color_light = 2131035044;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131035045;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 2131035046;
    public static final int sesl_list_go_to_top_arrow_top_dark = 2131035047;
    public static final int sesl_list_go_to_top_arrow_top_light = 2131035048;
    public static final int sesl_list_go_to_top_inner_round_dark = 2131035049;
    public static final int sesl_list_go_to_top_inner_round_light = 2131035050;
    public static final int sesl_list_go_to_top_outer_round_dark = 2131035051;
    public static final int sesl_list_go_to_top_outer_round_light = 2131035052;
    public static final int sesl_list_go_to_top_ripple_dark = 2131035053;
    public static final int sesl_list_go_to_top_ripple_light = 2131035054;
    public static final int sesl_list_ripple_color_dark = 2131035055;
    public static final int sesl_list_ripple_color_light = 2131035056;
    public static final int sesl_list_subheader_text_color = 2131035057;
    public static final int sesl_list_subheader_text_color_dark = 2131035058;
    /**
     * Numbered siblings one apart in value; nothing here gathers them into an array, so callers
     * refer to each name separately.
     */
    public static final int sesl_loading_progress_color1 = 2131035059;
    public static final int sesl_loading_progress_color2 = 2131035060;
    public static final int sesl_menu_badge_background_color = 2131035061;
    public static final int sesl_menu_badge_text_color = 2131035062;
    public static final int sesl_menu_popup_background_color = 2131035063;
    public static final int sesl_menu_popup_background_color_dark = 2131035064;
    public static final int sesl_menu_popup_background_stroke_color = 2131035065;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131035066;
    /**
     * Four blank finals in a row, assigned 2131035093 to 2131035096 in the static block. They fall
     * between sesl_menu_popup_background_stroke_color_dark (2131035066) and
     * sesl_popup_menu_item_text_color_checked_dark (2131035097), so the ascending order holds
     * across the mix of literal and blank fields.
     */
    public static final int sesl_popup_menu_blur_background;
    public static final int sesl_popup_menu_blur_background_dark;
    public static final int sesl_popup_menu_divider_color_dark;
    public static final int sesl_popup_menu_divider_color_light;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131035097;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131035098;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131035099;
    public static final int sesl_popup_menu_item_text_color_disabled_light = 2131035100;
    public static final int sesl_popup_menu_item_text_color_normal = 2131035101;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 2131035102;
    public static final int sesl_popup_menu_item_text_dark = 2131035103;
    public static final int sesl_popup_menu_item_text_light = 2131035104;
    public static final int sesl_primary_color_dark = 2131035105;
    public static final int sesl_primary_color_light = 2131035106;
    public static final int sesl_primary_dark_color_dark = 2131035107;
    public static final int sesl_primary_dark_color_light = 2131035108;
    public static final int sesl_primary_text_color_dark = 2131035109;
    public static final int sesl_primary_text_color_light = 2131035110;
    public static final int sesl_primary_text_dark = 2131035111;
    public static final int sesl_primary_text_light = 2131035112;
    public static final int sesl_progress_control_color_activated_dark = 2131035113;
    /**
     * One name family can mix both kinds of field. The _dark sibling above has a literal and is a
     * compile-time constant, while this _light field and the _background field below are blank
     * finals set in the static block, so only the _dark one may be used as a case label.
     */
    public static final int sesl_progress_control_color_activated_light;
    public static final int sesl_progress_control_color_background;
    public static final int sesl_progress_control_color_normal_dark = 2131035116;
    public static final int sesl_progress_control_color_normal_light = 2131035117;
    public static final int sesl_progress_dialog_background_color_light = 2131035118;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131035119;
    public static final int sesl_progress_dialog_horizontal_text_color = 2131035120;
    public static final int sesl_progress_dialog_text_body_color = 2131035121;
    public static final int sesl_ripple_color_dark = 2131035122;
    public static final int sesl_ripple_color_light = 2131035123;
    /**
     * Both sesl_round_and_bgcolor fields are blank; the static block gives them 2131035124 and
     * 2131035125. That places them between the ripple pair (2131035122, 2131035123) and the
     * scrollbar pair starting at 2131035126.
     */
    public static final int sesl_round_and_bgcolor_dark;
    public static final int sesl_round_and_bgcolor_light;
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131035126;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131035127;
    public static final int sesl_scrollbar_index_tip_color = 2131035128;
    public static final int sesl_scrollbar_index_tip_color_dark = 2131035129;
    public static final int sesl_search_result_subtitle_text_color = 2131035130;
    public static final int sesl_search_result_title_text_color = 2131035131;
    public static final int sesl_search_textfield_color = 2131035132;
    public static final int sesl_search_textfield_color_dark = 2131035133;
    public static final int sesl_search_url_text = 2131035134;
    public static final int sesl_search_url_text_default = 2131035135;
    public static final int sesl_search_url_text_pressed = 2131035136;
    public static final int sesl_search_url_text_selected = 2131035137;
    /**
     * A run of twelve blank finals for the search view names, assigned 2131035138 through
     * 2131035149 in the order declared here. Each value is 2131035138 plus the field's zero-based
     * position in the run; sesl_search_view_icon_color, at position 8, gets 2131035146.
     */
    public static final int sesl_search_view_background_hint_text_color_dark;
    public static final int sesl_search_view_background_hint_text_color_light;
    public static final int sesl_search_view_background_icon_color_dark;
    public static final int sesl_search_view_background_icon_color_light;
    public static final int sesl_search_view_background_text_color_dark;
    public static final int sesl_search_view_background_text_color_light;
    public static final int sesl_search_view_hint_text_color;
    public static final int sesl_search_view_hint_text_color_dark;
    public static final int sesl_search_view_icon_color;
    public static final int sesl_search_view_icon_color_dark;
    public static final int sesl_search_view_text_color;
    public static final int sesl_search_view_text_color_dark;
    public static final int sesl_secondary_text_color_dark = 2131035150;
    public static final int sesl_secondary_text_color_light = 2131035151;
    public static final int sesl_secondary_text_dark = 2131035152;
    public static final int sesl_secondary_text_light = 2131035153;
    /**
     * The seekbar fields here and the overlap group below are blank finals assigned in the static
     * block. Between them, sesl_seekbar_level_control_color_default keeps a literal, 2131035159.
     */
    public static final int sesl_seekbar_control_color_activated;
    public static final int sesl_seekbar_control_color_default;
    public static final int sesl_seekbar_control_color_secondary;
    public static final int sesl_seekbar_disable_color_activated_dark;
    public static final int sesl_seekbar_disable_color_activated_light;
    /**
     * This literal, 2131035159, lies between the static-block values 2131035158 and 2131035160, so
     * the ascending order runs through both kinds of field however each one is initialised.
     */
    public static final int sesl_seekbar_level_control_color_default = 2131035159;
    public static final int sesl_seekbar_overlap_color_activated_dark;
    public static final int sesl_seekbar_overlap_color_activated_light;
    public static final int sesl_seekbar_overlap_color_default_dark;
    public static final int sesl_seekbar_overlap_color_default_light;
    public static final int sesl_seekbar_ripple_color = 2131035164;
    public static final int sesl_select_dialog_list_item_text_dark = 2131035165;
    public static final int sesl_select_dialog_list_item_text_light = 2131035166;
    public static final int sesl_show_button_background_color = 2131035167;
    public static final int sesl_show_button_background_stroke_color = 2131035168;
    public static final int sesl_show_button_shapes_color_default = 2131035169;
    public static final int sesl_show_button_shapes_color_disabled = 2131035170;
    public static final int sesl_show_button_shapes_stroke_color_default = 2131035171;
    public static final int sesl_show_button_shapes_stroke_color_disabled = 2131035172;
    public static final int sesl_spinner_dropdown_item_checkmark = 2131035177;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131035178;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_light = 2131035179;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131035180;
    public static final int sesl_spinner_dropdown_item_text_color_normal_light = 2131035181;
    /**
     * Blank pair; the static block sets 2131035182 and 2131035183. These slot between the literal
     * sesl_spinner_dropdown_item_text_color_normal_light (2131035181) and
     * sesl_spinner_icon_color_default_dark (2131035184).
     */
    public static final int sesl_spinner_dropdown_text_color_dark;
    public static final int sesl_spinner_dropdown_text_color_light;
    public static final int sesl_spinner_icon_color_default_dark = 2131035184;
    public static final int sesl_spinner_icon_color_default_light = 2131035185;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131035186;
    public static final int sesl_spinner_icon_color_disabled_light = 2131035187;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131035188;
    public static final int sesl_spinner_item_text_color_disabled_light = 2131035189;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131035190;
    public static final int sesl_spinner_item_text_color_normal_light = 2131035191;
    public static final int sesl_spinner_item_text_dark = 2131035192;
    public static final int sesl_spinner_item_text_light = 2131035193;
    public static final int sesl_status_bar_color_dark = 2131035194;
    public static final int sesl_status_bar_color_light = 2131035195;
    public static final int sesl_switch_divider_color_dark = 2131035196;
    public static final int sesl_switch_divider_color_light = 2131035197;
    /**
     * The switch thumb and track names vary by state (on, off, disabled), by part (fill or stroke)
     * and sometimes by a _dark or _light suffix. Several combinations exist in only one form; for
     * example, sesl_switch_thumb_on_stroke_color_light has no _dark sibling in this class.
     */
    public static final int sesl_switch_thumb_off_color = 2131035198;
    public static final int sesl_switch_thumb_off_disabled_color = 2131035199;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 2131035200;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131035201;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131035202;
    public static final int sesl_switch_thumb_off_stroke_color = 2131035203;
    public static final int sesl_switch_thumb_off_stroke_color_dark = 2131035204;
    public static final int sesl_switch_thumb_on_color = 2131035205;
    public static final int sesl_switch_thumb_on_disabled_color = 2131035206;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 2131035207;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131035208;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131035209;
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131035210;
    public static final int sesl_switch_track_off_color = 2131035211;
    public static final int sesl_switch_track_off_color_dark = 2131035212;
    public static final int sesl_switch_track_off_disabled_color = 2131035213;
    public static final int sesl_switch_track_off_disabled_color_dark = 2131035214;
    public static final int sesl_switch_track_on_color_light = 2131035215;
    public static final int sesl_switch_track_on_disabled_color = 2131035216;
    public static final int sesl_switchbar_off_background_color_dark = 2131035217;
    /**
     * In the switchbar group, the light variants of off_background, on_background and on_text are
     * blank finals (2131035218, 2131035222 and 2131035223 from the static block), while their dark
     * siblings keep literals. There is no sesl_switchbar_on_text_color_dark here.
     */
    public static final int sesl_switchbar_off_background_color_light;
    public static final int sesl_switchbar_off_text_color_dark = 2131035219;
    public static final int sesl_switchbar_off_text_color_light = 2131035220;
    public static final int sesl_switchbar_on_background_color_dark = 2131035221;
    public static final int sesl_switchbar_on_background_color_light;
    public static final int sesl_switchbar_on_text_color_light;
    /**
     * The numbered text families run from 1 to 6, each as a _dark then _light pair, with
     * consecutive values from 2131035261 to 2131035272. With single-digit numbers, text order and
     * numeric order agree here.
     */
    public static final int sesl_text1_dark = 2131035261;
    public static final int sesl_text1_light = 2131035262;
    public static final int sesl_text2_dark = 2131035263;
    public static final int sesl_text2_light = 2131035264;
    public static final int sesl_text3_dark = 2131035265;
    public static final int sesl_text3_light = 2131035266;
    public static final int sesl_text4_dark = 2131035267;
    public static final int sesl_text4_light = 2131035268;
    public static final int sesl_text5_dark = 2131035269;
    public static final int sesl_text5_light = 2131035270;
    public static final int sesl_text6_dark = 2131035271;
    public static final int sesl_text6_light = 2131035272;
    /**
     * Blank pair assigned 2131035274 and 2131035275, between sesl_text6_light (2131035272) and the
     * literal sesl_thumb_disable_seekbar_level (2131035276); no field in this class holds
     * 2131035273.
     */
    public static final int sesl_thumb_control_color_activated;
    public static final int sesl_thumb_control_fill_color_activated;
    public static final int sesl_thumb_disable_seekbar_level = 2131035276;
    public static final int sesl_thumb_tint_color_disabled = 2131035277;
    public static final int sesl_tick_mark_disable_seekbar_level = 2131035278;
    public static final int sesl_tick_mark_seekbar_level = 2131035279;
    public static final int sesl_tooltip_background_dark = 2131035280;
    public static final int sesl_tooltip_background_light = 2131035281;
    public static final int sesl_tooltip_foreground_dark = 2131035282;
    public static final int sesl_tooltip_foreground_light = 2131035283;
    /**
     * Like sesl_black, sesl_white has no _dark or _light sibling. Its value 2131035284 is followed
     * by a jump to 2131035290 for the switch_thumb_normal_material pair, the largest values in the
     * class.
     */
    public static final int sesl_white = 2131035284;
    public static final int switch_thumb_normal_material_dark = 2131035290;
    public static final int switch_thumb_normal_material_light = 2131035291;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, when the class is initialised, for example on the first read of one of the
        // blank fields. Reading a literal-initialised field does not trigger it, because that
        // value is compiled into the reader. Each blank final above must be assigned exactly once
        // here; leaving one out or assigning it twice is a compile error, so any new blank field
        // needs a matching line in this block.
        abc_decor_view_status_guard = 2131034112;
        abc_decor_view_status_guard_light = 2131034113;
        // Assignments follow the declaration order above, and each value fits the ascending
        // sequence. That makes it easy to check every blank field against its declaration.
        sesl_action_bar_background_color_dark = 2131034876;
        sesl_action_bar_background_color_light = 2131034877;
        sesl_popup_menu_blur_background = 2131035093;
        sesl_popup_menu_blur_background_dark = 2131035094;
        sesl_popup_menu_divider_color_dark = 2131035095;
        sesl_popup_menu_divider_color_light = 2131035096;
        sesl_progress_control_color_activated_light = 2131035114;
        sesl_progress_control_color_background = 2131035115;
        sesl_round_and_bgcolor_dark = 2131035124;
        sesl_round_and_bgcolor_light = 2131035125;
        // Each line names its target explicitly, so reordering lines here would change no value.
        // The values continue the ascending series, from 2131035138 for the first search view
        // field to 2131035149 for the last.
        sesl_search_view_background_hint_text_color_dark = 2131035138;
        sesl_search_view_background_hint_text_color_light = 2131035139;
        sesl_search_view_background_icon_color_dark = 2131035140;
        sesl_search_view_background_icon_color_light = 2131035141;
        sesl_search_view_background_text_color_dark = 2131035142;
        sesl_search_view_background_text_color_light = 2131035143;
        sesl_search_view_hint_text_color = 2131035144;
        sesl_search_view_hint_text_color_dark = 2131035145;
        sesl_search_view_icon_color = 2131035146;
        sesl_search_view_icon_color_dark = 2131035147;
        sesl_search_view_text_color = 2131035148;
        sesl_search_view_text_color_dark = 2131035149;
        // Seekbar values run from 2131035154 to 2131035158 here and from 2131035160 below.
        // 2131035159 is absent from this block because sesl_seekbar_level_control_color_default
        // holds it as a literal in its declaration.
        sesl_seekbar_control_color_activated = 2131035154;
        sesl_seekbar_control_color_default = 2131035155;
        sesl_seekbar_control_color_secondary = 2131035156;
        sesl_seekbar_disable_color_activated_dark = 2131035157;
        sesl_seekbar_disable_color_activated_light = 2131035158;
        sesl_seekbar_overlap_color_activated_dark = 2131035160;
        sesl_seekbar_overlap_color_activated_light = 2131035161;
        sesl_seekbar_overlap_color_default_dark = 2131035162;
        sesl_seekbar_overlap_color_default_light = 2131035163;
        // Spinner dropdown pair, 2131035182 for _dark and 2131035183 for _light, matching the
        // blank declarations that sit between the spinner item literals.
        sesl_spinner_dropdown_text_color_dark = 2131035182;
        sesl_spinner_dropdown_text_color_light = 2131035183;
        // The switchbar values skip 2131035219 to 2131035221, which belong to literal-initialised
        // siblings, and resume at 2131035222 for sesl_switchbar_on_background_color_light.
        sesl_switchbar_off_background_color_light = 2131035218;
        sesl_switchbar_on_background_color_light = 2131035222;
        sesl_switchbar_on_text_color_light = 2131035223;
        // Last assignments; after this line every blank final in the class has its value, and no
        // field is written again.
        sesl_thumb_control_color_activated = 2131035274;
        sesl_thumb_control_fill_color_activated = 2131035275;
    }
}
