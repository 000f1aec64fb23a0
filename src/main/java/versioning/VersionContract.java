package versioning;

import app.update.screen.ScreenView;

/**
 * The no-updatable-version screen as its presenter (ConfirmScreenPresenter, type 3) sees it.
 */
public interface VersionContract extends ScreenView {
}
