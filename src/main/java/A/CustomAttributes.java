/*
 * Copies one custom tag's name and value from the parser's current attributes into the caller's
 * map, keyed by name.
 */
package A;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

/** Reads a CustomAttribute or CustomMethod tag: its attributeName, or methodName, and its value. */
public final class CustomAttributes {
    private CustomAttributes() {
    }

    public static void parse(Context context, XmlResourceParser parser, HashMap<String, String> custom) {
        String name = null;
        String value = null;
        // If several attributes match, the last one read wins, for the name and the value alike.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attribute = parser.getAttributeName(i);
            if ("attributeName".equals(attribute) || "methodName".equals(attribute)) {
                name = parser.getAttributeValue(i);
            } else if (attribute != null && attribute.startsWith("custom")) {
                value = parser.getAttributeValue(i);
            }
        }
        // A tag without a name adds nothing, and a named tag with no custom value maps its name to
        // null.
        if (name != null) {
            custom.put(name, value);
        }
    }
}
