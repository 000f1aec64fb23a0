/*
 * Defines 1,461 public static final int constants and nothing else: no methods, no instance fields
 * and no state that changes. Each literal equals 2131230720 plus the constant's zero-based
 * position among the declarations, so the values form one unbroken run up to 2131232180 and no
 * value repeats. The names mostly follow character-code order. That order puts capitalized names
 * first, camelCase suffixes before underscored ones, and digit suffixes in text order rather than
 * numeric order, so a value's position says nothing about what its name means. Callers read the
 * constants by name, and no call order applies.
 */
package app.main;

/**
 * Declared abstract and given only static members, so `new ViewIds()` is rejected while
 * ViewIds.ALT and the rest are read with no instance. The implicit constructor still lets a
 * subclass exist and use the names unqualified. Each field is a static final int set from a
 * literal, which makes it a compile-time constant. Java copies the number into each class that
 * reads it and allows it as a switch case label. Changing a value here therefore has no effect on
 * callers that are already built until they are rebuilt.
 */
public abstract class ViewIds {
    /**
     * Opens the run at 2131230720. Each later constant is this base plus its zero-based position,
     * so TOP_START, the sixteenth, holds 2131230735. Java does not enforce the one-step spacing.
     * It holds only because each literal is written out that way, so inserting a name with an
     * arbitrary number would end the unbroken run that callers might scan or size tables by.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    public static final int CTRL = 2131230723;
    public static final int FUNCTION = 2131230724;
    /**
     * IconLabel and IconOnly sit among the all-capital names because 'I' has a lower character
     * code than 'M' and every lowercase letter. IconOnly (2131230726) and icon_only further down
     * (2131231111) are separate constants 385 apart. A comparison against one of them never
     * matches the other.
     */
    public static final int IconLabel = 2131230725;
    public static final int IconOnly = 2131230726;
    public static final int META = 2131230727;
    public static final int NO_DEBUG = 2131230728;
    public static final int SHIFT = 2131230729;
    public static final int SHOW_ALL = 2131230730;
    public static final int SHOW_PATH = 2131230731;
    public static final int SHOW_PROGRESS = 2131230732;
    public static final int SYM = 2131230733;
    public static final int TOP_END = 2131230734;
    public static final int TOP_START = 2131230735;
    /**
     * This is the first name that starts with a lowercase letter, and its value is 2131230736, one
     * past TOP_START. Every earlier name starts with a capital, and every name from here to the
     * end starts with a lowercase letter, which matches uppercase letters having lower character
     * codes.
     */
    public static final int aboveThumb = 2131230736;
    public static final int accelerate = 2131230737;
    public static final int accessibility_action_clickable_span = 2131230738;
    /**
     * Thirty-two constants, suffixes 0 to 31, fill 2131230739 to 2131230770 in text order: _0 is
     * 2131230739, _1 is 2131230740 and _10 is 2131230741. So action_0 plus n is not action_n once
     * n passes 1. Adding 2 to _0 gives _10's value, not _2's. Code that maps an index to one of
     * these needs an explicit table of names.
     */
    public static final int accessibility_custom_action_0 = 2131230739;
    public static final int accessibility_custom_action_1 = 2131230740;
    public static final int accessibility_custom_action_10 = 2131230741;
    public static final int accessibility_custom_action_11 = 2131230742;
    public static final int accessibility_custom_action_12 = 2131230743;
    public static final int accessibility_custom_action_13 = 2131230744;
    public static final int accessibility_custom_action_14 = 2131230745;
    public static final int accessibility_custom_action_15 = 2131230746;
    public static final int accessibility_custom_action_16 = 2131230747;
    public static final int accessibility_custom_action_17 = 2131230748;
    public static final int accessibility_custom_action_18 = 2131230749;
    public static final int accessibility_custom_action_19 = 2131230750;
    /**
     * Because _1 and _10 through _19 come before it, _2 lands at 2131230751, twelve above _0. _20
     * to _29 follow at 2131230752 to 2131230761, then _3 at 2131230762, _30 and _31, and so on up
     * to _9 at 2131230770.
     */
    public static final int accessibility_custom_action_2 = 2131230751;
    public static final int accessibility_custom_action_20 = 2131230752;
    public static final int accessibility_custom_action_21 = 2131230753;
    public static final int accessibility_custom_action_22 = 2131230754;
    public static final int accessibility_custom_action_23 = 2131230755;
    public static final int accessibility_custom_action_24 = 2131230756;
    public static final int accessibility_custom_action_25 = 2131230757;
    public static final int accessibility_custom_action_26 = 2131230758;
    public static final int accessibility_custom_action_27 = 2131230759;
    public static final int accessibility_custom_action_28 = 2131230760;
    public static final int accessibility_custom_action_29 = 2131230761;
    public static final int accessibility_custom_action_3 = 2131230762;
    public static final int accessibility_custom_action_30 = 2131230763;
    public static final int accessibility_custom_action_31 = 2131230764;
    public static final int accessibility_custom_action_4 = 2131230765;
    public static final int accessibility_custom_action_5 = 2131230766;
    public static final int accessibility_custom_action_6 = 2131230767;
    public static final int accessibility_custom_action_7 = 2131230768;
    public static final int accessibility_custom_action_8 = 2131230769;
    public static final int accessibility_custom_action_9 = 2131230770;
    /**
     * The three camelCase names precede action_bar because the capitals 'D' and 'U' have lower
     * codes than '_'. So actionUp is 2131230773 and action_bar is 2131230774, even though by
     * meaning they belong to different families.
     */
    public static final int actionDown = 2131230771;
    public static final int actionDownUp = 2131230772;
    public static final int actionUp = 2131230773;
    /**
     * action_bar and its six underscored extensions take seven consecutive values, 2131230774 to
     * 2131230780. The shorter name comes first because a prefix sorts before any longer string
     * that starts with it.
     */
    public static final int action_bar = 2131230774;
    public static final int action_bar_activity_content = 2131230775;
    public static final int action_bar_container = 2131230776;
    public static final int action_bar_root = 2131230777;
    public static final int action_bar_spinner = 2131230778;
    public static final int action_bar_subtitle = 2131230779;
    public static final int action_bar_title = 2131230780;
    public static final int action_container = 2131230781;
    public static final int action_context_bar = 2131230782;
    public static final int action_divider = 2131230783;
    public static final int action_image = 2131230784;
    public static final int action_menu_divider = 2131230785;
    public static final int action_menu_presenter = 2131230786;
    public static final int action_mode_bar = 2131230787;
    public static final int action_mode_bar_stub = 2131230788;
    public static final int action_mode_close_button = 2131230789;
    public static final int action_search = 2131230790;
    public static final int action_text = 2131230791;
    public static final int actions = 2131230792;
    public static final int activity_chooser_view_content = 2131230793;
    public static final int add = 2131230794;
    public static final int adjust_height = 2131230795;
    public static final int adjust_width = 2131230796;
    public static final int alertTitle = 2131230797;
    public static final int aligned = 2131230798;
    /**
     * all and allStates precede all_apps_layout because 'S' (83) sorts below '_' (95). So
     * allStates is 2131230800 and all_apps_layout is 2131230801.
     */
    public static final int all = 2131230799;
    public static final int allStates = 2131230800;
    public static final int all_apps_layout = 2131230801;
    public static final int all_switch = 2131230802;
    public static final int all_switch_layout = 2131230803;
    public static final int allow_notification_layout = 2131230804;
    public static final int allow_notifications_switch = 2131230805;
    public static final int allow_recyclerview = 2131230806;
    public static final int always = 2131230807;
    /**
     * Constants are grouped by their leading word, not by topic. amplify_ambient_sound_switch
     * (2131230810) sits 420 below layout_amplify_ambient_sound (2131231230) and far from
     * text_amplify_sound_desc. Related views cannot be found by looking at nearby values.
     */
    public static final int amplify_ambient_sound = 2131230808;
    public static final int amplify_ambient_sound_layout = 2131230809;
    public static final int amplify_ambient_sound_switch = 2131230810;
    public static final int amplify_ambient_sound_text = 2131230811;
    public static final int animateToEnd = 2131230812;
    public static final int animateToStart = 2131230813;
    /**
     * animated_layout_battery_info (2131230814) and frame_animated_layout_battery_info
     * (2131231071) share everything after the first word but are 257 apart, because only the
     * leading characters decide the position.
     */
    public static final int animated_layout_battery_info = 2131230814;
    public static final int animation_finding = 2131230815;
    public static final int antiClockwise = 2131230816;
    public static final int anticipate = 2131230817;
    public static final int app_bar = 2131230818;
    public static final int app_goto_layout = 2131230819;
    public static final int app_icon_image = 2131230820;
    public static final int app_icon_layout = 2131230821;
    public static final int app_icon_text = 2131230822;
    public static final int app_image = 2131230823;
    public static final int apps_item_footer_parent = 2131230824;
    public static final int apps_parent = 2131230825;
    public static final int arc = 2131230826;
    public static final int asConfigured = 2131230827;
    public static final int async = 2131230828;
    public static final int atThumb = 2131230829;
    public static final int auto = 2131230830;
    public static final int autoComplete = 2131230831;
    public static final int autoCompleteToEnd = 2131230832;
    public static final int autoCompleteToStart = 2131230833;
    public static final int automatic = 2131230834;
    public static final int badge = 2131230835;
    public static final int badge_fota_notification = 2131230836;
    public static final int badge_notification = 2131230837;
    /**
     * barrier and barrier_contents are adjacent at 2131230838 and 2131230839. The shorter name
     * comes first, and base_activity_* follows because "bas" sorts after "bar".
     */
    public static final int barrier = 2131230838;
    public static final int barrier_contents = 2131230839;
    public static final int base_activity_app_bar = 2131230840;
    public static final int base_activity_collapsing_app_bar = 2131230841;
    public static final int base_activity_toolbar = 2131230842;
    public static final int baseline = 2131230843;
    public static final int basic_guideline = 2131230844;
    /**
     * Left and right variants sit side by side in this run: bedtime_am_pm_left is 2131230845 and
     * _right is 2131230846. The center pair follows at 2131230847 and 2131230848 because "am"
     * sorts before "center".
     */
    public static final int bedtime_am_pm_left = 2131230845;
    public static final int bedtime_am_pm_right = 2131230846;
    public static final int bedtime_center_am_pm_left = 2131230847;
    public static final int bedtime_center_am_pm_right = 2131230848;
    public static final int beginOnFirstDraw = 2131230849;
    public static final int beginning = 2131230850;
    public static final int bestChoice = 2131230851;
    public static final int block_touches_icon = 2131230852;
    public static final int blocking = 2131230853;
    public static final int body = 2131230854;
    public static final int body_layout = 2131230855;
    public static final int bottom = 2131230856;
    public static final int bottom_bar_overlay = 2131230857;
    public static final int bottom_overflow = 2131230858;
    /**
     * The capitalized suffixes order the four bounce names as Both, End, Start after the bare
     * name. That gives 2131230859 for bounce and 2131230862 for bounceStart.
     */
    public static final int bounce = 2131230859;
    public static final int bounceBoth = 2131230860;
    public static final int bounceEnd = 2131230861;
    public static final int bounceStart = 2131230862;
    public static final int browser_actions_header_text = 2131230863;
    public static final int browser_actions_menu_item_icon = 2131230864;
    public static final int browser_actions_menu_item_text = 2131230865;
    public static final int browser_actions_menu_items = 2131230866;
    public static final int browser_actions_menu_view = 2131230867;
    /**
     * The button-state names sort by letter after "btn_": cancel, off, ok, on. So btn_off
     * (2131230869) and btn_on (2131230871) are split by btn_ok (2131230870). Code that treats the
     * pair as consecutive would pick up btn_ok.
     */
    public static final int btn_cancel = 2131230868;
    public static final int btn_off = 2131230869;
    public static final int btn_ok = 2131230870;
    public static final int btn_on = 2131230871;
    public static final int btn_option_others = 2131230872;
    public static final int btn_option_volume_control = 2131230873;
    /**
     * The six presets are consecutive, 2131230874 to 2131230879. With single-digit suffixes, text
     * order equals numeric order, so btn_preset_0 plus k equals btn_preset_k for k from 0 to 5.
     * For example, 2131230874 plus 3 gives 2131230877, which is btn_preset_3.
     */
    public static final int btn_preset_0 = 2131230874;
    public static final int btn_preset_1 = 2131230875;
    public static final int btn_preset_2 = 2131230876;
    public static final int btn_preset_3 = 2131230877;
    public static final int btn_preset_4 = 2131230878;
    public static final int btn_preset_5 = 2131230879;
    public static final int buds_manager_permission_layout = 2131230880;
    public static final int buds_manager_permission_title = 2131230881;
    public static final int buds_unite_permission_layout = 2131230882;
    public static final int buds_unite_permission_title = 2131230883;
    public static final int buttonBarLayout = 2131230884;
    public static final int buttonPanel = 2131230885;
    public static final int button_app_update = 2131230886;
    public static final int button_bottom_content_first = 2131230887;
    public static final int button_bottom_content_second = 2131230888;
    public static final int button_continue = 2131230889;
    public static final int button_customized = 2131230890;
    public static final int button_layout = 2131230891;
    /**
     * The mute pair is adjacent here at 2131230892 and 2131230893. image_mute_left (2131231168)
     * and text_mute_left (2131231945) live in their own prefix groups, so each element of one
     * feature has its own unrelated number.
     */
    public static final int button_mute_left = 2131230892;
    public static final int button_mute_right = 2131230893;
    public static final int button_open_source_licenses_layout = 2131230894;
    public static final int button_request = 2131230895;
    public static final int button_standard = 2131230896;
    public static final int button_start = 2131230897;
    public static final int cache_measures = 2131230898;
    public static final int callLog_permission = 2131230899;
    /**
     * cancel (2131230900), cancel_btn (2131230901) and cancel_button (2131230902) are three
     * distinct values. btn_cancel (2131230868), text_cancel and material_timepicker_cancel_button
     * are more. A check against any one of them matches only that exact constant.
     */
    public static final int cancel = 2131230900;
    public static final int cancel_btn = 2131230901;
    public static final int cancel_button = 2131230902;
    public static final int carryVelocity = 2131230903;
    public static final int center = 2131230904;
    public static final int centerCrop = 2131230905;
    public static final int centerInside = 2131230906;
    public static final int center_anchor = 2131230907;
    public static final int center_horizontal = 2131230908;
    public static final int center_vertical = 2131230909;
    public static final int chain = 2131230910;
    public static final int chains = 2131230911;
    public static final int charging_case_capacity = 2131230912;
    public static final int charging_case_rated = 2131230913;
    /**
     * The checkbox family covers fifteen consecutive values, 2131230914 for checkbox through
     * 2131230928 for checkbox_item_personal_info. The bare name comes first, then checkbox_1,
     * because '1' (49) sorts below the letters after "checkbox_".
     */
    public static final int checkbox = 2131230914;
    public static final int checkbox_1 = 2131230915;
    public static final int checkbox_agree = 2131230916;
    public static final int checkbox_all = 2131230917;
    public static final int checkbox_ambient_off = 2131230918;
    public static final int checkbox_anc_ambient = 2131230919;
    public static final int checkbox_anc_off = 2131230920;
    public static final int checkbox_item_all = 2131230921;
    /**
     * at_least_14 falls between _all (2131230921) and _auto_update (2131230923) because "al" <
     * "at" < "au" by character code. Its digits play no part in its place here.
     */
    public static final int checkbox_item_at_least_14 = 2131230922;
    public static final int checkbox_item_auto_update = 2131230923;
    public static final int checkbox_item_auto_update_gw = 2131230924;
    public static final int checkbox_item_cross_border = 2131230925;
    public static final int checkbox_item_diagnostic_data = 2131230926;
    public static final int checkbox_item_eula = 2131230927;
    public static final int checkbox_item_personal_info = 2131230928;
    /**
     * checked (2131230929) and unchecked (2131232101) are 1,172 apart. Deriving one from the other
     * by adding or subtracting a fixed amount would not land on the intended constant.
     */
    public static final int checked = 2131230929;
    public static final int checking_for_update_activity_app_bar = 2131230930;
    public static final int checking_for_update_activity_collapsing_app_bar = 2131230931;
    public static final int checking_for_update_activity_toolbar = 2131230932;
    public static final int chip = 2131230933;
    public static final int chronometer = 2131230934;
    public static final int circle = 2131230935;
    public static final int circle_center = 2131230936;
    public static final int circular_seekbar = 2131230937;
    public static final int circular_seekbar_id = 2131230938;
    public static final int clear_all_button = 2131230939;
    public static final int clear_text = 2131230940;
    public static final int clickable_layout = 2131230941;
    public static final int clip_horizontal = 2131230942;
    public static final int clip_vertical = 2131230943;
    public static final int clockwise = 2131230944;
    public static final int closest = 2131230945;
    /**
     * col precedes collapseActionView as a prefix of it, and collapse comes before collapsing
     * since 'e' sorts below 'i'. column comes after the collapsing_* names since 'l' sorts below
     * 'u'. That puts col at 2131230946 and column at 2131230953.
     */
    public static final int col = 2131230946;
    public static final int collapseActionView = 2131230947;
    public static final int collapsing_app_bar = 2131230948;
    public static final int collapsing_appbar_extended_subtitle = 2131230949;
    public static final int collapsing_appbar_extended_title = 2131230950;
    public static final int collapsing_appbar_title_layout = 2131230951;
    public static final int collapsing_appbar_title_layout_parent = 2131230952;
    /**
     * column and column_reverse are adjacent, but the row names further down are not. row
     * (2131231638) and row_reverse (2131231640) are split by row_index_key, because 'i' sorts
     * below 'r'.
     */
    public static final int column = 2131230953;
    public static final int column_reverse = 2131230954;
    public static final int compress = 2131230955;
    public static final int confirm_button = 2131230956;
    public static final int constraint = 2131230957;
    public static final int container = 2131230958;
    public static final int container_layout = 2131230959;
    public static final int container_widget_ui_mode = 2131230960;
    public static final int content = 2131230961;
    public static final int contentPanel = 2131230962;
    public static final int content_layout = 2131230963;
    public static final int contiguous = 2131230964;
    public static final int continuousVelocity = 2131230965;
    public static final int coordinator = 2131230966;
    /**
     * cos (2131230967) and sin (2131231759) share no numeric relation. Each is placed only by its
     * own spelling.
     */
    public static final int cos = 2131230967;
    /**
     * counterclockwise (2131230968), clockwise (2131230944), antiClockwise (2131230816) and
     * dragClockwise are four distinct values. A spelling or case difference always yields a
     * different constant.
     */
    public static final int counterclockwise = 2131230968;
    public static final int cradle = 2131230969;
    public static final int currentState = 2131230970;
    public static final int custom = 2131230971;
    public static final int customPanel = 2131230972;
    public static final int cut = 2131230973;
    public static final int dark = 2131230974;
    public static final int date_picker_actions = 2131230975;
    public static final int datepicker_input = 2131230976;
    public static final int decelerate = 2131230977;
    public static final int decelerateAndComplete = 2131230978;
    public static final int decor_content_parent = 2131230979;
    public static final int defaultMode = 2131230980;
    public static final int default_activity_button = 2131230981;
    public static final int deltaRelative = 2131230982;
    public static final int dependency_ordering = 2131230983;
    public static final int design_bottom_sheet = 2131230984;
    public static final int design_menu_item_action_area = 2131230985;
    public static final int design_menu_item_action_area_stub = 2131230986;
    public static final int design_menu_item_text = 2131230987;
    public static final int design_navigation_view = 2131230988;
    public static final int detail_contents_layout = 2131230989;
    public static final int detail_settings_layout = 2131230990;
    public static final int detail_settings_sub_layout1 = 2131230991;
    public static final int detail_settings_sub_layout2 = 2131230992;
    public static final int details_1 = 2131230993;
    public static final int detali_framelayout = 2131230994;
    public static final int device_layout = 2131230995;
    public static final int device_name = 2131230996;
    public static final int dialog_button = 2131230997;
    public static final int dimensions = 2131230998;
    public static final int direct = 2131230999;
    /**
     * The four camelCase disable* names take 2131231000 to 2131231003 in the order H, I, P, S.
     * disabled comes after them at 2131231004 because a lowercase 'd' sorts above all capitals.
     * enabled sits at 2131231040.
     */
    public static final int disableHome = 2131231000;
    public static final int disableIntraAutoTransition = 2131231001;
    public static final int disablePostScroll = 2131231002;
    public static final int disableScroll = 2131231003;
    public static final int disabled = 2131231004;
    public static final int disjoint = 2131231005;
    public static final int divider = 2131231006;
    public static final int divider_layout = 2131231007;
    public static final int divider_view = 2131231008;
    public static final int divider_voice_detect = 2131231009;
    public static final int dotted_line = 2131231010;
    public static final int dotted_line_view = 2131231011;
    /**
     * The double_tap_side pieces are spread across four prefixes: double_tap_side_content_layout
     * here at 2131231012, layout_double_tap_side, switch_double_tap_side, and
     * text_view_double_tap_side_title at 2131232012. Exactly 1,000 separates the first and last.
     */
    public static final int double_tap_side_content_layout = 2131231012;
    public static final int double_tap_side_switch_divider = 2131231013;
    public static final int double_tap_side_text_layout = 2131231014;
    public static final int down = 2131231015;
    public static final int download_update_last_checked_on_content = 2131231016;
    public static final int download_updates_manually_layout = 2131231017;
    public static final int download_updates_manually_text = 2131231018;
    /**
     * The eight drag* names follow their capital letters A, C, D, E, L, R, S, U and take
     * 2131231019 to 2131231026. dragUp is therefore dragAnticlockwise plus 7.
     */
    public static final int dragAnticlockwise = 2131231019;
    public static final int dragClockwise = 2131231020;
    public static final int dragDown = 2131231021;
    public static final int dragEnd = 2131231022;
    public static final int dragLeft = 2131231023;
    public static final int dragRight = 2131231024;
    public static final int dragStart = 2131231025;
    public static final int dragUp = 2131231026;
    public static final int dropdown_menu = 2131231027;
    public static final int dummy_view = 2131231028;
    public static final int earbuds_battery_capacity = 2131231029;
    public static final int earbuds_battery_rated = 2131231030;
    public static final int easeIn = 2131231031;
    public static final int easeInOut = 2131231032;
    public static final int easeOut = 2131231033;
    /**
     * The compass names are far apart: east is 2131231034, north is 2131231511, south is
     * 2131231799 and west is 2131232145. No arithmetic on one gives another.
     */
    public static final int east = 2131231034;
    public static final int editText_device_name = 2131231035;
    public static final int edit_button = 2131231036;
    public static final int edit_query = 2131231037;
    public static final int elastic = 2131231038;
    public static final int embed = 2131231039;
    public static final int enabled = 2131231040;
    /**
     * end and endToStart are adjacent at 2131231041 and 2131231042. start (2131231817) is followed
     * by startHorizontal, startToEnd (2131231819) and startVertical, because 'H' < 'T' < 'V'.
     */
    public static final int end = 2131231041;
    public static final int endToStart = 2131231042;
    public static final int enterAlways = 2131231043;
    public static final int enterAlwaysCollapsed = 2131231044;
    public static final int eula_versions = 2131231045;
    public static final int exitUntilCollapsed = 2131231046;
    public static final int expand = 2131231047;
    public static final int expand_activities_button = 2131231048;
    public static final int expand_vertical = 2131231049;
    public static final int expanded_menu = 2131231050;
    public static final int fade = 2131231051;
    public static final int fill = 2131231052;
    public static final int fill_horizontal = 2131231053;
    public static final int fill_vertical = 2131231054;
    public static final int filled = 2131231055;
    public static final int filter_spinner = 2131231056;
    public static final int finding_layout_divider = 2131231057;
    /**
     * The five fit* names sort by their capital letters C, E, S, T, X into 2131231058 to
     * 2131231062. fitToContents sits between fitStart and fitXY.
     */
    public static final int fitCenter = 2131231058;
    public static final int fitEnd = 2131231059;
    public static final int fitStart = 2131231060;
    public static final int fitToContents = 2131231061;
    public static final int fitXY = 2131231062;
    public static final int fixed = 2131231063;
    public static final int flat = 2131231064;
    /**
     * flex_end and flex_start are adjacent at 2131231065 and 2131231066, with end first because
     * 'e' sorts below 's'.
     */
    public static final int flex_end = 2131231065;
    public static final int flex_start = 2131231066;
    public static final int flip = 2131231067;
    public static final int floating = 2131231068;
    public static final int forever = 2131231069;
    public static final int fragment_container_view_tag = 2131231070;
    public static final int frame_animated_layout_battery_info = 2131231071;
    public static final int frame_description = 2131231072;
    public static final int frame_device_bar = 2131231073;
    public static final int frame_layout = 2131231074;
    public static final int frame_progress = 2131231075;
    public static final int frost = 2131231076;
    public static final int fullscreen_header = 2131231077;
    public static final int gaming_mode_content_layout = 2131231078;
    public static final int gaming_mode_switch_divider = 2131231079;
    public static final int gaming_mode_textlayout = 2131231080;
    public static final int ghost_view = 2131231081;
    public static final int ghost_view_holder = 2131231082;
    public static final int glide_custom_view_target_tag = 2131231083;
    public static final int gone = 2131231084;
    public static final int graph = 2131231085;
    public static final int graph_wrap = 2131231086;
    public static final int group_divider = 2131231087;
    public static final int grouping = 2131231088;
    public static final int groups = 2131231089;
    /**
     * The three guide_line_* names precede guideline because '_' (95) sorts below 'l' (108).
     * guide_line_center is 2131231090 and guideline is 2131231093, three apart.
     */
    public static final int guide_line_center = 2131231090;
    public static final int guide_line_left = 2131231091;
    public static final int guide_line_right = 2131231092;
    public static final int guideline = 2131231093;
    public static final int hardware = 2131231094;
    public static final int header_title = 2131231095;
    public static final int hideable = 2131231096;
    /**
     * history_card_view through history_recycler_view take seven consecutive values, 2131231097 to
     * 2131231103. histtory_item_layout follows at 2131231104 and is a separate constant from
     * history_item_layout (2131231100), four below it. Code that reads one of them never sees a
     * view tagged with the other.
     */
    public static final int history_card_view = 2131231097;
    public static final int history_clear_layout = 2131231098;
    public static final int history_delete = 2131231099;
    public static final int history_item_layout = 2131231100;
    public static final int history_layout = 2131231101;
    public static final int history_name = 2131231102;
    public static final int history_recycler_view = 2131231103;
    public static final int histtory_item_layout = 2131231104;
    /**
     * home is 2131231105 and homeAsUp is 2131231106. layout_home (2131231283) belongs to the
     * layout_ group instead, 178 above home.
     */
    public static final int home = 2131231105;
    public static final int homeAsUp = 2131231106;
    public static final int honorRequest = 2131231107;
    public static final int horizontal_only = 2131231108;
    public static final int icon = 2131231109;
    public static final int icon_group = 2131231110;
    public static final int icon_only = 2131231111;
    public static final int icon_setting_image = 2131231112;
    public static final int ifRoom = 2131231113;
    public static final int ignore = 2131231114;
    public static final int ignoreRequest = 2131231115;
    public static final int ignore_enable_switch = 2131231116;
    public static final int ignore_enable_text = 2131231117;
    public static final int ignore_enable_text_desc = 2131231118;
    public static final int ignore_notification_layout = 2131231119;
    public static final int ignore_notification_settingLayout = 2131231120;
    /**
     * image opens a run of 76 constants, 2131231121 to 2131231196, all sharing the image_ prefix
     * after the bare name. A loop over this run would need both bounds written out, since nothing
     * marks where the prefix group ends.
     */
    public static final int image = 2131231121;
    public static final int image_about_galaxy_wearable_badge_dot = 2131231122;
    public static final int image_ambient_sound_left_minus = 2131231123;
    public static final int image_ambient_sound_left_plus = 2131231124;
    public static final int image_ambient_sound_minus = 2131231125;
    public static final int image_ambient_sound_plus = 2131231126;
    public static final int image_ambient_sound_right_minus = 2131231127;
    public static final int image_ambient_sound_right_plus = 2131231128;
    public static final int image_app_info = 2131231129;
    public static final int image_badge_dot = 2131231130;
    /**
     * image_battery is 2131231131 and its four extensions follow. The three charging_* names
     * (2131231132 to 2131231134) precede image_battery_earbuds (2131231135) because 'c' sorts
     * below 'e'.
     */
    public static final int image_battery = 2131231131;
    public static final int image_battery_charging_case = 2131231132;
    public static final int image_battery_charging_primary = 2131231133;
    public static final int image_battery_charging_secondary = 2131231134;
    public static final int image_battery_earbuds = 2131231135;
    public static final int image_bg_frame = 2131231136;
    public static final int image_bud_left = 2131231137;
    public static final int image_bud_right = 2131231138;
    public static final int image_button_progress = 2131231139;
    public static final int image_chooser = 2131231140;
    public static final int image_customized = 2131231141;
    public static final int image_device = 2131231142;
    public static final int image_drawer_button = 2131231143;
    public static final int image_drawer_setting = 2131231144;
    public static final int image_finding = 2131231145;
    public static final int image_fit_test_left = 2131231146;
    public static final int image_fit_test_right = 2131231147;
    public static final int image_gw_logo = 2131231148;
    /**
     * image_icon_360_audio (2131231150) directly follows the bare image_icon (2131231149), because
     * the digit '3' (51) sorts below every lowercase letter.
     */
    public static final int image_icon = 2131231149;
    /**
     * These seventeen image_icon_* names carry the same suffixes, in the same order, as
     * layout_item_* and text_title_* further down. In the values as written, layout_item_X equals
     * image_icon_X plus 140 and text_title_X equals image_icon_X plus 839: 2131231150 for
     * 360_audio gives 2131231290 and 2131231989. The offsets hold only while the three runs keep
     * identical members, so naming each constant directly avoids depending on them.
     */
    public static final int image_icon_360_audio = 2131231150;
    public static final int image_icon_about_earbuds = 2131231151;
    public static final int image_icon_welnetix_wake_up = 2131231152;
    public static final int image_icon_diagnostics = 2131231153;
    public static final int image_icon_during_calls = 2131231154;
    public static final int image_icon_equalizer = 2131231155;
    public static final int image_icon_find_my_earbuds = 2131231156;
    public static final int image_icon_fit_test = 2131231157;
    public static final int image_icon_hearing_enhancement = 2131231158;
    public static final int image_icon_in_ear_detection = 2131231159;
    public static final int image_icon_labs = 2131231160;
    public static final int image_icon_notification = 2131231161;
    public static final int image_icon_reset = 2131231162;
    public static final int image_icon_seamless_connection = 2131231163;
    public static final int image_icon_settings = 2131231164;
    public static final int image_icon_software_update = 2131231165;
    public static final int image_icon_tips_and_manual = 2131231166;
    public static final int image_icon_voice_detect = 2131231167;
    public static final int image_mute_left = 2131231168;
    public static final int image_mute_right = 2131231169;
    public static final int image_noise_control_background = 2131231170;
    public static final int image_radio_option = 2131231171;
    public static final int image_selected = 2131231172;
    public static final int image_standard = 2131231173;
    public static final int image_view = 2131231174;
    public static final int image_web_link = 2131231175;
    public static final int image_web_link_background = 2131231176;
    /**
     * image_widget_* holds twenty values, 2131231177 to 2131231196. Names without a suffix come
     * before their _charging or _bg forms, because a prefix sorts before any longer string that
     * starts with it.
     */
    public static final int image_widget_buds = 2131231177;
    public static final int image_widget_case = 2131231178;
    public static final int image_widget_case_charging = 2131231179;
    public static final int image_widget_device_left = 2131231180;
    public static final int image_widget_device_right = 2131231181;
    public static final int image_widget_divider = 2131231182;
    public static final int image_widget_integrated_left = 2131231183;
    public static final int image_widget_integrated_right = 2131231184;
    public static final int image_widget_left_charging = 2131231185;
    /**
     * Each option's _bg constant sits directly after it, so options step by two. option1 is
     * 2131231186, option1_bg is 2131231187, option2 is 2131231188 and option3 is 2131231190. For k
     * from 1 to 3, option_k is option1 plus 2(k−1), and its background is one more.
     */
    public static final int image_widget_option1 = 2131231186;
    public static final int image_widget_option1_bg = 2131231187;
    public static final int image_widget_option2 = 2131231188;
    public static final int image_widget_option2_bg = 2131231189;
    public static final int image_widget_option3 = 2131231190;
    public static final int image_widget_option3_bg = 2131231191;
    /**
     * The quick-control pair follows the same interleaving as the option1 to option3 run: option_1
     * at 2131231192, _1_bg at 2131231193, option_2 at 2131231194 and _2_bg at 2131231195.
     */
    public static final int image_widget_quick_control_option_1 = 2131231192;
    public static final int image_widget_quick_control_option_1_bg = 2131231193;
    public static final int image_widget_quick_control_option_2 = 2131231194;
    public static final int image_widget_quick_control_option_2_bg = 2131231195;
    public static final int image_widget_right_charging = 2131231196;
    public static final int immediateStop = 2131231197;
    public static final int included = 2131231198;
    public static final int incoming_call_guide_view = 2131231199;
    public static final int indeterminate = 2131231200;
    public static final int indicator = 2131231201;
    public static final int indicatorFrameTips = 2131231202;
    public static final int info = 2131231203;
    public static final int inside = 2131231204;
    /**
     * invisible (2131231205), visible (2131232135) and gone (2131231084) are three unrelated
     * values. Comparisons must use the exact constant, not a range or an offset.
     */
    public static final int invisible = 2131231205;
    public static final int inward = 2131231206;
    public static final int is_pooling_container_tag = 2131231207;
    public static final int italic = 2131231208;
    public static final int item_divider_view = 2131231209;
    public static final int item_list = 2131231210;
    public static final int item_touch_helper_previous_elevation = 2131231211;
    public static final int jumpToEnd = 2131231212;
    public static final int jumpToStart = 2131231213;
    public static final int labelOnly = 2131231214;
    /**
     * labelOnly precedes label_left because 'O' (79) sorts below '_' (95). label_left and
     * label_right then take 2131231215 and 2131231216, and labeled follows because '_' sorts below
     * 'e'.
     */
    public static final int label_left = 2131231215;
    public static final int label_right = 2131231216;
    public static final int labeled = 2131231217;
    public static final int last_update_content = 2131231218;
    public static final int last_update_layout = 2131231219;
    public static final int last_update_text = 2131231220;
    public static final int layer_frame_device_bar = 2131231221;
    /**
     * layout (2131231222) heads the largest prefix group: 156 layout_* names follow, ending at
     * layout_widget_quick_control_container (2131231378).
     */
    public static final int layout = 2131231222;
    public static final int layout_about_galaxy_buds = 2131231223;
    public static final int layout_about_galaxy_wearable = 2131231224;
    public static final int layout_ambient_during_calls_desc = 2131231225;
    /**
     * The level trio is consecutive: the bare name is 2131231226, _left is 2131231227 and _right
     * is 2131231228. layout_ambient_sound_tone follows at 2131231229 because 'l' sorts below 't'.
     */
    public static final int layout_ambient_sound_level = 2131231226;
    public static final int layout_ambient_sound_level_left = 2131231227;
    public static final int layout_ambient_sound_level_right = 2131231228;
    public static final int layout_ambient_sound_tone = 2131231229;
    public static final int layout_amplify_ambient_sound = 2131231230;
    public static final int layout_auto_update = 2131231231;
    public static final int layout_auto_update_option = 2131231232;
    public static final int layout_auto_update_option_container = 2131231233;
    public static final int layout_battery_case = 2131231234;
    public static final int layout_battery_earbuds = 2131231235;
    public static final int layout_welnetix_voice_wake_up_desc = 2131231236;
    public static final int layout_block_touches = 2131231237;
    public static final int layout_block_touches_text = 2131231238;
    public static final int layout_bottom = 2131231239;
    public static final int layout_bottom_content_buttons = 2131231240;
    public static final int layout_bottom_content_progress = 2131231241;
    public static final int layout_button = 2131231242;
    public static final int layout_charging_case_capacity = 2131231243;
    public static final int layout_charging_case_rated = 2131231244;
    public static final int layout_checkbox_1 = 2131231245;
    public static final int layout_checkbox_all = 2131231246;
    public static final int layout_checkbox_item = 2131231247;
    public static final int layout_checkbox_item_all = 2131231248;
    public static final int layout_checking_for_update_activity = 2131231249;
    public static final int layout_chooser = 2131231250;
    public static final int layout_connect_new_device = 2131231251;
    public static final int layout_contact_us = 2131231252;
    public static final int layout_contents = 2131231253;
    public static final int layout_coordinator = 2131231254;
    public static final int layout_copy_to_storage = 2131231255;
    public static final int layout_customize_ambient_sound = 2131231256;
    public static final int layout_customize_ambient_sound_switch = 2131231257;
    public static final int layout_debug = 2131231258;
    public static final int layout_device_info = 2131231259;
    public static final int layout_device_info_data = 2131231260;
    public static final int layout_device_serial_number = 2131231261;
    public static final int layout_double_tap_side = 2131231262;
    public static final int layout_double_tap_side_switch = 2131231263;
    public static final int layout_download_install = 2131231264;
    public static final int layout_drawer = 2131231265;
    public static final int layout_drawer_button = 2131231266;
    public static final int layout_dumplog = 2131231267;
    public static final int layout_earbuds_battery_capacity = 2131231268;
    public static final int layout_earbuds_battery_rated = 2131231269;
    public static final int layout_equalizer_option = 2131231270;
    public static final int layout_fit_test_button = 2131231271;
    public static final int layout_fit_test_progress = 2131231272;
    public static final int layout_focus_block_noise_controls = 2131231273;
    public static final int layout_focus_block_voice_detect_desc = 2131231274;
    public static final int layout_frame_for_auto_update = 2131231275;
    public static final int layout_frame_for_contact_us = 2131231276;
    public static final int layout_fullscreen_root_layout = 2131231277;
    public static final int layout_game_mode_switch = 2131231278;
    public static final int layout_gaming_desc = 2131231279;
    public static final int layout_gaming_mode = 2131231280;
    public static final int layout_gaming_modoe_desc = 2131231281;
    public static final int layout_head_tracking = 2131231282;
    public static final int layout_home = 2131231283;
    public static final int layout_horizontal_progress_bar = 2131231284;
    public static final int layout_horizontal_progress_bar_text = 2131231285;
    public static final int layout_image_icon = 2131231286;
    public static final int layout_in_ear_desc = 2131231287;
    public static final int layout_in_ear_for_media = 2131231288;
    public static final int layout_inline_cue = 2131231289;
    /**
     * The seventeen layout_item_* names run from 2131231290 to 2131231306, one per suffix of the
     * image_icon_* run. layout_item_tips_and_manual, the last, is 2131231306, which is
     * image_icon_tips_and_manual (2131231166) plus 140.
     */
    public static final int layout_item_360_audio = 2131231290;
    public static final int layout_item_about_earbuds = 2131231291;
    public static final int layout_item_welnetix_wake_up = 2131231292;
    public static final int layout_item_diagnostics = 2131231293;
    public static final int layout_item_during_calls = 2131231294;
    public static final int layout_item_equalizer = 2131231295;
    public static final int layout_item_find_my_earbuds = 2131231296;
    public static final int layout_item_fit_test = 2131231297;
    public static final int layout_item_hearing_enhancement = 2131231298;
    public static final int layout_item_in_ear_detection = 2131231299;
    public static final int layout_item_labs = 2131231300;
    public static final int layout_item_notification = 2131231301;
    public static final int layout_item_reset = 2131231302;
    public static final int layout_item_seamless_connection = 2131231303;
    public static final int layout_item_settings = 2131231304;
    public static final int layout_item_software_update = 2131231305;
    public static final int layout_item_tips_and_manual = 2131231306;
    public static final int layout_labs_desc = 2131231307;
    public static final int layout_left_serial_number = 2131231308;
    public static final int layout_linear = 2131231309;
    public static final int layout_manage_devices = 2131231310;
    public static final int layout_margin = 2131231311;
    public static final int layout_middle_content_caution = 2131231312;
    public static final int layout_middle_content_caution_subheader = 2131231313;
    public static final int layout_middle_content_full = 2131231314;
    public static final int layout_middle_content_outside_nested_scroll_view = 2131231315;
    public static final int layout_middle_content_software_update_information = 2131231316;
    public static final int layout_middle_content_software_update_information_subheader = 2131231317;
    public static final int layout_middle_content_whatsnew = 2131231318;
    public static final int layout_middle_content_whatsnew_description = 2131231319;
    public static final int layout_middle_content_whatsnew_subheader = 2131231320;
    public static final int layout_middle_content_whatsnew_title = 2131231321;
    public static final int layout_noise_control = 2131231322;
    public static final int layout_noise_control_container = 2131231323;
    public static final int layout_noise_controls_with_one_earbud = 2131231324;
    public static final int layout_noise_controls_with_one_earbud_switch = 2131231325;
    public static final int layout_noise_reduction_full = 2131231326;
    public static final int layout_noise_reduction_level = 2131231327;
    public static final int layout_noise_reduction_moderate = 2131231328;
    public static final int layout_notification_access = 2131231329;
    public static final int layout_notifications = 2131231330;
    public static final int layout_open_phone_for_details = 2131231331;
    public static final int layout_option = 2131231332;
    public static final int layout_permissions = 2131231333;
    public static final int layout_plugin_name_version = 2131231334;
    public static final int layout_progress = 2131231335;
    public static final int layout_radio_customized = 2131231336;
    public static final int layout_radio_standard = 2131231337;
    public static final int layout_report_diagnostic_info_switch = 2131231338;
    public static final int layout_right_serial_number = 2131231339;
    public static final int layout_seamless_connection_desc = 2131231340;
    public static final int layout_seekbar = 2131231341;
    public static final int layout_seekbar_ambient_sound = 2131231342;
    public static final int layout_seekbar_ambient_sound_left = 2131231343;
    public static final int layout_seekbar_ambient_sound_right = 2131231344;
    public static final int layout_seekbar_ambient_sound_tone = 2131231345;
    public static final int layout_speak_seamlessly = 2131231346;
    public static final int layout_switch_voice_detect = 2131231347;
    public static final int layout_text_description_1_va = 2131231348;
    public static final int layout_tips_basic_button = 2131231349;
    public static final int layout_tips_basic_contents_container = 2131231350;
    public static final int layout_tips_basic_view_container = 2131231351;
    public static final int layout_title = 2131231352;
    public static final int layout_toolbar_contents = 2131231353;
    public static final int layout_toolbar_contents_linear = 2131231354;
    public static final int layout_top_content_guide = 2131231355;
    public static final int layout_touch_and_hold = 2131231356;
    public static final int layout_vi_and_desc = 2131231357;
    /**
     * layout_visible_* holds ten names, 2131231358 to 2131231367. That is fewer than the seventeen
     * layout_item_* names, so no fixed offset links the two groups across all members.
     */
    public static final int layout_visible_360_audio = 2131231358;
    public static final int layout_visible_welnetix_wake_up = 2131231359;
    public static final int layout_visible_during_calls = 2131231360;
    public static final int layout_visible_equalizer = 2131231361;
    public static final int layout_visible_fit_test = 2131231362;
    public static final int layout_visible_hearing_enhancement = 2131231363;
    public static final int layout_visible_in_ear_detection = 2131231364;
    public static final int layout_visible_labs = 2131231365;
    public static final int layout_visible_noise_controls = 2131231366;
    public static final int layout_visible_seamless_connection = 2131231367;
    public static final int layout_voice_detect = 2131231368;
    public static final int layout_voice_detect_option = 2131231369;
    public static final int layout_voice_detect_option_container = 2131231370;
    public static final int layout_widget_base_container = 2131231371;
    public static final int layout_widget_base_dark_mode = 2131231372;
    public static final int layout_widget_base_preview_container = 2131231373;
    public static final int layout_widget_battery_container = 2131231374;
    public static final int layout_widget_battery_device = 2131231375;
    public static final int layout_widget_battery_integrated = 2131231376;
    public static final int layout_widget_case = 2131231377;
    public static final int layout_widget_quick_control_container = 2131231378;
    /**
     * left (2131231379), leftToRight and left_menu_list come first, in that order, because 'T'
     * sorts below '_'. right (2131231621), rightToLeft and right_icon mirror them 242 places
     * later.
     */
    public static final int left = 2131231379;
    public static final int leftToRight = 2131231380;
    public static final int left_menu_list = 2131231381;
    /**
     * left_option1 to left_option3 are 2131231382 to 2131231384, and left_option_title follows at
     * 2131231385 because digits sort below '_'. right_option1 is 2131231625, so a left option plus
     * 243 gives the matching right option only while both groups stay this shape.
     */
    public static final int left_option1 = 2131231382;
    public static final int left_option2 = 2131231383;
    public static final int left_option3 = 2131231384;
    public static final int left_option_title = 2131231385;
    public static final int left_serial_number = 2131231386;
    public static final int legacy = 2131231387;
    public static final int legal_document_version = 2131231388;
    public static final int level_bar = 2131231389;
    public static final int light = 2131231390;
    /**
     * line1 and line3 are consecutive values, 2131231391 and 2131231392. The number in a name
     * never tells how far apart two values are.
     */
    public static final int line1 = 2131231391;
    public static final int line3 = 2131231392;
    public static final int linear = 2131231393;
    public static final int listMode = 2131231394;
    public static final int list_devices = 2131231395;
    public static final int list_item = 2131231396;
    public static final int list_view = 2131231397;
    public static final int listview_iconimg = 2131231398;
    /**
     * Each lottie_* activate name sits just below its deactivate partner, because 'a' sorts below
     * 'd'. For example, lottie_off_left_activate is 2131231405 and lottie_off_left_deactivate is
     * 2131231406, then the right pair follows at 2131231407 and 2131231408.
     */
    public static final int lottie_ambient_sound_activate = 2131231399;
    public static final int lottie_ambient_sound_deactivate = 2131231400;
    public static final int lottie_complete = 2131231401;
    public static final int lottie_layer_name = 2131231402;
    public static final int lottie_noise_reduction_activate = 2131231403;
    public static final int lottie_noise_reduction_deactivate = 2131231404;
    public static final int lottie_off_left_activate = 2131231405;
    public static final int lottie_off_left_deactivate = 2131231406;
    public static final int lottie_off_right_activate = 2131231407;
    public static final int lottie_off_right_deactivate = 2131231408;
    public static final int main_content_frame = 2131231409;
    public static final int main_tab_touch_background = 2131231410;
    public static final int main_tips_pager = 2131231411;
    public static final int marquee = 2131231412;
    public static final int masked = 2131231413;
    /**
     * match_constraint and match_parent precede matched_query because '_' (95) sorts below 'e'
     * (101). They take 2131231414 to 2131231416, while wrap_content sits at 2131232176.
     */
    public static final int match_constraint = 2131231414;
    public static final int match_parent = 2131231415;
    public static final int matched_query = 2131231416;
    /**
     * material_* names run from 2131231417 to 2131231434 in pure text order. So hour_text_input
     * comes before hour_tv, and the period_am and period_pm buttons come before period_toggle.
     */
    public static final int material_clock_display = 2131231417;
    public static final int material_clock_face = 2131231418;
    public static final int material_clock_hand = 2131231419;
    public static final int material_clock_period_am_button = 2131231420;
    public static final int material_clock_period_pm_button = 2131231421;
    public static final int material_clock_period_toggle = 2131231422;
    public static final int material_hour_text_input = 2131231423;
    public static final int material_hour_tv = 2131231424;
    public static final int material_label = 2131231425;
    public static final int material_minute_text_input = 2131231426;
    public static final int material_minute_tv = 2131231427;
    public static final int material_textinput_timepicker = 2131231428;
    public static final int material_timepicker_cancel_button = 2131231429;
    public static final int material_timepicker_container = 2131231430;
    public static final int material_timepicker_mode_button = 2131231431;
    public static final int material_timepicker_ok_button = 2131231432;
    public static final int material_timepicker_view = 2131231433;
    public static final int material_value_index = 2131231434;
    public static final int matrix = 2131231435;
    public static final int menu_badge = 2131231436;
    public static final int menu_battery_information = 2131231437;
    public static final int menu_legal_information = 2131231438;
    public static final int menu_list_copy_to_storage_main_txt = 2131231439;
    public static final int menu_list_copy_to_storage_sub_txt = 2131231440;
    public static final int menu_list_debug_main_txt = 2131231441;
    public static final int menu_list_dumplog_main_txt = 2131231442;
    public static final int menu_open_source_license = 2131231443;
    public static final int menu_path_name = 2131231444;
    public static final int menu_privacy_policy = 2131231445;
    public static final int menu_safety_information = 2131231446;
    public static final int menu_samsung_legal = 2131231447;
    public static final int menu_subtitle = 2131231448;
    public static final int menu_sw_information = 2131231449;
    public static final int menu_sw_version = 2131231450;
    public static final int menu_title = 2131231451;
    public static final int message = 2131231452;
    public static final int middle = 2131231453;
    public static final int midpoint = 2131231454;
    public static final int mini = 2131231455;
    /**
     * The month_navigation_* names order as bar, fragment_toggle, next, previous (2131231457 to
     * 2131231460). So next and previous are adjacent only because 'n' and 'p' happen to sort next
     * to each other.
     */
    public static final int month_grid = 2131231456;
    public static final int month_navigation_bar = 2131231457;
    public static final int month_navigation_fragment_toggle = 2131231458;
    public static final int month_navigation_next = 2131231459;
    public static final int month_navigation_previous = 2131231460;
    public static final int month_title = 2131231461;
    public static final int motion_base = 2131231462;
    public static final int mtrl_anchor_parent = 2131231463;
    public static final int mtrl_calendar_day_selector_frame = 2131231464;
    public static final int mtrl_calendar_days_of_week = 2131231465;
    public static final int mtrl_calendar_frame = 2131231466;
    public static final int mtrl_calendar_main_pane = 2131231467;
    public static final int mtrl_calendar_months = 2131231468;
    public static final int mtrl_calendar_selection_frame = 2131231469;
    public static final int mtrl_calendar_text_input_frame = 2131231470;
    public static final int mtrl_calendar_year_selector_frame = 2131231471;
    public static final int mtrl_card_checked_layer_id = 2131231472;
    public static final int mtrl_child_content_container = 2131231473;
    public static final int mtrl_internal_children_alpha_tag = 2131231474;
    public static final int mtrl_motion_snapshot_view = 2131231475;
    public static final int mtrl_picker_fullscreen = 2131231476;
    public static final int mtrl_picker_header = 2131231477;
    public static final int mtrl_picker_header_selection_text = 2131231478;
    public static final int mtrl_picker_header_title_and_selection = 2131231479;
    public static final int mtrl_picker_header_toggle = 2131231480;
    public static final int mtrl_picker_text_input_date = 2131231481;
    public static final int mtrl_picker_text_input_range_end = 2131231482;
    public static final int mtrl_picker_text_input_range_start = 2131231483;
    public static final int mtrl_picker_title_text = 2131231484;
    public static final int mtrl_view_tag_bottom_padding = 2131231485;
    public static final int multiPaneMode = 2131231486;
    public static final int multiply = 2131231487;
    public static final int navigation = 2131231488;
    public static final int navigation_bar_item_active_indicator_view = 2131231489;
    public static final int navigation_bar_item_icon_container = 2131231490;
    public static final int navigation_bar_item_icon_view = 2131231491;
    public static final int navigation_bar_item_labels_group = 2131231492;
    public static final int navigation_bar_item_large_label_view = 2131231493;
    public static final int navigation_bar_item_small_label_view = 2131231494;
    public static final int navigation_header_container = 2131231495;
    public static final int nearbydevice_description = 2131231496;
    public static final int nearbydevice_layout = 2131231497;
    public static final int nested_scroll = 2131231498;
    public static final int never = 2131231499;
    public static final int neverCompleteToEnd = 2131231500;
    public static final int neverCompleteToStart = 2131231501;
    public static final int noScroll = 2131231502;
    public static final int noScrollHold = 2131231503;
    public static final int noSnap = 2131231504;
    public static final int noState = 2131231505;
    /**
     * The camelCase no* names take 2131231502 to 2131231505 ahead of no_application, since
     * capitals sort below '_'. none (2131231509) comes after no_results_found because '_' sorts
     * below 'n'.
     */
    public static final int no_application = 2131231506;
    public static final int no_recent_searches = 2131231507;
    public static final int no_results_found = 2131231508;
    public static final int none = 2131231509;
    public static final int normal = 2131231510;
    public static final int north = 2131231511;
    /**
     * noti_listview_cb, notifiation_list and notifiation_menu_list come before the notification_*
     * names (from 2131231515). In each case the order is decided at the first character that
     * differs, such as '_' against 'f' and 'a' against 'c'.
     */
    public static final int noti_listview_cb = 2131231512;
    public static final int notifiation_list = 2131231513;
    public static final int notifiation_menu_list = 2131231514;
    public static final int notification_background = 2131231515;
    public static final int notification_instant_foreground_service = 2131231516;
    public static final int notification_main_column = 2131231517;
    public static final int notification_main_column_container = 2131231518;
    public static final int notification_permission = 2131231519;
    public static final int notifications_badge = 2131231520;
    public static final int notifications_badge_container = 2131231521;
    public static final int nowrap = 2131231522;
    public static final int numberpicker_input = 2131231523;
    /**
     * off and on are consecutive at 2131231524 and 2131231525 here. btn_off and btn_on are two
     * apart, so the two pairs need different handling if code ever relates them by arithmetic.
     */
    public static final int off = 2131231524;
    public static final int on = 2131231525;
    public static final int open_all_item = 2131231526;
    public static final int open_phone_for_details = 2131231527;
    public static final int option_radio = 2131231528;
    public static final int option_sub_text = 2131231529;
    public static final int option_textview = 2131231530;
    public static final int options_list = 2131231531;
    public static final int outline = 2131231532;
    public static final int outward = 2131231533;
    public static final int overshoot = 2131231534;
    public static final int packed = 2131231535;
    public static final int page_indicator = 2131231536;
    public static final int parallax = 2131231537;
    public static final int parent = 2131231538;
    public static final int parentPanel = 2131231539;
    public static final int parentRelative = 2131231540;
    public static final int parent_matrix = 2131231541;
    public static final int parent_recycler_view = 2131231542;
    public static final int password_toggle = 2131231543;
    public static final int path = 2131231544;
    public static final int pathRelative = 2131231545;
    public static final int peekHeight = 2131231546;
    public static final int percent = 2131231547;
    public static final int permission_image = 2131231548;
    public static final int permission_list = 2131231549;
    public static final int permission_optional = 2131231550;
    public static final int permission_required = 2131231551;
    public static final int permission_sms_layout = 2131231552;
    public static final int permission_storage_layout = 2131231553;
    public static final int permission_text = 2131231554;
    public static final int phoneMode = 2131231555;
    public static final int pin = 2131231556;
    public static final int pooling_container_listener_holder_tag = 2131231557;
    public static final int popup_button_layout = 2131231558;
    public static final int popup_message_textview = 2131231559;
    public static final int position = 2131231560;
    public static final int postLayout = 2131231561;
    /**
     * pressed, pressedOff and pressedOn are 2131231562 to 2131231564, and the unpressed trio
     * repeats the same shape at 2131232104 to 2131232106. The two trios are 542 apart.
     */
    public static final int pressed = 2131231562;
    public static final int pressedOff = 2131231563;
    public static final int pressedOn = 2131231564;
    public static final int privacy_notices_versions = 2131231565;
    /**
     * progress opens thirteen consecutive progress-related names, 2131231566 to 2131231578.
     * progressbar_bottom_content_horizontal_progress closes the run because 'b' sorts above '_'.
     */
    public static final int progress = 2131231566;
    public static final int progress_app_update = 2131231567;
    public static final int progress_bar = 2131231568;
    public static final int progress_bar_text = 2131231569;
    public static final int progress_circle_in_activity = 2131231570;
    public static final int progress_circular = 2131231571;
    public static final int progress_connect = 2131231572;
    public static final int progress_fit_test = 2131231573;
    public static final int progress_horizontal = 2131231574;
    public static final int progress_layout = 2131231575;
    public static final int progress_number = 2131231576;
    public static final int progress_percent = 2131231577;
    public static final int progressbar_bottom_content_horizontal_progress = 2131231578;
    /**
     * radio through radio_widget_setting_background_color_white take sixteen values, 2131231579 to
     * 2131231594. radio_button_ambient_off and the other suffixed buttons follow the bare
     * radio_button.
     */
    public static final int radio = 2131231579;
    public static final int radio_button = 2131231580;
    public static final int radio_button_ambient_off = 2131231581;
    public static final int radio_button_anc_ambient = 2131231582;
    public static final int radio_button_anc_off = 2131231583;
    public static final int radio_button_customized = 2131231584;
    public static final int radio_button_standard = 2131231585;
    public static final int radio_group = 2131231586;
    public static final int radio_group_noise_reduction_option = 2131231587;
    public static final int radio_group_option_volume_control = 2131231588;
    public static final int radio_group_widget_background_color_type = 2131231589;
    public static final int radio_noise_reduction_full = 2131231590;
    public static final int radio_noise_reduction_moderate = 2131231591;
    public static final int radio_option = 2131231592;
    /**
     * The black and white settings are adjacent at 2131231593 and 2131231594, with black first
     * because 'b' sorts below 'w'.
     */
    public static final int radio_widget_setting_background_color_black = 2131231593;
    public static final int radio_widget_setting_background_color_white = 2131231594;
    public static final int ratio = 2131231595;
    public static final int read_notification_aloud_text = 2131231596;
    public static final int read_out_notification_radio1 = 2131231597;
    public static final int read_out_notification_radio2 = 2131231598;
    public static final int recent_searches_layout = 2131231599;
    public static final int recent_searches_recycler_view = 2131231600;
    public static final int recent_searches_text = 2131231601;
    public static final int recent_searches_text_clear = 2131231602;
    public static final int recent_searches_text_layout = 2131231603;
    public static final int recently_recent_layout = 2131231604;
    public static final int rectangles = 2131231605;
    public static final int recycler_view = 2131231606;
    public static final int recycler_view_mutiple_bar = 2131231607;
    public static final int repeat_settings_layout = 2131231608;
    public static final int repeat_settings_subtext = 2131231609;
    /**
     * Eight consecutive images, 2131231610 to 2131231617. With single-digit suffixes,
     * required_permissions_image_k equals 2131231609 plus k for k from 1 to 8, so image_5 is
     * 2131231614.
     */
    public static final int required_permissions_image_1 = 2131231610;
    public static final int required_permissions_image_2 = 2131231611;
    public static final int required_permissions_image_3 = 2131231612;
    public static final int required_permissions_image_4 = 2131231613;
    public static final int required_permissions_image_5 = 2131231614;
    public static final int required_permissions_image_6 = 2131231615;
    public static final int required_permissions_image_7 = 2131231616;
    public static final int required_permissions_image_8 = 2131231617;
    public static final int restart = 2131231618;
    public static final int reverse = 2131231619;
    public static final int reverseSawtooth = 2131231620;
    public static final int right = 2131231621;
    public static final int rightToLeft = 2131231622;
    public static final int right_icon = 2131231623;
    public static final int right_menu_list = 2131231624;
    public static final int right_option1 = 2131231625;
    public static final int right_option2 = 2131231626;
    public static final int right_option3 = 2131231627;
    public static final int right_option_title = 2131231628;
    public static final int right_serial_number = 2131231629;
    public static final int right_side = 2131231630;
    public static final int root_layout = 2131231631;
    public static final int round = 2131231632;
    public static final int rounded = 2131231633;
    /**
     * The routine_touchpad names interleave group and title for each side: left_group is
     * 2131231634, left_title is 2131231635, right_group is 2131231636 and right_title is
     * 2131231637.
     */
    public static final int routine_touchpad_option_left_group = 2131231634;
    public static final int routine_touchpad_option_left_title = 2131231635;
    public static final int routine_touchpad_option_right_group = 2131231636;
    public static final int routine_touchpad_option_right_title = 2131231637;
    public static final int row = 2131231638;
    public static final int row_index_key = 2131231639;
    public static final int row_reverse = 2131231640;
    public static final int sa_desc_text = 2131231641;
    public static final int sa_image_default = 2131231642;
    public static final int sa_image_frame = 2131231643;
    public static final int sa_image_view = 2131231644;
    public static final int sa_suw_description = 2131231645;
    public static final int sa_suw_find_area = 2131231646;
    public static final int sa_suw_find_description = 2131231647;
    public static final int sa_suw_find_icon = 2131231648;
    public static final int sa_suw_logo = 2131231649;
    public static final int sa_suw_scroller = 2131231650;
    public static final int sa_suw_sign_in_button = 2131231651;
    public static final int sa_suw_skip_button = 2131231652;
    public static final int sa_suw_switching_area = 2131231653;
    public static final int sa_suw_switching_description = 2131231654;
    public static final int sa_suw_switching_icon = 2131231655;
    public static final int sa_suw_title = 2131231656;
    public static final int sa_title_text = 2131231657;
    public static final int samsung_account_frame = 2131231658;
    public static final int samsung_account_item = 2131231659;
    public static final int save = 2131231660;
    public static final int save_non_transition_alpha = 2131231661;
    public static final int save_overlay_view = 2131231662;
    public static final int sawtooth = 2131231663;
    public static final int scale = 2131231664;
    public static final int screen = 2131231665;
    /**
     * scrollView (2131231669) and scroll_view (2131231670) are two different constants. scrollable
     * follows them because '_' sorts below 'a', and scrollIndicatorDown and scrollIndicatorUp come
     * earlier because 'I' is a capital.
     */
    public static final int scroll = 2131231666;
    public static final int scrollIndicatorDown = 2131231667;
    public static final int scrollIndicatorUp = 2131231668;
    public static final int scrollView = 2131231669;
    public static final int scroll_view = 2131231670;
    public static final int scrollable = 2131231671;
    /**
     * The fourteen search_* names take 2131231672 to 2131231685. search itself comes first, and
     * search_voice_btn last because 'v' is the highest first letter after the prefix.
     */
    public static final int search = 2131231672;
    public static final int search_back_btn = 2131231673;
    public static final int search_badge = 2131231674;
    public static final int search_bar = 2131231675;
    public static final int search_button = 2131231676;
    public static final int search_close_btn = 2131231677;
    public static final int search_edit_frame = 2131231678;
    public static final int search_go_btn = 2131231679;
    public static final int search_layout = 2131231680;
    public static final int search_mag_icon = 2131231681;
    public static final int search_more_btn = 2131231682;
    public static final int search_plate = 2131231683;
    public static final int search_src_text = 2131231684;
    public static final int search_voice_btn = 2131231685;
    /**
     * The four seekbar_ambient_sound names (2131231686 to 2131231689) have the same shape as
     * layout_seekbar_ambient_sound's four (2131231342 to 2131231345). Each is 344 above its
     * layout_seekbar_ counterpart.
     */
    public static final int seekbar_ambient_sound = 2131231686;
    public static final int seekbar_ambient_sound_left = 2131231687;
    public static final int seekbar_ambient_sound_right = 2131231688;
    public static final int seekbar_ambient_sound_tone = 2131231689;
    public static final int seekbar_control = 2131231690;
    public static final int seekbar_widget_background_alpha = 2131231691;
    public static final int select_dialog_listview = 2131231692;
    public static final int selected = 2131231693;
    public static final int selection_type = 2131231694;
    public static final int sem_divider1 = 2131231695;
    public static final int sem_divider2 = 2131231696;
    /**
     * The fifty-three sesl_* names fill 2131231697 to 2131231749. This is one of the longest
     * shared-prefix runs, and within it the date, spinning and time picker names again sort by
     * their first differing character.
     */
    public static final int sesl_action_bar_overflow_button = 2131231697;
    public static final int sesl_badge_dot = 2131231698;
    public static final int sesl_badge_n = 2131231699;
    public static final int sesl_datePicker = 2131231700;
    public static final int sesl_date_picker_between_header_and_weekend = 2131231701;
    public static final int sesl_date_picker_between_weekend_and_calender = 2131231702;
    public static final int sesl_date_picker_calendar = 2131231703;
    public static final int sesl_date_picker_calendar_header = 2131231704;
    public static final int sesl_date_picker_calendar_header_layout = 2131231705;
    public static final int sesl_date_picker_calendar_header_next_button = 2131231706;
    public static final int sesl_date_picker_calendar_header_prev_button = 2131231707;
    public static final int sesl_date_picker_calendar_header_spinner = 2131231708;
    public static final int sesl_date_picker_calendar_header_text = 2131231709;
    public static final int sesl_date_picker_calendar_header_text_spinner_layout = 2131231710;
    public static final int sesl_date_picker_calendar_view = 2131231711;
    public static final int sesl_date_picker_day_of_the_week = 2131231712;
    public static final int sesl_date_picker_layout = 2131231713;
    public static final int sesl_date_picker_pickers = 2131231714;
    /**
     * The spinner names order as day, day_padding, month, view, year, year_padding: 2131231715 to
     * 2131231720. Each _padding name directly follows its base name.
     */
    public static final int sesl_date_picker_spinner_day = 2131231715;
    public static final int sesl_date_picker_spinner_day_padding = 2131231716;
    public static final int sesl_date_picker_spinner_month = 2131231717;
    public static final int sesl_date_picker_spinner_view = 2131231718;
    public static final int sesl_date_picker_spinner_year = 2131231719;
    public static final int sesl_date_picker_spinner_year_padding = 2131231720;
    public static final int sesl_date_picker_view_animator = 2131231721;
    public static final int sesl_datetimepicker_padding_left = 2131231722;
    public static final int sesl_datetimepicker_padding_right = 2131231723;
    public static final int sesl_level_seekbar_thumb_enabled = 2131231724;
    public static final int sesl_padding_view = 2131231725;
    public static final int sesl_scroll_view = 2131231726;
    public static final int sesl_scrolling_chips_container = 2131231727;
    public static final int sesl_spinning_date_picker_margin_view_center = 2131231728;
    public static final int sesl_spinning_date_picker_spinner_view = 2131231729;
    public static final int sesl_spinning_date_picker_view = 2131231730;
    public static final int sesl_spinning_date_picker_view_animator = 2131231731;
    public static final int sesl_spinning_date_time_picker_empty_view_left = 2131231732;
    public static final int sesl_spinning_date_time_picker_layout = 2131231733;
    public static final int sesl_spinning_date_time_picker_margin_view_left = 2131231734;
    public static final int sesl_switch_thumb_on = 2131231735;
    public static final int sesl_switch_track_on = 2131231736;
    public static final int sesl_switchbar_container = 2131231737;
    public static final int sesl_switchbar_progress = 2131231738;
    public static final int sesl_switchbar_switch = 2131231739;
    public static final int sesl_switchbar_text = 2131231740;
    public static final int sesl_timepicker_ampm = 2131231741;
    public static final int sesl_timepicker_ampm_picker_margin = 2131231742;
    public static final int sesl_timepicker_divider = 2131231743;
    public static final int sesl_timepicker_hour = 2131231744;
    public static final int sesl_timepicker_hour_minute_layout = 2131231745;
    public static final int sesl_timepicker_layout = 2131231746;
    public static final int sesl_timepicker_minute = 2131231747;
    public static final int sesl_timepicker_padding_left = 2131231748;
    public static final int sesl_timepicker_padding_right = 2131231749;
    public static final int setting_layout = 2131231750;
    public static final int settings = 2131231751;
    /**
     * sharedValueSet and sharedValueUnset are 2131231752 and 2131231753. 'S' sorts below 'U', so
     * Set comes first.
     */
    public static final int sharedValueSet = 2131231752;
    public static final int sharedValueUnset = 2131231753;
    public static final int shortcut = 2131231754;
    public static final int showCustom = 2131231755;
    public static final int showHome = 2131231756;
    public static final int showTitle = 2131231757;
    public static final int show_more_text = 2131231758;
    public static final int sin = 2131231759;
    public static final int skipCollapsed = 2131231760;
    public static final int skipped = 2131231761;
    /**
     * sleepTimePicker (2131231762) comes before every sleep_* name because 'T' sorts below '_'. It
     * is separate from sleep_time_picker_layout (2131231784) and from timePicker (2131232075).
     */
    public static final int sleepTimePicker = 2131231762;
    public static final int sleep_bottom_center_duration_wakeupimage = 2131231763;
    public static final int sleep_bottom_center_duration_wakeupimage_right = 2131231764;
    public static final int sleep_bottom_center_duration_wakeuptime = 2131231765;
    public static final int sleep_center_duration_bedtime = 2131231766;
    public static final int sleep_center_duration_container = 2131231767;
    public static final int sleep_center_duration_wakeuptime = 2131231768;
    public static final int sleep_center_icon_bedtime = 2131231769;
    public static final int sleep_center_icon_bedtime_right = 2131231770;
    public static final int sleep_center_icon_wakeuptime = 2131231771;
    public static final int sleep_center_icon_wakeuptime_right = 2131231772;
    public static final int sleep_duration_text_id = 2131231773;
    public static final int sleep_goal_text_id = 2131231774;
    public static final int sleep_record_bottom_wakeup_time_layout = 2131231775;
    public static final int sleep_record_center_bedtime = 2131231776;
    public static final int sleep_record_center_wakeuptime = 2131231777;
    /**
     * The clock-time suffixes sort as text, so _0 is 2131231778, _12 is 2131231779, _18 is
     * 2131231780 and _6 is 2131231781. _6 holds the highest value of the four even though its
     * number is not the largest.
     */
    public static final int sleep_record_clock_time_0 = 2131231778;
    public static final int sleep_record_clock_time_12 = 2131231779;
    public static final int sleep_record_clock_time_18 = 2131231780;
    public static final int sleep_record_clock_time_6 = 2131231781;
    public static final int sleep_record_top_bed_time_layout = 2131231782;
    public static final int sleep_time_picker_bottom_layout = 2131231783;
    public static final int sleep_time_picker_layout = 2131231784;
    public static final int sleep_top_center_duration_bedimage = 2131231785;
    public static final int sleep_top_center_duration_bedimage_right = 2131231786;
    public static final int sleep_top_center_duration_bedtime = 2131231787;
    public static final int sleep_visual_edit_inner_circle_container = 2131231788;
    public static final int sleep_visual_edit_outer_circle_container = 2131231789;
    public static final int slide = 2131231790;
    public static final int slider_layout = 2131231791;
    public static final int snackbar_action = 2131231792;
    public static final int snackbar_content_layout = 2131231793;
    public static final int snackbar_text = 2131231794;
    public static final int snap = 2131231795;
    public static final int snapMargins = 2131231796;
    public static final int software = 2131231797;
    public static final int sound_balance_seekbar = 2131231798;
    public static final int south = 2131231799;
    /**
     * The three space_* names run around, between, evenly (2131231800 to 2131231802). spacer
     * follows at 2131231803 because '_' (95) sorts below 'r' (114).
     */
    public static final int space_around = 2131231800;
    public static final int space_between = 2131231801;
    public static final int space_evenly = 2131231802;
    public static final int spacer = 2131231803;
    public static final int special_effects_controller_view_tag = 2131231804;
    public static final int special_sensetive_permission = 2131231805;
    public static final int spline = 2131231806;
    public static final int split = 2131231807;
    public static final int split_action_bar = 2131231808;
    public static final int spread = 2131231809;
    public static final int spread_inside = 2131231810;
    public static final int spring = 2131231811;
    public static final int square = 2131231812;
    /**
     * src_atop, src_in and src_over take 2131231813 to 2131231815 in alphabetical order. The list
     * holds no other src_ name.
     */
    public static final int src_atop = 2131231813;
    public static final int src_in = 2131231814;
    public static final int src_over = 2131231815;
    public static final int standard = 2131231816;
    public static final int start = 2131231817;
    public static final int startHorizontal = 2131231818;
    public static final int startToEnd = 2131231819;
    public static final int startVertical = 2131231820;
    public static final int staticLayout = 2131231821;
    public static final int staticPostLayout = 2131231822;
    public static final int stop = 2131231823;
    public static final int storage_permission = 2131231824;
    public static final int stretch = 2131231825;
    public static final int sub_menu_title = 2131231826;
    public static final int sub_title = 2131231827;
    public static final int submenuarrow = 2131231828;
    public static final int submit_area = 2131231829;
    public static final int suggestionRecyclerView = 2131231830;
    public static final int suggestion_item_layout = 2131231831;
    public static final int suggestion_layout = 2131231832;
    public static final int suggestion_name = 2131231833;
    public static final int suggestion_searches_layout = 2131231834;
    public static final int suggestion_searches_recycler_view = 2131231835;
    public static final int suggestion_searches_text = 2131231836;
    public static final int supportScrollUp = 2131231837;
    public static final int swipeIndicatorTips = 2131231838;
    /**
     * switch_* holds twenty-one names, 2131231839 to 2131231859. switch_layout_double_tap_side
     * (2131231850) sits five above switch_double_tap_side (2131231845) because "d" sorts before
     * "l".
     */
    public static final int switch_bar = 2131231839;
    public static final int switch_block_touches = 2131231840;
    public static final int switch_btn = 2131231841;
    public static final int switch_cb = 2131231842;
    public static final int switch_customize_ambient_sound = 2131231843;
    public static final int switch_divider = 2131231844;
    public static final int switch_double_tap_side = 2131231845;
    public static final int switch_gaming_mode = 2131231846;
    public static final int switch_head_tracking = 2131231847;
    public static final int switch_in_ear_for_media = 2131231848;
    public static final int switch_layout = 2131231849;
    public static final int switch_layout_double_tap_side = 2131231850;
    public static final int switch_layout_gaming_mode = 2131231851;
    public static final int switch_noise_controls_with_one_earbud = 2131231852;
    public static final int switch_report_diagnostic_info = 2131231853;
    public static final int switch_single_line_list = 2131231854;
    public static final int switch_speak_seamlessly = 2131231855;
    public static final int switch_voice_detect = 2131231856;
    public static final int switch_widget_base_dark_mode = 2131231857;
    /**
     * The two quick-control switches are 2131231858 and 2131231859. Their text_widget_ labels are
     * 2131232041 and 2131232043, two apart, because each label is followed by its own _shadow
     * constant.
     */
    public static final int switch_widget_quick_control_option_1 = 2131231858;
    public static final int switch_widget_quick_control_option_2 = 2131231859;
    public static final int tabMode = 2131231860;
    /**
     * Thirteen tag_* names, 2131231861 to 2131231873. These values are distinct from every other
     * constant here, so no view or key collides with one.
     */
    public static final int tag_accessibility_actions = 2131231861;
    public static final int tag_accessibility_clickable_spans = 2131231862;
    public static final int tag_accessibility_heading = 2131231863;
    public static final int tag_accessibility_pane_title = 2131231864;
    public static final int tag_on_apply_window_listener = 2131231865;
    public static final int tag_on_receive_content_listener = 2131231866;
    public static final int tag_on_receive_content_mime_types = 2131231867;
    public static final int tag_screen_reader_focusable = 2131231868;
    public static final int tag_state_description = 2131231869;
    public static final int tag_transition_group = 2131231870;
    public static final int tag_unhandled_key_event_manager = 2131231871;
    public static final int tag_unhandled_key_listeners = 2131231872;
    public static final int tag_window_insets_animation_callback = 2131231873;
    /**
     * text is 2131231874, then text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart
     * and textTop, before text_action at 2131231881. The digit '2' sorts below capitals, and
     * capitals sort below '_'.
     */
    public static final int text = 2131231874;
    public static final int text2 = 2131231875;
    public static final int textEnd = 2131231876;
    public static final int textSpacerNoButtons = 2131231877;
    public static final int textSpacerNoTitle = 2131231878;
    public static final int textStart = 2131231879;
    public static final int textTop = 2131231880;
    public static final int text_action = 2131231881;
    public static final int text_ambient_during_calls_desc = 2131231882;
    public static final int text_ambient_off = 2131231883;
    public static final int text_ambient_sound = 2131231884;
    public static final int text_ambient_sound_left_title = 2131231885;
    public static final int text_ambient_sound_level = 2131231886;
    public static final int text_ambient_sound_level_title = 2131231887;
    public static final int text_ambient_sound_right_title = 2131231888;
    public static final int text_ambient_sound_title = 2131231889;
    public static final int text_ambient_sound_tone_clear = 2131231890;
    public static final int text_ambient_sound_tone_soft = 2131231891;
    public static final int text_amplify_sound_desc = 2131231892;
    public static final int text_amplify_sound_title = 2131231893;
    public static final int text_anc_ambient = 2131231894;
    public static final int text_anc_off = 2131231895;
    public static final int text_app_name = 2131231896;
    public static final int text_app_name_large = 2131231897;
    public static final int text_app_update = 2131231898;
    public static final int text_auto_update_description = 2131231899;
    public static final int text_badge_notification = 2131231900;
    public static final int text_battery_case = 2131231901;
    public static final int text_battery_earbuds_primary = 2131231902;
    public static final int text_battery_earbuds_secondary = 2131231903;
    public static final int text_welnetix_voice_wake_up_desc = 2131231904;
    public static final int text_block_touches_title = 2131231905;
    public static final int text_buds_unite_title = 2131231906;
    public static final int text_buds_unite_version = 2131231907;
    public static final int text_button_name = 2131231908;
    public static final int text_cancel = 2131231909;
    public static final int text_checkbox_1 = 2131231910;
    public static final int text_checkbox_all = 2131231911;
    public static final int text_checkbox_item_description = 2131231912;
    public static final int text_complete = 2131231913;
    public static final int text_customize_ambient_sound_desc = 2131231914;
    public static final int text_customize_ambient_sound_title = 2131231915;
    public static final int text_customized = 2131231916;
    public static final int text_description = 2131231917;
    public static final int text_description1 = 2131231918;
    public static final int text_description_1_va_link_1 = 2131231919;
    public static final int text_description_1_va_link_2 = 2131231920;
    public static final int text_description_2 = 2131231921;
    public static final int text_description_during_calls = 2131231922;
    public static final int text_description_equalizer = 2131231923;
    public static final int text_description_hearing_enhancement = 2131231924;
    public static final int text_description_labs = 2131231925;
    public static final int text_details = 2131231926;
    public static final int text_diagnostic_data = 2131231927;
    public static final int text_dummy = 2131231928;
    public static final int text_fit_test_button = 2131231929;
    public static final int text_fit_test_left = 2131231930;
    public static final int text_fit_test_left_result = 2131231931;
    public static final int text_fit_test_link = 2131231932;
    public static final int text_fit_test_right = 2131231933;
    public static final int text_fit_test_right_result = 2131231934;
    public static final int text_fit_test_state = 2131231935;
    public static final int text_get_help = 2131231936;
    public static final int text_input_end_icon = 2131231937;
    public static final int text_input_error_icon = 2131231938;
    public static final int text_input_start_icon = 2131231939;
    public static final int text_invalid_reason = 2131231940;
    public static final int text_layout = 2131231941;
    public static final int text_left = 2131231942;
    public static final int text_left_connection = 2131231943;
    public static final int text_model_name = 2131231944;
    public static final int text_mute_left = 2131231945;
    public static final int text_mute_right = 2131231946;
    public static final int text_noise_control_off = 2131231947;
    public static final int text_noise_reduction = 2131231948;
    public static final int text_noise_reduction_title = 2131231949;
    public static final int text_open_source_licenses = 2131231950;
    public static final int text_permissions_name_1 = 2131231951;
    public static final int text_plugin_title = 2131231952;
    public static final int text_plugin_version = 2131231953;
    public static final int text_product_name = 2131231954;
    public static final int text_progress = 2131231955;
    public static final int text_progress_guide = 2131231956;
    public static final int text_radio_option = 2131231957;
    public static final int text_radio_option_full = 2131231958;
    public static final int text_radio_option_moderate = 2131231959;
    public static final int text_rated_capacity_description = 2131231960;
    /**
     * The required-permission names and reasons form two runs of eight. name_k equals 2131231960
     * plus k, and reason_k equals name_k plus 8. For example, name_3 is 2131231963 and reason_3 is
     * 2131231971.
     */
    public static final int text_required_permissions_name_1 = 2131231961;
    public static final int text_required_permissions_name_2 = 2131231962;
    public static final int text_required_permissions_name_3 = 2131231963;
    public static final int text_required_permissions_name_4 = 2131231964;
    public static final int text_required_permissions_name_5 = 2131231965;
    public static final int text_required_permissions_name_6 = 2131231966;
    public static final int text_required_permissions_name_7 = 2131231967;
    public static final int text_required_permissions_name_8 = 2131231968;
    public static final int text_required_permissions_reason_1 = 2131231969;
    public static final int text_required_permissions_reason_2 = 2131231970;
    public static final int text_required_permissions_reason_3 = 2131231971;
    public static final int text_required_permissions_reason_4 = 2131231972;
    public static final int text_required_permissions_reason_5 = 2131231973;
    public static final int text_required_permissions_reason_6 = 2131231974;
    public static final int text_required_permissions_reason_7 = 2131231975;
    public static final int text_required_permissions_reason_8 = 2131231976;
    public static final int text_right = 2131231977;
    public static final int text_right_connection = 2131231978;
    public static final int text_seamless_connection_desc = 2131231979;
    public static final int text_settings = 2131231980;
    public static final int text_spatial_audio_desc = 2131231981;
    public static final int text_spatial_audio_disclaimer = 2131231982;
    public static final int text_standard = 2131231983;
    public static final int text_switch_option = 2131231984;
    public static final int text_tips_basic_button = 2131231985;
    public static final int text_tips_basic_contents = 2131231986;
    public static final int text_tips_basic_title = 2131231987;
    public static final int text_title = 2131231988;
    /**
     * text_title_* repeats the seventeen image_icon_* suffixes in the same order. It starts at
     * 2131231989, exactly 699 above layout_item_360_audio (2131231290), and the same difference
     * holds for each of the seventeen pairs.
     */
    public static final int text_title_360_audio = 2131231989;
    public static final int text_title_about_earbuds = 2131231990;
    public static final int text_title_welnetix_wake_up = 2131231991;
    public static final int text_title_diagnostics = 2131231992;
    public static final int text_title_during_calls = 2131231993;
    public static final int text_title_equalizer = 2131231994;
    public static final int text_title_find_my_earbuds = 2131231995;
    public static final int text_title_fit_test = 2131231996;
    public static final int text_title_hearing_enhancement = 2131231997;
    public static final int text_title_in_ear_detection = 2131231998;
    public static final int text_title_labs = 2131231999;
    public static final int text_title_notification = 2131232000;
    public static final int text_title_reset = 2131232001;
    public static final int text_title_seamless_connection = 2131232002;
    public static final int text_title_settings = 2131232003;
    public static final int text_title_software_update = 2131232004;
    public static final int text_title_tips_and_manual = 2131232005;
    public static final int text_toolbar_description = 2131232006;
    public static final int text_typical_capacity_description = 2131232007;
    public static final int text_uhm_title = 2131232008;
    public static final int text_uhm_version = 2131232009;
    public static final int text_update_state = 2131232010;
    public static final int text_view = 2131232011;
    public static final int text_view_double_tap_side_title = 2131232012;
    public static final int text_voice_detect_desc = 2131232013;
    public static final int text_voice_detect_title = 2131232014;
    /**
     * The text_widget_* names run from 2131232015 to 2131232046. Most visible labels have a
     * _shadow constant directly after them, so label and shadow stay one apart.
     */
    public static final int text_widget_background_alpha = 2131232015;
    public static final int text_widget_battery_case = 2131232016;
    public static final int text_widget_battery_case_shadow = 2131232017;
    public static final int text_widget_battery_integrated = 2131232018;
    public static final int text_widget_battery_integrated_shadow = 2131232019;
    public static final int text_widget_battery_left = 2131232020;
    public static final int text_widget_battery_left_shadow = 2131232021;
    public static final int text_widget_battery_right = 2131232022;
    public static final int text_widget_battery_right_shadow = 2131232023;
    public static final int text_widget_case_battery = 2131232024;
    public static final int text_widget_case_battery_preview = 2131232025;
    public static final int text_widget_case_battery_shadow = 2131232026;
    public static final int text_widget_dark_mode = 2131232027;
    public static final int text_widget_disconnected = 2131232028;
    public static final int text_widget_disconnected_shadow = 2131232029;
    public static final int text_widget_dummy = 2131232030;
    public static final int text_widget_left_battery = 2131232031;
    public static final int text_widget_left_battery_shadow = 2131232032;
    public static final int text_widget_option1 = 2131232033;
    public static final int text_widget_option1_shadow = 2131232034;
    public static final int text_widget_option2 = 2131232035;
    public static final int text_widget_option2_shadow = 2131232036;
    /**
     * option3's shadow is not adjacent to it. text_widget_option3 is 2131232037, then _desc
     * (2131232038) and _desc_shadow (2131232039) come in between, because "_d" sorts before "_s".
     * That leaves _shadow at 2131232040, three above.
     */
    public static final int text_widget_option3 = 2131232037;
    public static final int text_widget_option3_desc = 2131232038;
    public static final int text_widget_option3_desc_shadow = 2131232039;
    public static final int text_widget_option3_shadow = 2131232040;
    public static final int text_widget_quick_control_option_1 = 2131232041;
    public static final int text_widget_quick_control_option_1_shadow = 2131232042;
    public static final int text_widget_quick_control_option_2 = 2131232043;
    public static final int text_widget_quick_control_option_2_shadow = 2131232044;
    public static final int text_widget_right_battery = 2131232045;
    public static final int text_widget_right_battery_shadow = 2131232046;
    /**
     * The six textinput_* names take 2131232047 to 2131232052 and come before textlayout because
     * 'i' sorts below 'l'.
     */
    public static final int textinput_counter = 2131232047;
    public static final int textinput_error = 2131232048;
    public static final int textinput_helper_text = 2131232049;
    public static final int textinput_placeholder = 2131232050;
    public static final int textinput_prefix_text = 2131232051;
    public static final int textinput_suffix_text = 2131232052;
    public static final int textlayout = 2131232053;
    /**
     * textview1, textview2_second and textview3 are consecutive at 2131232054 to 2131232056. The
     * textview_* group follows because digits sort below '_'.
     */
    public static final int textview1 = 2131232054;
    public static final int textview2_second = 2131232055;
    public static final int textview3 = 2131232056;
    public static final int textview_ambient_sound_title = 2131232057;
    public static final int textview_auto_update_desc = 2131232058;
    public static final int textview_auto_update_title = 2131232059;
    public static final int textview_bottom_content_progress_percent = 2131232060;
    public static final int textview_bottom_content_progress_time_left = 2131232061;
    public static final int textview_game_mode_title = 2131232062;
    public static final int textview_in_ear_for_media = 2131232063;
    public static final int textview_middle_content_caution_text = 2131232064;
    public static final int textview_middle_content_caution_title = 2131232065;
    public static final int textview_middle_content_software_update_information_size = 2131232066;
    public static final int textview_middle_content_software_update_information_title = 2131232067;
    public static final int textview_middle_content_software_update_information_version = 2131232068;
    public static final int textview_middle_content_whatsnew_description = 2131232069;
    public static final int textview_speak_seamlessly_desc = 2131232070;
    public static final int textview_speak_seamlessly_title = 2131232071;
    public static final int textview_top_content_guide_text = 2131232072;
    public static final int textview_top_content_guide_title = 2131232073;
    /**
     * time (2131232074) and timePicker (2131232075) are adjacent. title and its four extensions
     * follow from 2131232076, with titleDividerNoCustom ahead of the underscored ones.
     */
    public static final int time = 2131232074;
    public static final int timePicker = 2131232075;
    public static final int title = 2131232076;
    public static final int titleDividerNoCustom = 2131232077;
    public static final int title_parent = 2131232078;
    public static final int title_setting_number = 2131232079;
    public static final int title_setting_text = 2131232080;
    public static final int title_template = 2131232081;
    public static final int toast_layout_root = 2131232082;
    /**
     * toggle, toolbar, top and topPanel order by their third letters g, o, p and then the capital
     * P. They hold 2131232083 to 2131232086.
     */
    public static final int toggle = 2131232083;
    public static final int toolbar = 2131232084;
    public static final int top = 2131232085;
    public static final int topPanel = 2131232086;
    public static final int touch_and_hold_icon = 2131232087;
    public static final int touch_and_hold_main_txt = 2131232088;
    public static final int touch_and_hold_sub_txt1 = 2131232089;
    public static final int touch_and_hold_sub_txt2 = 2131232090;
    public static final int touch_outside = 2131232091;
    /**
     * transitionToEnd and transitionToStart (2131232092, 2131232093) precede the five transition_*
     * names because capitals sort below '_'.
     */
    public static final int transitionToEnd = 2131232092;
    public static final int transitionToStart = 2131232093;
    public static final int transition_current_scene = 2131232094;
    public static final int transition_layout_save = 2131232095;
    public static final int transition_position = 2131232096;
    public static final int transition_scene_layoutid_cache = 2131232097;
    public static final int transition_transform = 2131232098;
    public static final int triangle = 2131232099;
    public static final int tv_checking_for_update_text = 2131232100;
    public static final int unchecked = 2131232101;
    public static final int uniform = 2131232102;
    public static final int unlabeled = 2131232103;
    public static final int unpressed = 2131232104;
    public static final int unpressedOff = 2131232105;
    public static final int unpressedOn = 2131232106;
    public static final int up = 2131232107;
    public static final int useLogo = 2131232108;
    /**
     * vertical (2131232109) and vertical_only (2131232110) are adjacent. horizontal_only sits at
     * 2131231108, 1,002 below vertical_only.
     */
    public static final int vertical = 2131232109;
    public static final int vertical_only = 2131232110;
    /**
     * view_* holds twenty names, 2131232111 to 2131232130. viewpager follows them because '_'
     * sorts below 'p', and the three viewstub_* names close the group.
     */
    public static final int view_battery_gauge = 2131232111;
    public static final int view_bottom_margin = 2131232112;
    public static final int view_case_battery_focus = 2131232113;
    public static final int view_divider = 2131232114;
    public static final int view_divider_above_item_diagnostics = 2131232115;
    public static final int view_earbuds_battery_focus = 2131232116;
    public static final int view_margin_left = 2131232117;
    public static final int view_margin_right = 2131232118;
    public static final int view_offset_helper = 2131232119;
    public static final int view_text_battery_end_margin = 2131232120;
    public static final int view_title_focus = 2131232121;
    public static final int view_transition = 2131232122;
    public static final int view_tree_lifecycle_owner = 2131232123;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131232124;
    public static final int view_tree_saved_state_registry_owner = 2131232125;
    public static final int view_tree_view_model_store_owner = 2131232126;
    /**
     * The left and right view_va_earbud entries are adjacent at 2131232127 and 2131232128, as most
     * left and right pairs in this list are.
     */
    public static final int view_va_earbud_left = 2131232127;
    public static final int view_va_earbud_right = 2131232128;
    public static final int view_widget_option3_weight_end = 2131232129;
    public static final int view_widget_preview = 2131232130;
    public static final int viewpager = 2131232131;
    public static final int viewstub_bottom_content = 2131232132;
    public static final int viewstub_middle_content = 2131232133;
    public static final int viewstub_top_content = 2131232134;
    public static final int visible = 2131232135;
    public static final int visible_menu_open_source_license = 2131232136;
    public static final int visible_removing_fragment_view_tag = 2131232137;
    /**
     * The four wakeuptime names repeat the shape of the four bedtime names near the top. Each
     * wakeuptime constant is exactly 1,293 above its bedtime counterpart, for example 2131232138
     * against 2131230845.
     */
    public static final int wakeuptime_am_pm_left = 2131232138;
    public static final int wakeuptime_am_pm_right = 2131232139;
    public static final int wakeuptime_center_am_pm_left = 2131232140;
    public static final int wakeuptime_center_am_pm_right = 2131232141;
    public static final int warning = 2131232142;
    /**
     * web_view (2131232143) and webview (2131232144) are distinct despite the similar spelling.
     * Each matches only itself.
     */
    public static final int web_view = 2131232143;
    public static final int webview = 2131232144;
    public static final int west = 2131232145;
    public static final int wide = 2131232146;
    /**
     * The twenty-five widget_* names fill 2131232147 to 2131232171. widget_option2_weight_2menu
     * and _3menu are adjacent at 2131232161 and 2131232162 because '2' sorts below '3'.
     */
    public static final int widget_action = 2131232147;
    public static final int widget_action_container = 2131232148;
    public static final int widget_action_shadow = 2131232149;
    public static final int widget_background = 2131232150;
    public static final int widget_battery_container = 2131232151;
    public static final int widget_buds_battery_container = 2131232152;
    public static final int widget_case_battery_container = 2131232153;
    public static final int widget_container = 2131232154;
    public static final int widget_device_bt_name_container = 2131232155;
    public static final int widget_disconnect_container = 2131232156;
    public static final int widget_left_battery_container = 2131232157;
    public static final int widget_main_container = 2131232158;
    public static final int widget_option1_container = 2131232159;
    public static final int widget_option2_container = 2131232160;
    public static final int widget_option2_weight_2menu = 2131232161;
    public static final int widget_option2_weight_3menu = 2131232162;
    public static final int widget_option3_container = 2131232163;
    public static final int widget_option3_desc_container = 2131232164;
    public static final int widget_quick_control_divider = 2131232165;
    public static final int widget_right_battery_container = 2131232166;
    public static final int widget_setting_background = 2131232167;
    public static final int widget_sub_container = 2131232168;
    public static final int widget_text_device_bt_name = 2131232169;
    public static final int widget_text_device_bt_name_shadow = 2131232170;
    public static final int widget_title_container = 2131232171;
    /**
     * withText precedes with_icon, and with_icon precedes withinBounds, because 'T' (84) < '_'
     * (95) < 'i' (105). They hold 2131232172 to 2131232174.
     */
    public static final int withText = 2131232172;
    public static final int with_icon = 2131232173;
    public static final int withinBounds = 2131232174;
    /**
     * wrap heads four names, 2131232175 to 2131232178. wrap_content_constrained sorts before
     * wrap_reverse because 'c' sorts below 'r'.
     */
    public static final int wrap = 2131232175;
    public static final int wrap_content = 2131232176;
    public static final int wrap_content_constrained = 2131232177;
    public static final int wrap_reverse = 2131232178;
    /**
     * x_left and x_right close the list at 2131232179 and 2131232180. The next value in sequence
     * would be 2131232181, and 16,251,467 more steps remain before the int limit of 2147483647.
     */
    public static final int x_left = 2131232179;
    public static final int x_right = 2131232180;
}
