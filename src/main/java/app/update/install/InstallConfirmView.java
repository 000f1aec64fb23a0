package app.update.install;

import app.update.screen.ScreenView;

/**
 * The install confirm screen as its presenter (ConfirmScreenPresenter, type 1) and the install
 * countdown see it.
 */
public interface InstallConfirmView extends ScreenView {
    void runOnUiThread(Runnable runnable);

    void finish();
}
