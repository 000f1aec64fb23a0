package A;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * One view's constraints read from a constraint set XML: the view id, and the attributes of each
 * of its Layout, PropertySet, Transform and Motion tags by name.
 */
public final class ConstraintEntry {
    public int viewId = -1;
    public final Attributes layout = new Attributes();
    public final Attributes propertySet = new Attributes();
    public final Attributes transform = new Attributes();
    public final Attributes motion = new Attributes();
    public final HashMap<String, String> customAttributes = new HashMap<>();

    /** The attributes of one tag, name to value as written. */
    public static final class Attributes {
        public final HashMap<String, String> values = new HashMap<>();
        public boolean isGuideline;
        public int helperType;

        public void fillFromAttributes(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
