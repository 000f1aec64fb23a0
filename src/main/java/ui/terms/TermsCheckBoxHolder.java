/*
 * Binds one terms-agreement row: a checkbox, a clickable row, a description and an optional read
 * link. The constructor wires the listeners, builds the underlined, theme-coloured link text, then
 * calls updateText. updateText loads the description string from titleResId and tints its last
 * parenthesised part through buildHighlightedText. Changing titleResId and calling updateText
 * again refreshes the description.
 */
package ui.terms;

import com.samsung.accessory.hearablemgr.R;
import compat.ContextColors;

import ui.view.SingleClickListener;

import app.attic.notification.NotificationClickListener2;

import app.accessory.auth.DeviceUtil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.dispatch2.ResponseHolder;

public final class TermsCheckBoxHolder {
    public final CheckBox checkBox;
    public final View itemView;
    public int titleResId;
    public final TextView descriptionView;

    public TermsCheckBoxHolder(
            View itemView,
            int customDescText,
            boolean checked,
            View.OnClickListener onItemClicked,
            CompoundButton.OnCheckedChangeListener onCheckedChanged,
            SingleClickListener onLinkClicked) {
        this.itemView = itemView;
        this.checkBox = itemView.findViewById(R.id.chk_item_terms_holder);
        // The checked state is set before the change listener is attached, so the initial value
        // does not fire onCheckedChanged.
        checkBox.setChecked(checked);
        itemView.findViewById(R.id.layout_item_terms_holder)
                .setOnClickListener(new NotificationClickListener2(this, onItemClicked));
        checkBox.setOnCheckedChangeListener(onCheckedChanged);
        this.titleResId = customDescText;
        descriptionView = itemView.findViewById(R.id.desc_item_terms_holder);
        TextView linkTextView = itemView.findViewById(R.id.link_item_terms_holder);
        // Rows without a link view skip all link setup.
        if (linkTextView != null) {
            // LinkMovementMethod lets clickable spans in the link text receive touches.
            linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            Context context = linkTextView.getContext();
            // The read-link string is framed by the %1$s and %2$s placeholders before being handed
            // to ResponseHolder with 1.
            ResponseHolder spliter = new ResponseHolder("%1$s" + context.getString(R.string.terms_item_read_link) + "%2$s", 1);
            spliter.setBoldLink(0, onLinkClicked);
            SpannableStringBuilder linkText = new SpannableStringBuilder();
            linkText.append((SpannableString) spliter.first);
            // The underline and the colour both cover the whole built text, from 0 to its length.
            linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
            linkText.setSpan(
                    new ForegroundColorSpan(context.getColor(R.color.theme_text_primary)),
                    0,
                    linkText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkTextView.setText(linkText);
            // A click listener is set only when DeviceUtil.isClickEnabled returns true; otherwise
            // any listener is cleared.
            linkTextView.setOnClickListener(DeviceUtil.isClickEnabled() ? onLinkClicked : null);
        }
        // Must run after descriptionView and titleResId are assigned, because updateText reads
        // both.
        this.updateText();
    }

    // Tints the last parenthesised part of the text with the theme color at reduced alpha.
    public static SpannableStringBuilder buildHighlightedText(Context context, String text) {
        // The two searches are independent. For "Agree (optional)", start is 6 and stop is 15, so
        // the span covers "(optional)" from 6 up to 16 exclusive.
        int start = text.lastIndexOf('(');
        int stop = text.lastIndexOf(')');
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (start != -1 && stop != -1) {
            // The alpha 140.25f truncates to 140, about 55 percent opacity, and is shifted into
            // the top byte, while the mask keeps the theme colour's RGB. 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableStringBuilder
                    .setSpan(
                            new ForegroundColorSpan(
                                    (((int) 140.25f) << 24)
                                            | ((16777215) & ContextColors.getColor(context, R.color.theme_text_primary))),
                            start,
                            stop + 1,
                            33);
        }
        return spannableStringBuilder;
    }

    public final void setCheckedState(boolean checked) {
        // When the state actually changes, this fires the listener attached in the constructor.
        checkBox.setChecked(checked);
    }

    public final void updateText() {
        // titleResId is read on each call, so setting a new id and calling again shows the new
        // text.
        String text = descriptionView.getContext().getString(titleResId);
        SpannableStringBuilder builder = buildHighlightedText(descriptionView.getContext(), text);
        descriptionView.setText(builder);
    }
}
