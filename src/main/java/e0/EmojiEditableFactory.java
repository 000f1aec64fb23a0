package e0;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * The shared factory of the editable text of emoji-aware edit fields. b is the one instance, made
 * under the lock a; c is the platform's layout change-watcher class when it could be found.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile EmojiEditableFactory b;
    public static Class c;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
