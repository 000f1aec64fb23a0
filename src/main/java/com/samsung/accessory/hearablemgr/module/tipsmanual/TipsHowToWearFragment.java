/*
 * Fills the how-to-wear tip page with a looping wear animation, a title and a two-part
 * description. The animation plays and resets through the lifecycle of TipsAnimationFragment.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.R;

public class TipsHowToWearFragment extends TipsAnimationFragment {
    @Override
    public final void initContent() {
        if (this.animationView != null) {
            this.animationView.setAnimation(R.raw.how_to_wear);
            // -1 is Lottie's infinite repeat count, so the clip loops until onStop cancels it.
            this.animationView.setRepeatCount(-1);
            LottieAnimationView lottieAnimationView = this.animationView;
            // Removing the children first lets a repeated call re-add the same view without an
            // "already has a parent" error.
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(lottieAnimationView);
        }
        TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(R.string.manual_main_how_to_wear);
        }
        // Only parts 2 and 3 of the wear text are used, separated by a blank line.
        CharSequence stringBuilder = new StringBuilder().append(getString(R.string.manual_how_to_wear_part_2)).append("\n\n").append(getString(R.string.manual_how_to_wear_part_3)).toString();
        TextView descriptionText = this.descriptionText;
        if (descriptionText != null) {
            descriptionText.setText(stringBuilder);
        }
    }
}
