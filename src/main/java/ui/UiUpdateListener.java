package ui;

/**
 * Told by a toggle controller after each of its actions, so that the screen showing the toggle
 * reads its value again.
 */
public interface UiUpdateListener {
    void onUpdate();
}
