/*
 * Fills the pairing tip page with a looping pairing animation, a quick-start title and a
 * plural-formatted description. The animation plays and resets through TipsAnimationFragment's
 * lifecycle.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.R;

public class TipsPairingFragment extends TipsAnimationFragment {
    @Override
    public final void initContent() {
        if (this.animationView != null) {
            this.animationView.setAnimation(R.raw.how_to_pairing);
            // -1 makes the Lottie clip repeat without end.
            this.animationView.setRepeatCount(-1);
            LottieAnimationView lottieAnimationView = this.animationView;
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(lottieAnimationView);
        }
        TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(R.string.manual_quick_start_pairing);
        }
        // The 3 appears twice: the first picks the plural form for quantity 3, and the one in the
        // array fills the string's format argument.
        CharSequence quantityString = getResources().getQuantityString(R.plurals.manual_quick_start_pairing_part_1, 3, new Object[]{Integer.valueOf(3)});
        TextView descriptionText = this.descriptionText;
        if (descriptionText != null) {
            descriptionText.setText(quantityString);
        }
    }
}
