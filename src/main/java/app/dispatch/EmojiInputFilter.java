/*
 * Blocks emoji in the rename field. An insertion of exactly one newline is dropped silently. Any
 * insertion containing a rejected character is dropped whole, and the activity shows the emoji
 * error in red. The scan covers source from index 0 to its full length, not only start..end. Text
 * that passes is returned as the source itself.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;

import compat.ContextColors;

public final class EmojiInputFilter implements InputFilter {
    public final AboutEarbudsActivity activity;

    public EmojiInputFilter(AboutEarbudsActivity aboutEarbudsActivity) {
        this.activity = aboutEarbudsActivity;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // String.equals only matches a String source holding exactly "\n". A newline inside longer
        // text, or in a non-String CharSequence, goes on to the character scan, which does not
        // reject it.
        if ("\n".equals(charSequence)) {
            return "";
        }
        // A null source skips the scan and is returned as null, which keeps the edit.
        if (charSequence != null) {
            int length = charSequence.length();
            // The first rejected char ends the scan with the error, so later chars are never
            // examined.
            for (int i5 = 0; i5 < length; i5++) {
                char charAt = charSequence.charAt(i5);
                // High surrogates and the listed emoji/symbol characters are rejected; anything else is allowed
                if ((charAt < '\ud800' || charAt > '\udbff') && charAt != '\u2600' && charAt != '\u2601'
                        && charAt != '\u2614' && charAt != '\u2615' && charAt != '\u2665' && charAt != '\u2666'
                        && charAt != '\u26a0' && charAt != '\u26a1' && charAt != '\u26aa' && charAt != '\u26ab'
                        && charAt != '\u26bd' && charAt != '\u26be' && charAt != '\u26c4' && charAt != '\u26c5'
                        && charAt != '\u2733' && charAt != '\u2734' && charAt != '\u2934' && charAt != '\u2935'
                        && charAt != '\u2b1b' && charAt != '\u2b1c') {
                    // A char that passes the first test is checked against a second list. A match
                    // breaks out of the switch into the error code below, and any other char
                    // continues the loop.
                    switch (charAt) {
                        case '\u2049':
                        case '\u2139':
                        case '\u2194':
                        case '\u2195':
                        case '\u2196':
                        case '\u2197':
                        case '\u2198':
                        case '\u2199':
                        case '\u219a':
                        case '\u21aa':
                        case '\u231b':
                        case '\u23e9':
                        case '\u23ea':
                        case '\u23eb':
                        case '\u23ec':
                        case '\u23f0':
                        case '\u23f3':
                        case '\u24c2':
                        case '\u25ab':
                        case '\u25b6':
                        case '\u25c0':
                        case '\u25fb':
                        case '\u25fc':
                        case '\u25fd':
                        case '\u25fe':
                        case '\u2611':
                        case '\u261d':
                        case '\u263a':
                        case '\u2648':
                        case '\u2649':
                        case '\u264a':
                        case '\u264b':
                        case '\u264c':
                        case '\u264d':
                        case '\u264e':
                        case '\u264f':
                        case '\u2650':
                        case '\u2651':
                        case '\u2652':
                        case '\u2653':
                        case '\u2660':
                        case '\u2663':
                        case '\u2668':
                        case '\u267b':
                        case '\u267f':
                        case '\u26ce':
                        case '\u26d4':
                        case '\u26f3':
                        case '\u26f5':
                        case '\u26fa':
                        case '\u26fd':
                        case '\u2702':
                        case '\u2705':
                        case '\u2708':
                        case '\u270a':
                        case '\u270b':
                        case '\u270c':
                        case '\u2712':
                        case '\u2714':
                        case '\u2716':
                        case '\u2728':
                        case '\u2744':
                        case '\u2747':
                        case '\u274c':
                        case '\u274e':
                        case '\u2753':
                        case '\u2754':
                        case '\u2755':
                        case '\u2757':
                        case '\u2764':
                        case '\u2795':
                        case '\u2796':
                        case '\u2797':
                        case '\u27b0':
                        case '\u27bf':
                        case '\u2b05':
                        case '\u2b06':
                        case '\u2b07':
                        case '\u2b50':
                        case '\u2b55':
                        case '\u3030':
                        case '\u303d':
                        case '\u3297':
                        case '\u3299':
                            break;
                        default:
                            // This continue moves the enclosing for loop to the next char; it does
                            // not just leave the switch.
                            continue;
                    }
                }
                // Reached for a high surrogate, which means every supplementary-plane character
                // such as most emoji, for a char in the first list, or for a char in the second
                // list.
                AboutEarbudsActivity aboutEarbudsActivity = this.activity;
                aboutEarbudsActivity.errorText.setText(aboutEarbudsActivity.getResources().getString(R.string.edit_device_name_emoji_not_allowed));
                aboutEarbudsActivity.errorText.setTextColor(aboutEarbudsActivity.getResources().getColor(R.color.settings_text_red));
                aboutEarbudsActivity.errorText.setVisibility(View.VISIBLE);
                aboutEarbudsActivity.nameEditText.setBackgroundTintList(ColorStateList.valueOf(ContextColors.getColor(aboutEarbudsActivity.getApplicationContext(), R.color.settings_text_red)));
                // The empty string drops the entire insertion, including its allowed chars. For
                // example, pasting "ab" followed by a listed symbol adds nothing to the field.
                return "";
            }
        }
        // Returning the source itself rather than null still stands in the source's full text for
        // the inserted range.
        return charSequence;
    }
}
