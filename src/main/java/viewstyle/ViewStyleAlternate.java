/*
 * An empty final subtype of ViewStyle that inherits everything unchanged.
 */
package viewstyle;

import style.ViewStyle;

public final class ViewStyleAlternate extends ViewStyle {}
