/*
 * Holds the values captured for one view in a transition, keyed by property name. It also records
 * which transitions captured into it, through targetedTransitions. Two instances are equal only
 * when they hold the same view object (compared by reference) and equal value maps. hashCode
 * combines the same two parts; the view must be non-null for hashCode and toString to work.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.solver.StringUtils;

public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = ("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n";
        String m = StringUtils.appendLabel(str, "    values:");
        HashMap hashMap = this.values;
        // Each key is printed on its own indented line after the label.
        for (String str2 : (Set<String>) hashMap.keySet()) {
            m = m + "    " + str2 + ": " + hashMap.get(str2) + "\n";
        }
        return m;
    }
}
