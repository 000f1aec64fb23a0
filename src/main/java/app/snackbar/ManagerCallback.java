package app.snackbar;

/**
 * How the snackbar queue (app.manager.RequestSpec) tells a snackbar to show itself or to go.
 */
public interface ManagerCallback {
    void show();

    void dismiss(int event);
}
