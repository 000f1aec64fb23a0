/*
 * Declares one int constant per named attribute as fixed compile-time values. Being static final
 * ints, they are inlined into any code that reads them.
 */
package resources;

/**
 * attribute Utility constants.
 */
public abstract class Attr {

	public static final int keylines = 2130903668;
	public static final int statusBarBackground = 2130904131;
	public static final int layout_behavior = 2130903682;
	public static final int layout_anchor = 2130903680;
	public static final int layout_keyline = 2130903745;
	public static final int layout_anchorGravity = 2130903681;
	public static final int layout_insetEdge = 2130903744;
	public static final int layout_dodgeInsetEdges = 2130903731;
	public static final int coordinatorLayoutStyle = 2130903345;
}
