/*
 * Wraps the bottom-content stub for layouts with a single button exposed in the button field.
 */
package ui.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import app.util3.AppUtils;

import torritix.res.LayoutIds;
import torritix.res.ViewIds;

public final class ButtonStubHolder extends AppUtils {
    public Button button;

    /**
     * The one-button bottom content: the buttons layout with its first button only.
     */
    public ButtonStubHolder(Activity activity, ViewStub viewStub) {
        super(viewStub, LayoutIds.bottom_content_buttons);
        this.button = (Button) activity.findViewById(ViewIds.button_bottom_content_first);
        // The second button is removed from layout (GONE), so it takes no space.
        activity.findViewById(ViewIds.button_bottom_content_second).setVisibility(View.GONE);
    }

    /**
     * This constructor only passes the layout id on; button stays null unless the caller sets it.
     */
    public ButtonStubHolder(ViewStub viewStub, int i) {
        super(viewStub, i);
    }
}
