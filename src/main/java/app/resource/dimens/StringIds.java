/*
 * Maps string resource names to integer IDs through public static final int fields on an abstract
 * holder class. Values set in the declarations are compile-time constants that the compiler
 * inlines at each use. Fields declared without a value are filled in by the static block when the
 * class is initialized, and are read from the field at run time. Each ID is tied only to its own
 * field name, not to where the field sits in the list.
 */
package app.resource.dimens;

public abstract class StringIds
{
    /**
     * Neighboring declarations are not sorted by value. For example,
     * abc_searchview_description_search is 2131820684 yet is declared before
     * abc_searchview_description_query at 2131820683. Also, sesl_preferecne_badge_description
     * jumps to 2131821447 between entries near 2131820680.
     */
    public static final int
        abc_action_bar_home_description = 2131820663, 
        abc_action_bar_up_description = 2131820664, 
        sesl_action_bar_up_description, 
        sesl_action_menu_overflow_description, 
        abc_action_menu_overflow_description = 2131820665, 
        sesl_action_menu_overflow_badge_description, 
        sesl_action_menu_overflow_badge_text_n, 
        abc_action_mode_done = 2131820666, 
        abc_activity_chooser_view_see_all = 2131820667, 
        abc_activitychooserview_choose_application = 2131820668, 
        abc_capital_off, 
        abc_capital_on, 
        abc_menu_alt_shortcut_label, 
        abc_menu_ctrl_shortcut_label, 
        abc_menu_delete_shortcut_label, 
        abc_menu_enter_shortcut_label, 
        abc_menu_function_shortcut_label, 
        abc_menu_meta_shortcut_label, 
        abc_menu_shift_shortcut_label, 
        abc_menu_space_shortcut_label, 
        abc_menu_sym_shortcut_label, 
        abc_prepend_shortcut_label, 
        sesl_preferecne_badge_description = 2131821447, 
        abc_search_hint = 2131820681, 
        abc_searchview_description_clear = 2131820682, 
        abc_searchview_description_search = 2131820684, 
        abc_searchview_description_query = 2131820683, 
        abc_searchview_description_submit = 2131820685, 
        abc_searchview_description_voice = 2131820686, 
        abc_shareactionprovider_share_with_application = 2131820688, 
        abc_shareactionprovider_share_with = 2131820687, 
        abc_toolbar_collapse_description = 2131820689, 
        sesl_index_assistant_text = 2131821437, 
        sesl_index_scrollbar = 2131821438, 
        sesl_index_section = 2131821439, 
        sesl_index_selected = 2131821440, 
        sesl_more_item_label, 
        sesl_searchview_description_clear_field, 
        search_menu_title = 2131821385, 
        sesl_shareactionprovider_share_with = 2131821457, 
        sesl_shareactionprovider_share_with_application = 2131821458, 
        sesl_search_menu_title = 2131821450, 
        sesl_switch_on, 
        sesl_switch_off, 
        sesl_switchbar_off_text, 
        sesl_switchbar_on_text, 
        sesl_action_bar_home_description = 2131821409, 
        sesl_action_bar_home_description_format = 2131821410, 
        sesl_action_bar_home_subtitle_description_format = 2131821411, 
        sesl_action_mode_done = 2131821416, 
        sesl_activity_chooser_view_see_all = 2131821417, 
        sesl_activitychooserview_choose_application = 2131821418, 
        sesl_capital_off = 2131821421, 
        sesl_capital_on = 2131821422, 
        sesl_font_family_bold = 2131821432, 
        sesl_font_family_light = 2131821433, 
        sesl_font_family_medium = 2131821434, 
        sesl_font_family_regular, 
        sesl_preferencecategory_added_title = 2131821448, 
        sesl_search_hint = 2131821449, 
        sesl_searchview_description_clear = 2131821451, 
        sesl_searchview_description_query = 2131821453, 
        sesl_searchview_description_search = 2131821454, 
        sesl_searchview_description_submit = 2131821455, 
        sesl_searchview_description_voice = 2131821456, 
        sesl_text_style_medium = 2131821476, 
        sesl_toolbar_collapse_description = 2131821480, 
        dragndroplist_item_cannot_be_dragged = 2131820938, 
        dragndroplist_drag_release = 2131820936, 
        dragndroplist_drag_start = 2131820937;

    static {
        // The twelve assignments from abc_capital_off through abc_prepend_shortcut_label run
        // consecutively from 2131820669 to 2131820680. They exactly fill the gap between
        // abc_activitychooserview_choose_application at 2131820668 and abc_search_hint at
        // 2131820681. Like every field set in this block, none of them can be used as a switch
        // case label.
        abc_capital_off = 2131820669;
        abc_capital_on = 2131820670;
        abc_menu_alt_shortcut_label = 2131820671;
        abc_menu_ctrl_shortcut_label = 2131820672;
        abc_menu_delete_shortcut_label = 2131820673;
        abc_menu_enter_shortcut_label = 2131820674;
        abc_menu_function_shortcut_label = 2131820675;
        abc_menu_meta_shortcut_label = 2131820676;
        abc_menu_shift_shortcut_label = 2131820677;
        abc_menu_space_shortcut_label = 2131820678;
        abc_menu_sym_shortcut_label = 2131820679;
        abc_prepend_shortcut_label = 2131820680;
        // The sesl action bar and action menu IDs set here span 2131821412 to 2131821415. The
        // badge entries at 2131821413 and 2131821414 come before the overflow description at
        // 2131821415, even though the declarations list the overflow description first.
        sesl_action_bar_up_description = 2131821412;
        sesl_action_menu_overflow_description = 2131821415;
        sesl_action_menu_overflow_badge_description = 2131821413;
        sesl_action_menu_overflow_badge_text_n = 2131821414;
        sesl_more_item_label = 2131821443;
        sesl_searchview_description_clear_field = 2131821452;
        // sesl_switch_off takes the lower value, 2131821472, than sesl_switch_on at 2131821473,
        // although it is assigned second.
        sesl_switch_on = 2131821473;
        sesl_switch_off = 2131821472;
        sesl_switchbar_off_text = 2131821474;
        sesl_switchbar_on_text = 2131821475;
        // Assigned last yet numbered right after sesl_font_family_medium (2131821434), so the
        // bold, light, medium and regular font family IDs form a consecutive run starting at
        // 2131821432.
        sesl_font_family_regular = 2131821435;
    }
}
