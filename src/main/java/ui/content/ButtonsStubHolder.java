/*
 * Wraps the bottom-content buttons layout and exposes both of its buttons.
 */
package ui.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import app.util3.AppUtils;
import torritix.res.LayoutIds;
import torritix.res.ViewIds;

public final class ButtonsStubHolder extends AppUtils {
    public final Button firstButton;
    public final Button secondButton;

    public ButtonsStubHolder(Activity activity, ViewStub viewStub) {
        super(viewStub, LayoutIds.bottom_content_buttons);
        // Both buttons are looked up on the activity, not on the stub, so their ids must resolve
        // once the superclass constructor has run.
        this.firstButton = (Button) activity.findViewById(ViewIds.button_bottom_content_first);
        // Only the first button is forced visible, and the second keeps its
        // layout visibility.
        this.firstButton.setVisibility(View.VISIBLE);
        this.secondButton = (Button) activity.findViewById(ViewIds.button_bottom_content_second);
    }
}
