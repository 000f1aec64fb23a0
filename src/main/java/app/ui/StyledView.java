/*
 * Abstract View base that only forwards the four-argument constructor, including default style
 * attribute and style resource, to View.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class StyledView extends View {
    public StyledView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
