/*
 * Marker interface in the snackbar package that declares no methods.
 */
package app.snackbar;

public interface SnackbarListener {
}
