package A;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** A constraint set: the constraints of its views by view id. */
public final class ConstraintGroup {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /**
     * A Constraint (or ConstraintOverride) tag: its android:id gives the view id, and its other
     * attributes are the layout's.
     */
    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        entry.layout.fillFromAttributes(context, attrs);
        return entry;
    }
}
