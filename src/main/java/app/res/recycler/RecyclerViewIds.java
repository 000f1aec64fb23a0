/*
 * Declares int attribute identifiers for list and fast-scroll attributes; every one of them except
 * recyclerViewStyle is an element of an attribute array in RecyclerViewStyleable.
 */
package app.res.recycler;

/**
 * The RecyclerViewStyleable arrays read these fields by name, so changing a value here changes
 * those arrays' contents, while the index constants there stay tied to positions, not to these
 * values.
 */
public abstract class RecyclerViewIds {
    public static final int backgroundLeft = 2130903118;
    public static final int backgroundRight = 2130903120;
    public static final int fastScrollEnabled = 2130903515;
    public static final int fastScrollHorizontalThumbDrawable = 2130903516;
    public static final int fastScrollHorizontalTrackDrawable = 2130903517;
    public static final int fastScrollVerticalThumbDrawable = 2130903518;
    public static final int fastScrollVerticalTrackDrawable = 2130903519;
    public static final int layoutManager = 2130903678;
    public static final int position = 2130903984;
    public static final int recyclerViewStyle = 2130904015;
    public static final int reverseLayout = 2130904021;
    public static final int spanCount = 2130904101;
    public static final int stackFromEnd = 2130904113;
    public static final int thumbDrawable = 2130904259;
    public static final int thumbMinHeight = 2130904264;
    public static final int thumbMinWidth = 2130904265;
    public static final int thumbPosition = 2130904266;
    public static final int trackDrawable = 2130904319;
}
