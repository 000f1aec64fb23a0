/*
 * Shows the touchpad tips as one AnimationFlipper, cycling four gesture clips, above four text
 * sections. initContent builds the four sections, each a header followed by bullet lines, and
 * highlights the first. highlightSection recolours one section with the selected colour and the
 * rest with the unselected colour. It then rebuilds the whole description from all four. A
 * MultiTaskHandler is registered as the flipper's animation start listener. onStop restores the
 * highlight to section 0 after the flipper has been reset.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import app.ui.adapters.MultiTaskHandler;

import compat.ContextColors;

import ui.view.AnimationFlipper;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public class TipsUseTouchpadBasicFragment extends TipsVIListFragment {
    /**
     * Four clips, the same count as the four text sections that highlightSection indexes 0 to 3.
     */
    public final int[] animationIds = new int[]{R.raw.use_touchpad_tap, R.raw.use_touchpad_double_tap, R.raw.use_touchpad_triple_tap, R.raw.use_touchpad_press_and_hold};
    public SpannableString firstSection;
    public SpannableString fourthSection;
    /**
     * Colours are read once, when the fragment is constructed, from the application context.
     */
    public final int selectedColor = ContextColors.getColor(Application.instance, R.color.wear_v2_selected_color_dark);
    public SpannableString secondSection;
    public SpannableString thirdSection;
    public final int unselectedColor = ContextColors.getColor(Application.instance, R.color.wear_v2_primary_text_color_dark);

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after super.onStop() has reset the flipper, so the text matches the first clip
        // again.
        highlightSection(0);
    }

    @Override
    public final void initContent() {
        this.animationView.setAnimationList(this.animationIds);
        AnimationFlipper animationFlipper = this.animationView;
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(animationFlipper);
        TextView titleText = this.titleText;
        if (titleText != null) {
            titleText.setText(R.string.manual_main_use_touchpad);
        }
        this.animationView.setLottieAnimationStartListener(new MultiTaskHandler(15, this));
        // For example, this gives "Header 1" on the first line and "• Part 1.1" on the second.
        this.firstSection = new SpannableString(String.format("%s\n%s", new Object[]{getResources().getText(R.string.manual_use_touchpad_header_1), bulletText(R.string.manual_use_touchpad_part_1_1)}));
        this.secondSection = new SpannableString(String.format("%s\n%s\n%s", new Object[]{getResources().getText(R.string.manual_use_touchpad_header_2), bulletText(R.string.manual_use_touchpad_part_2_1), bulletText(R.string.manual_use_touchpad_part_2_2)}));
        this.thirdSection = new SpannableString(String.format("%s\n%s", new Object[]{getResources().getText(R.string.manual_use_touchpad_header_3), bulletText(R.string.manual_use_touchpad_part_3_1)}));
        // The fourth section has a header plus two bullets, built the same way as the second
        // section.
        Object[] objArr = new Object[3];
        objArr[0] = getResources().getText(R.string.manual_use_touchpad_header_4);
        objArr[1] = bulletText(R.string.manual_use_touchpad_part_4_1);
        objArr[2] = bulletText(R.string.manual_use_touchpad_part_4_2);
        this.fourthSection = new SpannableString(String.format("%s\n%s\n%s", objArr));
        // The first section starts highlighted, and the description text is set for the first time
        // here.
        highlightSection(0);
    }

    public final String bulletText(int i) {
        // Prefixes a bullet and a space, for example "• Tap once".
        return "• " + getResources().getText(i);
    }

    public final void highlightSection(int i) {
        // Each section starts from the unselected colour and switches only when i equals its
        // index. An index outside 0 to 3, such as -1, leaves all four sections unselected.
        int i2 = this.unselectedColor;
        int i3 = this.selectedColor;
        SpannableString spannableString = this.firstSection;
        if (i == 0) {
            i2 = i3;
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the section's full length.
        spannableString.setSpan(new ForegroundColorSpan(i2), 0, this.firstSection.length(), 33);
        spannableString = this.secondSection;
        i2 = this.unselectedColor;
        if (i == 1) {
            i2 = i3;
        }
        spannableString.setSpan(new ForegroundColorSpan(i2), 0, this.secondSection.length(), 33);
        spannableString = this.thirdSection;
        i2 = this.unselectedColor;
        if (i == 2) {
            i2 = i3;
        }
        spannableString.setSpan(new ForegroundColorSpan(i2), 0, this.thirdSection.length(), 33);
        spannableString = this.fourthSection;
        i2 = this.unselectedColor;
        if (i == 3) {
            i2 = i3;
        }
        spannableString.setSpan(new ForegroundColorSpan(i2), 0, this.fourthSection.length(), 33);
        // Sections are joined with blank lines; the spans travel with each SpannableString into
        // the builder.
        CharSequence append = new SpannableStringBuilder().append(this.firstSection).append("\n\n").append(this.secondSection).append("\n\n").append(this.thirdSection).append("\n\n").append(this.fourthSection);
        TextView descriptionText = this.descriptionText;
        if (descriptionText != null) {
            descriptionText.setText(append);
        }
    }
}
