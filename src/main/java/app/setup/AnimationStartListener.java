/*
 * Shows the setup-complete activity's completion text as soon as the bound animation starts;
 * visibility 0 is View.VISIBLE, so the text appears at the same moment the animation begins.
 */
package app.setup;

import android.view.animation.Animation;

import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import ui.view.BaseAnimationListener;

public final class AnimationStartListener extends BaseAnimationListener {
    public final YouAreAllSetActivity activity;

    public AnimationStartListener(YouAreAllSetActivity youAreAllSetActivity) {
        this.activity = youAreAllSetActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.completeText.setVisibility(0);
    }
}
