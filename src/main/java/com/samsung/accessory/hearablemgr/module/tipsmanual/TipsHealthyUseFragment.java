/*
 * Fills the healthy-use tip page with a static earbud-care image, its title and a two-part
 * description. The image comes from the ImageView that TipsImageFragment creates.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

public class TipsHealthyUseFragment extends TipsImageFragment {
    @Override
    public final void initContent() {
        this.imageView.setBackgroundResource(R.drawable.earbud_care);
        ImageView imageView = this.imageView;
        // Emptying the container first lets a repeated initContent re-add the same ImageView;
        // adding a view that still has a parent would throw.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(imageView);
        TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(R.string.manual_main_care_this_product);
        }
        // The two parts are joined with a blank line between them.
        CharSequence stringBuilder = new StringBuilder().append(getString(R.string.manual_use_products_healthy_part_1)).append("\n\n").append(getString(R.string.manual_use_products_healthy_part_2)).toString();
        TextView descriptionText = this.descriptionText;
        if (descriptionText != null) {
            descriptionText.setText(stringBuilder);
        }
    }
}
