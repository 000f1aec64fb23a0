package X7;

import kotlin.text.StringsKt;

/**
 * Kotlin's string searches under the short names the code calls: h0() whether a text contains
 * another, k0() the index of a character (the last argument is the mask of defaulted arguments
 * that the caller passes; the given values are used as they are).
 */
public final class d_2 {
    private d_2() {
    }

    public static boolean h0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static int k0(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
