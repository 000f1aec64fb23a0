package app.snackbar;

/**
 * A snackbar's handle in the snackbar queue, as the screens hold it.
 */
public interface SnackbarCallback extends ManagerCallback {
}
