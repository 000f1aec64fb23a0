/*
 * Empty marker interface that ItemClickListener casts the activity to before HomeActivity.
 */
package app.galteto.ui;

public interface MenuCallback {
}
