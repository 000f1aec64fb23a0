package app.update.screen;

import page.Presenter;

/**
 * The screen a software update presenter drives (download confirm, install confirm, last update,
 * no updatable version).
 */
public interface ScreenView extends Presenter {
}
