/*
 * Builds a StateListAnimator that animates a view's elevation according to its enabled, liftable
 * and lifted states, and installs it on the view.
 */
package app.handler;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import app.resources.AttrIds;
import app.resources.IntegerIds;

public abstract class StateListElevation {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void applyElevationAnimator(View component, float typedDimension) {
        // One duration from resources is shared by both animated states.
        int animationDuration = component.getResources().getInteger(
                IntegerIds.app_bar_elevation_anim_duration);

        StateListAnimator stateListAnimator = new StateListAnimator();

        // Liftable but not lifted: no elevation.
        stateListAnimator.addState(
                new int[]{
                        android.R.attr.state_enabled,
                        AttrIds.state_liftable,
                        -AttrIds.state_lifted},
                ObjectAnimator.ofFloat(component, "elevation", 0f)
                        .setDuration(animationDuration));

        // Order matters because a StateListAnimator uses the first state set that matches. The
        // liftable-but-not-lifted entry therefore comes first; otherwise every enabled view would
        // match here and take typedDimension.
        stateListAnimator.addState(
                new int[]{android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(component, "elevation", typedDimension)
                        .setDuration(animationDuration));

        // Fall-through animation
        stateListAnimator.addState(
                new int[]{},
                ObjectAnimator.ofFloat(component, "elevation", 0).setDuration(0));

        // Replaces any animator already set on the view.
        component.setStateListAnimator(stateListAnimator);
    }

}
