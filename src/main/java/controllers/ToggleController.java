/*
 * Contract for a settings switch: register a listener, read the value and apply a change.
 */
package controllers;

import ui.UiUpdateListener;

public interface ToggleController {
    /**
     * Implementations only log the index; the boolean is unboxed, so null is not a valid value.
     */
    void doAction2(Boolean bool, int i);

    Boolean getData2();

    void setOnUIUpdate2(UiUpdateListener listener);
}
