/*
 * Declares int constants named for fast-scroll label, thumb and track entries and for go-to-top
 * backgrounds, one fixed value per name, with no state or logic.
 */
package app.res.recycler;

public abstract class SeslFastScrollIds {
    public static final int sesl_fastscroll_label_left = 2131165610;
    public static final int sesl_fastscroll_label_right = 2131165611;
    public static final int sesl_fastscroll_thumb = 2131165612;
    public static final int sesl_fastscroll_thumb_alpha = 2131165613;
    public static final int sesl_fastscroll_track = 2131165614;
    public static final int sesl_fastscroll_track_alpha = 2131165615;
    public static final int sesl_go_to_top_background_dark = 2131165616;
    public static final int sesl_go_to_top_background_light = 2131165617;
}
