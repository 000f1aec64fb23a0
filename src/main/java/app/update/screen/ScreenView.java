package app.update.screen;

/**
 * The screen a software update presenter drives (download confirm, install confirm, last update,
 * no updatable version).
 */
public interface ScreenView {
}
