package fota.selector;

/*
 * Left out of the build (exclude line in pom.xml): two methods the optimiser merged into
 * ActionSelectors. Nothing calls them, and the callback types they take exist nowhere in the
 * program. Their lines are kept here unchanged.
 */

import callback.StateCallback;
import layout.LayoutCallback;

public abstract class ActionSelectorsUnjoined {
    // No instance of this type is accepted here
    public static void rejectStateCallback(StateCallback callback) {
        // A null callback passes silently. Only a non-null one throws.
        if (callback != null) {
            throw new ClassCastException();
        }
    }

    // No instance of this type is accepted here
    public static void rejectLayoutCallback(LayoutCallback callback) {
        // A null callback passes silently. Only a non-null one throws.
        if (callback != null) {
            throw new ClassCastException();
        }
    }
}
