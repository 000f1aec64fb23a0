/*
 * Declares int constants named for fast-scroll, item-touch drag and index-tip measures. The class
 * holds no state or logic and only maps each name to one fixed int.
 */
package app.res.recycler;

/**
 * Abstract, so it cannot be instantiated directly. Every field is a static final int with a
 * literal value, which javac inlines into any code that reads it, so a changed value reaches other
 * classes only when they are recompiled.
 */
public abstract class FastScrollIds {
    public static final int fastscroll_default_thickness = 2131099800;
    public static final int fastscroll_margin = 2131099801;
    public static final int fastscroll_minimum_range = 2131099802;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099812;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099813;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099814;
    public static final int sesl_fast_scroll_additional_touch_area = 2131100491;
    public static final int sesl_fast_scroll_preview_margin_end = 2131100492;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131100493;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131100494;
    public static final int sesl_fast_scroller_track_bottom_padding = 2131100495;
    public static final int sesl_fast_scroller_track_top_padding = 2131100496;
    public static final int sesl_index_tip_height = 2131100514;
    public static final int sesl_index_tip_margin_top = 2131100515;
    public static final int sesl_index_tip_max_width = 2131100516;
    public static final int sesl_index_tip_min_width = 2131100517;
    public static final int sesl_index_tip_padding = 2131100518;
    public static final int sesl_index_tip_radius = 2131100519;
    public static final int sesl_index_tip_text_size = 2131100520;
    public static final int sesl_recyclerview_overlay_feature_hidden_height = 2131100642;
}
