/*
 * Supplies an int array of state; PopupController holds one weakly.
 */
package text.layout;

public interface StateProvider {
    int[] getState();
}
