/*
 * Pairs two attribute-id arrays, FastScroll and RecyclerView, with int constants that give each
 * attribute's position in its array. Each array lists platform android.R.attr ids first and then
 * ids from RecyclerViewIds. Each constant named Array_attr equals that attribute's index, so a
 * TypedArray obtained with the array can be read by these indices.
 */
package app.res.recycler;

public abstract class RecyclerViewStyleable {
    /**
     * The constants are listed in name order, not index order. FastScroll_android_textAppearance
     * is 0 because android.R.attr.textAppearance is the first element of FastScroll, and
     * FastScroll_trackDrawable is 13 because it is the last of 14 elements.
     */
    public static final int FastScroll_android_minHeight = 5;
    public static final int FastScroll_android_minWidth = 4;
    public static final int FastScroll_android_padding = 3;
    public static final int FastScroll_android_textAppearance = 0;
    public static final int FastScroll_android_textColor = 2;
    public static final int FastScroll_android_textSize = 1;
    public static final int FastScroll_backgroundLeft = 6;
    public static final int FastScroll_backgroundRight = 7;
    public static final int FastScroll_position = 8;
    public static final int FastScroll_thumbDrawable = 9;
    public static final int FastScroll_thumbMinHeight = 10;
    public static final int FastScroll_thumbMinWidth = 11;
    public static final int FastScroll_thumbPosition = 12;
    public static final int FastScroll_trackDrawable = 13;

    /**
     * The element order here is the contract: moving, adding or removing an element shifts
     * positions, and every FastScroll_ index constant above must then be renumbered to match.
     */
    public static final int[] FastScroll = new int[]{
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.padding,
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        RecyclerViewIds.backgroundLeft,
        RecyclerViewIds.backgroundRight,
        RecyclerViewIds.position,
        RecyclerViewIds.thumbDrawable,
        RecyclerViewIds.thumbMinHeight,
        RecyclerViewIds.thumbMinWidth,
        RecyclerViewIds.thumbPosition,
        RecyclerViewIds.trackDrawable
    };

    /**
     * These twelve indices run from 0 to 11 and must match the element order of the RecyclerView
     * array below.
     */
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;

    /**
     * The three platform attributes take indices 0 to 2, which is why
     * RecyclerView_fastScrollEnabled, the first app attribute, is 3.
     */
    public static final int[] RecyclerView = new int[]{
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        RecyclerViewIds.fastScrollEnabled,
        RecyclerViewIds.fastScrollHorizontalThumbDrawable,
        RecyclerViewIds.fastScrollHorizontalTrackDrawable,
        RecyclerViewIds.fastScrollVerticalThumbDrawable,
        RecyclerViewIds.fastScrollVerticalTrackDrawable,
        RecyclerViewIds.layoutManager,
        RecyclerViewIds.reverseLayout,
        RecyclerViewIds.spanCount,
        RecyclerViewIds.stackFromEnd
    };
}
