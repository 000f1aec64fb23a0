package app.update.screen;

/**
 * A screen its presenter can close as if the user pressed back.
 */
public interface BackPressable {
    void onBackPressed();
}
