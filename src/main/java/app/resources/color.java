/*
 * Defines a flat table of named int identifiers for colors, which other code reads by name as
 * color.xxx. The class has no methods and no mutable state: every field is public static final,
 * and the class is abstract, so it cannot be instantiated directly. Most fields are compile-time
 * constants. Eight are blank finals that the static initializer at the bottom assigns, so they are
 * read at run time rather than copied into the classes that use them. Fields are listed in ASCII
 * name order, and their values rise strictly from top to bottom, so no two fields share a value.
 */
package app.resources;

// Color resource IDs.
public abstract class color {
    /**
     * The design_ entries run without a break from 2131034232 here to 2131034268 on the last
     * design_ line. That is 37 values for 37 fields, with design_error's value supplied by the
     * static initializer to fill its slot.
     */
    public static final int design_box_stroke_color = 2131034232;
    /**
     * These thirteen dark entries use the same suffixes, in the same order, as the thirteen
     * default entries that follow. Because of that, each dark ID is the matching default ID minus
     * 13; for example design_dark_default_color_primary is 2131034240 and
     * design_default_color_primary is 2131034253. This gap depends only on the current layout and
     * breaks as soon as either set gains or loses a member, so look IDs up by name.
     */
    public static final int design_dark_default_color_background = 2131034233;
    public static final int design_dark_default_color_error = 2131034234;
    public static final int design_dark_default_color_on_background = 2131034235;
    public static final int design_dark_default_color_on_error = 2131034236;
    public static final int design_dark_default_color_on_primary = 2131034237;
    public static final int design_dark_default_color_on_secondary = 2131034238;
    public static final int design_dark_default_color_on_surface = 2131034239;
    public static final int design_dark_default_color_primary = 2131034240;
    public static final int design_dark_default_color_primary_dark = 2131034241;
    public static final int design_dark_default_color_primary_variant = 2131034242;
    public static final int design_dark_default_color_secondary = 2131034243;
    public static final int design_dark_default_color_secondary_variant = 2131034244;
    public static final int design_dark_default_color_surface = 2131034245;
    /**
     * The thirteen default entries take 2131034246 through 2131034258. design_error, declared
     * next, receives 2131034259 from the static initializer, and the fab entries continue at
     * 2131034260.
     */
    public static final int design_default_color_background = 2131034246;
    public static final int design_default_color_error = 2131034247;
    public static final int design_default_color_on_background = 2131034248;
    public static final int design_default_color_on_error = 2131034249;
    public static final int design_default_color_on_primary = 2131034250;
    public static final int design_default_color_on_secondary = 2131034251;
    public static final int design_default_color_on_surface = 2131034252;
    public static final int design_default_color_primary = 2131034253;
    public static final int design_default_color_primary_dark = 2131034254;
    public static final int design_default_color_primary_variant = 2131034255;
    public static final int design_default_color_secondary = 2131034256;
    public static final int design_default_color_secondary_variant = 2131034257;
    public static final int design_default_color_surface = 2131034258;
    /**
     * This is a blank final with no initializer, so it is not a constant expression. It cannot be
     * used as a switch case label, and every read goes through the field after class
     * initialization instead of being inlined. Java requires the static initializer to assign it
     * exactly once; removing that assignment, or adding an initializer here as well, is a compile
     * error.
     */
    public static final int design_error;
    /**
     * The seven fab entries take 2131034260 through 2131034266, one per line, in name order.
     */
    public static final int design_fab_shadow_end_color = 2131034260;
    public static final int design_fab_shadow_mid_color = 2131034261;
    public static final int design_fab_shadow_start_color = 2131034262;
    public static final int design_fab_stroke_end_inner_color = 2131034263;
    public static final int design_fab_stroke_end_outer_color = 2131034264;
    public static final int design_fab_stroke_top_inner_color = 2131034265;
    public static final int design_fab_stroke_top_outer_color = 2131034266;
    public static final int design_icon_tint = 2131034267;
    public static final int design_snackbar_background_color = 2131034268;
    /**
     * The m3_ entries start at 2131034330, which is 62 above the last design_ value of 2131034268,
     * so IDs are not contiguous across prefixes. Inside this prefix the values run without a skip
     * from 2131034330 to 2131034656: 327 fields, one value each.
     */
    public static final int m3_appbar_overlay_color = 2131034330;
    public static final int m3_assist_chip_icon_tint_color = 2131034331;
    public static final int m3_assist_chip_stroke_color = 2131034332;
    public static final int m3_button_background_color_selector = 2131034333;
    public static final int m3_button_foreground_color_selector = 2131034334;
    public static final int m3_button_outline_color_selector = 2131034335;
    public static final int m3_button_ripple_color = 2131034336;
    public static final int m3_button_ripple_color_selector = 2131034337;
    public static final int m3_calendar_item_disabled_text = 2131034338;
    public static final int m3_calendar_item_stroke_color = 2131034339;
    public static final int m3_card_foreground_color = 2131034340;
    public static final int m3_card_ripple_color = 2131034341;
    public static final int m3_card_stroke_color = 2131034342;
    public static final int m3_checkbox_button_icon_tint = 2131034343;
    public static final int m3_checkbox_button_tint = 2131034344;
    public static final int m3_chip_assist_text_color = 2131034345;
    public static final int m3_chip_background_color = 2131034346;
    public static final int m3_chip_ripple_color = 2131034347;
    public static final int m3_chip_stroke_color = 2131034348;
    public static final int m3_chip_text_color = 2131034349;
    /**
     * Name sorting splits related sets across the list. The five m3_dark_ text entries sit here.
     * Their non-dark counterparts are spread out: m3_default_ holds only the primary and secondary
     * text pair, while m3_highlighted_text, m3_hint_foreground and m3_primary_text_disable_only
     * appear further down under their own initial letters. Code should not assume that one set
     * lies next to its counterpart.
     */
    public static final int m3_dark_default_color_primary_text = 2131034350;
    public static final int m3_dark_default_color_secondary_text = 2131034351;
    public static final int m3_dark_highlighted_text = 2131034352;
    public static final int m3_dark_hint_foreground = 2131034353;
    public static final int m3_dark_primary_text_disable_only = 2131034354;
    public static final int m3_default_color_primary_text = 2131034355;
    public static final int m3_default_color_secondary_text = 2131034356;
    /**
     * The ten m3_dynamic_ text entries form two blocks of five: dark ones from 2131034357 to
     * 2131034361, then non-dark ones from 2131034362 to 2131034366. Both blocks use the same
     * suffix order, so matching roles differ by 5. That gap holds only while both blocks keep the
     * same members.
     */
    public static final int m3_dynamic_dark_default_color_primary_text = 2131034357;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131034358;
    public static final int m3_dynamic_dark_highlighted_text = 2131034359;
    public static final int m3_dynamic_dark_hint_foreground = 2131034360;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131034361;
    public static final int m3_dynamic_default_color_primary_text = 2131034362;
    public static final int m3_dynamic_default_color_secondary_text = 2131034363;
    public static final int m3_dynamic_highlighted_text = 2131034364;
    public static final int m3_dynamic_hint_foreground = 2131034365;
    public static final int m3_dynamic_primary_text_disable_only = 2131034366;
    /**
     * Component-level entries for fab, chip, icon button, navigation and popup menu follow, still
     * one value per line in name order. Their IDs continue the m3_ run without a gap from
     * 2131034367 to 2131034386.
     */
    public static final int m3_efab_ripple_color_selector = 2131034367;
    public static final int m3_elevated_chip_background_color = 2131034368;
    public static final int m3_fab_efab_background_color_selector = 2131034369;
    public static final int m3_fab_efab_foreground_color_selector = 2131034370;
    public static final int m3_fab_ripple_color_selector = 2131034371;
    public static final int m3_filled_icon_button_container_color_selector = 2131034372;
    public static final int m3_highlighted_text = 2131034373;
    public static final int m3_hint_foreground = 2131034374;
    public static final int m3_icon_button_icon_color_selector = 2131034375;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131034376;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131034377;
    public static final int m3_navigation_bar_ripple_color_selector = 2131034378;
    public static final int m3_navigation_item_background_color = 2131034379;
    public static final int m3_navigation_item_icon_tint = 2131034380;
    public static final int m3_navigation_item_ripple_color = 2131034381;
    public static final int m3_navigation_item_text_color = 2131034382;
    public static final int m3_popupmenu_overlay_color = 2131034383;
    public static final int m3_primary_text_disable_only = 2131034384;
    public static final int m3_radiobutton_button_tint = 2131034385;
    public static final int m3_radiobutton_ripple_tint = 2131034386;
    /**
     * The black entry at 2131034387 and the white entry at 2131034531 enclose the palette tables.
     * Between them are 143 values, which is eleven families of thirteen tones each.
     */
    public static final int m3_ref_palette_black = 2131034387;
    /**
     * Each palette family lists its tones in text order, not numeric order: 0, 10, 100, 20, 30,
     * 40, 50, 60, 70, 80, 90, 95, 99. Tone 100 therefore has 2131034390, between tone 10 at
     * 2131034389 and tone 20 at 2131034391. A tone number cannot be turned into an ID by
     * arithmetic on the tone.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131034388;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131034389;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131034390;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131034391;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131034392;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131034393;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131034394;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131034395;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131034396;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131034397;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131034398;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131034399;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131034400;
    /**
     * The five dynamic families are neutral, neutral_variant, primary, secondary and tertiary.
     * They start 13 apart, at 2131034388, 2131034401, 2131034414, 2131034427 and 2131034440, and
     * each keeps the same tone order.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131034401;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131034402;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131034403;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131034404;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131034405;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131034406;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131034407;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131034408;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131034409;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131034410;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131034411;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131034412;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131034413;
    /**
     * The dynamic primary family runs from 2131034414 to 2131034426. Its tone 40 entry is
     * 2131034419, the sixth position, because 0, 10, 100, 20 and 30 come first.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131034414;
    public static final int m3_ref_palette_dynamic_primary10 = 2131034415;
    public static final int m3_ref_palette_dynamic_primary100 = 2131034416;
    public static final int m3_ref_palette_dynamic_primary20 = 2131034417;
    public static final int m3_ref_palette_dynamic_primary30 = 2131034418;
    public static final int m3_ref_palette_dynamic_primary40 = 2131034419;
    public static final int m3_ref_palette_dynamic_primary50 = 2131034420;
    public static final int m3_ref_palette_dynamic_primary60 = 2131034421;
    public static final int m3_ref_palette_dynamic_primary70 = 2131034422;
    public static final int m3_ref_palette_dynamic_primary80 = 2131034423;
    public static final int m3_ref_palette_dynamic_primary90 = 2131034424;
    public static final int m3_ref_palette_dynamic_primary95 = 2131034425;
    public static final int m3_ref_palette_dynamic_primary99 = 2131034426;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131034427;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131034428;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131034429;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131034430;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131034431;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131034432;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131034433;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131034434;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131034435;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131034436;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131034437;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131034438;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131034439;
    /**
     * The dynamic tertiary family, 2131034440 through 2131034452, ends the dynamic palettes. There
     * is no dynamic error family, so the static palettes that follow begin with error instead.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131034440;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131034441;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131034442;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131034443;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131034444;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131034445;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131034446;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131034447;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131034448;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131034449;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131034450;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131034451;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131034452;
    /**
     * The static palettes have six families, one more than the dynamic set, because error comes
     * first here at 2131034453. The neutral, neutral_variant, primary, secondary and tertiary
     * families follow, starting at 2131034466, 2131034479, 2131034492, 2131034505 and 2131034518.
     * The offset between a dynamic family and its static namesake is therefore not the same for
     * each family.
     */
    public static final int m3_ref_palette_error0 = 2131034453;
    public static final int m3_ref_palette_error10 = 2131034454;
    public static final int m3_ref_palette_error100 = 2131034455;
    public static final int m3_ref_palette_error20 = 2131034456;
    public static final int m3_ref_palette_error30 = 2131034457;
    public static final int m3_ref_palette_error40 = 2131034458;
    public static final int m3_ref_palette_error50 = 2131034459;
    public static final int m3_ref_palette_error60 = 2131034460;
    public static final int m3_ref_palette_error70 = 2131034461;
    public static final int m3_ref_palette_error80 = 2131034462;
    public static final int m3_ref_palette_error90 = 2131034463;
    public static final int m3_ref_palette_error95 = 2131034464;
    public static final int m3_ref_palette_error99 = 2131034465;
    /**
     * The static neutral family runs from 2131034466 to 2131034478. Its dynamic namesake starts at
     * 2131034388, which is 78 lower, or six families of 13.
     */
    public static final int m3_ref_palette_neutral0 = 2131034466;
    public static final int m3_ref_palette_neutral10 = 2131034467;
    public static final int m3_ref_palette_neutral100 = 2131034468;
    public static final int m3_ref_palette_neutral20 = 2131034469;
    public static final int m3_ref_palette_neutral30 = 2131034470;
    public static final int m3_ref_palette_neutral40 = 2131034471;
    public static final int m3_ref_palette_neutral50 = 2131034472;
    public static final int m3_ref_palette_neutral60 = 2131034473;
    public static final int m3_ref_palette_neutral70 = 2131034474;
    public static final int m3_ref_palette_neutral80 = 2131034475;
    public static final int m3_ref_palette_neutral90 = 2131034476;
    public static final int m3_ref_palette_neutral95 = 2131034477;
    public static final int m3_ref_palette_neutral99 = 2131034478;
    public static final int m3_ref_palette_neutral_variant0 = 2131034479;
    public static final int m3_ref_palette_neutral_variant10 = 2131034480;
    public static final int m3_ref_palette_neutral_variant100 = 2131034481;
    public static final int m3_ref_palette_neutral_variant20 = 2131034482;
    public static final int m3_ref_palette_neutral_variant30 = 2131034483;
    public static final int m3_ref_palette_neutral_variant40 = 2131034484;
    public static final int m3_ref_palette_neutral_variant50 = 2131034485;
    public static final int m3_ref_palette_neutral_variant60 = 2131034486;
    public static final int m3_ref_palette_neutral_variant70 = 2131034487;
    public static final int m3_ref_palette_neutral_variant80 = 2131034488;
    public static final int m3_ref_palette_neutral_variant90 = 2131034489;
    public static final int m3_ref_palette_neutral_variant95 = 2131034490;
    public static final int m3_ref_palette_neutral_variant99 = 2131034491;
    /**
     * The static primary family runs from 2131034492 to 2131034504. Its dynamic namesake starts at
     * 2131034414, also 78 lower, so within these five shared families the static-minus-dynamic
     * offset is 78 in each case. This follows from the sorted layout, not from any rule.
     */
    public static final int m3_ref_palette_primary0 = 2131034492;
    public static final int m3_ref_palette_primary10 = 2131034493;
    public static final int m3_ref_palette_primary100 = 2131034494;
    public static final int m3_ref_palette_primary20 = 2131034495;
    public static final int m3_ref_palette_primary30 = 2131034496;
    public static final int m3_ref_palette_primary40 = 2131034497;
    public static final int m3_ref_palette_primary50 = 2131034498;
    public static final int m3_ref_palette_primary60 = 2131034499;
    public static final int m3_ref_palette_primary70 = 2131034500;
    public static final int m3_ref_palette_primary80 = 2131034501;
    public static final int m3_ref_palette_primary90 = 2131034502;
    public static final int m3_ref_palette_primary95 = 2131034503;
    public static final int m3_ref_palette_primary99 = 2131034504;
    public static final int m3_ref_palette_secondary0 = 2131034505;
    public static final int m3_ref_palette_secondary10 = 2131034506;
    public static final int m3_ref_palette_secondary100 = 2131034507;
    public static final int m3_ref_palette_secondary20 = 2131034508;
    public static final int m3_ref_palette_secondary30 = 2131034509;
    public static final int m3_ref_palette_secondary40 = 2131034510;
    public static final int m3_ref_palette_secondary50 = 2131034511;
    public static final int m3_ref_palette_secondary60 = 2131034512;
    public static final int m3_ref_palette_secondary70 = 2131034513;
    public static final int m3_ref_palette_secondary80 = 2131034514;
    public static final int m3_ref_palette_secondary90 = 2131034515;
    public static final int m3_ref_palette_secondary95 = 2131034516;
    public static final int m3_ref_palette_secondary99 = 2131034517;
    /**
     * The static tertiary family, 2131034518 through 2131034530, is the last tonal family. It ends
     * one below the white entry.
     */
    public static final int m3_ref_palette_tertiary0 = 2131034518;
    public static final int m3_ref_palette_tertiary10 = 2131034519;
    public static final int m3_ref_palette_tertiary100 = 2131034520;
    public static final int m3_ref_palette_tertiary20 = 2131034521;
    public static final int m3_ref_palette_tertiary30 = 2131034522;
    public static final int m3_ref_palette_tertiary40 = 2131034523;
    public static final int m3_ref_palette_tertiary50 = 2131034524;
    public static final int m3_ref_palette_tertiary60 = 2131034525;
    public static final int m3_ref_palette_tertiary70 = 2131034526;
    public static final int m3_ref_palette_tertiary80 = 2131034527;
    public static final int m3_ref_palette_tertiary90 = 2131034528;
    public static final int m3_ref_palette_tertiary95 = 2131034529;
    public static final int m3_ref_palette_tertiary99 = 2131034530;
    /**
     * White takes 2131034531, after all tonal families. This is because "white" sorts after every
     * family name under m3_ref_palette_.
     */
    public static final int m3_ref_palette_white = 2131034531;
    /**
     * Selection control, slider and switch entries continue the run at 2131034532 to 2131034539,
     * before the system color sets begin at 2131034540.
     */
    public static final int m3_selection_control_ripple_color_selector = 2131034532;
    public static final int m3_simple_item_ripple_color = 2131034533;
    public static final int m3_slider_active_track_color = 2131034534;
    public static final int m3_slider_halo_color = 2131034535;
    public static final int m3_slider_inactive_track_color = 2131034536;
    public static final int m3_slider_thumb_color = 2131034537;
    public static final int m3_switch_thumb_tint = 2131034538;
    public static final int m3_switch_track_tint = 2131034539;
    /**
     * The dark system set has 26 entries, 2131034540 through 2131034565, and includes four
     * error-related names: error, error_container, on_error and on_error_container. The light set
     * further down carries the same 26 names in the same order.
     */
    public static final int m3_sys_color_dark_background = 2131034540;
    public static final int m3_sys_color_dark_error = 2131034541;
    public static final int m3_sys_color_dark_error_container = 2131034542;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131034543;
    public static final int m3_sys_color_dark_inverse_primary = 2131034544;
    public static final int m3_sys_color_dark_inverse_surface = 2131034545;
    public static final int m3_sys_color_dark_on_background = 2131034546;
    public static final int m3_sys_color_dark_on_error = 2131034547;
    public static final int m3_sys_color_dark_on_error_container = 2131034548;
    public static final int m3_sys_color_dark_on_primary = 2131034549;
    public static final int m3_sys_color_dark_on_primary_container = 2131034550;
    public static final int m3_sys_color_dark_on_secondary = 2131034551;
    public static final int m3_sys_color_dark_on_secondary_container = 2131034552;
    public static final int m3_sys_color_dark_on_surface = 2131034553;
    public static final int m3_sys_color_dark_on_surface_variant = 2131034554;
    public static final int m3_sys_color_dark_on_tertiary = 2131034555;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131034556;
    public static final int m3_sys_color_dark_outline = 2131034557;
    public static final int m3_sys_color_dark_primary = 2131034558;
    public static final int m3_sys_color_dark_primary_container = 2131034559;
    public static final int m3_sys_color_dark_secondary = 2131034560;
    public static final int m3_sys_color_dark_secondary_container = 2131034561;
    public static final int m3_sys_color_dark_surface = 2131034562;
    public static final int m3_sys_color_dark_surface_variant = 2131034563;
    public static final int m3_sys_color_dark_tertiary = 2131034564;
    public static final int m3_sys_color_dark_tertiary_container = 2131034565;
    /**
     * The dynamic dark set has 22 entries, 2131034566 through 2131034587, which is the dark set
     * minus its four error names. As a result the same role sits at different offsets. primary is
     * the 19th entry of the dark set (2131034558 minus 2131034540 is 18) but the 15th entry here
     * (2131034580 minus 2131034566 is 14).
     */
    public static final int m3_sys_color_dynamic_dark_background = 2131034566;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131034567;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131034568;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131034569;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131034570;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131034571;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131034572;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131034573;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131034574;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131034575;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131034576;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131034577;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131034578;
    public static final int m3_sys_color_dynamic_dark_outline = 2131034579;
    public static final int m3_sys_color_dynamic_dark_primary = 2131034580;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131034581;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131034582;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131034583;
    public static final int m3_sys_color_dynamic_dark_surface = 2131034584;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131034585;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131034586;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131034587;
    /**
     * The dynamic light set takes 2131034588 through 2131034609, with the same 22 names as the
     * dynamic dark set. Each of its values is therefore 22 above the dynamic dark entry with the
     * same suffix; for example background is 2131034566 in the dark set and 2131034588 here.
     */
    public static final int m3_sys_color_dynamic_light_background = 2131034588;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131034589;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131034590;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131034591;
    public static final int m3_sys_color_dynamic_light_on_background = 2131034592;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131034593;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131034594;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131034595;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131034596;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131034597;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131034598;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131034599;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131034600;
    public static final int m3_sys_color_dynamic_light_outline = 2131034601;
    public static final int m3_sys_color_dynamic_light_primary = 2131034602;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131034603;
    public static final int m3_sys_color_dynamic_light_secondary = 2131034604;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131034605;
    public static final int m3_sys_color_dynamic_light_surface = 2131034606;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131034607;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131034608;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131034609;
    /**
     * The light set takes 2131034610 through 2131034635. Since it has the same 26 names as the
     * dark set, each light ID is the dark ID plus 70; background goes from 2131034540 to
     * 2131034610 and primary from 2131034558 to 2131034628. This holds only as long as the three
     * sets between them keep their sizes.
     */
    public static final int m3_sys_color_light_background = 2131034610;
    public static final int m3_sys_color_light_error = 2131034611;
    public static final int m3_sys_color_light_error_container = 2131034612;
    public static final int m3_sys_color_light_inverse_on_surface = 2131034613;
    public static final int m3_sys_color_light_inverse_primary = 2131034614;
    public static final int m3_sys_color_light_inverse_surface = 2131034615;
    public static final int m3_sys_color_light_on_background = 2131034616;
    public static final int m3_sys_color_light_on_error = 2131034617;
    public static final int m3_sys_color_light_on_error_container = 2131034618;
    public static final int m3_sys_color_light_on_primary = 2131034619;
    public static final int m3_sys_color_light_on_primary_container = 2131034620;
    public static final int m3_sys_color_light_on_secondary = 2131034621;
    public static final int m3_sys_color_light_on_secondary_container = 2131034622;
    public static final int m3_sys_color_light_on_surface = 2131034623;
    public static final int m3_sys_color_light_on_surface_variant = 2131034624;
    public static final int m3_sys_color_light_on_tertiary = 2131034625;
    public static final int m3_sys_color_light_on_tertiary_container = 2131034626;
    public static final int m3_sys_color_light_outline = 2131034627;
    public static final int m3_sys_color_light_primary = 2131034628;
    public static final int m3_sys_color_light_primary_container = 2131034629;
    public static final int m3_sys_color_light_secondary = 2131034630;
    public static final int m3_sys_color_light_secondary_container = 2131034631;
    public static final int m3_sys_color_light_surface = 2131034632;
    public static final int m3_sys_color_light_surface_variant = 2131034633;
    public static final int m3_sys_color_light_tertiary = 2131034634;
    public static final int m3_sys_color_light_tertiary_container = 2131034635;
    /**
     * Tab, text button, text field, time picker and tonal entries finish the m3_ prefix. The last
     * of them, m3_tonal_button_ripple_color_selector, has 2131034656.
     */
    public static final int m3_tabs_icon_color = 2131034636;
    public static final int m3_tabs_ripple_color = 2131034637;
    public static final int m3_text_button_background_color_selector = 2131034638;
    public static final int m3_text_button_foreground_color_selector = 2131034639;
    public static final int m3_text_button_ripple_color_selector = 2131034640;
    public static final int m3_textfield_filled_background_color = 2131034641;
    public static final int m3_textfield_indicator_text_color = 2131034642;
    public static final int m3_textfield_input_text_color = 2131034643;
    public static final int m3_textfield_label_color = 2131034644;
    public static final int m3_textfield_stroke_color = 2131034645;
    /**
     * The ten time picker entries take 2131034646 through 2131034655 in name order. The button
     * entries come before clock, display and secondary.
     */
    public static final int m3_timepicker_button_background_color = 2131034646;
    public static final int m3_timepicker_button_ripple_color = 2131034647;
    public static final int m3_timepicker_button_text_color = 2131034648;
    public static final int m3_timepicker_clock_text_color = 2131034649;
    public static final int m3_timepicker_display_background_color = 2131034650;
    public static final int m3_timepicker_display_ripple_color = 2131034651;
    public static final int m3_timepicker_display_stroke_color = 2131034652;
    public static final int m3_timepicker_display_text_color = 2131034653;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131034654;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131034655;
    public static final int m3_tonal_button_ripple_color_selector = 2131034656;
    /**
     * The material_ prefix starts at 2131034663, seven above the last m3_ value.
     * material_divider_color at 2131034666 is three above the cursor entry, so even adjacent lines
     * within one prefix can skip values.
     */
    public static final int material_cursor_color = 2131034663;
    public static final int material_divider_color = 2131034666;
    /**
     * The material_dynamic_ palettes have five families of 13, from 2131034667 to 2131034731, with
     * no error family. They use the same text-ordered tones as the m3_ palettes, so neutral100 is
     * 2131034669, between neutral10 at 2131034668 and neutral20 at 2131034670.
     */
    public static final int material_dynamic_neutral0 = 2131034667;
    public static final int material_dynamic_neutral10 = 2131034668;
    public static final int material_dynamic_neutral100 = 2131034669;
    public static final int material_dynamic_neutral20 = 2131034670;
    public static final int material_dynamic_neutral30 = 2131034671;
    public static final int material_dynamic_neutral40 = 2131034672;
    public static final int material_dynamic_neutral50 = 2131034673;
    public static final int material_dynamic_neutral60 = 2131034674;
    public static final int material_dynamic_neutral70 = 2131034675;
    public static final int material_dynamic_neutral80 = 2131034676;
    public static final int material_dynamic_neutral90 = 2131034677;
    public static final int material_dynamic_neutral95 = 2131034678;
    public static final int material_dynamic_neutral99 = 2131034679;
    public static final int material_dynamic_neutral_variant0 = 2131034680;
    public static final int material_dynamic_neutral_variant10 = 2131034681;
    public static final int material_dynamic_neutral_variant100 = 2131034682;
    public static final int material_dynamic_neutral_variant20 = 2131034683;
    public static final int material_dynamic_neutral_variant30 = 2131034684;
    public static final int material_dynamic_neutral_variant40 = 2131034685;
    public static final int material_dynamic_neutral_variant50 = 2131034686;
    public static final int material_dynamic_neutral_variant60 = 2131034687;
    public static final int material_dynamic_neutral_variant70 = 2131034688;
    public static final int material_dynamic_neutral_variant80 = 2131034689;
    public static final int material_dynamic_neutral_variant90 = 2131034690;
    public static final int material_dynamic_neutral_variant95 = 2131034691;
    public static final int material_dynamic_neutral_variant99 = 2131034692;
    /**
     * The material dynamic primary family runs from 2131034693 to 2131034705, 26 above the neutral
     * family's start of 2131034667, since neutral and neutral_variant come first.
     */
    public static final int material_dynamic_primary0 = 2131034693;
    public static final int material_dynamic_primary10 = 2131034694;
    public static final int material_dynamic_primary100 = 2131034695;
    public static final int material_dynamic_primary20 = 2131034696;
    public static final int material_dynamic_primary30 = 2131034697;
    public static final int material_dynamic_primary40 = 2131034698;
    public static final int material_dynamic_primary50 = 2131034699;
    public static final int material_dynamic_primary60 = 2131034700;
    public static final int material_dynamic_primary70 = 2131034701;
    public static final int material_dynamic_primary80 = 2131034702;
    public static final int material_dynamic_primary90 = 2131034703;
    public static final int material_dynamic_primary95 = 2131034704;
    public static final int material_dynamic_primary99 = 2131034705;
    public static final int material_dynamic_secondary0 = 2131034706;
    public static final int material_dynamic_secondary10 = 2131034707;
    public static final int material_dynamic_secondary100 = 2131034708;
    public static final int material_dynamic_secondary20 = 2131034709;
    public static final int material_dynamic_secondary30 = 2131034710;
    public static final int material_dynamic_secondary40 = 2131034711;
    public static final int material_dynamic_secondary50 = 2131034712;
    public static final int material_dynamic_secondary60 = 2131034713;
    public static final int material_dynamic_secondary70 = 2131034714;
    public static final int material_dynamic_secondary80 = 2131034715;
    public static final int material_dynamic_secondary90 = 2131034716;
    public static final int material_dynamic_secondary95 = 2131034717;
    public static final int material_dynamic_secondary99 = 2131034718;
    /**
     * The material dynamic tertiary family ends the palettes at 2131034731. The harmonized entries
     * resume eight higher, at 2131034739.
     */
    public static final int material_dynamic_tertiary0 = 2131034719;
    public static final int material_dynamic_tertiary10 = 2131034720;
    public static final int material_dynamic_tertiary100 = 2131034721;
    public static final int material_dynamic_tertiary20 = 2131034722;
    public static final int material_dynamic_tertiary30 = 2131034723;
    public static final int material_dynamic_tertiary40 = 2131034724;
    public static final int material_dynamic_tertiary50 = 2131034725;
    public static final int material_dynamic_tertiary60 = 2131034726;
    public static final int material_dynamic_tertiary70 = 2131034727;
    public static final int material_dynamic_tertiary80 = 2131034728;
    public static final int material_dynamic_tertiary90 = 2131034729;
    public static final int material_dynamic_tertiary95 = 2131034730;
    public static final int material_dynamic_tertiary99 = 2131034731;
    /**
     * The four harmonized error entries take 2131034739 through 2131034742. From here to the last
     * material_ line the values run without a skip up to 2131034763, including the one the static
     * initializer supplies for the clockface entry.
     */
    public static final int material_harmonized_color_error = 2131034739;
    public static final int material_harmonized_color_error_container = 2131034740;
    public static final int material_harmonized_color_on_error = 2131034741;
    public static final int material_harmonized_color_on_error_container = 2131034742;
    /**
     * The on_background, on_primary and on_surface entries each come as a disabled, emphasis-high
     * and emphasis-medium trio. on_surface adds a fourth stroke entry, so the range 2131034743 to
     * 2131034752 holds ten values.
     */
    public static final int material_on_background_disabled = 2131034743;
    public static final int material_on_background_emphasis_high_type = 2131034744;
    public static final int material_on_background_emphasis_medium = 2131034745;
    public static final int material_on_primary_disabled = 2131034746;
    public static final int material_on_primary_emphasis_high_type = 2131034747;
    public static final int material_on_primary_emphasis_medium = 2131034748;
    public static final int material_on_surface_disabled = 2131034749;
    public static final int material_on_surface_emphasis_high_type = 2131034750;
    public static final int material_on_surface_emphasis_medium = 2131034751;
    public static final int material_on_surface_stroke = 2131034752;
    /**
     * The six slider entries take 2131034753 through 2131034758. Active, halo, inactive and thumb
     * appear in name order, not grouped by track versus tick marks.
     */
    public static final int material_slider_active_tick_marks_color = 2131034753;
    public static final int material_slider_active_track_color = 2131034754;
    public static final int material_slider_halo_color = 2131034755;
    public static final int material_slider_inactive_tick_marks_color = 2131034756;
    public static final int material_slider_inactive_track_color = 2131034757;
    public static final int material_slider_thumb_color = 2131034758;
    public static final int material_timepicker_button_background = 2131034759;
    public static final int material_timepicker_button_stroke = 2131034760;
    public static final int material_timepicker_clock_text_color = 2131034761;
    /**
     * This blank final gets 2131034762 from the static initializer, which fills the slot between
     * the clock text color at 2131034761 and the mode button tint at 2131034763. It is not a
     * constant variable, so it is not inlined and cannot serve as a case label.
     */
    public static final int material_timepicker_clockface;
    public static final int material_timepicker_modebutton_tint = 2131034763;
    /**
     * The mtrl_ entries run without a skip from 2131034766 here to 2131034812: 47 fields, four of
     * which take their values from the static initializer.
     */
    public static final int mtrl_btn_bg_color_selector = 2131034766;
    public static final int mtrl_btn_ripple_color = 2131034767;
    public static final int mtrl_btn_stroke_color_selector = 2131034768;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131034769;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034770;
    public static final int mtrl_btn_text_color_selector = 2131034771;
    public static final int mtrl_calendar_item_stroke_color = 2131034772;
    public static final int mtrl_calendar_selected_range = 2131034773;
    public static final int mtrl_card_view_foreground = 2131034774;
    public static final int mtrl_card_view_ripple = 2131034775;
    public static final int mtrl_chip_background_color = 2131034776;
    public static final int mtrl_chip_close_icon_tint = 2131034777;
    public static final int mtrl_chip_surface_color = 2131034778;
    public static final int mtrl_chip_text_color = 2131034779;
    public static final int mtrl_choice_chip_background_color = 2131034780;
    public static final int mtrl_choice_chip_ripple_color = 2131034781;
    public static final int mtrl_choice_chip_text_color = 2131034782;
    public static final int mtrl_error = 2131034783;
    public static final int mtrl_fab_bg_color_selector = 2131034784;
    public static final int mtrl_fab_icon_text_color_selector = 2131034785;
    public static final int mtrl_fab_ripple_color = 2131034786;
    /**
     * This blank final gets 2131034787 from the static initializer, between the fab ripple color
     * at 2131034786 and the filled icon tint at 2131034788. Like the other blank finals, it is
     * read through the field at run time.
     */
    public static final int mtrl_filled_background_color;
    public static final int mtrl_filled_icon_tint = 2131034788;
    public static final int mtrl_filled_stroke_color = 2131034789;
    public static final int mtrl_indicator_text_color = 2131034790;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131034791;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131034792;
    public static final int mtrl_navigation_bar_item_tint = 2131034793;
    public static final int mtrl_navigation_bar_ripple_color = 2131034794;
    public static final int mtrl_navigation_item_background_color = 2131034795;
    public static final int mtrl_navigation_item_icon_tint = 2131034796;
    public static final int mtrl_navigation_item_text_color = 2131034797;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034798;
    public static final int mtrl_on_surface_ripple_color = 2131034799;
    public static final int mtrl_outlined_icon_tint = 2131034800;
    public static final int mtrl_outlined_stroke_color = 2131034801;
    public static final int mtrl_popupmenu_overlay_color = 2131034802;
    public static final int mtrl_scrim_color = 2131034803;
    public static final int mtrl_switch_thumb_icon_tint = 2131034804;
    public static final int mtrl_switch_thumb_tint = 2131034805;
    public static final int mtrl_switch_track_decoration_tint = 2131034806;
    public static final int mtrl_switch_track_tint = 2131034807;
    public static final int mtrl_text_btn_text_color_selector = 2131034808;
    /**
     * Three of the four text input stroke and disabled entries are blank finals, but the focused
     * one between them is a constant. The resulting values are default 2131034809, disabled
     * 2131034810, focused 2131034811 and hovered 2131034812, so the four still occupy consecutive
     * values.
     */
    public static final int mtrl_textinput_default_box_stroke_color;
    public static final int mtrl_textinput_disabled_color;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131034811;
    public static final int mtrl_textinput_hovered_box_stroke_color;
    /**
     * The sesl_ prefix starts at 2131034893 with the two badge entries. It is the highest-numbered
     * prefix, and its blocks are separated by wide skips in value.
     */
    public static final int sesl_badge_background_color = 2131034893;
    public static final int sesl_badge_text_color = 2131034894;
    /**
     * The bottom navigation block mixes two name prefixes, sesl_bottom_nav_ and
     * sesl_bottom_navigation_. They sort together because "nav_" precedes "navi". The 22 entries
     * run without a skip from 2131034902 to 2131034923.
     */
    public static final int sesl_bottom_nav_color_dark = 2131034902;
    public static final int sesl_bottom_nav_color_light = 2131034903;
    public static final int sesl_bottom_nav_colored_item_tint = 2131034904;
    public static final int sesl_bottom_nav_colored_ripple_color = 2131034905;
    public static final int sesl_bottom_nav_icon_color_dark = 2131034906;
    public static final int sesl_bottom_nav_icon_color_light = 2131034907;
    public static final int sesl_bottom_nav_ripple_color = 2131034908;
    public static final int sesl_bottom_nav_text_color_dark = 2131034909;
    public static final int sesl_bottom_nav_text_color_light = 2131034910;
    public static final int sesl_bottom_navigation_background_dark = 2131034911;
    public static final int sesl_bottom_navigation_background_light = 2131034912;
    public static final int sesl_bottom_navigation_icon_dark = 2131034913;
    public static final int sesl_bottom_navigation_icon_light = 2131034914;
    public static final int sesl_bottom_navigation_ripple_dark = 2131034915;
    public static final int sesl_bottom_navigation_ripple_light = 2131034916;
    public static final int sesl_bottom_navigation_shadow_color = 2131034917;
    public static final int sesl_bottom_navigation_text_dark = 2131034918;
    public static final int sesl_bottom_navigation_text_disable_dark = 2131034919;
    public static final int sesl_bottom_navigation_text_disable_light = 2131034920;
    public static final int sesl_bottom_navigation_text_light = 2131034921;
    public static final int sesl_bottom_navigation_text_text_dark = 2131034922;
    public static final int sesl_bottom_navigation_text_text_light = 2131034923;
    /**
     * The two snackbar text entries take 2131034962 and 2131034963. The snackbar ripple entry is
     * not beside them, because "sesl_snackbar" sorts after "sesl_navigation".
     */
    public static final int sesl_design_snackbar_action_text_color = 2131034962;
    public static final int sesl_design_snackbar_text_color = 2131034963;
    /**
     * The navigation bar block likewise mixes sesl_navbar_ and sesl_navigation_bar_ names. Its 20
     * entries run without a skip from 2131035067 to 2131035086.
     */
    public static final int sesl_navbar_color_dark = 2131035067;
    public static final int sesl_navbar_color_light = 2131035068;
    public static final int sesl_navbar_colored_item_tint = 2131035069;
    public static final int sesl_navbar_colored_ripple_color = 2131035070;
    public static final int sesl_navbar_icon_color_dark = 2131035071;
    public static final int sesl_navbar_icon_color_light = 2131035072;
    public static final int sesl_navbar_ripple_color = 2131035073;
    public static final int sesl_navbar_text_color_dark = 2131035074;
    public static final int sesl_navbar_text_color_light = 2131035075;
    public static final int sesl_navigation_bar_background_dark = 2131035076;
    public static final int sesl_navigation_bar_background_light = 2131035077;
    public static final int sesl_navigation_bar_icon_dark = 2131035078;
    public static final int sesl_navigation_bar_icon_light = 2131035079;
    public static final int sesl_navigation_bar_ripple_light = 2131035080;
    public static final int sesl_navigation_bar_text_dark = 2131035081;
    public static final int sesl_navigation_bar_text_disable_dark = 2131035082;
    public static final int sesl_navigation_bar_text_disable_light = 2131035083;
    public static final int sesl_navigation_bar_text_light = 2131035084;
    public static final int sesl_navigation_bar_text_text_dark = 2131035085;
    public static final int sesl_navigation_bar_text_text_light = 2131035086;
    /**
     * This single entry at 2131035176 sits alone between the navigation bar block ending at
     * 2131035086 and the tab layout block starting at 2131035224.
     */
    public static final int sesl_snackbar_action_ripple_color = 2131035176;
    /**
     * The tab layout block has 33 entries, 2131035224 through 2131035256. Because "_dark" sorts
     * after the bare name, most base entries are followed directly by their dark variant; for
     * example selected_indicator_color is 2131035226 and its dark form is 2131035227.
     */
    public static final int sesl_tablayout_main_tab_indicator_color = 2131035224;
    public static final int sesl_tablayout_main_tab_indicator_color_dark = 2131035225;
    public static final int sesl_tablayout_selected_indicator_color = 2131035226;
    public static final int sesl_tablayout_selected_indicator_color_dark = 2131035227;
    public static final int sesl_tablayout_selected_text_color = 2131035228;
    public static final int sesl_tablayout_selected_text_color_dark = 2131035229;
    /**
     * Both subtab stroke entries are blank finals, assigned 2131035230 and 2131035231 by the
     * static initializer. Those values fill the slots between selected_text_color_dark at
     * 2131035229 and subtab_indicator_background at 2131035232.
     */
    public static final int sesl_tablayout_subtab_background_stroke_color_dark;
    public static final int sesl_tablayout_subtab_background_stroke_color_light;
    public static final int sesl_tablayout_subtab_indicator_background = 2131035232;
    public static final int sesl_tablayout_subtab_indicator_background_dark = 2131035233;
    /**
     * The subtab sub-text and text entries each list dark, default, default_dark, disabled, light,
     * selected and selected_dark variants in name order. Only the text group has a disabled_dark
     * entry, so the two groups differ in size, with seven and eight entries.
     */
    public static final int sesl_tablayout_subtab_sub_text_color_dark = 2131035234;
    public static final int sesl_tablayout_subtab_sub_text_color_default = 2131035235;
    public static final int sesl_tablayout_subtab_sub_text_color_default_dark = 2131035236;
    public static final int sesl_tablayout_subtab_sub_text_color_disabled = 2131035237;
    public static final int sesl_tablayout_subtab_sub_text_color_light = 2131035238;
    public static final int sesl_tablayout_subtab_sub_text_color_selected = 2131035239;
    public static final int sesl_tablayout_subtab_sub_text_color_selected_dark = 2131035240;
    public static final int sesl_tablayout_subtab_text_color_dark = 2131035241;
    public static final int sesl_tablayout_subtab_text_color_default = 2131035242;
    public static final int sesl_tablayout_subtab_text_color_default_dark = 2131035243;
    public static final int sesl_tablayout_subtab_text_color_disabled = 2131035244;
    public static final int sesl_tablayout_subtab_text_color_disabled_dark = 2131035245;
    public static final int sesl_tablayout_subtab_text_color_light = 2131035246;
    public static final int sesl_tablayout_subtab_text_color_selected = 2131035247;
    public static final int sesl_tablayout_subtab_text_color_selected_dark = 2131035248;
    public static final int sesl_tablayout_text_color = 2131035249;
    public static final int sesl_tablayout_text_color_dark = 2131035250;
    public static final int sesl_tablayout_text_color_default = 2131035251;
    public static final int sesl_tablayout_text_color_default_dark = 2131035252;
    public static final int sesl_tablayout_text_color_disabled = 2131035253;
    public static final int sesl_tablayout_text_color_disabled_dark = 2131035254;
    public static final int sesl_tablayout_text_color_selected = 2131035255;
    public static final int sesl_tablayout_text_color_selected_dark = 2131035256;
    /**
     * The four tabs entries continue the tab layout run with no skip, from 2131035257 to
     * 2131035260, because "tabs" sorts right after "tablayout".
     */
    public static final int sesl_tabs_colored_ripple_color = 2131035257;
    public static final int sesl_tabs_icon_color_selector = 2131035258;
    public static final int sesl_tabs_icon_color_selector_colored = 2131035259;
    public static final int sesl_tabs_ripple_color = 2131035260;
    /**
     * This is the last field and the highest value, 2131035273. Every field above has a smaller
     * value, since values rise strictly down the list.
     */
    public static final int sesl_text_input_layout_hint_text_color = 2131035273;

