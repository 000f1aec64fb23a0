/*
 * Gives tip pages a Lottie animation view that plays while the fragment is started. onStop cancels
 * it and rewinds it to frame 0, so each return starts from the beginning. The view is created in
 * onCreate from the application context. Subclasses place it in their content container. The null
 * checks guard callbacks that run before onCreate has set the view.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;

import app.tips.TipsBaseFragment;

public abstract class TipsAnimationFragment extends TipsBaseFragment {
    public LottieAnimationView animationView;

    @Override
    public final void onStop() {
        super.onStop();
        if (this.animationView != null) {
            this.animationView.cancelAnimation();
            this.animationView.setProgress(0.0f);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.animationView != null) {
            this.animationView.playAnimation();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.animationView = new LottieAnimationView(Application.instance);
    }
}
