package page;

/**
 * The screen a settings page presenter (BaseSettingsPage) drives; the presenter reaches it
 * through getPresenter().
 */
public interface Presenter {
}
