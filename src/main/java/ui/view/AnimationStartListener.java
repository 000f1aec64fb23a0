/*
 * Empty interface; AnimationFlipper stores one instance of it.
 */
package ui.view;

public interface AnimationStartListener {
}
