/*
 * Watches an EditText's changes and, when EmojiCompat is configured and its font has loaded,
 * replaces the emoji in only the inserted range with emoji spans.
 */
package e0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Watches an edit field and, once the emoji font is loaded, turns the newly typed text into emoji
 * spans.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Skips layout previews, deletions (more characters removed than added) and text that is
        // not Editable, where spans cannot be set.
        if (editText.isInEditMode() || before > count || !(text instanceof Editable)) {
            return;
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Scans only start to start + count, the inserted text, with no cap on how many emoji
            // are replaced.
            EmojiCompat.get().process(text, start, start + count, Integer.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
