/*
 * Holds integer layout resource IDs as public static final fields on an abstract class. Fields
 * given a value in their declaration are compile-time constants, so the compiler inlines them into
 * code that uses them. Fields left blank there get their value in the static block below. Reads of
 * those blank fields go through the field at run time and first trigger initialization of the
 * class.
 */
package app.resource.dimens;

/**
 * Abstract so it cannot be instantiated directly; it serves only as a holder for the constants.
 */
public abstract class LayoutIds
{
    /**
     * Declaration order does not follow value order: sesl_list_menu_item_badge is 2131427558 while
     * the next field, abc_popup_menu_item_layout, is 2131427335, so look up each value by name
     * rather than by position.
     */
    public static final int
        sesl_action_mode_close_item, 
        abc_activity_chooser_view = 2131427328, 
        abc_activity_chooser_view_list_item = 2131427329, 
        abc_alert_dialog_button_bar_material = 2131427330, 
        abc_alert_dialog_material = 2131427331, 
        abc_alert_dialog_title_material = 2131427332, 
        abc_expanded_menu_layout, 
        abc_list_menu_item_icon, 
        sesl_list_menu_item_layout, 
        sesl_list_menu_item_checkbox, 
        sesl_list_menu_item_radio, 
        sesl_list_menu_item_badge = 2131427558, 
        abc_popup_menu_item_layout = 2131427335, 
        sesl_popup_sub_menu_item_layout, 
        sesl_popup_menu_header_item_layout, 
        sesl_popup_menu_item_layout, 
        sesl_screen_content_include = 2131427571, 
        sesl_screen_simple, 
        sesl_screen_simple_overlay_action_mode, 
        sesl_screen_toolbar, 
        sesl_action_menu_layout, 
        sesl_action_bar_title_item, 
        sesl_action_menu_item_layout, 
        sesl_action_menu_item_badge, 
        sesl_action_mode_bar = 2131427539, 
        support_simple_spinner_dropdown_item, 
        sesl_search_dropdown_item_icons_2line, 
        sesl_search_view, 
        sesl_cascading_menu_item_layout = 2131427548, 
        sesl_progress_dialog = 2131427569, 
        sesl_progress_dialog_circle = 2131427570, 
        sesl_alert_dialog = 2131427541, 
        sesl_alert_dialog_button_bar = 2131427542, 
        sesl_alert_dialog_progress = 2131427543, 
        sesl_select_dialog = 2131427577, 
        sesl_select_dialog_item = 2131427578, 
        sesl_select_dialog_multichoice = 2131427579, 
        sesl_select_dialog_singlechoice = 2131427580, 
        sesl_spinner_narrow_item = 2131427583, 
        sesl_tooltip, 
        sesl_transient_notification = 2131427598, 
        sesl_dialog_title, 
        sesl_switchbar;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or
        // compilation fails. These fields are not constant variables, so unlike the inline ones
        // they cannot serve as switch case labels.
        sesl_action_mode_close_item = 2131427540;
        abc_expanded_menu_layout = 2131427333;
        abc_list_menu_item_icon = 2131427334;
        sesl_action_bar_title_item = 2131427535;
        sesl_action_menu_item_badge = 2131427536;
        sesl_action_menu_item_layout = 2131427537;
        sesl_action_menu_layout = 2131427538;
        sesl_dialog_title = 2131427553;
        sesl_list_menu_item_layout = 2131427560;
        sesl_list_menu_item_checkbox = 2131427559;
        sesl_list_menu_item_radio = 2131427561;
        sesl_popup_menu_header_item_layout = 2131427566;
        sesl_popup_menu_item_layout = 2131427567;
        sesl_popup_sub_menu_item_layout = 2131427568;
        sesl_screen_simple = 2131427572;
        sesl_screen_toolbar = 2131427574;
        sesl_screen_simple_overlay_action_mode = 2131427573;
        sesl_search_dropdown_item_icons_2line = 2131427575;
        sesl_search_view = 2131427576;

        support_simple_spinner_dropdown_item = 2131427599;

        sesl_tooltip = 2131427597;
        sesl_switchbar = 2131427592;
    }
}
