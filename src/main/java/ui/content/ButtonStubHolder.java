package ui.content;

import android.view.ViewStub;
import android.widget.Button;

import app.util3.AppUtils;

/**
 * The button field is not assigned by this constructor.
 */
public final class ButtonStubHolder extends AppUtils {
    public Button button;

    public ButtonStubHolder(ViewStub viewStub, int i) {
        super(viewStub, i);
    }
}
