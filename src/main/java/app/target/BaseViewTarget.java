/*
 * Gives every subclass a final no-op onDestroy, which they cannot override.
 */
package app.target;

public abstract class BaseViewTarget implements ViewTarget {
    @Override
    public final void onDestroy() {
    }
}
