package resources;

/**
 * style Utility constants.
 */
public abstract class Style {

	/**
	 * This compile-time constant is inlined into callers, so a change needs callers recompiled.
	 */
	public static final int Widget_Support_CoordinatorLayout = 2131887389;
}
