/*
 * Gives tip pages an AnimationFlipper that plays its current clip while the fragment is started
 * and is reset on stop. onStop is left overridable so subclasses can run more work after the
 * reset.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import ui.view.AnimationFlipper;

import android.os.Bundle;

import app.tips.TipsBaseFragment;

public abstract class TipsVIListFragment extends TipsBaseFragment {
    public AnimationFlipper animationView;

    @Override
    public void onStop() {
        super.onStop();
        if (this.animationView != null) {
            this.animationView.reset2();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.animationView != null) {
            this.animationView.playCurrent();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created from the fragment's context; the null checks in onStart and onStop guard any
        // call made before this runs.
        this.animationView = new AnimationFlipper(getContext());
    }
}