    static {
        // Java runs this block once, during class initialization, and must assign each of the
        // eight blank finals here exactly once. Before it runs, those fields would read as 0. Each
        // value listed here falls between the values of its neighbouring declarations: 2131034259
        // sits between 2131034258 and 2131034260 around design_error's declaration.
        design_error = 2131034259;
        // 2131034762 lies between the clock text color at 2131034761 and the mode button tint at
        // 2131034763, which keeps the material_ timepicker entries consecutive.
        material_timepicker_clockface = 2131034762;
        // 2131034787 lies between 2131034786 and 2131034788, matching the position of this field's
        // declaration among the mtrl_ entries.
        mtrl_filled_background_color = 2131034787;
        // The default box stroke value 2131034809 comes just before the disabled color at
        // 2131034810.
        mtrl_textinput_default_box_stroke_color = 2131034809;
        // The disabled color 2131034810 sits just before the focused stroke constant, 2131034811.
        mtrl_textinput_disabled_color = 2131034810;
        // The hovered stroke value 2131034812 follows the focused constant at 2131034811 and is
        // the last mtrl_ value.
        mtrl_textinput_hovered_box_stroke_color = 2131034812;
        // The dark subtab stroke value 2131035230 follows selected_text_color_dark at 2131035229.
        sesl_tablayout_subtab_background_stroke_color_dark = 2131035230;
        // The light subtab stroke value 2131035231 precedes subtab_indicator_background at
        // 2131035232. Because "_dark" sorts before "_light", it comes after its dark counterpart.
        sesl_tablayout_subtab_background_stroke_color_light = 2131035231;
    }
}
