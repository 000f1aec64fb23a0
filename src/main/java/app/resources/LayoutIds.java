package app.resources;

/**
 * Holds only public static final int constants with literal initializers, so each is a
 * compile-time constant. The Java compiler copies these values into every class that reads them,
 * which means changing a value here has no effect on already compiled callers until they are
 * recompiled. Being abstract, the class cannot be instantiated; it is reached only through its
 * static fields.
 */
public abstract class LayoutIds
{
	/**
	 * Values rise strictly through the file, so no two names share a number. Because they are
	 * constants, any of them can serve as a switch case label, and a duplicate would then fail to
	 * compile.
	 */
	public static final int design_bottom_sheet_dialog = 2131427410;
	public static final int design_layout_snackbar = 2131427411;
	public static final int design_layout_snackbar_include = 2131427412;
	public static final int design_menu_item_action_area = 2131427413;
	public static final int design_navigation_item = 2131427414;
	public static final int design_navigation_item_header = 2131427415;
	public static final int design_navigation_item_separator = 2131427416;
	public static final int design_navigation_item_subheader = 2131427417;
	public static final int design_navigation_menu = 2131427418;
	public static final int design_navigation_menu_item = 2131427419;
	public static final int design_text_input_end_icon = 2131427420;
	public static final int design_text_input_start_icon = 2131427421;
	/**
	 * The numbering is not contiguous: the previous constant is 2131427421 and this one is
	 * 2131427459, so no value can be derived by adding an offset to a neighbour. Always read it
	 * from its own field.
	 */
	public static final int m3_alert_dialog = 2131427459;
	public static final int m3_alert_dialog_actions = 2131427460;
	public static final int m3_alert_dialog_title = 2131427461;
	public static final int m3_auto_complete_simple_item = 2131427462;
	/**
	 * This value is 2131427464, so 2131427463 is skipped between the previous constant and this
	 * one.
	 */
	public static final int material_chip_input_combo = 2131427464;
	public static final int material_clock_display = 2131427465;
	public static final int material_clock_display_divider = 2131427466;
	public static final int material_clock_period_toggle = 2131427467;
	public static final int material_clock_period_toggle_land = 2131427468;
	public static final int material_clockface_textview = 2131427469;
	public static final int material_clockface_view = 2131427470;
	public static final int material_radial_view_group = 2131427471;
	public static final int material_textinput_timepicker = 2131427472;
	public static final int material_time_chip = 2131427473;
	public static final int material_time_input = 2131427474;
	public static final int material_timepicker = 2131427475;
	public static final int material_timepicker_dialog = 2131427476;
	public static final int material_timepicker_textinput_display = 2131427477;
	/**
	 * The value 2131427478 is not used here; the list goes from 2131427477 straight to 2131427479.
	 */
	public static final int mtrl_alert_dialog = 2131427479;
	public static final int mtrl_alert_dialog_actions = 2131427480;
	public static final int mtrl_alert_dialog_title = 2131427481;
	public static final int mtrl_alert_select_dialog_item = 2131427482;
	public static final int mtrl_alert_select_dialog_multichoice = 2131427483;
	public static final int mtrl_alert_select_dialog_singlechoice = 2131427484;
	public static final int mtrl_auto_complete_simple_item = 2131427485;
	public static final int mtrl_calendar_day = 2131427486;
	public static final int mtrl_calendar_day_of_week = 2131427487;
	public static final int mtrl_calendar_days_of_week = 2131427488;
	public static final int mtrl_calendar_horizontal = 2131427489;
	public static final int mtrl_calendar_month = 2131427490;
	public static final int mtrl_calendar_month_labeled = 2131427491;
	public static final int mtrl_calendar_month_navigation = 2131427492;
	public static final int mtrl_calendar_months = 2131427493;
	public static final int mtrl_calendar_vertical = 2131427494;
	public static final int mtrl_calendar_year = 2131427495;
	public static final int mtrl_layout_snackbar = 2131427496;
	public static final int mtrl_layout_snackbar_include = 2131427497;
	public static final int mtrl_navigation_rail_item = 2131427498;
	public static final int mtrl_picker_actions = 2131427499;
	public static final int mtrl_picker_dialog = 2131427500;
	public static final int mtrl_picker_fullscreen = 2131427501;
	public static final int mtrl_picker_header_dialog = 2131427502;
	public static final int mtrl_picker_header_fullscreen = 2131427503;
	public static final int mtrl_picker_header_selection_text = 2131427504;
	public static final int mtrl_picker_header_title_text = 2131427505;
	public static final int mtrl_picker_header_toggle = 2131427506;
	public static final int mtrl_picker_text_input_date = 2131427507;
	public static final int mtrl_picker_text_input_date_range = 2131427508;
	/**
	 * A larger jump from 2131427508 to 2131427545 begins the sesl-prefixed group. Sorting or
	 * grouping by name matches numeric order within this file.
	 */
	public static final int sesl_bottom_navigation_badge_layout = 2131427545;
	public static final int sesl_bottom_navigation_item = 2131427546;
	public static final int sesl_bottom_navigation_item_text = 2131427547;
	/**
	 * The values from 2131427548 to 2131427553 are skipped, so the three tab constants below
	 * continue from 2131427555 rather than 2131427548.
	 */
	public static final int sesl_expandable_container = 2131427554;
	public static final int sesl_layout_tab_icon = 2131427555;
	public static final int sesl_layout_tab_sub_text = 2131427556;
	public static final int sesl_layout_tab_text = 2131427557;
	/**
	 * The value moves from 2131427557 to 2131427562, again leaving numbers unused.
	 */
	public static final int sesl_material_action_mode_view_stub = 2131427562;
	public static final int sesl_navigation_bar_badge_layout = 2131427563;
	public static final int sesl_people_picker_layout = 2131427565;
	/**
	 * The last two constants jump from 2131427565 to 2131427593 and are consecutive with each
	 * other. Any new constant added here must keep a value distinct from every other field.
	 */
	public static final int sesl_tabs_main_tab_layout = 2131427593;
	public static final int sesl_tabs_sub_tab_layout = 2131427594;
}
