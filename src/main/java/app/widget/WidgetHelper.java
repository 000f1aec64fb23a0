/*
 * Abstract class with no members, so it cannot be instantiated and adds nothing.
 */
package app.widget;

public abstract class WidgetHelper {
}
