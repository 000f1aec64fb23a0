package ui.view;

/**
 * The page indicator's listener: the arrows of PageTextIndicatorView turn the pages of the screen
 * it names.
 */
public interface ProfileConfig {
}
