/*
 * One selectable option row: fixed value and label, with mutable selected and enabled flags, where
 * selected starts false.
 */
package app.touchcontrols;

public final class OptionItem {
    public final String label;
    public boolean selected;
    public final int value;
    public boolean enabled;

    public OptionItem(int value, String label, boolean enabled) {
        this.label = label;
        this.selected = false;
        this.value = value;
        this.enabled = enabled;
    }
}
