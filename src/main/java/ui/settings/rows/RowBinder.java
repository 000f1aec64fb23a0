/*
 * Contract for a settings row: bindView wires an inflated view, and update is a refresh hook.
 */
package ui.settings.rows;

import android.view.View;

public interface RowBinder {

    void bindView(View view);

    void update();
}
